/*
 * Declares view callbacks for password login, an image code, WeChat login, access and user info,
 * plus a dialog-closing signal and a network-error signal. It binds an abstract presenter to that
 * view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.PassWordLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;

public interface PassWordLoginContract {
    interface View extends IBaseView {
        void getPassWordLogin(PassWordLoginBean passWordLoginBean);

        void getImgCode(ImgCodeBean imgCodeBean);

        void getWXLoginData(WXLoginDataBean wxLoginDataBean);

        /**
         * getWXAccess and getWXUserInfo match the signatures in MineUserDataContract.View.
         */
        void getWXAccess(WechatAccessBean wechatAccessBean);

        void getWXUserInfo(WechatUserInfo wechatUserInfo);

        void closeDialog();

        /**
         * Takes no argument, so no error detail reaches the view.
         */
        void netErro();
    }

    abstract class Presenter extends BasePresenter<PassWordLoginContract.View> {
    }
}
