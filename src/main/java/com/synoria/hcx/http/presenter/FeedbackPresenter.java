/*
 * Submits a user feedback form and reports the outcome. getFeedBack tags the request with 137, and
 * both callbacks act only on that tag. On a 200 reply the server message is shown and the parsed
 * result goes to the view's getFeedBack; otherwise the message is shown and the view's dialog is
 * closed.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.FeedBackContract;
import com.synoria.hcx.utils.Tip;

public class FeedbackPresenter extends FeedBackContract.Presenter implements RequestManagerImpl {

    public void getFeedBack(int feedback_type, String conect, String contact, String name, String name_cn) {
        httpHelp.UserFeedBack(137, feedback_type, conect, contact, name, name_cn, this);
    }

    @Override
    public void onSuccess(String t, int type) {

        if (type == 137) {
            MsgCode msgCode = MsgCode.objectFromData(t);
            if (msgCode != null) {
                if (msgCode.getCode() == 200) {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().getFeedBack(msgCode);
                } else {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {

        // A network failure only shows the status message; the view is not called.
        if (type == 137) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
