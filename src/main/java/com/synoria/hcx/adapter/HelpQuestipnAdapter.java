/*
 * Renders QuestionItemBean titles as selectable items, switching the title's background drawable
 * and text color on the bean's isIsselecr flag.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.QuestionItemBean;

public class HelpQuestipnAdapter extends BaseQuickAdapter<QuestionItemBean, BaseViewHolder> {


    public HelpQuestipnAdapter() {
        super(R.layout.item_visa_condition);

    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionItemBean bean) {



        holder.setText(R.id.tv_item_titile,bean.getTitle());

        TextView tvTitle = holder.getView(R.id.tv_item_titile);
        // Both branches set the background and the color, so a recycled row never keeps the
        // highlighted look of the item it showed before.
        if (bean.isIsselecr()) {
            holder.setBackgroundResource(R.id.tv_item_titile,R.drawable.fillet_7_4e7dd);

            tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));

        } else {
            holder.setBackgroundResource(R.id.tv_item_titile,R.drawable.drawable_6_f8f8f8_radius);
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_333333));

        }


    }
}
