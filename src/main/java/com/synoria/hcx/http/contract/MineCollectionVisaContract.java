/*
 * Joins the visa-collection view to an abstract presenter typed on it. The view gets the visa list
 * bean and the MsgCode of a collect or cancel action, and it declares no closeDialog.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NewVisaListBean;

public interface MineCollectionVisaContract {
    interface View extends IBaseView{
        void getVia(NewVisaListBean listBean);
        void getCollectionOrCanel(MsgCode msgCode);

    }
    abstract class Presenter extends BasePresenter<View>{}
}
