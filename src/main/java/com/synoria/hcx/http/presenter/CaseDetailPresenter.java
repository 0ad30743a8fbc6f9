/*
 * Loads a case (113), a recommendation list (140) and a collect-flash value (126), and sends
 * collection (125), like (136) and log requests, matching each reply to its request id in
 * onSuccess. Code-200 replies go to the matching view callback; other codes show the server
 * message and close the dialog. onFail shows a tip for 113, 125, 136 and 140, and closes the
 * dialog only for 113.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.CaseDetailBean;
import com.synoria.hcx.bean.CaseDetailTuiJianBean;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.CaseDetailContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailPresenter extends CaseDetailContract.Presenter implements RequestManagerImpl {

    public void getCaseData(long caseId) {
        httpHelp.CaseDetail(113, caseId, this);
    }

    public void getShouCang(int type, String id, int i) {
        httpHelp.getCollection(125, type, id, i, this);
    }

    public void getTuiJianData() {
        httpHelp.CaseDetailRecommendList(140, this);
    }

    public void getFlashLike(String id) {
        httpHelp.FlashGiveLike(136, id, this);
    }

    public void getCollectFlash(int caseId) {
        httpHelp.getCollectFlash(126, caseId, this);
    }

    public void getAddLog() {
        // The log request is tagged with HttpNumBerType.GetUserLiuLanNum rather than a literal id,
        // and the fixed value 5 is passed through.
        httpHelp.getAddLogs(HttpNumBerType.GetUserLiuLanNum, 5, this);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        if (requestId == 113) {
            // The case reply is forwarded whenever it parses, with no code check; only a null
            // parse result closes the dialog.
            CaseDetailBean bean = CaseDetailBean.objectFromData(response);
            if (bean != null) {
                mReference.get().getCaseList(bean);
            } else {
                mReference.get().closeDialog();
            }
        } else if (requestId == 125) {
            GetRegisterCodeBean bean = GetRegisterCodeBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    Tip.showTip(mContext, bean.getMsg());
                    // getShouCang takes no argument, so the view learns only that the collection
                    // call succeeded.
                    mReference.get().getShouCang();
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (requestId == 126) {
            MsgDataBean bean = MsgDataBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // Only the data field of the MsgDataBean is passed on, not the whole bean.
                    mReference.get().getCollectFlash(bean.getData());
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 136) {
            MsgCode bean = MsgCode.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getFlashLike(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 140) {
            // The 140 reply is read as a typed list through a TypeToken, so it must be a JSON
            // array rather than a bean with a code field, and there is no code check.
            List<CaseDetailTuiJianBean> bean = new Gson().fromJson(response,
                    new TypeToken<ArrayList<CaseDetailTuiJianBean>>() {
                    }.getType());
            if (bean != null) {
                mReference.get().getTuiJianList(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        // A failed 126 request has no branch here, so it passes without a tip or callback.
        if (requestId == 113) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
        } else if (requestId == 125) {
            Tip.showTip(mContext, status.getMsg());
        } else if (requestId == 136) {
            Tip.showTip(mContext, status.getMsg());
        } else if (requestId == 140) {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
