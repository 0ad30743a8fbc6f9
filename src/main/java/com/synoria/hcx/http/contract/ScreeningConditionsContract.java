/*
 * Declares callbacks for language types and a DegreesTypeBean, and binds an abstract presenter to
 * that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.DegreesTypeBean;
import com.synoria.hcx.bean.OrderTypeBean;

public interface ScreeningConditionsContract {
    interface View extends IBaseView {

        void getLanguageType(OrderTypeBean orderTypeBeans);
        /**
         * This getXueZhi takes a single DegreesTypeBean, whereas several other views receive a
         * List of XueZhiListBean.
         */
        void getXueZhi(DegreesTypeBean degreesTypeBeans);
    }

    abstract class Presenter extends BasePresenter<ScreeningConditionsContract.View> {
    }
}
