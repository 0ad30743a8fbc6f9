/*
 * Shows each contact name as a chip whose style follows the bean's sel flag. A selected contact
 * gets color_FF8D31 text on the lianxiren_unselect background. Any other contact gets color_666666
 * text on a light rounded background. Both branches set the background and the text colour, so a
 * recycled view never keeps the previous contact's style.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewContactsBean;

public class ContactsAdapter extends BaseQuickAdapter<NewContactsBean, BaseViewHolder> {
    public ContactsAdapter() {
        super(R.layout.item_contacts);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewContactsBean contactsBean) {
        baseViewHolder.setText(R.id.item_contacts_tv,contactsBean.getName());
        TextView tvEffect=baseViewHolder.getView(R.id.item_contacts_tv);
        if (contactsBean.isSel()){
            tvEffect.setBackground(getContext().getResources().getDrawable(R.drawable.lianxiren_unselect));
            tvEffect.setTextColor(getContext().getResources().getColor(R.color.color_FF8D31));
        }else{
            tvEffect.setBackground(getContext().getResources().getDrawable(R.drawable.drawable_f5f5f5_radius));
            tvEffect.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }
}
