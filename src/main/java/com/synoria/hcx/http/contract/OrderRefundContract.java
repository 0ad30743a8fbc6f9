/*
 * Declares view callbacks for order data, refund data and the results of applying for or
 * cancelling a refund, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.bean.TuiKuanBean;

public interface OrderRefundContract {
    interface View extends IBaseView {

        void getOrderData(OrderDetailBean orderDetailBean);

        void getRefund(TuiKuanBean tuiKuanBean);

        /**
         * Both getApplyRefund and getCancelRefund receive only a MsgCode, so the method called is
         * the only way to tell which action answered.
         */
        void getApplyRefund(MsgCode msgCode);

        void getCancelRefund(MsgCode msgCode);
    }

    abstract class Presenter extends BasePresenter<OrderRefundContract.View> {
    }
}
