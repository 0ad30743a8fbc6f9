// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: a thumbnail from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Context context;
    public final int resId;

    /**
     * Only the drawable-resource constructor exists here; Umeng's UMImage can also be built from a
     * URL, File or Bitmap.
     */
    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
