/*
 * Declares view callbacks for order detail data and for a MsgCode result passed with a separate
 * int code, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface View extends IBaseView {
        void getOrderDetailData(OrderDetailBean orderDetailBean);

        void isTuiKuan(MsgCode msgCode, int code);
    }

    abstract class Presenter extends BasePresenter<OrderDetailContract.View> {
    }
}
