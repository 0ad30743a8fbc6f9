/*
 * Declares a callback for a SchooleDetailHistoryBean and a dialog-closing signal, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SchooleDetailHistoryBean;

public interface SchoolDetailHistorContract {
    interface View extends IBaseView {
        void getSchoolHistory(SchooleDetailHistoryBean schooleDetailHistoryBean);
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<SchoolDetailHistorContract.View> {
    }
}
