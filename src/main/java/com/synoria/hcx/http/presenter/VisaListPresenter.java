/*
 * Presenter for the visa list screen, which loads the visa types, a page of visas for one type and
 * the evaluation tag list. onSuccess routes each reply by the tag its request sent (150, 151 or
 * 190). A 200 code hands the parsed bean to the view, and any other code shows the server message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.VisaListContract;
import com.synoria.hcx.utils.Tip;

public class VisaListPresenter extends VisaListContract.Presenter implements RequestManagerImpl {
    public void getVisaType() {
        httpHelp.VisaType(150, this);
    }

    public void getVisaListData(int page, int pageSize, int visaType) {
        // page, pageSize and visaType are forwarded as given, since this presenter keeps no paging
        // state and the caller must track which page comes next.
        httpHelp.VisaList(151, page, pageSize, visaType, this);
    }

    public void getEvaluatingTypeData() {
        httpHelp.OrderType(190, "lx_question_tag", this);
    }


    @Override
    public void onSuccess(String data, int num) {
        if (num == 150) {
            VisaTypeBean visaTypeBean = VisaTypeBean.objectFromData(data);
            // A reply that cannot be parsed is dropped without a tip or a view call.
            if (visaTypeBean == null) return;
            if (visaTypeBean.getCode().intValue() == 200) {
                mReference.get().getViaseType(visaTypeBean);
            } else {
                Tip.showTip(mContext, visaTypeBean.getMsg());
            }
        } else if (num == 151) {
            NewVisaListBean visaListBean = NewVisaListBean.objectFromData(data);
            if (visaListBean == null) return;
            if (visaListBean.getCode().intValue() == 200) {
                mReference.get().getVisaData(visaListBean);
            } else {
                Tip.showTip(mContext, visaListBean.getMsg());
            }
        } else if (num == 190) {
            OrderTypeBean orderTypeBean = OrderTypeBean.objectFromData(data);
            if (orderTypeBean == null) return;
            if (orderTypeBean.getCode() == 200) {
                mReference.get().getEvaluating(orderTypeBean);
            } else {
                Tip.showTip(mContext, orderTypeBean.getMsg());
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int num) {
        // Failures only show a tip and the view is not called, so any loading state the view holds
        // is not reset from here.
        Tip.showTip(mContext, status.getMsg());
    }
}
