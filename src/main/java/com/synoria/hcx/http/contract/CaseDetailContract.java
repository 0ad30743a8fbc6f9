/*
 * Couples a case-detail view with an abstract presenter typed on it. The view takes the detail
 * bean, a recommendation list and the like and collect results, with the collect state arriving as
 * a bare int and one collect notice carrying no argument.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.CaseDetailBean;
import com.synoria.hcx.bean.CaseDetailTuiJianBean;
import com.synoria.hcx.bean.MsgCode;

import java.util.List;

public interface CaseDetailContract {
    interface View extends IBaseView {
        void getCaseList(CaseDetailBean caseListBean);

        void getTuiJianList(List<CaseDetailTuiJianBean> list);

        void getFlashLike(MsgCode msgCode);

        void getCollectFlash(int isCollect );
        void getShouCang( );
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
