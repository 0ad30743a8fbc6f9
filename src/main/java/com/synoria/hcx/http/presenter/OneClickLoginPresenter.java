/*
 * Performs a one-click login in a single request. On code 200 the parsed login data goes to the
 * view; on any other code a tip shows the server message and the view's dialog is closed. A
 * transport failure also closes the dialog and shows the status message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.OneClickLoginContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class OneClickLoginPresenter  extends OneClickLoginContract.Presenter implements RequestManagerImpl {
    public void getLogin(String paramters) {
        httpHelp.getOneClickLogin(HttpNumBerType.GetONECLICKLOGIN,paramters,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == HttpNumBerType.GetONECLICKLOGIN){
            WXLoginDataBean bean = WXLoginDataBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getLoginData(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                    // The success path does not close the dialog here; only the two failure paths
                    // do.
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        mReference.get().closeDialog();
        Tip.showTip(mContext,status.getMsg());
    }
}
