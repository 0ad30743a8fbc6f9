/*
 * Pairs an abstract Presenter typed through BasePresenter with a View of five data callbacks and
 * no closeDialog. getOrderType and getEvaluating both take an OrderTypeBean, so the callback
 * chosen, not the type, separates their results.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaCollectionBean;
import com.synoria.hcx.bean.VisadetailBean;

public interface VisaDetailContract {

    interface View extends IBaseView {
        void getVisaDetailData(VisadetailBean bean);

        void getOrderType(OrderTypeBean bean);

        void getVisaCollection(VisaCollectionBean bean);

        void getCollectionOrCanel(MsgCode bean);

        void getEvaluating(OrderTypeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
