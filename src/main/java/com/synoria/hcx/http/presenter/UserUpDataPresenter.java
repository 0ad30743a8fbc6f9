/*
 * Sends a user data update with a path and reports the outcome. The server's message is shown as a
 * tip whether the reply code is 200 or not. On 200 the view's getUserUpData is called; otherwise
 * its dialog is closed. A network failure shows the message, closes the dialog and reports to the
 * view.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.UserUpDataContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class UserUpDataPresenter extends UserUpDataContract.Presenter implements RequestManagerImpl{

    /**
     * JSONException is declared for SetUserUpData and passed up to the caller unhandled.
     */
    public void getUserUp(String data, String path) throws JSONException {
        httpHelp.SetUserUpData(130,data,path,this);
    }
    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 130){
            MsgCode code = MsgCode.objectFromData(data);
            if (code != null){
                if (code.getCode() == 200){
                    Tip.showTip(mContext,code.getMsg());
                    mReference.get().getUserUpData();
                }else {
                    Tip.showTip(mContext,code.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        if (requestCode == 130){
            Tip.showTip(mContext,netBaseStatus.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(netBaseStatus);
        }
    }
}
