/*
 * Declares view callbacks for visa list data and country search results, and binds an abstract
 * presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.VisaListSearchCountryBean;

public interface NewVisaListContract {
    interface View extends IBaseView {

        void getVisaData(NewVisaListDataBean newVisaListDataBean);

        /**
         * Receives the same NewVisaListDataBean type as getVisaData, so the method called is what
         * separates the two results.
         */
        void getHostVisaData(NewVisaListDataBean newVisaListDataBean);

        void getVisaSearchCountryData(VisaListSearchCountryBean visaListSearchCountryBean);
    }

    abstract class Presenter extends BasePresenter<NewVisaListContract.View> {
    }
}
