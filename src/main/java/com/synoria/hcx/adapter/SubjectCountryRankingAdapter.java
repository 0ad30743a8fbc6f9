/*
 * Binds a paged subject ranking list: school logo, Chinese and English names, and a rank slot. The
 * slot shows a medal image for ranks 1 to 3, plain text for any other rank, and a dash when no
 * rank is given.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.utils.ImageUtil;

public class SubjectCountryRankingAdapter extends BaseQuickAdapter<SubjectCountryRankingBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public SubjectCountryRankingAdapter() {
        super(R.layout.item_subject_country_ranking);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectCountryRankingBean.RowsBean item) {
        // The logo path is appended to a fixed site prefix and loaded through ImageUtil.displayYS.
        ImageUtil.displayYS(getContext(), "https://www.schoolsite.example/" + item.getSchoolUrl(), holder.getView(R.id.img_item_school_logo));
        // Appending "" turns the name into text before it is set.
        holder.setText(R.id.tv_item_school_name, item.getSchoolName() + "");
        holder.setText(R.id.tv_item_school_enname, item.getSchoolEnName());
        ImageView imageView = holder.getView(R.id.img_item_number);
        TextView textView = holder.getView(R.id.tv_item_number);
        // The ranking is a string, and an empty or null value counts as having no rank.
        if (!TextUtils.isEmpty(item.getRanking())) {
            // Only the exact strings "1", "2" and "3" get medals. A value such as "01" or "3-5"
            // goes to the text branch.
            if (item.getRanking().equals("1") || item.getRanking().equals("2") || item.getRanking().equals("3")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // The switch only sees the three values the outer check let through, so no default
                // branch is needed.
                switch (item.getRanking()) {
                    case "1":
                        imageView.setImageResource(R.mipmap.icon_jinpai);
                        break;
                    case "2":
                        imageView.setImageResource(R.mipmap.icon_yinpai);
                        break;
                    case "3":
                        imageView.setImageResource(R.mipmap.icon_tongpai);
                        break;
                }
            } else {
                // Both views get their visibility set in every branch, because a recycled holder
                // may come from a row that used the other view.
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                holder.setText(R.id.tv_item_number, item.getRanking());
            }
        } else {
            // With no rank, the text view shows a dash and the medal image stays hidden.
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            holder.setText(R.id.tv_item_number, "-");
        }
    }
}
