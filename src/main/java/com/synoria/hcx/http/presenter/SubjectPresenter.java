/*
 * Loads the home field list and a paged country ranking for a subject. Each public method sends
 * one request, and onSuccess builds one Gson per call and picks the parser by request code. The
 * field reply is a bare JSON array read into a list of HomeFieldDataBean.DataBean with no code
 * check. The ranking reply is an object whose code must be 200 to reach the view.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.HomeFieldDataBean;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SubjectContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SubjectPresenter extends SubjectContract.Presenter implements RequestManagerImpl{

    public void setFieldData(){
        httpHelp.getHomeFieldData(HttpNumBerType.Home_Field,this);
    }

    public void setSubjectCountryRankingData(int pageNum,int typeId,String typeCode){
        httpHelp.getSubjectCountryRanking(HttpNumBerType.Subject_Country_Ranking,pageNum,typeId,typeCode,this);
    }
    @Override
    public void onSuccess(String data, int requestCode) {
        Gson gson = new Gson();
        if (requestCode == HttpNumBerType.Home_Field){
            // Any list Gson returns goes straight to the view; a null one, as for an empty body,
            // is dropped.
            List<HomeFieldDataBean.DataBean> list = gson.fromJson(data,new TypeToken<ArrayList<HomeFieldDataBean.DataBean>>(){}.getType());
            if (list != null){
                mReference.get().getFieldData(list);
            }
        }else if (requestCode == HttpNumBerType.Subject_Country_Ranking){
            SubjectCountryRankingBean bean = SubjectCountryRankingBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getSubjectCountryRankingData(bean);
                }else {
                    // A ranking reply with another code closes the view's dialog before the tip; a
                    // field reply has no such path.
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Only a failed field request shows a tip. Either failure is passed on to the view.
        if (requestCode == HttpNumBerType.Home_Field){
            Tip.showTip(mContext,netBaseStatus.getMsg());
        }
        mReference.get().onFail(netBaseStatus);
    }
}
