// Stand-in for OkGo's Response (com.lzy.okgo), not served by any registry: the converted body or the failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP reason phrase, or the failure's message when no answer came. */
    public String message() {
        if (rawResponse != null) return rawResponse.message();
        // OkGo gives null when no answer came; this stub gives the failure's message.
        return exception != null ? exception.getMessage() : null;
    }

    public Throwable getException() {
        return exception;
    }
}
