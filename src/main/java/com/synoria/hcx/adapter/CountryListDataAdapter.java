/*
 * Binds a country list grouped by first letter, showing a letter header only on the first row of
 * each group and hiding the bottom line under the last row; setDataList must receive the adapter's
 * own list first, because the header check scans it.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CountryBean;

import java.util.ArrayList;

public class CountryListDataAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {

    private ArrayList<CountryBean> list;

    public void setDataList(ArrayList<CountryBean> list){
        this.list = list;
    }

    public CountryListDataAdapter() {
        super(R.layout.item_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryBean bean) {

        //获取分类的首字母
        String catalog;
        catalog = bean.getFirstLetter();

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (holder.getLayoutPosition() == getPositionForSection(catalog,bean)) {
            holder.setVisible(R.id.catalog, true);
            holder.setText(R.id.catalog,bean.getFirstLetter().toUpperCase());
        } else {
            holder.setGone(R.id.catalog, true);
        }
        if (holder.getLayoutPosition()==getDefItemCount()-1){
            holder.setGone(R.id.view_bottom_line, true);
        }else {
            holder.setVisible(R.id.view_bottom_line, true);
        }
        holder.setText(R.id.name, bean.getName());
    }


    /**
     * Scans as many entries of the setDataList list as the adapter holds and returns the first
     * index whose first letter matches case-insensitively, or -1 when none does.
     */
    public int getPositionForSection(String sectionIndex, CountryBean bean) {
        for (int i = 0; i < getDefItemCount(); i++) {
            String sortStr = list.get(i).getFirstLetter();
            if (sectionIndex.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }


}
