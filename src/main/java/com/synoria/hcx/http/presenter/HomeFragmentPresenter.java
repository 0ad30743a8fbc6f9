/*
 * Fetches the home screen's data sets and passes each one to the matching view method. Replies are
 * told apart only by their tag: 101 (flash list by page) is parsed as HomeGetFlashListBean for
 * getResFlashDate, 143 as HomeVeryGoodSchoolListBean for getSchoolList, and GetProductHostList as
 * NewVisaListDataBean for getHostVisaData. Each reaches the view only when its code is 200;
 * otherwise the server message is shown as a tip.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.HomeFragmentContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

/**
 * 首页 学校 列表 的逻辑处理
 */
public class HomeFragmentPresenter extends HomeFragmentContract.Presenter implements RequestManagerImpl {

    /**
     * The page number goes unchanged to GetResFlash under tag 101, which onSuccess and onFail both
     * check.
     */
    public void getResFlash(int page) {
        httpHelp.GetResFlash(101,page,this);
    }

    public void getSchoolDate() {
        httpHelp.HomeVeryGoodSchool(143,this);
    }

    /**
     * pid, country and page go unchanged to getProductList; the reply is handled in the
     * GetProductHostList branch of onSuccess.
     */
    public void getHostProductList(String pid, String country, int page) {
        httpHelp.getProductList(HttpNumBerType.GetProductHostList,pid, country, page, this);
    }

    public void getHomeVisw() {
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum,-1,this);
    }


    @Override
    public void onSuccess(String t, int type) {
        // Each reply is parsed by its bean's own objectFromData below.
        Gson gson = new Gson();
        if (type == 101){
            HomeGetFlashListBean bean = HomeGetFlashListBean.objectFromData(t);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getResFlashDate(bean);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (type == 143){
            HomeVeryGoodSchoolListBean bean = HomeVeryGoodSchoolListBean.objectFromData(t);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getSchoolList(bean);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (type == HttpNumBerType.GetProductHostList){
            NewVisaListDataBean bean = NewVisaListDataBean.objectFromData(t);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getHostVisaData(bean);
                }else {
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // Every branch, the final else included, shows the status message, so any failed request
        // from this presenter ends in the same tip and the view is not notified.
        if (type == 108){
            Tip.showTip(mContext,status.getMsg());
        }else if (type == 101){
            Tip.showTip(mContext,status.getMsg());
        }else if (type == 143){
            Tip.showTip(mContext,status.getMsg());
        }else {
            Tip.showTip(mContext,status.getMsg());
        }

    }
}
