/*
 * Loads the list of countries offered to the user and gives it to the view. The request carries
 * HttpNumBerType.InterestedCountries. A 200 reply goes to getCountryData, and any other code
 * closes the dialog and shows the server message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.InterestedCountriesContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

/**
 * 您感兴趣的国家 接口 P层
 */
public class InterestedCountriesPresenter extends InterestedCountriesContract.Presenter implements RequestManagerImpl {

    public void setInterestedCountries() {
        httpHelp.getInterestedCountriesData(HttpNumBerType.InterestedCountries,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == HttpNumBerType.InterestedCountries){
            InterestCountryBean bean = InterestCountryBean.objectFromData(t);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getCountryData(bean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }
    }


    @Override
    public void onFail(NetBaseStatus status, int type) {
        // No tip is shown on failure. The status goes to the view's onFail only after the view
        // reference is checked to return non-null.
        if (type == HttpNumBerType.InterestedCountries && mReference.get() != null){
            mReference.get().onFail(status);
        }
    }
}
