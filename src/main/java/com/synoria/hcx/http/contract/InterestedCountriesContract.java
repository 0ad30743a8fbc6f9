/*
 * Pairs a view that receives an InterestCountryBean and can close its dialog with an abstract
 * presenter typed on that view through BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.InterestCountryBean;

public interface InterestedCountriesContract {
    interface View extends IBaseView{
        void getCountryData(InterestCountryBean countryBean);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
