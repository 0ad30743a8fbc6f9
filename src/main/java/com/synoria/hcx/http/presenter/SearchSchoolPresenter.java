/*
 * Fetches schools either by a paged keyword search (SearchSchoolListData) or by a SerchBean filter
 * through GetNewSchoolListData (code 102). Each parsed reply goes to its own view callback. A
 * reply is passed on only when its code field is 200. Otherwise its message is shown, and for the
 * keyword search the dialog is closed too.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.SearchSchoolListBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SearchSchoolContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class SearchSchoolPresenter extends SearchSchoolContract.Presenter implements RequestManagerImpl {

    public void getSchoolData(int pageNum, String key) {
        httpHelp.getSearchSchoolListData(HttpNumBerType.SearchSchoolListData, pageNum, key, this);
    }


    public void getHotSchoolDate(int type, SerchBean key, int userId) {
        // The call takes the key before the type, the reverse of this method's parameter order.
        httpHelp.GetNewSchoolListData(102, key, type, userId, this);
    }


    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == HttpNumBerType.SearchSchoolListData) {
            SearchSchoolListBean bean = SearchSchoolListBean.objectFromData(data);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getSchoolListData(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestCode == 102) {
            MineCollectionSchoolBean bean_s = MineCollectionSchoolBean.objectFromData(data);
            if (bean_s != null) {
                if (bean_s.getCode() == 200) {
                    mReference.get().getList(bean_s);
                } else {
                    Tip.showTip(mContext, bean_s.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // A failed 102 request is not acted on; only the keyword search closes the dialog and
        // reports the failure to the view.
        if (requestCode == HttpNumBerType.SearchSchoolListData) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(netBaseStatus);
        }
    }
}
