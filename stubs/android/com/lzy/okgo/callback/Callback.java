// Stand-in for OkGo's callback base (com.lzy.okgo), not served by any registry: converts off the main thread, answers on it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Unlike OkGo, no onStart or progress calls are made here.
 */
public abstract class Callback<T> {
    /** Runs on OkHttp's thread for a 2xx answer. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** No cache is kept here, so this is never called by the stand-in. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }
}
