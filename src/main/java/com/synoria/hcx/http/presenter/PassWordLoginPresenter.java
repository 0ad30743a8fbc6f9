/*
 * Drives password and WeChat login. It fetches an image code, submits the password login, and runs
 * the WeChat steps: trading a code for an access token and open id, fetching the user info, and
 * logging in with a code. Each reply goes to its own view callback. Password and image-code
 * replies are checked for code 200. The WeChat access reply is checked instead for a non-empty
 * token and open id, and the user-info and WeChat login replies are passed on whenever they parse.
 */
package com.synoria.hcx.http.presenter;

import android.text.TextUtils;

import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.PassWordLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.PassWordLoginContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class PassWordLoginPresenter extends PassWordLoginContract.Presenter implements RequestManagerImpl {
    public void getPassWordLogin(String numBer, String pass, String YanZhengMaID, String yanzhenua) throws JSONException {
        httpHelp.PassWordLogin(106, numBer, pass,YanZhengMaID,yanzhenua,this);

    }

    public void getWXAccess(String code) {
        httpHelp.getWXAccess(123, code,this);

    }

    /**
     * Its two arguments match the access token and open id that the 123 reply is checked for.
     */
    public void getWXUserinfo( String AccessToken, String wxOpenID) {
        httpHelp.getWXUserData(124,AccessToken, wxOpenID,this);

    }

    public void getImgCode() {
        httpHelp.GetImgCode(103,this);
    }

    public void getWXLogin(String code) {
        httpHelp.WXLogin(141,code,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == 106){
            PassWordLoginBean bean = PassWordLoginBean.objectFromData(json);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getPassWordLogin(bean);
                }else {
                    Tip.showTip(mContext, bean.getMsg());
                    mReference.get().closeDialog();
                }
            }
        }else if (requestType == 103){
            ImgCodeBean bean = ImgCodeBean.objectFromData(json);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getImgCode(bean);
                }else{
                    Tip.showTip(mContext, bean.getMsg());
                    // A rejected image code also calls netErro on the view, on top of the tip.
                    mReference.get().netErro();
                }
            }
        }else if (requestType == 123){
            WechatAccessBean bean = WechatAccessBean.objectFromData(json);
            // Both fields must be non-empty. A reply missing either one, or one that failed to
            // parse, closes the dialog and shows a fixed retry message instead.
            if (bean != null && !TextUtils.isEmpty(bean.getAccess_token()) && !TextUtils.isEmpty(bean.getOpenid())) {
                mReference.get().getWXAccess(bean);
            }else{
                mReference.get().closeDialog();
                Tip.showTip(mContext,"数据异常,请重试");
            }
        }else if (requestType == 124){
            WechatUserInfo info = WechatUserInfo.objectFromData(json);
            if (info != null){
                mReference.get().getWXUserInfo(info);
            }
        }else if (requestType == 141){
            WXLoginDataBean bean = WXLoginDataBean.objectFromData(json);
            if (bean != null){
                mReference.get().getWXLoginData(bean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        // Shows the status message for 106, 103, 123 and 124; a failed 141 shows nothing. No
        // branch calls the view, so the dialog is not closed here.
        if (requestType == 106){
            Tip.showTip(mContext,status.getMsg());
        }else if (requestType == 103){
            Tip.showTip(mContext,status.getMsg());
        }else if (requestType == 123){
            Tip.showTip(mContext,status.getMsg());
        }else if (requestType == 124){
            Tip.showTip(mContext,status.getMsg());
        }else if (requestType == 124){
            Tip.showTip(mContext,status.getMsg());
        }
    }
}
