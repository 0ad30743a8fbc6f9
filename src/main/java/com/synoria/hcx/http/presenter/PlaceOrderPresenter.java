/*
 * Backs the order form: it loads the visa product and its agreement, manages the user's contacts
 * (list, add, query, update, delete) and submits the order. Each request carries a fixed id that
 * onSuccess matches to pick the parser and view callback. The three contact changes (add 355,
 * update 157, delete 158) follow one pattern: on code 200 they show the server message and call
 * the view's getAddressData; on any other code they show only the message. Every failure, whatever
 * its id, shows the status message.
 */
package com.synoria.hcx.http.presenter;

import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.PlaceOrderJsonBean;
import com.synoria.hcx.bean.QueryContactsBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.PlaceorderContract;
import com.synoria.hcx.utils.Tip;

import java.util.List;

public class PlaceOrderPresenter extends PlaceorderContract.Presenter implements RequestManagerImpl {
    public void getVisaDetailData(String productid) {
        httpHelp.PlaceOrderVisaData(153,productid,this);
    }

    public void getUserContactsData() {
        httpHelp.ContactsListData(154,this);
    }

    /**
     * Uses id 355, not a number in the 15x run the other contact calls use, so the onSuccess
     * branch must match 355.
     */
    public void getAddressData(String name, String number, String city, String address, String youbian) {
        httpHelp.AddContacts(355,name,number,city,address,youbian,this);
    }

    public void QueryCOntactsData(String TagID) {
        httpHelp.QueryContactsData(156,TagID,this);
    }

    public void UpDataContacts(String id,String name, String number, String city, String address, String youbian) {
        httpHelp.UpDataContacts(157,id,name,number,city,address,youbian,this);
    }

    public void DeleteContacts(String contactsID) {
        httpHelp.DeleteContacts(158,contactsID,this);
    }

    /**
     * Sends the whole list of PlaceOrderJsonBean entries in one request (159); the reply is parsed
     * as PlaceOrderBean and, on 200, given to getPlaceOrder.
     */
    public void PlaceOrder(List<PlaceOrderJsonBean> list) {
        httpHelp.PlaceOrder(159,list,this);
    }

    /**
     * Despite the name, this fetches the agreement for product pID under id 132, and the reply
     * goes to the view's getAgreement.
     */
    public void getCollectFlash(long pID) {
        httpHelp.getAgreement(132,pID,this);
    }

    @Override
    public void onSuccess(String json, int requestType) {
        if (requestType == 153){
            VisadetailBean bean = VisadetailBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getVisaDatas(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 154){
            ContactsListBean bean = ContactsListBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getContactsData(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 355){
            MsgCode code = MsgCode.objectFromData(json);
            if (code != null){
                if (code.getCode() == 200){
                    // The server message is shown on success too, before the view is told to
                    // refresh its address data.
                    Tip.showTip(mContext,code.getMsg());
                    mReference.get().getAddressData();
                }else{
                    Tip.showTip(mContext,code.getMsg());
                }
            }
        }else if (requestType == 156){
            QueryContactsBean bean = QueryContactsBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getQueryContacts(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 157){
            MsgCode code = MsgCode.objectFromData(json);
            if (code != null){
                if (code.getCode() == 200){
                    Tip.showTip(mContext,code.getMsg());
                    mReference.get().getAddressData();
                }else{
                    Tip.showTip(mContext,code.getMsg());
                }
            }
        }else if (requestType == 158){
            MsgCode code = MsgCode.objectFromData(json);
            if (code != null){
                if (code.getCode() == 200){
                    Tip.showTip(mContext,code.getMsg());
                    mReference.get().getAddressData();
                }else{
                    Tip.showTip(mContext,code.getMsg());
                }
            }
        }else if (requestType == 159){
            PlaceOrderBean bean = PlaceOrderBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200){
                    mReference.get().getPlaceOrder(bean);
                }else{
                    Tip.showTip(mContext,bean.getMsg());
                }
            }
        }else if (requestType == 132){
            AgreementBean bean = AgreementBean.objectFromData(json);
            if (bean != null){
                if (bean.getCode() == 200) {
                    mReference.get().getAgreement(bean);
                }else {
                    // On a non-200 agreement reply this shows a fixed message rather than the
                    // server's.
                    Tip.showTip(mContext,"获取预定须知失败");
                }
            }

        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestType) {
        // Every request id gets the same tip, and no failure reaches the view.
        Tip.showTip(mContext,status.getMsg());
    }
}
