/*
 * Couples a view that is handed an AgreementBean and can close its dialog with an abstract
 * presenter whose BasePresenter type argument is that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AgreementBean;

public interface AgreementContract {

    interface View extends IBaseView{
        void getAgreement(AgreementBean agreementBean);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
