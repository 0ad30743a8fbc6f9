/*
 * Pairs an abstract Presenter typed through BasePresenter with a View that receives a
 * GetRegisterCodeBean, a VerifcationCodeLoginBean, the WechatAccessBean, WechatUserInfo and
 * WXLoginDataBean beans, and closeDialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.VerifcationCodeLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;

public interface VerificationCodeLoginContract {

    interface View extends IBaseView {
        void getMegCode(GetRegisterCodeBean bean);

        void getverifcationCode(VerifcationCodeLoginBean bean);

        void getWXAccess(WechatAccessBean bean);

        void getWXUserInfo(WechatUserInfo bean);

        void getWXLoginData(WXLoginDataBean bean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
