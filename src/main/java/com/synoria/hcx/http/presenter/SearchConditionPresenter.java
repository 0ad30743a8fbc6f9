/*
 * Loads the choices for a search-condition screen: all countries (code 111), the XueZhi names for
 * a degree (code 120) and the language order types (code 189). onSuccess picks the parser by
 * request code. Replies 111 and 120 are bare JSON arrays that Gson reads into lists, while 189 is
 * an object with a code field and a message.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SearchConditionContract;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SearchConditionPresenter extends SearchConditionContract.Presenter implements RequestManagerImpl {


    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    public void getXueZhi(String degree) {
        httpHelp.getXueZhiName(120, degree, this);
    }

    // 获取语言
    public void getLanguagesDta() {
        httpHelp.OrderType(189, "lx_school_languages", this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 111) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
            // builds QueryAllCoutryBean objects rather than plain maps. A null result, as Gson
            // gives for an empty body, is not passed on.
            List<QueryAllCoutryBean> list = gson.fromJson(data, new TypeToken<ArrayList<QueryAllCoutryBean>>() {
            }.getType());
            if (list != null) {
                mReference.get().getAllCountry(list);
            }
        } else if (requestCode == 120) {
            Gson gson = new Gson();
            List<XueZhiListBean> list1 = gson.fromJson(data,
                    new TypeToken<ArrayList<XueZhiListBean>>() {
                    }.getType());
            if (list1 != null) {
                mReference.get().getXueZhi(list1);
            }
        } else if (requestCode == 189) {
            OrderTypeBean bean = OrderTypeBean.objectFromData(data);
            if (bean != null) {
                // Only a reply code of 200 reaches the view's getLanguages; any other code shows
                // the server's message instead, and the two list replies above have no such check.
                if (bean.getCode() == 200) {
                    mReference.get().getLanguages(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        if (requestCode == 132) {
            Tip.showTip(mContext, netBaseStatus.getMsg());
        }
    }
}
