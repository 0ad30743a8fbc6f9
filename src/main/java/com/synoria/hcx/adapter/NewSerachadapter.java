/*
 * Binds one school search result with its logo, names, address, a ranking line and an expandable
 * block of score requirements. The host-set type decides whether the ranking line shows the world
 * rank or the country-region rank. The arrow image is registered for child clicks, and each bind
 * draws the expanded or collapsed state from the item's country_zhankai flag. Each score line
 * shows the first non-null value among three candidates.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.utils.ImageUtil;

public class NewSerachadapter extends BaseQuickAdapter<MineCollectionSchoolBean.RowsBean, BaseViewHolder>
implements LoadMoreModule {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A value of 1 selects the world ranking, and any other value, including the default 0,
     * selects the country-region ranking. It is read on every bind, so it needs to be set before
     * rows are bound.
     */
    private  int type;
  public   NewSerachadapter(){
        super(R.layout.item_new_serch);
      // Taps on the arrow go to the child click listener, which is where the host can flip the
      // item's expansion flag and rebind.
      addChildClickViewIds(R.id.item_country_open_img);
  }
    @Override
    protected void convert(BaseViewHolder helper, MineCollectionSchoolBean.RowsBean item) {
        TextView item_shijiepaiming_tv = (TextView) helper.getView(R.id.item_shijiepaiming_tv);
        ImageUtil.loadImg(getContext(), "https://www.school-portal.example/" + item.getSchoolUrl(), (ImageView) helper.getView(R.id.country_img));
        helper.setText(R.id.school_Name,item.getSchoolName());
        helper.setText(R.id.school_enName,item.getSchoolEnName());
        helper.setText(R.id.address_tv,item.getAddress());
        if (type ==1){
            item_shijiepaiming_tv.setText("世界综合排名");
            // A missing or "0" world rank shows the no-ranking text, so "0" gives that text while
            // "15" shows "15".
            if (!TextUtils.isEmpty(item.getWorldTop()) && !item.getWorldTop().equals("0")){
                helper.setText(R.id.paiming_tv,item.getWorldTop()+"");
            }else {
                helper.setText(R.id.paiming_tv,"暂无排名");
            }
        }else {
            item_shijiepaiming_tv.setText("国家-地区排名");
            helper.setText(R.id.paiming_tv,item.getCountriesTop()+"");
        }



        LinearLayout school_fenshu_ll = (LinearLayout) helper.getView(R.id.school_fenshu_ll);
        TextView address_tv = (TextView) helper.getView(R.id.address_tv);
        ImageView item_country_open_img = (ImageView) helper.getView(R.id.item_country_open_img);
        ImageView blue_ling_img = (ImageView) helper.getView(R.id.blue_ling_img);
        // Expanded shows the score block and the address, hides the divider image and points the
        // arrow up; collapsed reverses all four. Every view is set on both branches so recycled
        // cards match their item.
        if (item.isCountry_zhankai()){
            school_fenshu_ll.setVisibility(View.VISIBLE);
            address_tv.setVisibility(View.VISIBLE);
            blue_ling_img.setVisibility(View.GONE);
            item_country_open_img.setImageResource(R.mipmap.icon_search_jiantou_up);
        }else {
            school_fenshu_ll.setVisibility(View.GONE);
            address_tv.setVisibility(View.GONE);
            blue_ling_img.setVisibility(View.VISIBLE);
            item_country_open_img.setImageResource(R.mipmap.icon_search_jiantou_down);
        }

        // Takes the first non-null value of the Bk, Yjs and Bs fields, in that order. An empty
        // string still counts as present, and when all three are null only the label is shown.
        if (item.getBkUIelts() !=null){
            helper.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getBkUIelts());
        }else if (item.getYjsUIelts() !=null){
            helper.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getYjsUIelts());
        }else if (item.getBsUIelts() !=null){
            helper.setText(R.id.ys_chengji_tv, "雅思成绩:" + item.getBsUIelts());
        }else {
            helper.setText(R.id.ys_chengji_tv,"雅思成绩:" );
        }

        // The same ordered fallback applies to the second score.
        if (item.getBkUToefl() !=null){
            helper.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getBkUToefl());
        }else if (item.getYjsUToefl() !=null){
            helper.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getYjsUToefl());
        }else if (item.getBsUToefl() !=null){
            helper.setText(R.id.tf_chengji_tv, "托福成绩:" + item.getBsUToefl());
        }else {
            helper.setText(R.id.tf_chengji_tv,"托福成绩:" );
        }


        // The same ordered fallback applies to the average, with the label alone when all three
        // values are null.
        if (item.getBkUAve() !=null){
            helper.setText(R.id.average_tv, "平均分:" + item.getBkUAve());
        }else if (item.getYjsUAve() !=null){
            helper.setText(R.id.average_tv, "平均分:" + item.getYjsUAve());
        }else if (item.getBsUAve() !=null){
            helper.setText(R.id.average_tv, "平均分:" + item.getBsUAve());
        }else {
            helper.setText(R.id.average_tv,"平均分:");
        }
    }
}
