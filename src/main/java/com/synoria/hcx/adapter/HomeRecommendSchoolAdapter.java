/*
 * Binds recommended-school rows. Each row gets a logo loaded from a fixed host prefix plus the
 * item's school URL, the Chinese and English names, the address, a ranking, and IELTS, TOEFL and
 * average-score lines. The ranking's label and source depend on the adapter-wide type field.
 * convert reads type at bind time, so rows already on screen keep their old ranking until they are
 * rebound.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeTuiJianSchoolBean;
import com.synoria.hcx.utils.ImageUtil;

public class HomeRecommendSchoolAdapter extends BaseQuickAdapter<HomeTuiJianSchoolBean.RowsBean, BaseViewHolder> {
    /**
     * Read by convert on every bind: 0 selects the world ranking, and any other value selects the
     * country-region ranking, not just 1.
     */
    private int type;//0是世界排名，1是国家地区排名

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomeRecommendSchoolAdapter() {
        super(R.layout.home_recommend_school_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTuiJianSchoolBean.RowsBean item) {
        ImageUtil.displayR(getContext(), "https://www.app-host.example/" + item.getSchoolUrl(), holder.getView(R.id.item_img));
        holder.setText(R.id.school_name_tv, item.getSchoolName());
        holder.setText(R.id.en_school_name_tv, item.getSchoolEnName());
        holder.setText(R.id.address_tv, item.getAddress());

        TextView Typetv = holder.getView(R.id.item_shijiepaiming_tv);
        // Each branch writes the rank text even when there is no rank, so a recycled view never
        // keeps the previous row's number. An empty or null world rank string gives empty text.
        if (type == 0) {
            Typetv.setText("世界综合排名");
            if (!TextUtils.isEmpty(item.getWorldTop())) {
                holder.setText(R.id.paiming_tv, item.getWorldTop());
            } else {
                holder.setText(R.id.paiming_tv, "");
            }
        } else {
            Typetv.setText("国家-地区排名");
            // The country rank is numeric and 0 means no rank. For example, 15 shows "15" and 0
            // shows nothing.
            if (item.getCountriesTop() != 0) {
                holder.setText(R.id.paiming_tv, item.getCountriesTop() + "");
            } else {
                holder.setText(R.id.paiming_tv, "");
            }
        }

        // Each score line takes the first non-null of the getBkU, getYjsU and getBsU fields, in
        // that order. TOEFL and average below follow the same order. A non-empty but blank string
        // still wins. If all three are null, only the label is shown.
        if (item.getBkUIelts() != null) {
            holder.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getBkUIelts());
        } else {
            if (item.getYjsUIelts() != null) {
                holder.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getYjsUIelts());
            } else {
                if (item.getBsUIelts() != null) {
                    holder.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getBsUIelts());
                } else {
                    holder.setText(R.id.ys_chengji_tv, "雅思成绩:");
                }
            }
        }

        if (item.getBkUToefl() != null) {
            holder.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getBkUToefl());
        } else {
            if (item.getYjsUToefl() != null) {
                holder.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getYjsUToefl());
            } else {
                if (item.getBsUToefl() != null) {
                    holder.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getBsUToefl());
                } else {
                    holder.setText(R.id.tf_chengji_tv, "托福成绩:");
                }
            }
        }

        if (item.getBkUAve() != null) {
            holder.setText(R.id.average_tv, "平均分:" + item.getBkUAve());
        } else {
            if (item.getYjsUAve() != null) {
                holder.setText(R.id.average_tv, "平均分:" + item.getYjsUAve());
            } else {
                if (item.getBsUAve() != null) {
                    holder.setText(R.id.average_tv, "平均分:" + item.getBsUAve());
                } else {
                    holder.setText(R.id.average_tv, "平均分:");
                }
            }
        }
    }
}
