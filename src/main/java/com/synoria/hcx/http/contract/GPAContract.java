/*
 * Pairs a view that receives a GPADataBean and can close its dialog with an abstract presenter
 * typed on that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.GPADataBean;

public interface GPAContract {
    interface View extends IBaseView{
        void getGPAData(GPADataBean gpaDataBean);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}

}
