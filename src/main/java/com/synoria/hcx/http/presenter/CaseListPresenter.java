/*
 * Fetches a page of cases filtered by type and city (112), the full country list (111) and the
 * flash types (113), and sends a log request. Case pages are forwarded on code 200 and otherwise
 * only shown as a tip. The two list replies are JSON arrays read through Gson TypeTokens and
 * forwarded whenever they parse. Each of the three failures shows a tip, and a failed page load
 * also closes the dialog and calls the view's onFail.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.ResflashtypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.CaseListContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class CaseListPresenter extends CaseListContract.Presenter implements RequestManagerImpl {
    public void getCaseList(int page, String type,String caseCity) {
        httpHelp.CaseList(112, page, type,caseCity, this);
    }

    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    /**
     * Id 113 here tags the flash-type request; ids are matched only inside this presenter's own
     * onSuccess and onFail.
     */
    public void gettype() {
        httpHelp.getResflashtype(113, this);
    }

    public void getAddLog() {
        // Same log call as CaseDetailPresenter.getAddLog, but with 4 as the fixed value.
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum, 4, this);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        if (requestId == 112) {
            CaseListBean bean = CaseListBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getCaseList(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 111) {
            List<QueryAllCoutryBean> bean = new Gson().fromJson(response,
                    new TypeToken<ArrayList<QueryAllCoutryBean>>() {
                    }.getType());
            if (bean != null) {
                mReference.get().getAllCountry(bean);
            }
        } else if (requestId == 113) {
            List<ResflashtypeBean> bean = new Gson().fromJson(response,
                    new TypeToken<ArrayList<ResflashtypeBean>>() {
                    }.getType());
            if (bean != null) {
                mReference.get().getResflashtype(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        if (requestId == 112) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
            // The view's onFail is reached only for the page request, after closeDialog.
            mReference.get().onFail(status);
        } else if (requestId == 111) {
            Tip.showTip(mContext, status.getMsg());
        } else if (requestId == 113) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
