/*
 * Pairs a View whose two data callbacks both take a SearchVisaListBean, plus a closeDialog with no
 * payload, with an abstract Presenter typed to that View through BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SearchVisaListBean;

public interface SearchVisaContract {

    interface View extends IBaseView {
        void getVisaListData(SearchVisaListBean bean);

        void getOtherVisaData(SearchVisaListBean bean);
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
