/*
 * Declares callbacks for school search results, a collection list and a dialog-closing signal, and
 * binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.SearchSchoolListBean;

public interface SearchSchoolContract {
    interface View extends IBaseView {

        void getSchoolListData(SearchSchoolListBean searchSchoolListBean);

        /**
         * Has the same signature as getList in NewSchoolDataListContract.View.
         */
        void getList(MineCollectionSchoolBean lowerShelfSchoolBeans);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<SearchSchoolContract.View> {
    }
}
