/*
 * Renders one card per HomeVeryGoodSchoolListBean row: a rounded banner image, the banner name and
 * description, and a nested HomeVeryGoodSchoolItemAdapter list of at most five schools. A tap on a
 * nested school opens its detail through JumpUtils, passing the school id as a string. Each bind
 * builds a fresh nested adapter, click listener and layout manager for the card.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;

public class HomeHotSchoolAdapter extends BaseQuickAdapter<HomeVeryGoodSchoolListBean.RowsBean, BaseViewHolder> {

   public HomeHotSchoolAdapter() {
      super(R.layout.item_home_fragment_school);
   }

   @Override
   protected void convert(BaseViewHolder holder, HomeVeryGoodSchoolListBean.RowsBean rowsBean) {
      ImageUtil.DIYRadiusImg(getContext(), "https://www.app-host.example/" + rowsBean.getH5Url(), (ImageView) holder.getView(R.id.item_img_country), 10);
      RecyclerView home_school_rv = holder.getView(R.id.item_rv_home_school);
      HomeVeryGoodSchoolItemAdapter homeVeryGoodSchoolItemAdapter = new HomeVeryGoodSchoolItemAdapter();
      homeVeryGoodSchoolItemAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            JumpUtils.JumpSchoolDetail(getContext(),homeVeryGoodSchoolItemAdapter.getData().get(position).getId() + "");

         }
      });
      // Vertical scrolling is turned off, so the nested list does not scroll on its own inside the
      // card and the outer list does the scrolling instead.
      home_school_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
         @Override
         public boolean canScrollVertically() {
            return false;
         }
      });
      home_school_rv.setAdapter(homeVeryGoodSchoolItemAdapter);
      // With eight schools only the first five are shown; with three, all three are shown.
      if (rowsBean.getSchoolList().size() >= 5) {
         homeVeryGoodSchoolItemAdapter.setList(rowsBean.getSchoolList().subList(0, 5));
      } else {
         homeVeryGoodSchoolItemAdapter.setList(rowsBean.getSchoolList());
      }

      holder.setText(R.id.tv_country_name, rowsBean.getBannerName());
      holder.setText(R.id.tv_country_detail, rowsBean.getBannerDes());
   }
}
