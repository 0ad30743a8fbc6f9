/*
 * Calls a presenter may make on its screen: failure reporting with a NetBaseStatus, plus access to
 * its Context and Activity.
 */
package com.synoria.hcx.base;

import android.app.Activity;
import android.content.Context;

import com.synoria.hcx.http.NetBaseStatus;

public interface IBaseView {
    void onFail(NetBaseStatus netBaseStatus);

    Context getContext();

    Activity getActivity();
}
