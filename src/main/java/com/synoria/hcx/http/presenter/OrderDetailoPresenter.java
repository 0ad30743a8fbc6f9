/*
 * Fetches an order's details and sends two order actions, Cancelorder (172) and isYuiKuan (163).
 * Both action replies are parsed as MsgCode and land in the same view method isTuiKuan, whose
 * second argument tells them apart: 2 for the 172 reply, 1 for the 163 reply. A non-200 code shows
 * the server message. onFail does nothing, so failed requests give no feedback.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.utils.Tip;

public class OrderDetailoPresenter extends OrderDetailContract.Presenter implements RequestManagerImpl {
    public void getALlOrderData(String paramoters) {
        httpHelp.OrderDetailData(161,paramoters,this);
    }

    public void getCancelOrder(String flag, int orderID) {
        httpHelp.Cancelorder(172,flag,orderID,this);
    }

    public void getIsTuiKuan(String paramoters) {
        httpHelp.isYuiKuan(163,paramoters,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
         if (requestType == 161){
             OrderDetailBean bean = OrderDetailBean.objectFromData(json);
             if (bean != null){
                 if (bean.getCode() == 200) {
                     mReference.get().getOrderDetailData(bean);
                 }else{
                     Tip.showTip(mContext,bean.getMsg());
                 }
             }
        }else if (requestType == 172){
            MsgCode code = MsgCode.objectFromData(json);
            if (code != null){
                if (code.getCode() == 200){
                    // The 2 marks this as the Cancelorder reply, because the view's isTuiKuan
                    // handles both actions.
                    mReference.get().isTuiKuan(code,2);
                }else{
                    Tip.showTip(mContext,code.getMsg());
                }
            }
        }else if (requestType == 163){
            MsgCode code = MsgCode.objectFromData(json);
            if (code != null){
                if (code.getCode() == 200){
                    mReference.get().isTuiKuan(code,1);
                }else{
                    Tip.showTip(mContext,code.getMsg());
                }
            }
        }
    }

    /**
     * Empty: a network failure of any of the three requests shows nothing, and the view is not
     * called.
     */
    @Override
    public void onFail(NetBaseStatus status, int requestType) {

    }
}
