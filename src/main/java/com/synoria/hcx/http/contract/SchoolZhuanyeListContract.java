/*
 * Declares view callbacks for a school's major list, XueZhi items, ZhuanYe directions and college
 * names, plus collect and cancel-collect results and a dialog signal. It binds an abstract
 * presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.SchoolCollegeNameListBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.bean.ZhuanYeFangXiangListBean;

import java.util.List;

public interface SchoolZhuanyeListContract {
    interface View extends IBaseView {
        void getSchoolZhuanYeList(NewSchoolDetailmajorBean newSchoolDetailmajorBean);
        void getXueZhi(List<XueZhiListBean> list);
        void getZhuanYe(List<ZhuanYeFangXiangListBean> list);
        void getCollegeName(List<SchoolCollegeNameListBean> list);
        void closeDialog(int type);
        /**
         * Collect and cancel both receive a GetRegisterCodeBean. Cancel here takes no int, unlike
         * the callback of the same name in NewSchoolDataListContract and
         * SearchSchoolMajorContract.
         */
        void getMajorCollectionData(GetRegisterCodeBean getRegisterCodeBean);
        void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean);
    }

    abstract class Presenter extends BasePresenter<SchoolZhuanyeListContract.View> {
    }
}
