/*
 * Declares view callbacks for a school detail's head, apply requirements, subjects, brief
 * introduction, selection data and collect state, and binds an abstract presenter to that view.
 * Three of these callbacks have exactly the same signatures as those in
 * NewSchoolRankingContract.View, so one class can implement both views.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;

public interface NewSchoolDeatilContract {
    interface View extends IBaseView {

        void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean);

        void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean appLxSchoolApplyReqBySchoolBean);

        void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean);

        void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean);

        void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean);

        /**
         * getSchoolCollect and closeDialog each take an int, whose values the caller supplies,
         * while getCollect takes no argument.
         */
        void getSchoolCollect(int type);

        void getCollect();

        void closeDialog(int type);
    }

    abstract class Presenter extends BasePresenter<NewSchoolDeatilContract.View> {
    }
}
