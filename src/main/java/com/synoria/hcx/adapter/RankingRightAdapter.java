/*
 * Fills the right-hand score columns of the school ranking table: country, score, academic,
 * employer, ratio and three percentage figures. Row shading uses the same even-position test as
 * RankingLeftAdapter, so paired rows line up in color. LoadMoreModule enables the library's
 * paging.
 */
package com.synoria.hcx.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeRankingBean;

import java.math.BigDecimal;

public class RankingRightAdapter extends BaseQuickAdapter<HomeRankingBean.RowsBean, BaseViewHolder> implements LoadMoreModule{
    public RankingRightAdapter() {
        super(R.layout.item_two_ceshi);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRankingBean.RowsBean item) {
        helper.setText(R.id.item_guojia, item.getCountry());
        helper.setText(R.id.item_defen, item.getScore());
        helper.setText(R.id.xueshu, item.getAcademic());
        helper.setText(R.id.guzhu, item.getEmployer());
        helper.setText(R.id.xueyuanxuesheng, item.getRatio());
        // ROUND_UP rounds away from zero at two decimals. For example, 12.341 becomes 12.35 and
        // shows as "12.35%", and 12.3 shows as "12.30%".
        helper.setText(R.id.guojialaoshi, new BigDecimal(item.getInterTeaRatio()).setScale(2, BigDecimal.ROUND_UP)+"%");
        helper.setText(R.id.guojixuesheng, new BigDecimal(item.getInterStuRatio()).setScale(2, BigDecimal.ROUND_UP)+"%");
        // paperRatio is shown as given, with no rounding, followed by "%".
        helper.setText(R.id.lunwenyinyong, item.getPaperRatio()+"%");
        LinearLayout layout = helper.getView(R.id.two_item_ll);
        // Even positions get the tinted color and odd ones get white. Setting both keeps recycled
        // rows from carrying over the other shade.
        if(isEven01(helper.getPosition())) {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_0D0074E7));
        } else {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    public boolean isEven01(int num) {
        return (num & 1) == 0;
    }
}
