/*
 * Fetches two option lists for a screening screen: the order types for the key lx_school_languages
 * under code 189, and the degree types under code 120. onSuccess routes each reply by that code. A
 * reply whose code field is 200 goes to the matching view callback, and any other code shows the
 * reply's message as a tip. A null parse result is dropped without a tip.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.DegreesTypeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.ScreeningConditionsContract;
import com.synoria.hcx.utils.Tip;

public class ScreeningConditionsPresenter extends ScreeningConditionsContract.Presenter implements RequestManagerImpl {

    public void getOrderType() {
        httpHelp.OrderType(189, "lx_school_languages", this);
    }

    public void getXueZhi() {
        httpHelp.getDegreesTypeData(120,  this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 189) {
            OrderTypeBean bean = OrderTypeBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getLanguageType(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }else if (requestCode == 120) {
            DegreesTypeBean bean = DegreesTypeBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getXueZhi(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Only a failed 189 request shows a tip; a failed 120 request is ignored.
        if (requestCode == 189) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        }
    }
}
