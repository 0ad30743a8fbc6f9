/*
 * Static helpers that share no state apart from the cached price font. They cover dp and screen
 * conversions, regex checks for phones, passwords, emails and numbers, and URL suffix extraction
 * that feeds the upload check in isRight. They also build HTML strings for WebViews, check
 * installed apps through PackageManager, and load images with Glide. Every check returns false for
 * null instead of throwing.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens: units, input checks, HTML for WebViews, fonts and apps.
 */
public class AppUtils {

    /**
     * isRight compares against a suffix that has been lower-cased and keeps its dot. Entries must
     * therefore be lower case with a leading dot, which is the form getUrlFileSuffixType returns.
     */
    private static final List<String> UPLOAD_TYPES = Arrays.asList(".doc", ".docx", ".pdf", ".xls", ".xlsx", ".png", ".jpg");
    /**
     * Filled by the first successful setTextStyle call and reused afterwards, so the font asset is
     * parsed only once.
     */
    private static Typeface priceTypeface;

    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Screen width in pixels. */
    public static int PMwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** 6 to 16 characters of letters and digits, with at least one of each. */
    public static boolean isPasswordForm(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }

    /** A decimal number such as "39.9", "-116" or "0.5". */
    public static boolean isNum(String str) {
        // Spaces around the number are accepted because of trim. ".5", "5." and exponent forms
        // such as "1e3" are rejected.
        return str != null && str.trim().matches("^[-+]?\\d+(\\.\\d+)?$");
    }

    /** Whether a suffix from getUrlFileSuffixType is a file type the material upload accepts. */
    public static boolean isRight(String suffix) {
        return suffix != null && UPLOAD_TYPES.contains(suffix.toLowerCase(Locale.ROOT));
    }

    /** The number rounded half up to the given decimals, as plain text ("3.46", 1 gives "3.5"). */
    public static String limitDouble2(double num, int scale) {
        // Going through Double.toString gives BigDecimal the short decimal text, not the exact
        // binary value. So 2.675 at scale 2 rounds to 2.68, where new BigDecimal(2.675) would give
        // 2.67.
        return new BigDecimal(Double.toString(num)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The lower-case suffix with its dot ("a/b.PDF?x=1" gives ".pdf"), or "" when there is none. */
    public static String getUrlFileSuffixType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query and the fragment are cut off so that a dot inside them is not taken as the
        // suffix.
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        end = path.indexOf('#');
        if (end >= 0) path = path.substring(0, end);
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name, so "a.b/c" gives "".
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot).toLowerCase(Locale.ROOT);
    }

    /**
     * Puts before in front of, and after behind, every occurrence of key: with key "/rqfile" the
     * site's relative file paths in the HTML become full addresses on the host given as before.
     */
    public static String replacementInfo(StringBuilder sb, String key, String before, String after) {
        // Edits sb in place and also returns its text. Each search starts after the text just
        // inserted, so a key that appears inside before or after is not matched again. Trace with
        // sb "x/k", key "/k", before "B", after "A": index 1, "B" is inserted giving "xB/k", index
        // becomes 4, "A" is inserted giving "xB/kA", and the next search starts at 5.
        int index = sb.indexOf(key);
        while (index >= 0) {
            sb.insert(index, before);
            // Index now points just past the key, where after must go.
            index += before.length() + key.length();
            sb.insert(index, after);
            index = sb.indexOf(key, index + after.length());
        }
        return sb.toString();
    }

    /** Wraps an HTML fragment so its images shrink to the WebView's width. */
    public static String setWebVIewImage(String html) {
        // The viewport meta makes the page as wide as the device, so a 100% width in the style
        // means the WebView's width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>"
                + html + "</body></html>";
    }

    /** Like setWebVIewImage, but every image fills the width and long words wrap. */
    public static String setWebVIewImageS(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{width:100% !important;height:auto !important;}body{word-wrap:break-word;}</style></head><body>"
                + html + "</body></html>";
    }

    /** The price font from the asset home.ttf (the default font if the asset cannot be read). */
    public static Typeface setTextStyle(Context context) {
        // If createFromAsset throws, DEFAULT is returned and nothing is cached, so the next call
        // tries the asset again.
        if (priceTypeface == null) {
            try {
                priceTypeface = Typeface.createFromAsset(context.getAssets(), "home.ttf");
            } catch (RuntimeException e) {
                return Typeface.DEFAULT;
            }
        }
        return priceTypeface;
    }

    /** Whether a session is stored; callers open the login screen themselves when it is not. */
    public static boolean isLogin(Context context) {
        return new LocalDao(context).isUerLogin();
    }

    /** Window alpha of the activity, 1 opaque to 0 invisible (dims the screen behind a popup). */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        // The alpha fades the whole window, content included, not only its background.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /** Whether the app with this package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has this name, which is
            // how the false result is reached.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        // Asks whether any activity handles the alipays scheme, rather than looking up a package
        // name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Loads url into the view; type 1 plays it as an animated GIF. */
    public static void GlideFun(Context context, String url, ImageView imageView, int type) {
        // Any type other than 1 loads the image as an ordinary still picture.
        if (type == 1) {
            Glide.with(context).asGif().load(url).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
