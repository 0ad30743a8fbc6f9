/*
 * Requests a page of schools matched to a study id and GPA value, and hands the result to the
 * view. getMatchingResults forwards studyid, gpa, type and page with the tag
 * GPAMatchingResultsData. onSuccess passes a 200 reply to getSchoolListData; any other code closes
 * the dialog and shows the message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MatchingResultsBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.MatchingSchoolResultsContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

/**
 * 智能匹配 匹配结果 的中介P层
 */
public class MatchingResultsPresenter extends MatchingSchoolResultsContract.Presenter implements RequestManagerImpl {

    public void getMatchingResults(String studyid, double gpa, int type, int page) {
        httpHelp.getMatchingSchoolResultsData(HttpNumBerType.GPAMatchingResultsData, studyid, gpa, type, page, this);
    }

    /**
     * The tag parameter is named ty here, so it is kept apart from the int type that
     * getMatchingResults sends to the server.
     */
    @Override
    public void onSuccess(String t, int ty) {
        if (ty == HttpNumBerType.GPAMatchingResultsData){
            MatchingResultsBean resultsBean = MatchingResultsBean.objectFromData(t);
            if (resultsBean.getCode() == 200){
                mReference.get().getSchoolListData(resultsBean);
            }else {
                mReference.get().closeDialog();
                Tip.showTip(mContext, resultsBean.getMsg());
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // On failure the status message is shown, the dialog is closed and the status is forwarded
        // to the view's onFail, in that order.
        if (type == HttpNumBerType.GPAMatchingResultsData){
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(status);
        }
    }
}
