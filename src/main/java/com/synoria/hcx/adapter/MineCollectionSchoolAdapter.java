/*
 * Binds collected-school rows with LoadMoreModule paging support: a logo from the fixed host
 * prefix plus the school URL, the Chinese and English names, and a score line.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.utils.ImageUtil;

public class MineCollectionSchoolAdapter extends BaseQuickAdapter<MineCollectionSchoolBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Only 1 shows the delete view. Any other value, including the default 0, removes it from the
     * layout with setGone.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public MineCollectionSchoolAdapter() {
        super(R.layout.adapter_mine_collection_school);
        // Taps on the delete text and on the left area go to the caller's child click listener.
        addChildClickViewIds(R.id.tv_item_detele, R.id.rl_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCollectionSchoolBean.RowsBean item) {
        if (type == 1) {
            holder.setVisible(R.id.tv_item_detele, true);
        } else {
            holder.setGone(R.id.tv_item_detele, true);
        }
        ImageUtil.displayR(getContext(), "https://www.app-host.example/" + item.getSchoolUrl(), holder.getView(R.id.img_school_logo));
        holder.setText(R.id.tv_school_name, item.getSchoolName());
        holder.setText(R.id.tv_school_enname, item.getSchoolEnName());
        // A null score shows the fixed "更新中" text. An empty string is shown as-is.
        holder.setText(R.id.tv_school_fenshu, item.getRqScore() != null ? item.getRqScore() : "更新中");
    }
}
