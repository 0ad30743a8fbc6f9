/*
 * Joins a view to an abstract presenter typed on it. The view gets the code-request bean and the
 * new-password MsgCode through two separate calls, and can close its dialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgCode;

public interface ForgetPassWordContract {
    interface View extends IBaseView {
        void getForgetCode(GetRegisterCodeBean codeBean);

        void putNewPsd(MsgCode msgCode);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View> {

    }
}
