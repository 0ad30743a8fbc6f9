/*
 * Loads the system messages page by page (code 134) and the detail of one announcement by its id
 * (code 135). Both replies follow the same path: a parsed reply with code 200 goes to getMessage
 * or getDetail. Any other reply code, like any network failure, closes the view's dialog and shows
 * the message as a tip. Failures are not passed to the view beyond that.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.SystemMessageBean;
import com.synoria.hcx.bean.SystemMessageDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SystemMessageContract;
import com.synoria.hcx.utils.Tip;

public class SystemMessagePresenter extends SystemMessageContract.Presenter implements RequestManagerImpl {

    public void getMessage(int page) {
        httpHelp.getSystemMessage(134, page, this);
    }

    public void getDetail(String announcementId) {
        httpHelp.getSystemMessageDetail(135, announcementId, this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 134) {
            SystemMessageBean bean = SystemMessageBean.objectFromData(data);
            // A null parse result runs no branch, so the dialog stays open.
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getMessage(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestCode == 135) {
            SystemMessageDetailBean bean = SystemMessageDetailBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getDetail(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // The two branches do the same thing; a code other than 134 or 135 is ignored.
        if (requestCode == 134) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
            mReference.get().closeDialog();
        } else if (requestCode == 135) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
            mReference.get().closeDialog();
        }
    }
}
