/*
 * Loads data for the first DIY step: a list of types, the country list, one DIY's detail, a
 * second-step detail and a browsing log entry. Requests 147 and 148 and the country list reply as
 * bare JSON arrays, which Gson parses into lists. Reply 149 arrives as a bean with a code field.
 * Each parsed result goes to the matching view method, while the log request's reply is not
 * handled at all.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.NewDiyTwoDetailBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueWeiTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewDiyOneContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class NewDiyOnePresenter extends NewDiyOneContract.Presenter implements RequestManagerImpl {

    public void getXueWei() {
        httpHelp.getXueWei(147, this);
    }

    public void getAllCountry() {
        httpHelp.getDiyCountryList(HttpNumBerType.GetDiyCountryList, this);
    }

    public void getDiyDetail(String token, String diyId) {
        httpHelp.getOneDiy(148, token, diyId, this);
    }

    public void getAddLog() {
        // The log request is sent with type 8. onSuccess has no branch for GetUserLiuLanNum, so
        // its reply is ignored.
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum, 8, this);
    }

    public void getDiyTwoDetail(String order_id) {
        httpHelp.getTwoDiy(149, order_id, this);
    }

    @Override
    public void onSuccess(String result, int number) {
        // The three list replies have no code field to check, so a non-null list, even an empty
        // one, is passed straight to the view. Gson returns null for an empty result string, which
        // skips the view call.
        Gson gon = new Gson();
        if (number == 147) {
            List<XueWeiTypeBean> diyTypes = gon.fromJson(result, new TypeToken<ArrayList<XueWeiTypeBean>>() {
            }.getType());
            if (diyTypes != null) {
                mReference.get().getXueWei(diyTypes);
            }
        } else if (number == HttpNumBerType.GetDiyCountryList) {
            List<QueryAllCoutryBean> bean = gon.fromJson(result, new TypeToken<ArrayList<QueryAllCoutryBean>>() {
            }.getType());
            if (bean != null) {
                mReference.get().getAllCountry(bean);
            }
        } else if (number == 148) {
            List<OneDIyItemBean> bean = gon.fromJson(result, new TypeToken<ArrayList<OneDIyItemBean>>() {
            }.getType());
            if (bean != null) {
                mReference.get().getDiyDate(bean);
            }
        } else if (number == 149) {
            NewDiyTwoDetailBean bean = NewDiyTwoDetailBean.objectFromData(result);
            if (bean != null) {
                // Only 149 checks a code. A non-200 code shows the server message without closing
                // any dialog.
                if (bean.getCode() == 200) {
                    mReference.get().getTwoDeatail(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    /**
     * Only the listed numbers show a tip. Failures of 149 and the log request produce no message.
     */
    @Override
    public void onFail(NetBaseStatus status, int number) {
        if (number == 147) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == HttpNumBerType.GetDiyCountryList) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 148) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
