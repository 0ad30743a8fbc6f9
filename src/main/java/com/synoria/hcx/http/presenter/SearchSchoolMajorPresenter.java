/*
 * Searches majors by keyword page by page, and adds or removes a major from the user's collection.
 * Both collection requests go through the same getCollection call and differ only in request code:
 * 3000 for Cancelcollection and 3001 for Majorcollection. onSuccess turns that code into the flag
 * 1 or 2 passed with the reply to getMajorCancelCollectionData, so the view can tell which action
 * finished. Failures are acted on only for the search request.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.SearchMajorListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SearchSchoolMajorContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class SearchSchoolMajorPresenter extends SearchSchoolMajorContract.Presenter implements RequestManagerImpl {

    public void getSchoolMajorData(int pageNum, String key){
        httpHelp.getSearchMajorListData(HttpNumBerType.SearchMajorListData,pageNum,key,this);
    }

    public void Cancelcollection(int userId,String auth,int id){
        httpHelp.getCollection(3000,userId,auth,id,this);
    }

    public void Majorcollection(int userId,String auth,int id){
        httpHelp.getCollection(3001,userId,auth,id,this);
    }
    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == HttpNumBerType.SearchMajorListData){
            SearchMajorListBean bean = SearchMajorListBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getMajorListData(bean);
                }else {
                    // A search reply with a code other than 200 closes the view's dialog before
                    // the tip, while the collection replies below only show the tip.
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestCode == 3000){
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    // Flag 1 marks a finished 3000 request; the 3001 branch below passes 2 to the
                    // same callback.
                    mReference.get().getMajorCancelCollectionData(bean,1);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestCode == 3001){
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getMajorCancelCollectionData(bean,2);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        if (requestCode == HttpNumBerType.SearchMajorListData){
            Tip.showTip(mContext,netBaseStatus.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(netBaseStatus);
        }
    }
}
