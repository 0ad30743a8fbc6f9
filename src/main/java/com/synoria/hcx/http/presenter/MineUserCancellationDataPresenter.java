/*
 * Fetches account-cancellation data for the view. The request carries
 * HttpNumBerType.GetUserCancellation. A 200 reply is parsed as MsgDataBean and passed to
 * getUserCancellationData, and any other code shows the server message and closes the dialog.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.MineUserCancellationContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class MineUserCancellationDataPresenter extends MineUserCancellationContract.Presenter implements RequestManagerImpl {

    public void getCancellation() {
        httpHelp.getUserCancellation(HttpNumBerType.GetUserCancellation,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == HttpNumBerType.GetUserCancellation){
            MsgDataBean msgDataBean = MsgDataBean.objectFromData(t);
            if (msgDataBean != null){
                if (msgDataBean.getCode() == 200){
                    mReference.get().getUserCancellationData(msgDataBean);
                }else {
                    Tip.showTip(mContext,msgDataBean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // The tag is not checked, so every failure reported to this presenter shows its status
        // message; the view is not called.
        Tip.showTip(mContext,status.getMsg());
    }



}
