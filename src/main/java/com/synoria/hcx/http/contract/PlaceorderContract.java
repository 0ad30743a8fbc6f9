/*
 * Declares view callbacks for visa details, order placement, contact queries and lists, an address
 * signal and agreement data, and binds an abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.QueryContactsBean;
import com.synoria.hcx.bean.VisadetailBean;

public interface PlaceorderContract {
    interface View extends IBaseView {
        void getVisaDatas(VisadetailBean visadetailBean);

        void getPlaceOrder(PlaceOrderBean placeOrderBean);

        void getQueryContacts(QueryContactsBean queryContactsBean);

        void getContactsData(ContactsListBean contactsListBean);

        /**
         * Unlike the callbacks around it, this one takes no bean and so delivers no address data
         * itself.
         */
        void getAddressData();

        void getAgreement(AgreementBean agreementBean);
    }

    abstract class Presenter extends BasePresenter<PlaceorderContract.View> {
    }
}
