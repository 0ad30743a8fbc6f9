/*
 * Presenter for a single visa's detail screen. It loads the detail, its collection state and two
 * type lists, and it toggles collection. Each request carries a tag number that onSuccess matches
 * to pick the bean type and the view callback. A 200 code forwards the bean, and any other code
 * shows the server message. Tags 190 and 191 go through the same OrderType call and parse the same
 * bean, and they differ only in the key string sent and the view method that receives the result.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaCollectionBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.VisaDetailContract;
import com.synoria.hcx.utils.Tip;

public class VisaDetailPresenter extends VisaDetailContract.Presenter implements RequestManagerImpl {
    public void getVisaDetailData(String visaId) {
        httpHelp.VisaDetail(152, visaId, this);
    }

    public void getIsVisaCollection(String visaId) {
        httpHelp.IsVisaCollection(166, visaId, this);
    }

    public void getVisaCollection(String visaId, int visaType) {
        // visaType is passed on unchanged with the id, and the reply under tag 167 is a plain
        // MsgCode rather than a new collection state.
        httpHelp.VisaCollectionOrCancel(167, visaId, visaType, this);
    }

    public void getOrderType() {
        httpHelp.OrderType(191, "lx_product_materials_type", this);
    }

    public void getEvaluatingTypeData() {
        httpHelp.OrderType(190, "lx_question_tag", this);
    }

    @Override
    public void onSuccess(String data, int num) {
        if (num == 152) {
            VisadetailBean visadetailBean = VisadetailBean.objectFromData(data);
            if (visadetailBean == null) return;
            // For this bean the code is read through intValue(), so getCode() returns a boxed
            // number here, unlike the MsgCode and OrderTypeBean branches.
            if (visadetailBean.getCode().intValue() == 200) {
                mReference.get().getVisaDetailData(visadetailBean);
            } else {
                Tip.showTip(mContext, visadetailBean.getMsg());
            }
        } else if (num == 166) {
            VisaCollectionBean visaCollectionBean = VisaCollectionBean.objectFromData(data);
            if (visaCollectionBean == null) return;
            if (visaCollectionBean.getCode().intValue() == 200) {
                mReference.get().getVisaCollection(visaCollectionBean);
            } else {
                Tip.showTip(mContext, visaCollectionBean.getMsg());
            }
        } else if (num == 167) {
            MsgCode code = MsgCode.objectFromData(data);
            if (code == null) return;
            if (code.getCode() == 200) {
                // On success the server message is shown as well, so the user sees the result of
                // the collect or cancel alongside the view update.
                Tip.showTip(mContext, code.getMsg());
                mReference.get().getCollectionOrCanel(code);
            } else {
                Tip.showTip(mContext, code.getMsg());
            }
        } else if (num == 191) {
            OrderTypeBean orderTypeBean = OrderTypeBean.objectFromData(data);
            if (orderTypeBean == null) return;
            if (orderTypeBean.getCode() == 200) {
                mReference.get().getOrderType(orderTypeBean);
            } else {
                Tip.showTip(mContext, orderTypeBean.getMsg());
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
        Tip.showTip(mContext, status.getMsg());
        // Every failure shows a tip, but only a failed detail load (tag 152) is passed to the
        // view, and only while mReference still holds one.
        if (num == 152 && mReference.get() != null) mReference.get().onFail(status);
    }
}
