/*
 * Loads one school ranking page and the country list for a ranking screen and passes the parsed
 * results to the view. The ranking reply is a wrapper with a code and a message, and only code 200
 * reaches the view. The country reply is a bare JSON array that is passed on whenever Gson yields
 * a non-null list.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.HomeRankingBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.RankingFragmentContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class RankingFragmentPresenter extends RankingFragmentContract.Presenter implements RequestManagerImpl {


    /**
     * All four filters go unchanged to HomeRanking under code 110, the code onSuccess checks
     * first.
     */
    public void getSchoolRanking(int id, int pageSize, String name, int type) {
        httpHelp.HomeRanking(110, id, pageSize, name, type, this);
    }

    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    public void getAddLog() {
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum,2,this);
    }


    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 110) {
            HomeRankingBean homeRanking = HomeRankingBean.objectFromData(response);
            if (homeRanking != null) {
                if (homeRanking.getCode() == 200) {
                    mReference.get().getSchoolRanking(homeRanking);
                } else {
                    Tip.showTip(mContext, homeRanking.getMsg());
                }
            }
        } else if (requestCode == 111) {
            List<QueryAllCoutryBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<QueryAllCoutryBean>>() {
                    }.getType());
            if (data != null) {
                mReference.get().getAllCountry(data);
            }
        }


    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        // Both branches make the same call, so every failure ends as a tip with the error message
        // and the view is never told.
        if (requestCode == 110) {
            Tip.showTip(mContext, error.getMsg());
        } else {
            Tip.showTip(mContext, error.getMsg());
        }
    }
}
