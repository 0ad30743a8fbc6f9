/*
 * Declares callbacks for major search results, a dialog-closing signal and a cancel-collection
 * result with an int, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.SearchMajorListBean;

public interface SearchSchoolMajorContract {
    interface View extends IBaseView {

        void getMajorListData(SearchMajorListBean searchMajorListBean);
        void closeDialog();
        void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean, int type);
    }

    abstract class Presenter extends BasePresenter<SearchSchoolMajorContract.View> {
    }
}
