/*
 * Pairs an abstract BasePresenter-typed Presenter with a View that receives an OrderTypeBean, a
 * CaiLiaoBean, a CaiLiaoDetailBean, an UpImgBean and closeDialog. XiuGaiOrderCaiLiao and
 * UpDataOrderCaiLiao both take a plain MsgCode, so the callback used, not the bean type, tells the
 * two results apart.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.CaiLiaoBean;
import com.synoria.hcx.bean.CaiLiaoDetailBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.UpImgBean;

public interface VisaCaiLiaoListContract {

    interface View extends IBaseView {
        void getOrderType(OrderTypeBean bean);

        void getCaiLiaoList(CaiLiaoBean bean);

        void XiuGaiOrderCaiLiao(MsgCode bean);

        void UpDataOrderCaiLiao(MsgCode bean);

        void UpDataFile(UpImgBean bean);

        void CaiLiaoDetailData(CaiLiaoDetailBean bean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
