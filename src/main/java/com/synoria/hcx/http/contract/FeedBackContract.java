/*
 * Pairs a view that gets the feedback MsgCode reply and can close its dialog with an abstract
 * presenter typed on that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MsgCode;

public interface FeedBackContract {

    interface View extends IBaseView{
        void getFeedBack(MsgCode msgCode);
        void closeDialog();
    }

    abstract class Presenter extends BasePresenter<View>{}
}
