/*
 * Sends two requests, a school introduction by id (188) and a school search by key (185), and
 * routes each parsed reply to its view callback. The 188 reply is parsed with Gson directly and
 * forwarded with no code check. A 185 reply with a non-200 code becomes a NetBaseStatus handed to
 * onFail, which only closes the dialog, whatever the id.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.CampusOverviewContract;

public class CampusOverviewPresenter extends CampusOverviewContract.Presenter implements RequestManagerImpl {


    public void getAppLxSchoolIntros(String schoolId) {
        httpHelp.getAppLxSchoolIntros(188, schoolId, this);
    }

    public void setSelectSchoolData(String key) {
        httpHelp.getSelectSchoolData(185, key, this);
    }

    @Override
    public void onSuccess(String response, int requestId) {

        // A new Gson is built for every reply, even though only the 188 branch uses it.
        Gson gson = new Gson();
        if (requestId == 188) {
            SchoolDetailBriefIntroductionBean bean = gson.fromJson(response, new TypeToken<SchoolDetailBriefIntroductionBean>() {
            }.getType());
            if (bean != null) {
                mReference.get().getSchoolDetailBriefIntroductionData(bean);
            }
        } else if (requestId == 185) {
            SelectSchoolDataBean bean = SelectSchoolDataBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getSelectSchoolData(bean);
                } else {
                    onFail(new NetBaseStatus(bean.getMsg()), 185);
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        mReference.get().closeDialog();
    }
}
