/*
 * Presenter for the pending-order screen. It loads the order list, cancels orders, requests two
 * kinds of payment data and queries payment state. onSuccess uses the tag each request sends to
 * pick the bean type. Only the list (160) and cancel (172) replies reach the view on code 200. The
 * four payment tags (177, 180, 181, 182) show the server message on a non-200 code and otherwise
 * stop after parsing, so the view receives nothing from them.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AliPayBean;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.bean.WXPayBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.WaitOrderContract;
import com.synoria.hcx.utils.Tip;

public class WaitOrderPresenter extends WaitOrderContract.Presenter implements RequestManagerImpl {
    public void getALlOrderData(String userId, int state) {
        httpHelp.AllOrderList(160, userId, state, this);
    }

    public void getCancelOrder(String orderid, int orderType) {
        // orderType is sent with the id, and the cancel result comes back as a MsgCode under tag
        // 172.
        httpHelp.Cancelorder(172, orderid, orderType, this);
    }

    public void getWxPay(String orderId) {
        httpHelp.getWxpay(177, orderId, this);
    }

    public void getPayState(String orderId) {
        httpHelp.OrderPayState(180, orderId, this);
    }

    public void getAliPay(String orderId) {
        httpHelp.AliPay(181, orderId, this);
    }

    public void getOrderDate(String orderId) {
        // This sends the AliPayState request under tag 182, whose reply parses into the same
        // PayStateBean as tag 180 and is handled the same way.
        httpHelp.AliPayState(182, orderId, this);
    }

    @Override
    public void onSuccess(String data, int num) {
        if (num == 160) {
            AllOrderListBean allOrderListBean = AllOrderListBean.objectFromData(data);
            if (allOrderListBean == null) return;
            if (allOrderListBean.getCode() == 200) {
                mReference.get().getListOrder(allOrderListBean);
            } else {
                Tip.showTip(mContext, allOrderListBean.getMsg());
            }
        } else if (num == 177) {
            WXPayBean wxPayBean = WXPayBean.objectFromData(data);
            if (wxPayBean == null) return;
            if (wxPayBean.getCode() != 200) {
                Tip.showTip(mContext, wxPayBean.getMsg());
            }
        } else if (num == 180) {
            PayStateBean payStateBean = PayStateBean.objectFromData(data);
            if (payStateBean == null) return;
            if (payStateBean.getCode() != 200) {
                Tip.showTip(mContext, payStateBean.getMsg());
            }
        } else if (num == 181) {
            AliPayBean aliPayBean = AliPayBean.objectFromData(data);
            if (aliPayBean == null) return;
            if (aliPayBean.getCode() != 200) {
                Tip.showTip(mContext, aliPayBean.getMsg());
            }
        } else if (num == 182) {
            PayStateBean payStateBean = PayStateBean.objectFromData(data);
            if (payStateBean == null) return;
            if (payStateBean.getCode() != 200) {
                Tip.showTip(mContext, payStateBean.getMsg());
            }
        } else if (num == 172) {
            MsgCode msgCode = MsgCode.objectFromData(data);
            if (msgCode == null) return;
            if (msgCode.getCode() == 200) {
                mReference.get().getCancel(msgCode);
            } else {
                Tip.showTip(mContext, msgCode.getMsg());
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int num) {
        Tip.showTip(mContext, status.getMsg());
        // Only a failed list load (tag 160) is forwarded to the view, and only while mReference
        // holds one, so other failures just show a tip.
        if (num == 160 && mReference.get() != null) mReference.get().onFail(status);
    }
}
