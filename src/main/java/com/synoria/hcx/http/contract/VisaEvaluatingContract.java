package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.VisaEavluatingDataBean;

public interface VisaEvaluatingContract {

    /**
     * There is only one callback and no closeDialog; a failed request reaches the view as onFail.
     */
    interface View extends IBaseView {
        void getVisaEvaluatingOneData(VisaEavluatingDataBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
