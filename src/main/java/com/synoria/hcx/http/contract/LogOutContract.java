/*
 * Pairs a view told of the logout result by a MsgCode, and able to close its dialog, with an
 * abstract presenter typed on that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;

public interface LogOutContract {
    interface View extends IBaseView{
        void getOutLog(MsgCode msgCode);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
