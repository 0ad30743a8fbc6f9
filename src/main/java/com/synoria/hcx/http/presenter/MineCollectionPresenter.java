/*
 * Loads the user's saved schools and cases page by page, and sends a collect request for an item.
 * Each public method tags its call (128 for schools, 129 for cases, 125 for collect), and
 * onSuccess parses the reply by that tag as MineCollectionSchoolBean, HomeGetFlashListBean or
 * GetRegisterCodeBean. A 200 reply reaches the view's getScholl, getCase or getCollect, and any
 * other code shows the server message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.MineCollectionContract;
import com.synoria.hcx.utils.Tip;

/**
 * 收藏 - 院校 - 案例
 */
public class MineCollectionPresenter extends MineCollectionContract.Presenter implements RequestManagerImpl {


    public void getSchool(String conect, int page) {
        httpHelp.getCollectionMineSchool(128,conect,page,this);
    }

    public void getCase(String conect, int page) {
        httpHelp.getCollectionMineCase(129,conect,page,this);
    }

    /**
     * work_id, collected_type and page go unchanged to getCollection under tag 125.
     */
    public void getCollect(int work_id,String collected_type, int page) {
        httpHelp.getCollection(125,work_id,collected_type,page,this);
    }


    @Override
    public void onSuccess(String t, int type) {
        if (type == 128){
            MineCollectionSchoolBean schoolBean = MineCollectionSchoolBean.objectFromData(t);
            if (schoolBean != null){
                if (schoolBean.getCode() == 200){
                    mReference.get().getScholl(schoolBean);
                }else {
                    Tip.showTip(mContext,schoolBean.getMsg());
                }
            }
        }else if (type == 129){
            HomeGetFlashListBean caseBean = HomeGetFlashListBean.objectFromData(t);
            if (caseBean != null){
                if (caseBean.getCode() == 200){
                    mReference.get().getCase(caseBean);
                }else {
                    Tip.showTip(mContext,caseBean.getMsg());
                }
            }
        }else if (type == 125){
            GetRegisterCodeBean codeBean = GetRegisterCodeBean.objectFromData(t);
            if (codeBean != null){
                if (codeBean.getCode() == 200){
                    // The view's getCollect takes no argument, so only the fact of success reaches
                    // it, while the server's message is still shown as a tip.
                    mReference.get().getCollect();
                    Tip.showTip(mContext,codeBean.getMsg());
                }else {
                    Tip.showTip(mContext,codeBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // The two list requests show the status message and reach the view's onFail only when the
        // view reference is non-null; a failed 125 request matches neither branch, so it gives no
        // tip and no view call.
        if (type == 128){
            Tip.showTip(mContext,status.getMsg());
            if (mReference.get() != null) mReference.get().onFail(status);
        }else if (type == 129){
            Tip.showTip(mContext,status.getMsg());
            if (mReference.get() != null) mReference.get().onFail(status);
        }
    }
}
