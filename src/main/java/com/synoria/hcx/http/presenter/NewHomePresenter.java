/*
 * Fetches the app version record and two dictionary lists, and both lists come from the same
 * OrderType call. They are told apart only by the request number. A reply with code 200 goes to
 * the matching view method, and other codes show the server message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AppUpDateBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewHomeContract;
import com.synoria.hcx.utils.Tip;

public class NewHomePresenter extends NewHomeContract.Presenter implements RequestManagerImpl {
    public void getAppVersion() {
        httpHelp.QueryAppVersion(139, this);
    }

    public void getOrderType() {
        // 162 and 186 use the same call with different dictionary keys. onSuccess parses both as
        // OrderTypeBean, so swapping a number would send the data to the wrong view method.
        httpHelp.OrderType(162, "sys_order_status", this);
    }

    public void setCurrencySymbol() {
        httpHelp.OrderType(186, "sys_fees_unit", this);
    }

    @Override
    public void onSuccess(String result, int number) {
        if (number == 139) {
            AppUpDateBean upDateBean = AppUpDateBean.objectFromData(result);
            if (upDateBean != null) {
                if (upDateBean.getCode() == 200) {
                    mReference.get().getAgreement(upDateBean);
                } else {
                    Tip.showTip(mContext, upDateBean.getMsg());
                }
            }
        } else if (number == 162) {
            OrderTypeBean typeBean = OrderTypeBean.objectFromData(result);
            if (typeBean != null) {
                if (typeBean.getCode() == 200) {
                    mReference.get().getOrderType(typeBean);
                } else {
                    Tip.showTip(mContext, typeBean.getMsg());
                }
            }
        } else if (number == 186) {
            OrderTypeBean typeBean = OrderTypeBean.objectFromData(result);
            if (typeBean != null) {
                if (typeBean.getCode() == 200) {
                    mReference.get().getCurrency_Symbol(typeBean);
                } else {
                    Tip.showTip(mContext, typeBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int number) {
        // Only a failed version request shows a tip. Failures of 162 and 186 show nothing and call
        // no view method.
        if (number == 139) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
