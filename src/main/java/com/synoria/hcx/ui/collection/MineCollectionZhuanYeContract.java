/*
 * Declares what the saved-major screen receives from its presenter: the loaded list, a
 * dialog-close hook and the cancel result. Presenter only binds BasePresenter to View.
 */
package com.synoria.hcx.ui.collection;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.NewZhuanYeBean;

public interface MineCollectionZhuanYeContract {
    interface View extends IBaseView{
        void getMineCollectionZhuanYe(NewZhuanYeBean bean);

        void closeDialog();
        /*专业取消收藏*/
        void getMajorCancelCollectionData(GetRegisterCodeBean bean);

    }


    abstract class Presenter extends BasePresenter<View>{

    }

}
