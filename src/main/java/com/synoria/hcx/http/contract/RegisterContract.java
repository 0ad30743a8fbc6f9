/*
 * Declares view callbacks for registration, a register code and an image code, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.UserRegisterBean;

public interface RegisterContract {
    interface View extends IBaseView {
        void getUserRegister(UserRegisterBean userRegisterBean);

        void getRegisterCode(GetRegisterCodeBean getRegisterCodeBean);

        void getImgCodeDeta(ImgCodeBean imgCodeBean);

        /**
         * Unlike the closeDialog methods that take no argument, this one receives an int code from
         * its caller.
         */
        void closeDialog(int code);

    }

    abstract class Presenter extends BasePresenter<RegisterContract.View> {
    }
}
