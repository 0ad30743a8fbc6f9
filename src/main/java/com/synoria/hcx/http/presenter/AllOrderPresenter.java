/*
 * Issues order-list, isYuiKuan, cancel, AliPay, Wxpay and pay-state requests, each tagged with its
 * own request id, and dispatches replies in onSuccess by that id. On code 200 only the list (160),
 * 163 and 172 replies reach the view. The 181, 177, 178 and 183 replies only show a tip when the
 * code is not 200. Every failure shows the status message, and only a failed list request is
 * forwarded to the view's onFail.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AliPayBean;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.bean.WXPayBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.AllOrderContract;
import com.synoria.hcx.utils.Tip;

public class AllOrderPresenter extends AllOrderContract.Presenter implements RequestManagerImpl {

    public void getOrderDate(String id) {
        httpHelp.AliPayState(183, id, this);
    }

    public void getALlOrderData(String type, int page) {
        httpHelp.AllOrderList(160, type, page, this);
    }

    public void getAliPay(String id) {
        httpHelp.AliPay(181, id, this);
    }

    public void getIsTuiKuan(String id) {
        httpHelp.isYuiKuan(163, id, this);
    }

    /**
     * type is passed straight to Cancelorder; the reply comes back under 172 and reaches the view
     * as isTuiKuan(bean, 2).
     */
    public void getCancelOrder(String id, int type) {
        httpHelp.Cancelorder(172, id, type, this);
    }

    public void getWxPay( String id) {
        // AllOrderPresenter.this is the same object as this, so the 177 reply lands in this
        // onSuccess.
        httpHelp.getWxpay(177, id, AllOrderPresenter.this);
    }

    public void getPayState( String id) {
        httpHelp.OrderPayState(178, id, AllOrderPresenter.this);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        if (requestId == 183) {
            PayStateBean bean = PayStateBean.objectFromData(response);
            if (bean != null) {
                // On code 200 nothing is forwarded, so a successful 183 reply has no visible
                // effect from this presenter.
                if (bean.getCode() != 200) {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }  else if (requestId == 181) {
            AliPayBean bean = AliPayBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() != 200) {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 160) {
            AllOrderListBean bean = AllOrderListBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().getListOrder(bean);
                } else {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 163) {
            MsgCode bean = MsgCode.objectFromData(response);

            if (bean != null) {
                if (bean.getCode() == 200) {
                    // The second argument tells the view which request produced the MsgCode: 1 for
                    // the isYuiKuan request (163), 2 for Cancelorder (172).
                    mReference.get().isTuiKuan(bean, 1);
                } else {
                    Tip.showTip(mContext, bean.getMsg());

                }
            }

        } else if (requestId == 172) {
            MsgCode bean = MsgCode.objectFromData(response);

            if (bean != null) {
                if (bean.getCode() == 200) {
                    mReference.get().isTuiKuan(bean, 2);
                } else {
                    Tip.showTip(mContext, bean.getMsg());

                }
            }
        }else if (requestId == 177) {
            WXPayBean bean = WXPayBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() != 200) {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        } else if (requestId == 178) {
            PayStateBean bean = PayStateBean.objectFromData(response);
            if (bean != null) {
                if (bean.getCode() != 200) {
                    Tip.showTip(mContext, bean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestId) {
        Tip.showTip(mContext, status.getMsg());
        // The tip above is shown for every id. Only a 160 failure reaches the view, and only when
        // mReference.get() returns a view.
        if (requestId == 160 && mReference.get() != null) mReference.get().onFail(status);
    }
}
