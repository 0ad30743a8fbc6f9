/*
 * Declares the callbacks a view implements to receive user data, order and message counts, image
 * upload results and WeChat access and user-info beans. It also binds an abstract presenter to
 * that view through BasePresenter's type parameter, and the presenter adds no members of its own.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MineUserDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.bean.UserOrderNumberBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;

public interface MineUserDataContract {
    interface View extends IBaseView {
        void getUserData(MineUserDataBean mineUserDataBean);

        /**
         * Carries no argument, so the call itself is the only thing an implementation learns.
         */
        void getUserUpData();

        /**
         * The int code travels beside the MsgCode bean rather than inside it, so an implementation
         * reads both.
         */
        void getOutLog(MsgCode msgCode,int code);

        void clearToken();

        void getUserNumber(UserOrderNumberBean userOrderNumberBean);

        void getBindingPhone(WXLoginDataBean wxLoginDataBean);

        void getWXAccess(WechatAccessBean wechatAccessBean);

        void getWXUserInfo(WechatUserInfo wechatUserInfo);

        void getUpImg(UpImgBean upImgBean);

        void getMessageNumber(MsgDataBean msgDataBean);

        /**
         * Like getUserUpData and clearToken, this is a bare signal with no data attached.
         */
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<MineUserDataContract.View> {
    }
}
