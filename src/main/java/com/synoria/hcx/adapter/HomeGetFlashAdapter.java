/*
 * Binds HomeGetFlashListBean rows into cards with a title, a relative time, a like count, an
 * image, a description and up to three labels, which a nested HomeRecommendCaseLableAdapter shows.
 * The same class is also the network callback for the like request: getZan sends it with request
 * code 136, and onSuccess turns the reply into a tip plus an EventBus MessageEvent. The type value
 * chosen through setType decides whether the delete view appears. The HttpsHelp that getZan uses
 * is created only inside convert, so getZan needs at least one bound row first.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.HttpsHelp;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;

public class HomeGetFlashAdapter extends BaseQuickAdapter<HomeGetFlashListBean.RowsBean, BaseViewHolder> implements RequestManagerImpl, LoadMoreModule {

   private HttpsHelp httpsHelp;
   /**
    * Only the value 1 shows the delete view; any other value, including the default 0, removes it
    * from the layout for rows bound after it is set.
    */
   private int type;

   public void setType(int type) {
      this.type = type;
   }

   public HomeGetFlashAdapter() {
      super(R.layout.home_getflash_item);
      // Registering these ids lets the host's child-click listener receive taps on the delete view
      // and on the row body.
      addChildClickViewIds(R.id.tv_item_detele, R.id.ll_item);
   }

   @Override
   protected void convert(BaseViewHolder holder, HomeGetFlashListBean.RowsBean getFlashItemBean) {
      if (type == 1) {
         holder.setVisible(R.id.tv_item_detele, true);
      } else {
         holder.setGone(R.id.tv_item_detele, true);
      }
      httpsHelp = new HttpsHelp(getContext());
      holder.setText(R.id.item_case_title, TextUtils.isEmpty(getFlashItemBean.getArticleTitle()) ? "" : getFlashItemBean.getArticleTitle());
      holder.setText(R.id.item_case_time, TimeUtil.getTimesBetween(TimeUtil.getStringToDates(getFlashItemBean.getCreateTime())));
      holder.setText(R.id.item_case_zan_num, getFlashItemBean.getGoodNum() + "人赞同");
      RecyclerView recyclerView = holder.getView(R.id.item_lable_rv);
      ImageUtil.displayR(getContext(), "https://www.app-host.example/" + getFlashItemBean.getArticleUrl(), (ImageView) holder.getView(R.id.item_img));
      TextView zan_num = holder.getView(R.id.item_case_zan_num);
      holder.setText(R.id.item_case_neirong, getFlashItemBean.getDescribes());
      zan_num.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
         }
      });
      // Labels are capped at three: with five labels, subList(0, 3) passes the first three, and
      // with none the nested list is hidden.
      if (getFlashItemBean.getLabelList().size() == 0) {
         recyclerView.setVisibility(View.GONE);

      } else {
         recyclerView.setVisibility(View.VISIBLE);
         HomeRecommendCaseLableAdapter homeRecommendCaseLableAdapter = new HomeRecommendCaseLableAdapter();
         if (getFlashItemBean.getLabelList().size() <= 3) {
            homeRecommendCaseLableAdapter.setNewData(getFlashItemBean.getLabelList());

         } else {
            homeRecommendCaseLableAdapter.setNewData(getFlashItemBean.getLabelList().subList(0, 3));

         }
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
         linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
         recyclerView.setLayoutManager(linearLayoutManager);
         recyclerView.setAdapter(homeRecommendCaseLableAdapter);
      }

   }

   public void getZan(String id) {

      httpsHelp.FlashGiveLike(136, id, this);

   }


   @Override
   public void onSuccess(String result, int requestCode) {
      // Only replies tagged with 136 are handled, and a null parse result is ignored. Code 200
      // shows the message and posts event 1002 carrying "200"; any other code only shows the
      // message.
      if (requestCode == 136) {
         MsgCode msgCode = MsgCode.objectFromData(result);
         if (msgCode != null) {
            if (msgCode.getCode() == 200) {
               Tip.showTip(getContext(), msgCode.getMsg());
               EventBus.getDefault().post(new MessageEvent(1002, msgCode.getCode() + ""));
            } else {
               Tip.showTip(getContext(), msgCode.getMsg());

            }
         }
      }

   }

   @Override
   public void onFail(NetBaseStatus status, int requestCode) {
      // Every failed request, whatever its code, shows the same fixed error tip.
      Tip.showTip(getContext(), "数据加载错误");
   }
}
