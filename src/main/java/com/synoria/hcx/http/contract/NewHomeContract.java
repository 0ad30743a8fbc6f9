/*
 * Declares three view callbacks for an agreement bean and order-type beans, and binds an abstract
 * presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AppUpDateBean;
import com.synoria.hcx.bean.OrderTypeBean;

public interface NewHomeContract {
    interface View extends IBaseView {
        void getAgreement(AppUpDateBean appUpDateBean);

        /**
         * Both getCurrency_Symbol and getOrderType receive an OrderTypeBean, so the bean type
         * alone does not tell which result arrived.
         */
        void getCurrency_Symbol(OrderTypeBean orderTypeBean);

        void getOrderType(OrderTypeBean appUpDateBean);
    }

    abstract class Presenter extends BasePresenter<NewHomeContract.View> {
    }
}
