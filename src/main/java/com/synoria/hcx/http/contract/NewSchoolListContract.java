/*
 * Declares a callback for school list data and a dialog-closing signal, and binds an abstract
 * presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.NewSchoolListDataBean;

public interface NewSchoolListContract {
    interface View extends IBaseView {

        void getSchoolListData(NewSchoolListDataBean newSchoolListDataBean);

        /**
         * Carries no data and acts only as a signal to the view.
         */
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<NewSchoolListContract.View> {
    }
}
