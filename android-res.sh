#!/bin/bash
# Compiles the Android resources with Debian's aapt 1 and puts the AAR libraries' classes on the class path.
# $1: the project's class path; $2: the local Maven repository, which holds exec-maven-plugin's own dependency
# jetifier-processor and what it needs. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.synoria.hcx
# Packages whose R the first commit ships itself, with its own numbers.
OWN_R="androidx.cardview com.bin.david.form"
rm -rf $T/aar $T/res-app $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# aapt-1 fixes: <id name> -> <item type="id">, no format= on redefined android: attrs.
fix_values() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
}

RES_DIRS=()
PKGS=()
JETIFY=()
i=0
for aar in $(tr ':' '\n' < $T/aars.txt); do
  [ -f "$aar" ] || continue
  i=$((i+1))
  d=$T/aar/$i
  mkdir -p $d
  unzip -q -o "$aar" -d $d
  if [[ "$aar" != */androidx/* ]] && [ -f $d/classes.jar ] && unzip -p $d/classes.jar | grep -a -c 'android/support/' >/dev/null; then
    JETIFY+=("$aar" "$T/aar/$i.jetified.aar")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
if [ ${#JETIFY[@]} -gt 0 ]; then
  M=$2
  JCP="$1"
  for j in com/android/tools/build/jetifier/jetifier-processor/1.0.0-beta10/jetifier-processor-1.0.0-beta10.jar \
      com/android/tools/build/jetifier/jetifier-core/1.0.0-beta10/jetifier-core-1.0.0-beta10.jar \
      org/ow2/asm/asm/8.0.1/asm-8.0.1.jar org/ow2/asm/asm-util/8.0.1/asm-util-8.0.1.jar \
      org/ow2/asm/asm-commons/8.0.1/asm-commons-8.0.1.jar org/ow2/asm/asm-tree/8.0.1/asm-tree-8.0.1.jar \
      org/ow2/asm/asm-analysis/8.0.1/asm-analysis-8.0.1.jar org/jdom/jdom2/2.0.6/jdom2-2.0.6.jar; do
    JCP="$JCP:$M/$j"
  done
  java -cp "$JCP" build-tools/Jetify.java "${JETIFY[@]}"
  for ((k=0; k<${#JETIFY[@]}; k+=2)); do
    out=${JETIFY[k+1]}
    d=${out%.jetified.aar}
    rm -rf $d; mkdir -p $d; unzip -q -o "$out" -d $d
  done
fi
for ((n=1; n<=i; n++)); do
  d=$T/aar/$n
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then fix_values $d/res; RES_DIRS+=("$d/res"); fi
done

mkdir -p $T/res-app
cp -r src/main/res/. $T/res-app/
fix_values $T/res-app
# aapt 1 cannot resolve a forward @id/x: declare every id used anywhere.
mkdir -p $T/res-app/values
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' $T/res-app "${RES_DIRS[@]}" 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
    | while read -r id; do echo "<item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > $T/res-app/values/zz_all_ids.xml

S_ARGS=(-S $T/res-app)
for r in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$r"); done
A_ARGS=()
[ -d src/main/assets ] && A_ARGS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${S_ARGS[@]}" "${A_ARGS[@]}" -J $T/generated-sources/r -F $T/resources.ap_

# Library R classes: empty subclasses of the app's R, whose nested classes lose their final.
R=$T/generated-sources/r/com/synoria/hcx/R.java
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' $R
TYPES=$(sed -n -E 's/.*public static class ([a-z_]+) \{.*/\1/p' $R)
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  case " $OWN_R " in *" $pkg "*) continue;; esac
  dir=$T/generated-sources/r/${pkg//.//}
  mkdir -p $dir
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > $dir/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/$T/res-app
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
