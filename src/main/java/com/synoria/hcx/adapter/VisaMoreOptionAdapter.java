/*
 * Lists evaluation option labels, giving selected options the E5F8FF background and the others
 * white. The divider is hidden under the last row.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaEavluatingDataBean;

public class VisaMoreOptionAdapter
        extends BaseQuickAdapter<VisaEavluatingDataBean.DataBean.OptionListBean, BaseViewHolder> {
    public VisaMoreOptionAdapter() {
        super(R.layout.item_visa_more_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaEavluatingDataBean.DataBean.OptionListBean bean) {
        // Both colours are set explicitly so that a recycled row drops a previous selection tint.
        if (bean.isSel()) {
            holder.setBackgroundResource(R.id.ll_item, R.color.color_E5F8FF);
        } else {
            holder.setBackgroundResource(R.id.ll_item, R.color.white);
        }

        holder.setText(R.id.tv_title, bean.getLabel());
        // setGone(true) hides the divider on the final row; every other row gets it back, since
        // its holder may have been last before.
        if (holder.getLayoutPosition() == getDefItemCount() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setGone(R.id.view_line, false);
        }
    }
}
