/*
 * Sends the requests behind a help or feedback form and hands each parsed reply back to the view.
 * Every get method passes its own request code, with this presenter as the callback, to the
 * inherited httpHelp. onSuccess and onFail receive that same code and use it to choose how to
 * parse the body and which view method to call. Codes 192 and 193 call the same OrderType endpoint
 * and differ only in the key string, so the code is all that tells the two option lists apart when
 * they return.
 */
package com.synoria.hcx.http.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.RQHelpContract;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class RQhelpPresenter extends RQHelpContract.Presenter implements RequestManagerImpl {

    /**
     * The submission uses code 144. A non-200 reply or a failure calls the view's closeDialog, so
     * a caller that opens a dialog before this call relies on one of those paths, or on the view's
     * getRQhelp, to dismiss it.
     */
    public void getRQhelp(String data, String token, String orderId, String userName,
                          String phone, String mobile, String feedback) {
        httpHelp.RQhelp(144,data,token,orderId,userName,phone,mobile,feedback,this);
    }

    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    public void getXueZhi() {
        httpHelp.OrderType(192,"lx_feedback_apply_edu",this);
    }

    public void getQuestionType() {
        httpHelp.OrderType(193,"lx_feedback_question_type",this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 144){
            MsgCode msgCode = MsgCode.objectFromData(response);
            if (msgCode != null){
                if (msgCode.getCode() == 200){
                    mReference.get().getRQhelp(msgCode);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,msgCode.getMsg());
                }
            }
        }
        // This is a new if chain rather than an else if, but each code matches only one value, so
        // at most one branch runs. The country reply is a bare JSON array with no code field, so
        // there is no 200 check and only a null list is skipped.
        if (requestCode == 111){
            List<QueryAllCoutryBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<QueryAllCoutryBean>>() {
                    }.getType());
            if (data != null){
                mReference.get().getAllCountry(data);
            }
        }else if (requestCode == 192){
            OrderTypeBean orderType = OrderTypeBean.objectFromData(response);
            if (orderType != null){
                if (orderType.getCode() == 200){
                    mReference.get().getXueZhi(orderType);
                }else {
                    Tip.showTip(mContext,orderType.getMsg());
                }
            }
        }else if (requestCode == 193){
            OrderTypeBean orderType = OrderTypeBean.objectFromData(response);
            if (orderType!=null){
                if (orderType.getCode()==200){
                    mReference.get().getQuestionType(orderType);
                }else {
                    Tip.showTip(mContext,orderType.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        if (requestCode == 144){
            Tip.showTip(mContext,error.getMsg());
            mReference.get().closeDialog();
        }else {
            Tip.showTip(mContext,error.getMsg());
        }
    }
}
