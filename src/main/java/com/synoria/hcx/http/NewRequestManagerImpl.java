/*
 * Request-result callback with a second success path that carries two extra integer codes.
 */
package com.synoria.hcx.http;

public interface NewRequestManagerImpl {

    void onSuccess(String string, int requestCode);

    void onSCSuccess(String string, int code,int opCode);

    void onFail(NetBaseStatus status, int requestCode);
}
