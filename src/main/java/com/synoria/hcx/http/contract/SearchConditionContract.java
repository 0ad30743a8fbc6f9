/*
 * Declares callbacks for languages, the country list and XueZhi items, and binds an abstract
 * presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;

import java.util.List;

public interface SearchConditionContract {
    interface View extends IBaseView {
        void getLanguages(OrderTypeBean orderTypeBeans);

        /**
         * Receives a List of QueryAllCoutryBean whatever the parameter is named.
         */
        void getAllCountry(List<QueryAllCoutryBean> orderTypeBeans);

        void getXueZhi(List<XueZhiListBean> xueZhiListBeans);
    }

    abstract class Presenter extends BasePresenter<SearchConditionContract.View> {
    }
}
