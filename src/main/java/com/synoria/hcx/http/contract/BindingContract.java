/*
 * Ties a view to an abstract presenter typed on it through BasePresenter. The view receives the
 * verification-code bean and the WX login data bean from the phone-binding call, and can close its
 * dialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.WXLoginDataBean;

public interface BindingContract {
    interface View extends IBaseView {
        void getForgetCode(GetRegisterCodeBean codeBean);

        void getBindingPhone(WXLoginDataBean loginDataBean);

        void closeDialog();

    }

    abstract class Presenter extends BasePresenter<View> {}
}
