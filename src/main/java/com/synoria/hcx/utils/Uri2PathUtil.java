/*
 * Turns a picked Uri into a file path that can be read. A file Uri, or one with no scheme, gives
 * its own path. Any other Uri gets one content-resolver query, which yields either a readable
 * data-column path, returned as is, or a display name. If there is no readable path, the content
 * is streamed into the cache directory under that name and the copy's absolute path is returned.
 * The result is null for a null Uri, or when the stream cannot be opened or copied.
 */
package com.synoria.hcx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for a picked Uri: the path itself for file:// Uris; for content:// Uris the media
 * store's path when it gives one, else a copy of the content in the cache directory under its
 * display name (so the suffix stays).
 */
public class Uri2PathUtil {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A missing scheme is treated like a file Uri, so a bare path such as /sdcard/a.jpg comes
        // back unchanged.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // This name is used when the query gives no display name, so every such pick is written to
        // the same cache file.
        String name = "picked";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The data-column path is used only when that file can be read here; otherwise the
                // content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path segment, so a display name like a/b.pdf
                    // becomes b.pdf directly in the cache directory.
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (RuntimeException e) {
            // A failing query is only logged; the copy still runs, with the default name.
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                // A null stream means there is nothing to copy, and the caller gets null.
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
