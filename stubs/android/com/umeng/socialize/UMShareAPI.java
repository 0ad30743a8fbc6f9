// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: nothing to release or forward here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    /**
     * Does nothing here; in Umeng this call passes QQ and Weibo share results back to the share
     * listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
