/*
 * Declares view callbacks for a school list, XueZhi items, ZhuanYe data and the country list, and
 * binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;

import java.util.List;

public interface SchoolListContract {
    interface View extends IBaseView {

        /**
         * getList, getXueZhi and getZuanYeList match NewSchoolDataListContract.View, and
         * getAllCountry is added here.
         */
        void getList(MineCollectionSchoolBean lowerShelfSchoolBeans);
        void getXueZhi(List<XueZhiListBean> list);
        void getZuanYeList(NewZhuanYeBean newZhuanYeBean);
        void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeans);
    }

    abstract class Presenter extends BasePresenter<SchoolListContract.View> {
    }
}
