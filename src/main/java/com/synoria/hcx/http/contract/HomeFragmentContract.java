/*
 * Joins the home view to an abstract presenter typed on it. The view takes hot visa data, the
 * flash list and the school list through separate calls, and unlike most contracts here it
 * declares no closeDialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean;
import com.synoria.hcx.bean.NewVisaListDataBean;

public interface HomeFragmentContract {

    interface View extends IBaseView {
        void getHostVisaData(NewVisaListDataBean hostVisaData);

        void getResFlashDate(HomeGetFlashListBean resFlashDate);
         void getSchoolList(HomeVeryGoodSchoolListBean schoolListBean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
