/*
 * Shows contact rows in contacts_list_item, filling the two text views from each item's linkman
 * and id number fields and registering three icons as child-click targets.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.ContactsListBean;

public class ContactsListAdapter extends BaseQuickAdapter<ContactsListBean.DataBean, BaseViewHolder> {


    public ContactsListAdapter() {
        super(R.layout.contacts_list_item);
        // Taps on these three ids go to the adapter's child-click listener rather than the row's
        // item-click listener.
        addChildClickViewIds(R.id.visa_tongzhi_img,R.id.item_img_modify_contacts,R.id.item_img_delete_contacts);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsListBean.DataBean item) {
        holder.setText(R.id.tv_item_contacts_name, item.getLinkman());
        holder.setText(R.id.tv_item_contacts_phone, item.getIdNumber());
    }


}
