/*
 * Sends four school-related requests through the inherited httpHelp, each tagged with a
 * request-type id, and onSuccess routes every reply by that id to the matching bean parser and
 * view method. The view is reached through mReference.get() and tips use mContext, both inherited
 * from the contract's presenter. For the first three requests a reply with code 200 goes to the
 * view, and any other code is handed to onFail, which shows a tip. The introduction reply (188) is
 * parsed with Gson directly and has no code check.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolRankingDataBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewSchoolRankingContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class NewSchoolRankingPresenter extends NewSchoolRankingContract.Presenter implements RequestManagerImpl {
    /**
     * The id 185 passed here is the one onSuccess compares against, so the two must change
     * together.
     */
    public void setSelectSchoolData(String country) {
        httpHelp.getSelectSchoolData(185,country,this);
    }

    public void setSchoolRankingData(String paramters) {
        httpHelp.getSchoolRankingData(HttpNumBerType.SchoolRankingData,paramters,this);
    }

    public void setSchoolSubjectMore(String paramter) {
        httpHelp.getSchoolSubjectMoreData(HttpNumBerType.School_Subject_More,paramter,this);
    }

    /**
     * Uses id 188, the id onFail checks before passing a failure on to the view.
     */
    public void getAppLxSchoolIntros(String lanxinSchoolNumber) {
        httpHelp.getAppLxSchoolIntros(188,lanxinSchoolNumber,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        // A new Gson is built on every callback, though only the 188 branch uses it.
        Gson gson = new Gson();
        if (requestType == 185) {
            // A null bean is dropped without a word: neither the view nor onFail hears of it, and
            // the same holds in every branch below.
            SelectSchoolDataBean bean = SelectSchoolDataBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getSelectSchoolData(bean);
                }else{
                    onFail(new NetBaseStatus(bean.getMsg()),185);
                }
            }
        }else if (requestType == HttpNumBerType.SchoolRankingData) {
            SchoolRankingDataBean bean = SchoolRankingDataBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getSchoolRankingData(bean);
                }else{
                    onFail(new NetBaseStatus(bean.getMsg()),185);
                }
            }
        }else if (requestType == HttpNumBerType.School_Subject_More) {
            SchoolSubjectMoreBean bean = SchoolSubjectMoreBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getSchoolSubjectMoreData(bean);
                }else{
                    onFail(new NetBaseStatus(bean.getMsg()),HttpNumBerType.School_Subject_More);
                }
            }
        }else if (requestType == 188) {
            // Unlike the other branches, this result goes to the view without a code check, so any
            // non-null parse counts as success.
            SchoolDetailBriefIntroductionBean bean = gson.fromJson(json,new TypeToken<SchoolDetailBriefIntroductionBean>(){}.getType());
            if (bean != null){
                mReference.get().getSchoolDetailBriefIntroductionData(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        // Every request type gets the same tip here. A failed 188 (the introduction, whose reply
        // closes the view's progress) is also passed on to the view.
        Tip.showTip(mContext,status.getMsg());
        if (requestType == 188 && mReference.get() != null) {
            mReference.get().onFail(status);
        }
    }
}
