/*
 * Declares view callbacks for question types, XueZhi data, the country list and a MsgCode result,
 * and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;

import java.util.List;

public interface RQHelpContract {
    interface View extends IBaseView {
        void getQuestionType(OrderTypeBean orderTypeBeans);

        /**
         * Receives an OrderTypeBean, the same type as getQuestionType, so the two are told apart
         * only by the method called.
         */
        void getXueZhi(OrderTypeBean xueZhiTypeBeans);

        void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeans);

        void getRQhelp(MsgCode msgCode);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<RQHelpContract.View> {
    }
}
