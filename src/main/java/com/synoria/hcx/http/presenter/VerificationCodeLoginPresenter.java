/*
 * Drives two login paths. One requests a code for a phone number (104) and logs in with data and a
 * code (108). The other is a WeChat path of access token (123), user info (124) and login by code
 * (141). Each public method only sends its request, and onSuccess routes each reply by request
 * code to its view callback. getWXUserinfo takes the access token and openid, the same two fields
 * the 123 reply must carry. A failure with any of these five codes only shows a tip.
 */
package com.synoria.hcx.http.presenter;

import android.text.TextUtils;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.VerifcationCodeLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.VerificationCodeLoginContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class VerificationCodeLoginPresenter extends VerificationCodeLoginContract.Presenter implements RequestManagerImpl {

    public void getCodeLogin(String data, String code) throws JSONException {
        httpHelp.VerificationCodeLogin(108, data, code, this);
    }

    public void getMegCode(String phoneNum) {
        httpHelp.getRegisterCode(104, phoneNum, this);
    }

    //获取微信 access
    public void getWXAccess(String code) {
        httpHelp.getWXAccess(123, code, this);
    }

    //获取微信用户信息
    public void getWXUserinfo(String accessToken, String openId) {
        httpHelp.getWXUserData(124, accessToken, openId, this);
    }

    //通过code码 获取登录
    public void getWXLogin(String code) {
        httpHelp.WXLogin(141, code, this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 108) {
            VerifcationCodeLoginBean bean = VerifcationCodeLoginBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getverifcationCode(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (requestCode == 104) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getMegCode(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (requestCode == 123) {
            WechatAccessBean bean = WechatAccessBean.objectFromData(data);
            // The access reply is passed on only when it parsed and both access_token and openid
            // are non-empty, since the user-info request takes both. Otherwise the dialog is
            // closed and a retry tip is shown.
            if (bean == null || TextUtils.isEmpty(bean.getAccess_token()) || TextUtils.isEmpty(bean.getOpenid())) {
                mReference.get().closeDialog();
                Tip.showTip(mContext, "数据异常,请重试");
            } else {
                mReference.get().getWXAccess(bean);
            }
        } else if (requestCode == 124) {
            WechatUserInfo info = WechatUserInfo.objectFromData(data);
            // The user-info and login-by-code replies have no code check: any non-null parse
            // result goes to the view, and a null one is dropped without a tip.
            if (info != null) {
                mReference.get().getWXUserInfo(info);
            }
        } else if (requestCode == 141) {
            WXLoginDataBean bean = WXLoginDataBean.objectFromData(data);
            if (bean != null) {
                mReference.get().getWXLoginData(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Each branch only shows the message. The dialog is not closed here, unlike a rejected 108
        // or 104 reply in onSuccess.
        if (requestCode == 108) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        } else if (requestCode == 104) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        } else if (requestCode == 123) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        } else if (requestCode == 124) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        } else if (requestCode == 141) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        }
    }
}
