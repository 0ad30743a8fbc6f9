/*
 * Pairs an abstract BasePresenter-typed Presenter with a View that takes a NewVisaListBean, an
 * OrderTypeBean and a VisaTypeBean; this View declares no closeDialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaTypeBean;

public interface VisaListContract {

    interface View extends IBaseView {
        void getVisaData(NewVisaListBean bean);

        void getEvaluating(OrderTypeBean bean);

        void getViaseType(VisaTypeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
