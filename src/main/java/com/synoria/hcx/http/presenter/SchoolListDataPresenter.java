/*
 * Requests one page of a new-school list, filtered by name and search content and ordered by sort,
 * under the code HttpNumBerType.NewSchoolListData, and gives a reply with code 200 to the view.
 * Any other reply code closes the view's dialog and shows the server message. A null bean is
 * dropped without a call.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.NewSchoolListDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewSchoolListContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class SchoolListDataPresenter extends NewSchoolListContract.Presenter implements RequestManagerImpl {
    /**
     * pageNum is passed unchanged, so paging forward or restarting is up to the caller.
     */
    public void getSchoolListDate(int pageNum, String name, String searchContent, int sort) {
        httpHelp.getNewSchoolListData(HttpNumBerType.NewSchoolListData,pageNum,name,searchContent,sort,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == HttpNumBerType.NewSchoolListData){
            NewSchoolListDataBean schoolListDataBean = NewSchoolListDataBean.objectFromData(response);
            if (schoolListDataBean!=null){
                if (schoolListDataBean.getCode()==200){
                    mReference.get().getSchoolListData(schoolListDataBean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,schoolListDataBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        // Every failure reaches here regardless of code, so the dialog is closed even for requests
        // other than the list. The failure is also passed on to the view.
        Tip.showTip(mContext,error.getMsg());
        mReference.get().closeDialog();
        mReference.get().onFail(error);
    }
}
