/*
 * Backs a school detail screen: it loads the school's details (116), toggles a collection (125)
 * and fetches collected schools (127). A reply with code 200 goes to the matching view method. Any
 * other code shows the server message; for 116 and 125 it also calls closeDialog, with 3 or 2 so
 * the view can tell the two apart.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.SchoolDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SchoolDetailContract;
import com.synoria.hcx.utils.Tip;

public class SchoolDetailPresenter extends SchoolDetailContract.Presenter implements RequestManagerImpl {
    public void getCode(long schoolId) {
        httpHelp.getSchoolDetail(116, schoolId, this);
    }

    /**
     * On success the view's getCollect receives no data, only the signal, and the server message
     * is still shown as a tip. The view therefore has to update its own collected state.
     */
    public void getCollect(int collectType, String targetId, int type) {
        httpHelp.getCollection(125,collectType,targetId,type,this);
    }

    public void getSchoolCollects(String type) {
        httpHelp.getCollectSchool(127,type,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 116) {
            SchoolDetailBean schoolDetailBean = SchoolDetailBean.objectFromData(response);
            if (schoolDetailBean.getCode() == 200) {
                mReference.get().getSchoolDetail(schoolDetailBean);
            } else {
                mReference.get().closeDialog(3);
                Tip.showTip(mContext, schoolDetailBean.getMsg());
            }
        }else if (requestCode==125){
            GetRegisterCodeBean registerCodeBean = GetRegisterCodeBean.objectFromData(response);
            if (registerCodeBean!=null){
                if (registerCodeBean.getCode()==200){
                    mReference.get().getCollect();
                    Tip.showTip(mContext,registerCodeBean.getMsg());
                }else {
                    Tip.showTip(mContext,registerCodeBean.getMsg());
                    mReference.get().closeDialog(2);
                }
            }
        }else if (requestCode == 127){
            // Only the data field of MsgDataBean reaches the view; its code and message are used
            // just for the 200 check and the tip.
            MsgDataBean msgDataBean = MsgDataBean.objectFromData(response);
            if (msgDataBean!=null){
                if (msgDataBean.getCode()==200){
                    mReference.get().getSchoolCollect(msgDataBean.getData());
                }else {
                    Tip.showTip(mContext,msgDataBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        // The three branches are identical, and codes other than 116, 125 and 127 fall through
        // with no tip.
        if (requestCode == 116) {
            Tip.showTip(mContext, error.getMsg());
        }else if (requestCode == 125){
            Tip.showTip(mContext,error.getMsg());
        }else if (requestCode == 127){
            Tip.showTip(mContext,error.getMsg());
        }
    }
}
