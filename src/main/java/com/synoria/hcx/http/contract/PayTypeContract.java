/*
 * Declares one callback that receives a PayStateBean and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.PayStateBean;

public interface PayTypeContract {
    interface View extends IBaseView {

        void PayState(PayStateBean payStateBean);
    }

    abstract class Presenter extends BasePresenter<PayTypeContract.View> {
    }
}
