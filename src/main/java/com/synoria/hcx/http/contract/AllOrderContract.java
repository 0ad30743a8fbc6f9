/*
 * Ties a view to an abstract presenter typed on it. The view receives the order list bean, and
 * isTuiKuan delivers a MsgCode together with an int position, the only callback here that carries
 * a position.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;

public interface AllOrderContract {
    interface View extends IBaseView{
        void getListOrder(AllOrderListBean listBean);
        void isTuiKuan(MsgCode msgCode,int position);
    }
    abstract class Presenter extends BasePresenter<View>{}
}
