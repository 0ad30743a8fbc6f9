/*
 * Couples a view that receives the MsgCode reply for a new password, and can close its dialog,
 * with an abstract presenter typed on that view through BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;

public interface AddPassWordContract {
    interface View extends IBaseView{
        void putNewPsd(MsgCode msgCode);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
