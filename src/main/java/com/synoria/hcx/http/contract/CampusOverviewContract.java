/*
 * Couples a view with an abstract presenter typed on it. The view takes two separate results, a
 * brief-introduction bean and a school-data bean, each through its own method, and can also close
 * its dialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;

public interface CampusOverviewContract {

    interface View extends IBaseView{
        void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean introductionBean);
        void getSelectSchoolData(SelectSchoolDataBean schoolDataBean);
        void closeDialog();

    }
    abstract class Presenter extends BasePresenter<View>{}
}
