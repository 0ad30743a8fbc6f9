/*
 * Same shape as the add-password contract: a view told of the password result through a MsgCode
 * and able to close its dialog, paired with an abstract presenter typed on it.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;

public interface ChangePassWordContract {
    interface View extends IBaseView{
        void putNewPsd(MsgCode msgCode);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
