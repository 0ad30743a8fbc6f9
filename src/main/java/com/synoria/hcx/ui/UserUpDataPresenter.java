/*
 * Sends a user-info update request tagged 130 through httpHelp and routes the reply to the view
 * held in mReference. Code 200 shows the message and calls getUserUpData. Other codes and network
 * failures show the message and close the view's dialog.
 */
package com.synoria.hcx.ui;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.ui.contract.UserUpDataContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class UserUpDataPresenter extends UserUpDataContract.Presenter implements RequestManagerImpl {
    public void getUserUp(String paramMap, String url) throws JSONException {
        // 130 is echoed back to onSuccess and onFail, which ignore every other tag.
        httpHelp.SetUserUpData(130, paramMap, url, this);
    }

    @Override
    public void onSuccess(String url, int num) {
        switch (num) {
            //激活修改用户信息
            case 130:
                // Here url carries the response body; a null MsgCode is ignored, with no tip and
                // no dialog change.
                MsgCode msgCode = MsgCode.objectFromData(url);
                if (msgCode != null) {
                    if (msgCode.getCode() == 200) {
                        Tip.showTip(mContext, msgCode.getMsg());
                        mReference.get().getUserUpData();
                    } else {
                        Tip.showTip(mContext, msgCode.getMsg());
                        mReference.get().closeDialog();
                    }
                }
                break;

        }
    }

    @Override
    public void onFail(NetBaseStatus msg, int str) {
        switch (str) {
            case 130:
                Tip.showTip(mContext, msg.getMsg());

                mReference.get().closeDialog();
                break;
        }
    }
}
