/*
 * Declares view callbacks for ranking data and for subject, brief-introduction and selection
 * beans, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolRankingDataBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;

public interface NewSchoolRankingContract {
    interface View extends IBaseView {

        void getSchoolRankingData(SchoolRankingDataBean schoolRankingDataBean);

        /**
         * This callback and the two after it match NewSchoolDeatilContract.View exactly, so a
         * single implementation can satisfy both views.
         */
        void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean);

        void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean);

        void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean);

    }

    abstract class Presenter extends BasePresenter<NewSchoolRankingContract.View> {
    }
}
