/*
 * Checks an order's payment state with request id 178. A 200 reply goes to the view's PayState;
 * any other code shows the server message. Failures are ignored because onFail is empty.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.PayTypeContract;
import com.synoria.hcx.utils.Tip;

public class PayTypePresenter extends PayTypeContract.Presenter implements RequestManagerImpl {
    public void getPayState(String flag) {
        httpHelp.OrderPayState(178,flag,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == 178){
            PayStateBean bean = PayStateBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().PayState(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
             }
        }
    }

    /**
     * Empty, so a failed state check neither shows a tip nor reaches the view.
     */
    @Override
    public void onFail(NetBaseStatus status, int requestType) {

    }
}
