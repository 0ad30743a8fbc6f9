/*
 * Pairs an abstract Presenter typed through BasePresenter with a View that receives a
 * SubjectCountryRankingBean, a list of field entries and a closeDialog with no payload.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.HomeFieldDataBean;
import com.synoria.hcx.bean.SubjectCountryRankingBean;

import java.util.List;

public interface SubjectContract {

    interface View extends IBaseView {
        void getSubjectCountryRankingData(SubjectCountryRankingBean bean);

        /**
         * The view receives the inner DataBean list itself, not the enclosing HomeFieldDataBean.
         */
        void getFieldData(List<HomeFieldDataBean.DataBean> bean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
