/*
 * Drives the forgotten-password flow through two requests that share one callback pair. getImgCode
 * asks for a code for the mobile number (tag 104), and putNewPassWord submits the number, new
 * password and code (tag 109). onSuccess splits on the tag, parsing 104 replies as
 * GetRegisterCodeBean and 109 replies as MsgCode. For either, code 200 forwards the bean to the
 * view (getForgetCode or putNewPsd), and anything else shows the server message and closes the
 * dialog.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.ForgetPassWordContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

/**
 * 忘记密码的 P 层
 */
public class ForgetPassWordPresenter extends ForgetPassWordContract.Presenter implements RequestManagerImpl {
    public void getImgCode(String mobile) {
        httpHelp.getRegisterCode(104,mobile,this);
    }

    /**
     * JSONException is declared for callers; this body only forwards the arguments to httpHelp.
     */
    public void putNewPassWord(String mobile, String password, String code) throws JSONException {
        httpHelp.ForgetPassWord(109,mobile,password,code,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == 104){
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(t);
            if (bean != null){
                if (bean.getCode() == 200){
                    // The success tip here is a fixed local string, not the server's message.
                    Tip.showTip(mContext,"验证码已发送");
                    mReference.get().getForgetCode(bean);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }else if (type == 109){
            MsgCode msgCode = MsgCode.objectFromData(t);
            if (msgCode != null){
                if (msgCode.getCode() == 200){
                    Tip.showTip(mContext,msgCode.getMsg());
                    mReference.get().putNewPsd(msgCode);
                }else {
                    Tip.showTip(mContext,msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // Both failure tags only show the status message, without closing the view's dialog or
        // calling the view.
        if (type == 104){
            Tip.showTip(mContext,status.getMsg());
        }else if (type == 109){
            Tip.showTip(mContext,status.getMsg());
        }
    }
}
