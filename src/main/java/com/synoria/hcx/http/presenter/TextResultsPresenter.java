/*
 * Loads a test result by id, the score list for a total score, and the evaluation-type order list
 * under the key lx_question_tag with code 190. onSuccess routes by request code, and each reply
 * reaches its view callback only when its code field is 200. Only the result request closes the
 * dialog on a rejected reply; the score list and evaluation types just show the message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QuestionScoreListBean;
import com.synoria.hcx.bean.TextResultsDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.TextResultsContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class TextResultsPresenter extends TextResultsContract.Presenter implements RequestManagerImpl{

    public void getTextResult(String id) {
        httpHelp.getTestResultsData(HttpNumBerType.TextResults,id,this);
    }

    // 根据总分请求评分列表
    public void setQuestionScoreList(int mScore){
        // mScore is sent as given, and onSuccess matches the reply under GetLxQuestionScoreList.
        httpHelp.getLxQuestionScoreList(HttpNumBerType.GetLxQuestionScoreList,mScore,this);
    }

    //获取评测类型
    public void getEvaluatingTypeData(){
        // This is the same OrderType call the language lists use, but with the key lx_question_tag
        // and code 190, which onSuccess matches.
        httpHelp.OrderType(190, "lx_question_tag", this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == HttpNumBerType.TextResults) {
            TextResultsDataBean bean = TextResultsDataBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getTestResultsData(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }else if (requestCode == HttpNumBerType.GetLxQuestionScoreList) {
            QuestionScoreListBean bean = QuestionScoreListBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getLxQuestionScoreList(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }else if (requestCode == 190){
            OrderTypeBean bean = OrderTypeBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getEvaluating(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Any failure, whatever its request code, shows the message and is passed on to the view.
        Tip.showTip(mContext,netBaseStatus.getMsg());
        mReference.get().onFail(netBaseStatus);
    }
}
