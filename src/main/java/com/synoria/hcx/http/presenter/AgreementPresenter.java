/*
 * Requests one agreement by case id, tagged with request id 132 so the reply can be matched, and
 * routes the reply to the view. A parsed bean with code 200 goes to getAgreement. Any other code
 * closes the dialog and shows the server message. A network failure shows the status message and
 * closes the dialog.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.AgreementContract;
import com.synoria.hcx.utils.Tip;

public class AgreementPresenter extends AgreementContract.Presenter implements RequestManagerImpl {


    public void getCollectFlash(long caseId) {
        httpHelp.getAgreement(132, caseId, this);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        if (requestId == 132) {
            AgreementBean bean = AgreementBean.objectFromData(response);
            // A response that does not parse into a bean is dropped, so the view gets no callback
            // at all.
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getAgreement(bean);
                } else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        if (requestId == 132) {
            Tip.showTip(mContext, status.getMsg());
            mReference.get().closeDialog();
        }
    }
}
