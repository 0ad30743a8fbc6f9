/*
 * Loads a school's detail page: header, selection data, application requirements, introduction,
 * collect state, subject list and browse log, and it also sends collect changes. Each request
 * carries its number back to onSuccess, which parses the bean for that number and calls the view
 * on code 200. For 184, 185 and 187, a non-200 code is wrapped in a NetBaseStatus with the server
 * message and sent through onFail, so server errors and transport errors show the same tip.
 * Collect and subject-list errors instead close the view's dialog with codes 2 and 3.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

public class NewSchoolDetailPresenter extends NewSchoolDeatilContract.Presenter implements RequestManagerImpl {
    public void getSchoolHeadDate(String leme_id) {
        httpHelp.getNewSchoolHeadDetail(184, leme_id, this);
    }

    public void setSelectSchoolData(String schoolid) {
        httpHelp.getSelectSchoolData(185, schoolid, this);
    }

    public void setAppLxSchoolApplyReqBySchoolData(String id) {
        httpHelp.getAppLxSchoolApplyReqBySchoolData(187, id, this);
    }

    public void getAppLxSchoolIntros(String line) {
        httpHelp.getAppLxSchoolIntros(188, line, this);
    }

    public void getSchoolCollects(String id) {
        httpHelp.getCollectSchool(127, id, this);
    }

    public void getCollect(int id, String schoolid, int type) {
        // Reply 125 with code 200 calls getCollect before showing the message. On other codes the
        // view closes dialog 2.
        httpHelp.getCollection(125, id, schoolid, type, this);
    }

    public void setSchoolSubjectMore(String schoolid) {
        httpHelp.getSchoolSubjectMoreData(HttpNumBerType.School_Subject_More, schoolid, this);
    }

    public void getAddLog() {
        // The log is sent with type 1. onSuccess has no branch for this number, so only a failure
        // is seen, through onFail's final else.
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum, 1, this);
    }

    @Override
    public void onSuccess(String result, int number) {
        // A new Gson instance is built for every reply, but only the 188 branch uses it.
        Gson gson = new Gson();
        if (number == 184) {
            NewSchoolDetailHeadBean bean = NewSchoolDetailHeadBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getHeadData(bean);
                } else {
                    onFail(new NetBaseStatus(bean.getMsg()), 184);
                }
            }
        } else if (number == 185) {
            SelectSchoolDataBean bean = SelectSchoolDataBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getSelectSchoolData(bean);
                } else {
                    onFail(new NetBaseStatus(bean.getMsg()), 185);
                }
            }
        } else if (number == 187) {
            AppLxSchoolApplyReqBySchoolBean bean = AppLxSchoolApplyReqBySchoolBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getgetAppLxSchoolApplyReqBySchoolData(bean);
                } else {
                    onFail(new NetBaseStatus(bean.getMsg()), 185);
                }
            }
        } else if (number == 188) {
            // 188 is parsed by plain Gson into a single bean with no code check, so any non-null
            // object reaches the view.
            SchoolDetailBriefIntroductionBean bean = gson.fromJson(result, new TypeToken<SchoolDetailBriefIntroductionBean>() {
            }.getType());
            if (bean != null) {
                mReference.get().getSchoolDetailBriefIntroductionData(bean);
            }
        } else if (number == 127) {
            MsgDataBean bean = MsgDataBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // Only the data field of the 127 reply is passed on, not the whole bean.
                    mReference.get().getSchoolCollect(bean.getData());
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == 125) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getCollect();
                    Tip.showTip(mContext, bean.getMsg());
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog(2);
                }
            }
        } else if (number == HttpNumBerType.School_Subject_More) {
            SchoolSubjectMoreBean bean = SchoolSubjectMoreBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getSchoolSubjectMoreData(bean);
                } else {
                    mReference.get().closeDialog(3);
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int number) {
        // Each branch shows the same tip, and the else covers every other number, including the
        // subject list, 188 and the log request. So any failure produces a message, but no failure
        // closes a dialog here.
        if (number == 184) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 185) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 187) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 127) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 125) {
            Tip.showTip(mContext, status.getMsg());
        } else {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
