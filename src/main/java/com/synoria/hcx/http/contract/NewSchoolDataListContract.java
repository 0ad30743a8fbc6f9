/*
 * Declares view callbacks for a school list, XueZhi items, ZhuanYe data and a cancel-collection
 * result, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.XueZhiListBean;

import java.util.List;

public interface NewSchoolDataListContract {
    interface View extends IBaseView {

        /**
         * Receives one MineCollectionSchoolBean object, not a list.
         */
        void getList(MineCollectionSchoolBean lowerShelfSchoolBeans);
        void getXueZhi(List<XueZhiListBean> list);
        void getZuanYeList(NewZhuanYeBean newZhuanYeBean);
        /**
         * An int travels with the bean here, while SchoolZhuanyeListContract's callback of the
         * same name takes only the bean.
         */
        void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean, int type);
    }

    abstract class Presenter extends BasePresenter<NewSchoolDataListContract.View> {
    }
}
