/*
 * Sends a password change request and routes the server's reply back to the view. setPassWord
 * hands the three strings and this presenter to httpHelp, which later calls onSuccess or onFail
 * with the same request code. A reply whose code is 200 goes to the view's putNewPsd. Any other
 * code, or a network failure, closes the view's dialog and shows the message as a tip.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.ChangePassWordContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

/**
 * 修改密码的p接口
 */
public class ChangePassWordPresenter extends ChangePassWordContract.Presenter implements RequestManagerImpl {
    /**
     * All three values go to httpHelp as given; new_password and password_confirmation are not
     * compared here.
     */
    public void setPassWord(String old_password, String new_password, String password_confirmation) {
        httpHelp.setChangePassword(HttpNumBerType.ChangePassWord,old_password,new_password,password_confirmation,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        // The request code passed in setPassWord is checked again here, so replies tagged for
        // other requests are ignored.
        if (type == HttpNumBerType.ChangePassWord){
            MsgCode msgCode = MsgCode.objectFromData(t);
            if (msgCode != null){
                if (msgCode.getCode() == 200){
                    mReference.get().putNewPsd(msgCode);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,msgCode.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        if (type == HttpNumBerType.ChangePassWord){
            Tip.showTip(mContext,status.getMsg());
            mReference.get().closeDialog();
        }
    }
}
