/*
 * Loads visa entries for a paged keyword search and for a given id, and both replies are parsed as
 * SearchVisaListBean. The two requests differ only in request code and in the view callback the
 * reply reaches, getVisaListData or getOtherVisaData. In either case a reply code other than 200
 * closes the dialog and shows the message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.SearchVisaListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SearchVisaContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class SearchVisaPresenter extends SearchVisaContract.Presenter implements RequestManagerImpl {

    public void getSchoolVisaData(int pageNum, String key){
        httpHelp.getSearchVisaListData(HttpNumBerType.SearchVisaListData,pageNum,key,this);
    }

    public void getSchoolOtherVisaData(String id){
        // The id is sent alone, with no page number or key.
        httpHelp.getSearchOtherVisaListData(HttpNumBerType.SearchOtherVisaListData,id,this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == HttpNumBerType.SearchVisaListData){
            // A null parse result is dropped without closing the dialog or showing a tip.
            SearchVisaListBean bean = SearchVisaListBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getVisaListData(bean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestCode == HttpNumBerType.SearchOtherVisaListData){
            // The same bean type parses this reply, so both branches check the same code and msg
            // fields.
            SearchVisaListBean bean = SearchVisaListBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getOtherVisaData(bean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Every failure, whatever its code, shows the message and closes the dialog. Only a failed
        // keyword search also tells the view.
        if (requestCode == HttpNumBerType.SearchVisaListData){
            Tip.showTip(mContext,netBaseStatus.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(netBaseStatus);
        }else {
            Tip.showTip(mContext,netBaseStatus.getMsg());
         mReference.get().closeDialog();
        }
    }
}
