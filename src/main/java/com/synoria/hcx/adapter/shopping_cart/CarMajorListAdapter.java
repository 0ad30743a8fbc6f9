/*
 * Shows one school's majors, each with its name and a selection mark driven by the bean's
 * majorIsSelect flag. Taps on the mark arrive as child clicks for the owner to handle, and
 * majorPos carries the owning school's row position.
 */
package com.synoria.hcx.adapter.shopping_cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CarBean;

public class CarMajorListAdapter extends BaseQuickAdapter<CarBean.SchoolDataBean.MajorDataBean, BaseViewHolder> {

    /**
     * Set by the parent school adapter to the row position of this list's school, and read back
     * when a toggle is reported.
     */
    public int majorPos;

    public CarMajorListAdapter() {
        super(R.layout.item_shopping_cart_major);
        // Registering the mark is what lets setOnItemChildClickListener receive its taps.
        addChildClickViewIds(R.id.img_school_sel);
    }

    public int getMajorPos() {
        return majorPos;
    }

    public void setMajorPos(int majorPos) {
        this.majorPos = majorPos;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarBean.SchoolDataBean.MajorDataBean majorDataBean) {
        baseViewHolder.setText(R.id.tv_school_name, majorDataBean.getMajorName());
        baseViewHolder.getView(R.id.img_school_sel).setSelected(majorDataBean.getMajorIsSelect());
    }
}
