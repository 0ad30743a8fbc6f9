/*
 * Declares view callbacks for WXPayBean, AliPayBean order results and pay state, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AliPayBean;
import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.bean.WXPayBean;

public interface OrderPayContract {
    interface View extends IBaseView {
        void WxPay(WXPayBean wxPayBean);

        /**
         * Has the same signature as PayState in PayTypeContract.View.
         */
        void PayState(PayStateBean payStateBean);

        void getaliOrderResult(AliPayBean aliPayBean);
    }

    abstract class Presenter extends BasePresenter<OrderPayContract.View> {

    }
}
