/*
 * Meets the request callback interface with two empty methods, so any reply or failure routed here
 * is ignored.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NullContract;

public class NullPresenter extends NullContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String json, int requestType) {

    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {

    }
}
