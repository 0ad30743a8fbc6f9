/*
 * Loads the user's saved majors and cancels one by work id. Tag 133 replies are parsed as
 * NewZhuanYeBean and go to getMineCollectionZhuanYe on code 200. Tag 146 replies are parsed as
 * GetRegisterCodeBean; both branches show the server message, and getMajorCancelCollectionData is
 * called on 200. The contract type comes from the ui.collection package rather than http.contract.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.ui.collection.MineCollectionZhuanYeContract;
import com.synoria.hcx.utils.Tip;

/**
 * 专业收藏
 */
public class MineCollectionZhuanYePresenter extends MineCollectionZhuanYeContract.Presenter implements RequestManagerImpl {

    public void getCollectionZhuanYe() {
        httpHelp.getMineCollectionZhuanYe(133,this);
    }

    public void Cancelcollection(int work_id) {
        httpHelp.QuXiaoSc(146,work_id,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == 133){
            NewZhuanYeBean zhuanYeBean = NewZhuanYeBean.objectFromData(t);
            if (zhuanYeBean != null){
                if (zhuanYeBean.getCode() == 200){
                    mReference.get().getMineCollectionZhuanYe(zhuanYeBean);
                }else {
                    Tip.showTip(mContext,zhuanYeBean.getMsg());
                }
            }
        }else if (type == 146){
            GetRegisterCodeBean codeBean =    GetRegisterCodeBean.objectFromData(t);
            if (codeBean != null){
                if (codeBean.getCode() == 200){
                    Tip.showTip(mContext,codeBean.getMsg());
                    mReference.get().getMajorCancelCollectionData(codeBean);
                }else {
                    Tip.showTip(mContext,codeBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // Only the list request's failure is handled, by a tip, a closed dialog and then the
        // status passed to onFail. A failed 146 cancel request produces nothing here.
        if (type == 133){
            Tip.showTip(mContext,status.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(status);
        }
    }
}
