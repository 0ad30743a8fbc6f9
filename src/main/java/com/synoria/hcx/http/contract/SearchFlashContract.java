/*
 * Declares a callback for SearchFlashListBean data and a dialog-closing signal, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.SearchFlashListBean;

public interface SearchFlashContract {
    interface View extends IBaseView {

        void getFlashListData(SearchFlashListBean searchFlashListBean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<SearchFlashContract.View> {
    }
}
