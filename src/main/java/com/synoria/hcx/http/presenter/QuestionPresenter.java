/*
 * Loads a list of banner entries for the given board and location and passes it to the view. The
 * reply is a bare JSON array that Gson parses into HomeBannerBean objects, so there is no code
 * field to check. Only a failure of this request shows a tip.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.HomeBannerBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.QuestionContract;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class QuestionPresenter extends QuestionContract.Presenter  implements RequestManagerImpl {

    public void getGuanggao(long boardName, long appearanceLocation) {
        httpHelp.getBanner(100,boardName,appearanceLocation,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        Gson gson = new Gson();
        if (requestType == 100){
            // The TypeToken keeps the element type, so Gson builds HomeBannerBean objects rather
            // than generic maps. An empty array gives an empty list, which is still passed to the
            // view.
            List<HomeBannerBean> list = gson.fromJson(json,new TypeToken<ArrayList<HomeBannerBean>>(){}.getType());
            if (list != null){
                mReference.get().getGuangGao(list);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        if (requestType == 100){
            Tip.showTip(mContext,status.getMsg());
        }
    }
}
