/*
 * uploadFile builds the multipart body, posts uploadInit to the main thread and enqueues the call
 * on the shared OkHttp client. Every outcome, a missing file included, goes through deliver, which
 * posts to the main thread and reads the listener only when run. The singleton keeps one listener,
 * so concurrent uploads all report to whichever was set last.
 */
package com.synoria.hcx.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file as a multipart form in the background, with the login token as the "token"
 * header; the listener hears the outcome on the main thread.
 */
public class UploadUtils {

    private static UploadUtils instance;
    /**
     * OkHttp callbacks arrive on its own threads, so results are posted through this handler to
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUploadProcessListener listener;

    public static synchronized UploadUtils getInstance() {
        if (instance == null) {
            instance = new UploadUtils();
        }
        return instance;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.listener = listener;
    }

    public void uploadFile(String filePath, String fileKey, String requestURL, Map<String, String> param, String token) {
        final File file = new File(filePath);
        // A missing file reports failure with no uploadInit and no network call.
        if (!file.exists()) {
            deliver(false, "文件不存在");
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        if (param != null) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(requestURL).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        // Before MyApplication.onCreate has built the shared client, a plain client is used, which
        // skips the hcx.server redirect.
        OkHttpClient client = MyApplication.okHttpClient != null ? MyApplication.okHttpClient : new OkHttpClient();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // uploadInit gets the file size in bytes; it is posted before the call is
                // enqueued, so it reaches the listener ahead of any result.
                if (listener != null) listener.uploadInit(file.length());
            }
        });
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully as text; a failing status is reported as code plus body,
                // e.g. "500 " followed by the body text.
                String text = response.body() == null ? "" : response.body().string();
                deliver(response.isSuccessful(), response.isSuccessful() ? text : response.code() + " " + text);
            }
        });
    }

    private void deliver(final boolean ok, final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    // Progress is reported only once, as 100 just before success; no partial
                    // progress is ever sent.
                    listener.uploadProcess(100);
                    listener.uploadSuccess(text);
                } else {
                    listener.uploadFail(text);
                }
            }
        });
    }

    public interface OnUploadProcessListener {
        void uploadInit(long sum);

        /** Percent sent. */
        void uploadProcess(int sumProcess);

        void uploadSuccess(String result);

        void uploadFail(String error);
    }
}
