/*
 * Presenter for an order's material list. Each public method starts one request through httpHelp
 * and tags it with a fixed number, and onSuccess or onFail later receives that same number so it
 * can route the reply. onSuccess parses the reply text into the bean that matches the tag. It
 * hands that bean to the view from mReference when the server code is 200, and otherwise shows the
 * server message with Tip. Nothing is stored between calls, so the requests can go out in any
 * order and each reply is handled on its own.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.CaiLiaoBean;
import com.synoria.hcx.bean.CaiLiaoDetailBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.VisaCaiLiaoListContract;
import com.synoria.hcx.utils.Tip;

public class VisaCaiLiaoListPresenter extends VisaCaiLiaoListContract.Presenter implements RequestManagerImpl {
    public void getCaseList(String orderId) {
        // Tag 168 must match the branch in onSuccess that parses a CaiLiaoBean, because a tag with
        // no matching branch makes the reply fall through unhandled.
        httpHelp.GetVisaCaiLiao(168, orderId, this);
    }

    public void UpDataFile(String filePath) {
        httpHelp.UpDataOrderFile(169, filePath, this);
    }

    public void UpOrderCaiLiao(String orderId, String productMaterialNodesId, String imgUrl) {
        httpHelp.UpDataOrderCaiLiao(170, orderId, productMaterialNodesId, imgUrl, this);
    }

    public void XiuGaiCaiLiao(String parentId, String imgArr) {
        httpHelp.XiuGaiOrderCaiLiao(171, parentId, imgArr, this);
    }

    public void getCaiLiaoDetail(String imgId) {
        httpHelp.getCaiLiaoDetail(176, imgId, this);
    }

    public void getOrderType() {
        // The fixed key string is sent as the type lookup, and the result comes back under tag 191
        // as an OrderTypeBean.
        httpHelp.OrderType(191, "lx_product_materials_type", this);
    }

    @Override
    public void onSuccess(String data, int num) {
        if (num == 168) {
            CaiLiaoBean caiLiaoBean = CaiLiaoBean.objectFromData(data);
            // A reply that fails to parse ends here with no tip and no view call, so the view gets
            // no signal either way.
            if (caiLiaoBean == null) return;
            if (caiLiaoBean.getCode() == 200) {
                mReference.get().getCaiLiaoList(caiLiaoBean);
            } else {
                Tip.showTip(mContext, caiLiaoBean.getMsg());
            }
        } else if (num == 169) {
            UpImgBean upFileBean = UpImgBean.objectFromData(data);
            if (upFileBean == null) return;
            if (upFileBean.getCode() == 200) {
                mReference.get().UpDataFile(upFileBean);
            } else {
                Tip.showTip(mContext, upFileBean.getMsg());
                // Only the upload branch also closes the dialog on a non-200 code. For example,
                // code 500 shows its message and then calls closeDialog, while the other branches
                // only show the message.
                mReference.get().closeDialog();
            }
        } else if (num == 170) {
            MsgCode code = MsgCode.objectFromData(data);
            if (code == null) return;
            if (code.getCode() == 200) {
                mReference.get().UpDataOrderCaiLiao(code);
            } else {
                Tip.showTip(mContext, code.getMsg());
            }
        } else if (num == 171) {
            MsgCode code = MsgCode.objectFromData(data);
            if (code == null) return;
            if (code.getCode() == 200) {
                mReference.get().XiuGaiOrderCaiLiao(code);
            } else {
                Tip.showTip(mContext, code.getMsg());
            }
        } else if (num == 176) {
            CaiLiaoDetailBean caiLiaoDetail = CaiLiaoDetailBean.objectFromData(data);
            if (caiLiaoDetail == null) return;
            if(caiLiaoDetail.getCode()==200){
                mReference.get().CaiLiaoDetailData(caiLiaoDetail);
            }else{
                Tip.showTip(mContext,caiLiaoDetail.getMsg());
            }
        } else if (num == 191) {
            OrderTypeBean orderTypeBean = OrderTypeBean.objectFromData(data);
            if (orderTypeBean == null) return;
            if (orderTypeBean.getCode() == 200) {
                mReference.get().getOrderType(orderTypeBean);
            } else {
                Tip.showTip(mContext, orderTypeBean.getMsg());
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int num) {
        Tip.showTip(mContext, status.getMsg());
        // Any failed request shows the status message and closes the dialog, and the check skips
        // closeDialog when mReference no longer holds a view.
        if (mReference.get() != null) mReference.get().closeDialog();
    }
}
