/*
 * Pairs a View that receives an AllOrderListBean and getCancel's MsgCode with an abstract
 * BasePresenter-typed Presenter; no closeDialog is declared.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;

public interface WaitOrderContract {
    interface View extends IBaseView {
        void getListOrder(AllOrderListBean bean);

        void getCancel(MsgCode bean);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
