/*
 * Pairs a View of two callbacks with no payload with an abstract Presenter typed to it through
 * BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;

public interface UserUpDataContract {

    interface View extends IBaseView {
        void getUserUpData();

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
