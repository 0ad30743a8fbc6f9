/*
 * Couples the case list view with an abstract presenter typed on it. Besides the list bean, the
 * view receives the flash types and the countries, each as a plain List of beans, and can close
 * its dialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.ResflashtypeBean;

import java.util.List;

public interface CaseListContract {

    interface View extends IBaseView{
        void getCaseList(CaseListBean caseListBean);
        void getResflashtype(List<ResflashtypeBean> typeList);
        void getAllCountry(List<QueryAllCoutryBean> countryList);
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
