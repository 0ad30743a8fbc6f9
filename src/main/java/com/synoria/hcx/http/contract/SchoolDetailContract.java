/*
 * Declares callbacks for school detail data and collect state, and binds an abstract presenter to
 * that view. getSchoolCollect, getCollect and closeDialog have the same signatures as in
 * NewSchoolDeatilContract.View.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SchoolDetailBean;

public interface SchoolDetailContract {
    interface View extends IBaseView {
        void getSchoolDetail(SchoolDetailBean schoolDetailBean);

        void getSchoolCollect(int type);

        void getCollect();

        void closeDialog(int type);
    }

    abstract class Presenter extends BasePresenter<SchoolDetailContract.View> {
    }
}
