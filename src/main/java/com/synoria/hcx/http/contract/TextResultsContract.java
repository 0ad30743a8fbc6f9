/*
 * Pairs an abstract BasePresenter-typed Presenter with a View that takes three result beans (an
 * OrderTypeBean, a TextResultsDataBean and a QuestionScoreListBean) plus a closeDialog with no
 * payload.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QuestionScoreListBean;
import com.synoria.hcx.bean.TextResultsDataBean;

public interface TextResultsContract {
    interface View extends IBaseView {
        void getEvaluating(OrderTypeBean bean);

        void getTestResultsData(TextResultsDataBean bean);

        void getLxQuestionScoreList(QuestionScoreListBean bean);

        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
