/*
 * Declares view callbacks for DIY item lists, a detail bean, XueWei types and the country list,
 * and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.NewDiyTwoDetailBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueWeiTypeBean;

import java.util.List;

public interface NewDiyOneContract {
    interface View extends IBaseView {

        void getDiyDate(List<OneDIyItemBean> oneDIyItemBeans);

        /**
         * Three callbacks here receive whole lists, this one receives a single bean, and
         * closeDialog receives nothing.
         */
        void getTwoDeatail(NewDiyTwoDetailBean newDiyTwoDetailBean);

        void getXueWei(List<XueWeiTypeBean> types);

        void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeans);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<NewDiyOneContract.View> {
    }
}
