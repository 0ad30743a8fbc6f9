/*
 * Presenter lifecycle: attach binds a view with its Context and Activity, and detach releases it.
 */
package com.synoria.hcx.base;

import android.app.Activity;
import android.content.Context;

public interface IBasePresenter<V extends IBaseView> {



    void attach(V iBaseView, Context mContext, Activity mActivity);
    void detach();
}
