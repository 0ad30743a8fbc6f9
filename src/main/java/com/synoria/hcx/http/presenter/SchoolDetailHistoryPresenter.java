/*
 * Fetches one school's history by id under code 121 and passes a reply with code 200 to the view.
 * Any other reply closes the view's dialog and shows a fixed tip rather than the server message. A
 * failure shows the error message only when the code is 121.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.SchooleDetailHistoryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SchoolDetailHistorContract;
import com.synoria.hcx.utils.Tip;

public class SchoolDetailHistoryPresenter extends SchoolDetailHistorContract.Presenter implements RequestManagerImpl {
    public void getCode(long schoolId) {
        httpHelp.getSchoolHistory(121,schoolId,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 121){
            SchooleDetailHistoryBean schooleDetailHistoryBean = SchooleDetailHistoryBean.objectFromData(response);
            if (schooleDetailHistoryBean.getCode()==200){
                mReference.get().getSchoolHistory(schooleDetailHistoryBean);
            }else {
                mReference.get().closeDialog();
                Tip.showTip(mContext,"失败");
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        if (requestCode == 121) {
            Tip.showTip(mContext, error.getMsg());
        }
    }
}
