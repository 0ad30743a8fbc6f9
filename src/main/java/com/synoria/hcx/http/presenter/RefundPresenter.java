/*
 * Drives a refund screen: it fetches the refund options, loads an order's details, applies for a
 * refund and cancels one. Each request carries its own code (164, 161, 165, 175). onSuccess parses
 * the body into the bean for that code and calls the matching view method only when the reply's
 * code is 200; otherwise it shows the server message as a tip. A null bean from objectFromData is
 * skipped without a tip.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.bean.TuiKuanBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.OrderRefundContract;
import com.synoria.hcx.utils.Tip;

public class RefundPresenter extends OrderRefundContract.Presenter implements RequestManagerImpl {
    public void getOrderDate() {
        httpHelp.RefundType(164,this);
    }

    /**
     * Applying and cancelling both parse into MsgCode, so the view tells the two results apart
     * only by which method is called, getApplyRefund or getCancelRefund.
     */
    public void getApplyRefund(String token, String serviceId, String remark) {
        httpHelp.ApplyRefund(165,token,serviceId,remark,this);
    }

    /**
     * The same serviceId string identifies the order for details, apply and cancel, so the view
     * must keep it between these calls.
     */
    public void getALlOrderData(String serviceId) {
        httpHelp.OrderDetailData(161,serviceId,this);
    }

    public void getCancelRefund(String serviceId) {
        httpHelp.getCancelRefund(175,serviceId,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 164){
            TuiKuanBean tuiKuanBean = TuiKuanBean.objectFromData(response);
            if (tuiKuanBean!=null){
                if (tuiKuanBean.getCode() == 200){
                    mReference.get().getRefund(tuiKuanBean);
                }else {
                    Tip.showTip(mContext,tuiKuanBean.getMsg());
                }
            }
        }else if (requestCode == 165){
            MsgCode applyRefund = MsgCode.objectFromData(response);
            if (applyRefund!=null){
                if (applyRefund.getCode()==200){
                    mReference.get().getApplyRefund(applyRefund);
                }else {
                    Tip.showTip(mContext,applyRefund.getMsg());
                }
            }
        }else if (requestCode==161){
            OrderDetailBean orderDetailBean = OrderDetailBean.objectFromData(response);
            if (orderDetailBean!=null){
                if (orderDetailBean.getCode()==200){
                    mReference.get().getOrderData(orderDetailBean);
                }else {
                    Tip.showTip(mContext,orderDetailBean.getMsg());
                }
            }
        }else if (requestCode==175){
            MsgCode cancleRefund = MsgCode.objectFromData(response);
            if (cancleRefund!=null){
                if (cancleRefund.getCode()==200){
                    mReference.get().getCancelRefund(cancleRefund);
                }else {
                    Tip.showTip(mContext,cancleRefund.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {

    }
}
