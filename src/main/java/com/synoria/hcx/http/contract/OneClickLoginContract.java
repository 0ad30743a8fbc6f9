/*
 * Declares a callback for WXLoginDataBean login results and a dialog-closing signal, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.WXLoginDataBean;

public interface OneClickLoginContract {
    interface View extends IBaseView {
        void getLoginData(WXLoginDataBean wxLoginDataBean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<OneClickLoginContract.View> {
    }
}
