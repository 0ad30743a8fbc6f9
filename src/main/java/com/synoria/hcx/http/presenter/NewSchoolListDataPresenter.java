/*
 * Drives the school and major lists: paged school search, major lists, study-length names, collect
 * toggles for schools and majors, and browse logging. Both major-list methods send number 146, and
 * both collect methods share getCollection, told apart only by 3000 and 3001. onSuccess maps these
 * numbers to view calls. Request 111 and the log request have no branch there, so their replies
 * are dropped.
 */
package com.synoria.hcx.http.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewSchoolDataListContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class NewSchoolListDataPresenter extends NewSchoolDataListContract.Presenter implements RequestManagerImpl {

    public void getSchoolDate(int page, SerchBean bean, int type) {
        httpHelp.GetNewSchoolListData(102, bean, page, type, this);
    }

    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    public void getXueZhi() {
        // The string "0" is passed as-is. Reply 120 is a bare JSON array with no code field,
        // parsed into a list by Gson.
        httpHelp.getXueZhiName(120, "0", this);
    }

    public void getMajorList(SerchBean bean, int num, int five) {
        // Both major-list methods use 146, so their replies look the same and both are parsed as
        // NewZhuanYeBean for getZuanYeList.
        httpHelp.GetNewMajorListData(146, bean, num, five, this);
    }

    public void getNewMajorList(String data, String countryId, String degrees, int page, int size) {
        httpHelp.getNewMajorListData(146, data, countryId, degrees, page, size, this);
    }

    /**
     * 取消收藏
     */
    public void Cancelcollection(int id, String schoolid, int type) {
        // 3000 and 3001 both reach getMajorCancelCollectionData, with flag 1 for this school call
        // and 2 for the major call.
        httpHelp.getCollection(3000, id, schoolid, type, this);
    }

    public void Majorcollection(int id, String majorid, int type) {
        httpHelp.getCollection(3001, id, majorid, type, this);
    }

    public void getAddLog(int type) {
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum, type, this);
    }

    @Override
    public void onSuccess(String result, int number) {
        // A non-200 code on any branch only shows the server message. Unlike the failure path, the
        // view's onFail is not called, so a list screen is left as it was.
        if (number == 102) {
            MineCollectionSchoolBean bean = MineCollectionSchoolBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getList(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == 146) {
            NewZhuanYeBean bean = NewZhuanYeBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getZuanYeList(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == 3000) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getMajorCancelCollectionData(bean, 1);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == 3001) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getMajorCancelCollectionData(bean, 2);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == 120) {
            Gson gson = new Gson();
            List<XueZhiListBean> bean = gson.fromJson(result, new TypeToken<ArrayList<XueZhiListBean>>() {
            }.getType());
            if (bean != null) {
                mReference.get().getXueZhi(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int number) {
        // Every failure, whatever its number, shows a short Toast directly rather than
        // Tip.showTip. A failed list request (102 schools, 146 majors) is also passed on to the view.
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
        if ((number == 102 || number == 146) && mReference.get() != null) {
            mReference.get().onFail(status);
        }
    }
}
