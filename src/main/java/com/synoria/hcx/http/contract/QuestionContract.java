/*
 * Declares a callback for a list of HomeBannerBean items and a dialog-closing signal, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.HomeBannerBean;

import java.util.List;

public interface QuestionContract {
    interface View extends IBaseView {
        void getGuangGao(List<HomeBannerBean> homeBannerBeans);

        void closeDialog();

    }

    abstract class Presenter extends BasePresenter<QuestionContract.View> {
    }
}
