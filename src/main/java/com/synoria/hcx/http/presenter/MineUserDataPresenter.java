/*
 * Sends the account screen's requests: logout, profile fetch and update, avatar upload, phone
 * binding, the WeChat token, WeChat profile and unbinding, and order and message counts. Each
 * request is tagged with a request number and passes this presenter as the callback. The reply
 * comes back to onSuccess or onFail with that same number, which picks the bean class to parse and
 * the view method to call. Parsed beans whose code is 200 go to the view. Other codes show the
 * server message and mostly close the view's dialog, while a reply that parses to null is dropped
 * without any tip.
 */
package com.synoria.hcx.http.presenter;

import android.text.TextUtils;

import com.synoria.hcx.bean.MineUserDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.bean.UserOrderNumberBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.MineUserDataContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class MineUserDataPresenter extends MineUserDataContract.Presenter implements RequestManagerImpl {
    //mine退出登录
    public void getLogOut(String token) {
        // The 107 tag sends the reply to the logout branch of onSuccess, which calls the view's
        // getOutLog with type 0.
        httpHelp.UserLogOut(107, token, this);
    }

    //获取个人信息
    public void getUserData(String token) {
        // Reply 122 is the only one whose non-200 code also makes the view clear its stored token,
        // after the tip and the dialog close.
        httpHelp.getUserData(122, token, this);
    }

    //获取微信access_token
    public void getWXAccess(String code) {
        // The WeChat code is exchanged under 123. The view receives the bean only when both the
        // access token and the openid are non-empty.
        httpHelp.getWXAccess(123, code, this);
    }

    //获取微信用户信息
    public void getWXUserinfo(String token, String userid) {
        // Reply 124 is passed to the view whenever it parses to a non-null bean, with no code
        // check.
        httpHelp.getWXUserData(124, token, userid, this);
    }

    //修改用户信息
    public void getUpUserData(String token, String userData) {
        // A JSONException thrown while the request is built is only printed, so no callback runs
        // and the view gets neither success nor failure.
        try {
            httpHelp.SetUserUpData(130, token, userData, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //修改绑定号码
    public void BingingPhone(String number, String code, int device) {
        // Reply 142 is parsed as WXLoginDataBean; on code 200 the server message is shown before
        // the view receives the bean.
        httpHelp.BingingPhone(142, number, "", code, device, this);
    }

    public void getUpImg(String base64string) {
        httpHelp.UpImg(131, base64string, this);
    }

    public void getWxUnBond(String token) {
        // Shares getOutLog with logout: a successful unbind calls it with type 1 instead of 0, so
        // the view tells the two apart by that flag.
        httpHelp.getWxUnBond(HttpNumBerType.GetWxUndond, token, this);
    }

    public void getUserOrderNum() {
        httpHelp.getUserOrderNum(HttpNumBerType.UserOrderNumber, this);
    }

    public void getMessageNum() {
        httpHelp.getMessageNum(HttpNumBerType.MessageNumber, this);
    }

    @Override
    public void onSuccess(String result, int number) {
        // Dispatches on the request number, and a number not listed here is ignored. For example,
        // a 130 reply with code 200 shows the server message and then calls getUserUpData, while a
        // 130 reply with code 500 shows the message and closes the dialog.
        if (number == 122) {
            MineUserDataBean userDataBean = MineUserDataBean.objectFromData(result);
            if (userDataBean != null) {
                if (userDataBean.getCode() == 200) {
                    mReference.get().getUserData(userDataBean);
                } else {
                    Tip.showTip(mContext, userDataBean.getMsg());
                    mReference.get().closeDialog();
                    mReference.get().clearToken();
                }
            }
        } else if (number == 107) {
            MsgCode msgCode = MsgCode.objectFromData(result);
            if (msgCode != null) {
                if (msgCode.getCode() == 200) {
                    mReference.get().getOutLog(msgCode, 0);
                } else {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (number == 130) {
            MsgCode msgCode = MsgCode.objectFromData(result);
            if (msgCode != null) {
                if (msgCode.getCode() == 200) {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().getUserUpData();
                } else {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (number == 131) {
            UpImgBean upImgBean = UpImgBean.objectFromData(result);
            if (upImgBean != null) {
                if (upImgBean.getCode() == 200) {
                    mReference.get().getUpImg(upImgBean);
                } else {
                    Tip.showTip(mContext, upImgBean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (number == 123) {
            WechatAccessBean bean = WechatAccessBean.objectFromData(result);
            // This branch checks no code field. A null bean or a missing token or openid is
            // treated as failure, and a fixed retry message is shown.
            if (bean == null || TextUtils.isEmpty(bean.getAccess_token()) || TextUtils.isEmpty(bean.getOpenid())) {
                mReference.get().closeDialog();
                Tip.showTip(mContext, "数据异常,请重试");
            } else {
                mReference.get().getWXAccess(bean);
            }
        } else if (number == 124) {
            WechatUserInfo bean = WechatUserInfo.objectFromData(result);
            if (bean != null) {
                mReference.get().getWXUserInfo(bean);
            }
        } else if (number == 142) {
            WXLoginDataBean bean = WXLoginDataBean.objectFromData(result);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().getBindingPhone(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (number == HttpNumBerType.GetWxUndond) {
            MsgCode msgCode = MsgCode.objectFromData(result);
            if (msgCode != null) {
                if (msgCode.getCode() == 200) {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().getOutLog(msgCode, 1);
                } else {
                    Tip.showTip(mContext, msgCode.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (number == HttpNumBerType.UserOrderNumber) {
            UserOrderNumberBean numberBean = UserOrderNumberBean.objectFromData(result);
            if (numberBean != null) {
                if (numberBean.getCode() == 200) {
                    mReference.get().getUserNumber(numberBean);
                } else {
                    Tip.showTip(mContext, numberBean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        } else if (number == HttpNumBerType.MessageNumber) {
            MsgDataBean dataBean = MsgDataBean.objectFromData(result);
            if (dataBean != null) {
                if (dataBean.getCode() == 200) {
                    mReference.get().getMessageNumber(dataBean);
                } else {
                    Tip.showTip(mContext, dataBean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int number) {
        // Every branch shows the status message. The chain differs only at 107, the one failure
        // that also closes the view's dialog.
        if (number == 122) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 107) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
        } else if (number == 130) {
            Tip.showTip(mContext, status.getMsg());
        } else if (number == 131) {
            Tip.showTip(mContext, status.getMsg());
        } else {
            Tip.showTip(mContext, status.getMsg());
        }
    }
}
