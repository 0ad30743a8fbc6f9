/*
 * Static converters: dp to pixels, either with the system density or with a context's density, and
 * a stream read in full into a UTF-8 string.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Unit and stream conversions.
 */
public class ConvertUtils {

    /** dp to pixels with the system display density. */
    public static int toPx(float dp) {
        // Uses the system resources, whose density can differ from an activity's when the
        // activity's configuration has been overridden.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to pixels with the density of the context's display. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            is.close();
        }
    }
}
