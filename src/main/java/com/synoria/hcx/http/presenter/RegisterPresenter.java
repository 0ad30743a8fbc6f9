/*
 * Runs a registration flow: it fetches an image code (103), asks for a code to be sent to a phone
 * (104), then submits the registration (105). Each reply is routed by its code. A 200 reply goes
 * to the matching view method. Any other code shows the server message and calls closeDialog with
 * a different number per request: 1 for 104, 2 for 103 and 3 for 105. The view uses that number to
 * tell which step ended.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.UserRegisterBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.RegisterContract;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class RegisterPresenter extends RegisterContract.Presenter implements RequestManagerImpl {
    public void getCode() {
        httpHelp.GetImgCode(103, this);
    }

    public void getRegisterCode(String phone) {
        httpHelp.getRegisterCode(104, phone, this);
    }

    /**
     * All five values go to UserRegister unchanged under code 105. The declared JSONException is
     * not caught here, so it reaches the caller.
     */
    public void getUserRegister(String randKey, String rand, String phone, String codes, String password)
            throws JSONException {
        httpHelp.UserRegister(105, randKey, rand, phone, codes, password, this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 105) {
            UserRegisterBean userRegisterBean = UserRegisterBean.objectFromData(response);
            if (userRegisterBean.getCode() == 200) {
                mReference.get().getUserRegister(userRegisterBean);
            } else {
                mReference.get().closeDialog(3);
                Tip.showTip(mContext, userRegisterBean.getMsg());
            }
        } else if (requestCode == 103) {
            ImgCodeBean imgCodeBean = ImgCodeBean.objectFromData(response);
            if (imgCodeBean.getCode() == 200) {
                mReference.get().getImgCodeDeta(imgCodeBean);
            } else {
                mReference.get().closeDialog(2);
                Tip.showTip(mContext, imgCodeBean.getMsg());
            }
        } else if (requestCode == 104) {
            // Only this branch checks the bean for null before reading its code, and it shows the
            // tip before closing the dialog, the reverse of the order in the 103 and 105 branches.
            GetRegisterCodeBean getRegisterCodeBean = GetRegisterCodeBean.objectFromData(response);
            if (getRegisterCodeBean != null) {
                if (getRegisterCodeBean.getCode() == 200) {
                    mReference.get().getRegisterCode(getRegisterCodeBean);
                } else {
                    Tip.showTip(mContext, getRegisterCodeBean.getMsg());
                    mReference.get().closeDialog(1);
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {
        // The three branches make the same call, so every failure shows the error message and no
        // failure closes the dialog.
        if (requestCode == 103) {
            Tip.showTip(mContext, error.getMsg());
        } else if (requestCode == 104) {
            Tip.showTip(mContext, error.getMsg());
        } else {
            Tip.showTip(mContext, error.getMsg());
        }
    }
}
