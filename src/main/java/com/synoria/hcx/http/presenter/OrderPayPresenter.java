/*
 * Starts WeChat and Alipay payments and checks payment state. Each parsed reply goes to the view
 * on code 200; otherwise the server message is shown. Two status endpoints, OrderPayState (178)
 * and AliPayState (183), both parse into PayStateBean and feed the same view method PayState, so
 * the view cannot tell which one answered. Only those two status requests report failures to the
 * view; failed payment starts are silent.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AliPayBean;
import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.bean.WXPayBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.OrderPayContract;
import com.synoria.hcx.utils.Tip;

public class OrderPayPresenter extends OrderPayContract.Presenter implements RequestManagerImpl {
    public void getWxPay(String paramters) {
        httpHelp.getWxpay(177,paramters,this);
    }

    public void getPayState(String flag) {
        httpHelp.OrderPayState(178,flag,this);
    }

    public void getAliPay(String paramters) {
        httpHelp.AliPay(181,paramters,this);
    }

    /**
     * Despite its name, this requests the Alipay state with id 183, and onSuccess handles that
     * reply exactly like 178.
     */
    public void getOrderDate(String orderPayFlag) {
        httpHelp.AliPayState(183,orderPayFlag,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == 177){
            WXPayBean bean = WXPayBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().WxPay(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 178){
            PayStateBean bean = PayStateBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().PayState(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 181){
            AliPayBean bean = AliPayBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getaliOrderResult(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 183){
            PayStateBean bean = PayStateBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().PayState(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        // The null check skips the call when the view reference is empty; failures of 177 and 181
        // neither show a tip nor reach the view.
        if ((requestType == 178 || requestType == 183) && mReference.get() != null) mReference.get().onFail(status);
    }
}
