/*
 * Loads visa product data for a list screen: the countries to search by and two product lists, a
 * "host" list and the main list. Both lists come from the same httpHelp.getProductList call and
 * are told apart only by the request-type id. onSuccess parses each reply and passes it to the
 * view when its code is 200; otherwise it shows the server message. onFail always shows a tip, and
 * it passes the failure to the view only for the main list.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.VisaListSearchCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewVisaListContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class NewVisaListPresenter extends NewVisaListContract.Presenter implements RequestManagerImpl {

    public void getProduceCountryData(int countryCode) {
        httpHelp.getProduceCountry(HttpNumBerType.GetProduceCountry,countryCode,this);
    }

    /**
     * Uses the same endpoint as getProductList; only the GetProductHostList id makes onSuccess
     * send the reply to getHostVisaData instead of getVisaData.
     */
    public void getHostProductList(String country, String classify, int NewVisaLathestNumber) {
        httpHelp.getProductList(HttpNumBerType.GetProductHostList, country,classify,NewVisaLathestNumber,this);
    }

    public void getProductList(String country, String classify, int NewVisaLathestNumber) {
        httpHelp.getProductList(HttpNumBerType.GetProductList, country,classify,NewVisaLathestNumber,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == HttpNumBerType.GetProduceCountry){
            VisaListSearchCountryBean bean = VisaListSearchCountryBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getVisaSearchCountryData(bean);

                }else{
                    // A non-200 reply here only shows a tip; unlike a main-list failure in onFail,
                    // the view is not told.
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == HttpNumBerType.GetProductHostList){
            NewVisaListDataBean bean = NewVisaListDataBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getHostVisaData(bean);

                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == HttpNumBerType.GetProductList) {
            NewVisaListDataBean bean = NewVisaListDataBean.objectFromData(json);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getVisaData(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        Tip.showTip(mContext,status.getMsg());
        // Only the main list's failure reaches the view, and the null check skips that call when
        // the view reference is empty.
        if (requestType == HttpNumBerType.GetProductList && mReference.get() != null) mReference.get().onFail(status);
    }
}
