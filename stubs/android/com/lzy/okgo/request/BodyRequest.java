// Stand-in for OkGo's body requests (com.lzy.okgo), not served by any registry: a form, multipart or given body.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final String method;
    private RequestBody requestBody;
    private boolean multipart;

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return (R) this;
    }

    @Override
    protected okhttp3.Request.Builder build() {
        RequestBody body = requestBody;
        if (body == null && (multipart || !params.fileParamsMap.isEmpty())) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) mb.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    mb.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(f, MediaType.parse(type != null ? type : "application/octet-stream")));
                }
            }
            body = mb.build();
        } else if (body == null) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) fb.add(e.getKey(), v);
            }
            body = fb.build();
        }
        return new okhttp3.Request.Builder().url(url).method(method, body);
    }
}
