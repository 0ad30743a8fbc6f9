/*
 * Sends a logout request with the given type string and reports the result. Tag 107 links the
 * request to both callbacks. A 200 reply goes to the view's getOutLog, any other code shows the
 * message and closes the dialog, and a network failure only shows the status message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.LogOutContract;
import com.synoria.hcx.utils.Tip;

public class LogOutPresenter extends LogOutContract.Presenter implements RequestManagerImpl {

    public void getLogOut(String type) {
        httpHelp.UserLogOut(107, type, this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == 107) {
            MsgCode msgCode = MsgCode.objectFromData(t);
            if (msgCode != null) {
                if (msgCode.getCode() == 200) {
                    mReference.get().getOutLog(msgCode);
                } else {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        if (type == 107) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
