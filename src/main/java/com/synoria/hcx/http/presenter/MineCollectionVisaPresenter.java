/*
 * Loads the user's saved visa items and sends a collect-or-cancel request for a visa. getVisa uses
 * tag 174, and its replies are parsed as NewVisaListBean for the view's getVia. getVisaCollection
 * uses tag 167 and parses MsgCode, showing the server message and, on code 200, passing it to
 * getCollectionOrCanel. A non-200 reply to either request only shows the message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.MineCollectionVisaContract;
import com.synoria.hcx.utils.Tip;

/**
 * 签证 收藏
 */
public class MineCollectionVisaPresenter extends MineCollectionVisaContract.Presenter implements RequestManagerImpl {
    public void getVisa() {
        httpHelp.getCollectionVisa(174,this);
    }

    public void getVisaCollection(String conect, int page) {
        httpHelp.VisaCollectionOrCancel(167,conect,page,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == 174){
            NewVisaListBean visaListBean = NewVisaListBean.objectFromData(t);
            if (visaListBean != null){
                if (visaListBean.getCode() == 200){
                    mReference.get().getVia(visaListBean);
                }else {
                    Tip.showTip(mContext,visaListBean.getMsg());
                }
            }
        }else if (type == 167){
            MsgCode msgCode = MsgCode.objectFromData(t);
            if (msgCode != null){
                if (msgCode.getCode() == 200){
                    Tip.showTip(mContext,msgCode.getMsg());
                    mReference.get().getCollectionOrCanel(msgCode);
                }else {
                    Tip.showTip(mContext,msgCode.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // Only a 174 failure is handled, and only by the view's onFail when the reference is
        // non-null; a failed 167 request gives no tip and no view call.
        if (type == 174 && mReference.get() != null) mReference.get().onFail(status);
    }
}
