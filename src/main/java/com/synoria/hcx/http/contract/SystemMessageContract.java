/*
 * Pairs a View that receives a SystemMessageBean, a SystemMessageDetailBean and a closeDialog with
 * no payload with an abstract Presenter typed to that View through BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SystemMessageBean;
import com.synoria.hcx.bean.SystemMessageDetailBean;

public interface SystemMessageContract {
    interface View extends IBaseView {
        void getMessage(SystemMessageBean bean);

        void getDetail(SystemMessageDetailBean bean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
