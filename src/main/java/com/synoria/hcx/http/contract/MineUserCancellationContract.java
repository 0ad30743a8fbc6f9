/*
 * Pairs a view that is given a MsgDataBean, not the bare MsgCode several other contracts use, and
 * that can close its dialog, with an abstract presenter typed on that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgDataBean;

public interface MineUserCancellationContract {
    interface View extends IBaseView{
        void getUserCancellationData(MsgDataBean bean);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
