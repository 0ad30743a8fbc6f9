/*
 * Two callbacks report a response body or a failure status, each keyed by request code.
 */
package com.synoria.hcx.http;

/**
 * 请求结果回调
 */
public interface RequestManagerImpl {

    void onSuccess(String string, int requestCode);

    void onFail(NetBaseStatus status, int requestCode);
}
