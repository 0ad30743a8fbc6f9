/*
 * getTotalCacheSize and clearAllCache walk the same two directories through recursive helpers. The
 * internal cache is always walked and the external cache only while external storage is mounted.
 * Sizes are file lengths added up and then formatted by getFormatSize, and a null directory counts
 * as empty.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and, when mounted, external).
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null even when storage is mounted; getFolderSize
            // treats that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a path that is not a directory or cannot be read, which ends
        // the walk there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Contents go first because File.delete does not remove a directory that still has
            // files. The cache directory passed in is never deleted itself.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The result of delete is not checked, so a file that cannot be removed stays without
            // any notice.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A directory's own length is not counted, only the files under it.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** E.g. 0 gives "0K", 1536 gives "1.50KB", 3 MiB gives "3.00MB". */
    private static String getFormatSize(long size) {
        double kb = size / 1024d;
        // Anything under 1024 bytes shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Stops at the largest unit, so 2048 TB shows as "2048.00TB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
