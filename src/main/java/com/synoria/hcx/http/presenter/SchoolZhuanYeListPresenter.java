/*
 * Backs a school's major list screen: it loads paged majors (10001), direction lists (118),
 * college names (119) and the XueZhi list (120), and collects (147) or cancels (146) a major. Each
 * request passes this presenter as its callback, so these codes are read only here, and 146 means
 * a cancellation in this class even though another presenter uses 146 for a major search. Wrapped
 * replies reach the view only when their code is 200, and bare arrays are passed on when non-null.
 * Majorcollection and getCollect both use 147, so their results arrive in the same branch and the
 * view cannot tell which call produced them.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.SchoolCollegeNameListBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.bean.ZhuanYeFangXiangListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SchoolZhuanyeListContract;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SchoolZhuanYeListPresenter extends SchoolZhuanyeListContract.Presenter implements RequestManagerImpl {

    /**
     * The arguments are forwarded in a different order than declared: schoolName goes right after
     * cityIds, ahead of firstLetter. Keep this order when changing either signature.
     */
    public void getMajorListData(int pageNum, String cityIds, long firstLetter, long firstMajorId, long secondMajorId, int schoolId, String schoolName) {
        httpHelp.getNewSchoolDataMajorData(10001,pageNum,cityIds,schoolName,
                firstLetter,firstMajorId,secondMajorId,schoolId,this);

    }

    /**
     * The cancellation takes the collection's int id, not the major's targetId used for
     * collecting, and a 200 reply reaches the view through getMajorCancelCollectionData.
     */
    public void Cancelcollection(int id) {
        httpHelp.QuXiaoSc(146,id,this);
    }

    /**
     * collectType 1 and type 2 are fixed here, so this call is the same as getCollect(1, targetId,
     * 2).
     */
    public void Majorcollection(String targetId) {
        httpHelp.getCollection(147,1,targetId,2,this);
    }

    public void getCollegeName(String schoolId) {
        httpHelp.getCollegeName(119,schoolId,this);
    }

    public void getXueZhi(String firstLetter) {
        httpHelp.getXueZhiName(120,firstLetter,this);
    }

    public void getFangXiang(String schoolId) {
        httpHelp.getSchoolZhuanYeFangXiangList(118,schoolId,this);
    }

    public void getCollect(int collectType, String targetId, int type) {
        httpHelp.getCollection(147,collectType,targetId,type,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 10001){
            NewSchoolDetailmajorBean schoollist = NewSchoolDetailmajorBean.objectFromData(response);
            if (schoollist!=null){
                if (schoollist.getCode()==200){
                    mReference.get().getSchoolZhuanYeList(schoollist);
                }else {
                    Tip.showTip(mContext,schoollist.getMsg());
                }
            }
        }else if (requestCode==118){
            // The 118, 119 and 120 bodies are bare JSON arrays with no code field, so the view
            // gets any non-null list without a 200 check.
            List<ZhuanYeFangXiangListBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<ZhuanYeFangXiangListBean>>() {
                    }.getType());
            if (data!=null){
                mReference.get().getZhuanYe(data);
            }
        }else if (requestCode==119){
            List<SchoolCollegeNameListBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<SchoolCollegeNameListBean>>() {
                    }.getType());
            if (data!=null){
                mReference.get().getCollegeName(data);
            }
        }else if (requestCode==120){
            List<XueZhiListBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<XueZhiListBean>>() {
                    }.getType());
            if (data!=null){
                mReference.get().getXueZhi(data);
            }
        }else if (requestCode==125){
            // A 125 reply never calls a view data method. Success and failure both show the server
            // message, and a failure also calls closeDialog(2).
            GetRegisterCodeBean collect = GetRegisterCodeBean.objectFromData(response);
            if (collect!=null){
                if (collect.getCode()==200){
                    Tip.showTip(mContext,collect.getMsg());
                }else {
                    Tip.showTip(mContext,collect.getMsg());
                    mReference.get().closeDialog(2);
                }
            }
        }else if (requestCode==146){
            GetRegisterCodeBean cancelAttion = GetRegisterCodeBean
                    .objectFromData(response);
            if (null != cancelAttion) {
                if (cancelAttion.getCode()==200) {
                    mReference.get().getMajorCancelCollectionData(cancelAttion);
                }else {
                    Tip.showTip(mContext, cancelAttion.getMsg());
                }
            }
        }else if (requestCode==147){
            GetRegisterCodeBean collect = GetRegisterCodeBean.objectFromData(response);
            if (collect!=null){
                // A 200 reply passes the whole bean, message included, to getMajorCollectionData,
                // so the view decides whether to show it; only a non-200 reply shows a tip here.
                if (collect.getCode()==200){
                    mReference.get().getMajorCollectionData(collect);
                }else {
                    Tip.showTip(mContext,collect.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        // Every branch shows the same tip, and the final else covers all other codes, so 10001,
        // 146 and 147 also end in error.getMsg(). A failed 10001 (the major list) is also passed on
        // to the view.
        if (requestCode==10001 && mReference.get()!=null){
            mReference.get().onFail(error);
        }
        if (requestCode==117){
            Tip.showTip(mContext,error.getMsg());
        }else if (requestCode==118){
            Tip.showTip(mContext,error.getMsg());
        }else if (requestCode==119){
            Tip.showTip(mContext,error.getMsg());
        }else if (requestCode==120){
            Tip.showTip(mContext,error.getMsg());
        }else if (requestCode==127){
            Tip.showTip(mContext,error.getMsg());
        }else {
            Tip.showTip(mContext,error.getMsg());
        }
    }
}
