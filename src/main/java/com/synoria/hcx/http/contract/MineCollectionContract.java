/*
 * Joins the collection view to an abstract presenter typed on it. The view receives a school bean
 * and a case bean through separate calls, while getCollect takes no argument and so signals an
 * outcome without data.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;

public interface MineCollectionContract {
    interface View extends IBaseView {
        void getScholl(MineCollectionSchoolBean data);

        void getCase(HomeGetFlashListBean data);

        void getCollect();

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
