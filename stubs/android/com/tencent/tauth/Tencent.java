// Stand-in for the Tencent QQ SDK (com.tencent.tauth), not served by any registry: only the permission flag is used.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
