/*
 * onCreate runs once per process before any activity, storing the application context for
 * getAppContext and building the one OkHttpClient that OkGo, Glide and UploadUtils share through
 * the package-private static field. With hcx.server set, an interceptor rewrites only the scheme,
 * host and port of each request. A malformed value makes HttpUrl.get throw, which stops the app at
 * start.
 */
package com.synoria.hcx.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the app context for SharedUtil, readies the chat SDK and builds the HTTP
 * client once. When the system property hcx.server (e.g. http://127.0.0.1:8080) is set, every
 * request goes to that origin with its own path and query.
 */
public class MyApplication extends Application {

    /** True once the customer-service chat SDK is ready. */
    public static boolean isChuShiHua;
    private static Context appContext;
    /**
     * Null until onCreate has run; UploadUtils falls back to a new client in that case.
     */
    static OkHttpClient okHttpClient;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("hcx.server");
        if (!TextUtils.isEmpty(server)) {
            final HttpUrl origin = HttpUrl.get(server);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Path, query and headers are kept; a server value without an explicit port
                    // takes its scheme's default, e.g. 80 for http.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        okHttpClient = builder.build();
        // OkGo must be initialised before its first request, so this happens here, before any
        // activity can issue one.
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);
        // Images load through the same client, so they follow hcx.server too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        // The chat SDK in use needs no initialisation, so it is ready at once.
        isChuShiHua = true;
    }
}
