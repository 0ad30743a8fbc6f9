/*
 * Binds a paged list of ranked schools, with paging through LoadMoreModule. Each row shows its
 * rank, the English and local school names and a logo loaded from the content host plus
 * getSchoolUrl, on alternating backgrounds.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewSchoolListDataBean;
import com.synoria.hcx.utils.ImageUtil;

public class NewRankingLeftAdapter extends BaseQuickAdapter<NewSchoolListDataBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public NewRankingLeftAdapter() {
        super(R.layout.item_ceshi_one);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSchoolListDataBean.RowsBean itemBean) {
        // The expression is read left to right, so position plus 1 is added first as an int and
        // then made a string. Position 0 shows "1", not "01".
        baseViewHolder.setText(R.id.item_paiming,baseViewHolder.getPosition()+1+"");
        baseViewHolder.setText(R.id.item_jianjie,itemBean.getSchoolEnName());
        baseViewHolder.setText(R.id.item_name,itemBean.getSchoolName());
        LinearLayout one_item_ll = baseViewHolder.getView(R.id.one_item_ll);
        ImageUtil.loadImg(getContext(),"https://www.content-host.example/"+itemBean.getSchoolUrl(),(ImageView) baseViewHolder.getView(R.id.item_img));

        // Even positions (ranks 1, 3, 5…) get the tinted color and odd ones white. Both branches
        // set a color, so a recycled row never keeps the other row's shade.
        if (isEven01(baseViewHolder.getPosition())) {
            one_item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.color_0D0074E7));

        } else {
            one_item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * A negative odd index gives -1 here, so it is counted as odd.
     */
    public boolean isEven01(int index) {
        return index % 2 == 0;
    }

}
