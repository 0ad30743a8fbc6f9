/*
 * Loads the GPA calculator data for a given study id and hands it to the view. The request is
 * tagged HttpNumBerType.GPAgData. A 200 reply goes to the view's getGPAData, and a non-200 reply
 * closes the dialog and shows the server message. A network failure shows the status message,
 * closes the dialog and forwards the status to the view's onFail.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.GPADataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.GPAContract;
import com.synoria.hcx.utils.HttpNumBerType;
import com.synoria.hcx.utils.Tip;

/**
 * GPA 选择学校 的P层中介
 */
public class GPAPresenter extends GPAContract.Presenter implements RequestManagerImpl {


    public void getGpaData(String studyid) {
        httpHelp.getGPACalculatorData(HttpNumBerType.GPAgData,studyid,this);
    }

    @Override
    public void onSuccess(String t, int type) {
        if (type == HttpNumBerType.GPAgData){
            GPADataBean dataBean = GPADataBean.objectFromData(t);
            if (dataBean != null){
                if (dataBean.getCode() == 200){
                    mReference.get().getGPAData(dataBean);
                }else {
                    mReference.get().closeDialog();
                    Tip.showTip(mContext,dataBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        if (type == HttpNumBerType.GPAgData){
            Tip.showTip(mContext,status.getMsg());
            mReference.get().closeDialog();
            mReference.get().onFail(status);
        }
    }
}
