/*
 * Runs a paged keyword search for flash items and hands the result to the view. getFlashData sends
 * the page number and key under the SearchFlashListData code, and both callbacks act only on that
 * code. On a reply code other than 200, or on a network failure, the view's dialog is closed and a
 * tip is shown. A failure is also reported to the view through onFail.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.SearchFlashListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SearchFlashContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class SearchFlashPresenter extends SearchFlashContract.Presenter implements RequestManagerImpl{

    public void getFlashData(int pageNum, String key){
        httpHelp.getSearchFlashListData(HttpNumBerType.SearchFlashListData,pageNum,key,this);
    }
    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == HttpNumBerType.SearchFlashListData){
            SearchFlashListBean bean = SearchFlashListBean.objectFromData(data);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getFlashListData(bean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        if (requestCode == HttpNumBerType.SearchFlashListData){
            Tip.showTip(mContext,netBaseStatus.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(netBaseStatus);
        }
    }
}
