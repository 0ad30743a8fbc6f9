/*
 * Sends two requests: getImgCode asks for a code for a phone number (id 104), and BingingPhone
 * submits openId, phone and code (id 142). Replies with code 200 show a tip and pass the bean to
 * the view. Other codes and network failures show the message and call closeDialog. A reply that
 * fails to parse produces no callback.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.BindingContract;
import com.synoria.hcx.utils.Tip;

public class BindingPresenter extends BindingContract.Presenter implements RequestManagerImpl {

    //微信绑定
    public void BingingPhone(String openId, String phone, String msgCode) {
        // The fixed 0 is passed through to httpHelp.BingingPhone unchanged.
        httpHelp.BingingPhone(142, openId, phone, msgCode, 0, this);
    }

    //获取验证码
    public void getImgCode(String phone) {
        httpHelp.getRegisterCode(104, phone, this);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        if (requestId == 142) {
            WXLoginDataBean bean = WXLoginDataBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().getBindingPhone(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }

        } else if (requestId == 104) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // The success tip here is a fixed string rather than the server's message,
                    // unlike the 142 branch.
                    Tip.showTip(mContext, "验证码已发送");
                    mReference.get().getForgetCode(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        if (requestId == 142) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();

        } else if (requestId == 104) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
        }
    }

}
