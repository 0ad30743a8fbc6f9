/*
 * Presenter for one step of a visa evaluation. getVisaType sends an answer id and an index, and
 * the reply, matched by the HttpNumBerType.Visa_Evaluating_One tag, goes to the view on code 200
 * or is shown as a tip otherwise.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.VisaEavluatingDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.VisaEvaluatingContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class VisaEavluatingPresenter extends VisaEvaluatingContract.Presenter implements RequestManagerImpl {
    public void getVisaType(String answerId, int index) {
        httpHelp.getVisaEvaluatingOneData(HttpNumBerType.Visa_Evaluating_One, answerId, index, this);
    }

    @Override
    public void onSuccess(String data, int num) {
        if (num == HttpNumBerType.Visa_Evaluating_One) {
            VisaEavluatingDataBean visaEavluatingDataBean = VisaEavluatingDataBean.objectFromData(data);
            if (visaEavluatingDataBean == null) return;
            if (visaEavluatingDataBean.getCode() == 200) {
                mReference.get().getVisaEvaluatingOneData(visaEavluatingDataBean);
            } else {
                Tip.showTip(mContext, visaEavluatingDataBean.getMsg());
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int num) {
        Tip.showTip(mContext,status.getMsg());
        // Every failure both shows a tip and is forwarded to the view, whatever tag it carries.
        mReference.get().onFail(status);
    }
}
