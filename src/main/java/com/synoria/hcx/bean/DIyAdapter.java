/*
 * Binds DIYBean items into the item_diy row layout on top of BaseQuickAdapter. For each row,
 * convert picks a step-number icon from the position and switches between expanded and collapsed
 * views by iszhankai. It also shows a list header on the row at adapter position 1, fills the text
 * views, and builds a three-column image grid from imgonelist. convert only reads the expand flag
 * and never changes it; taps on the arrow go to the adapter's child-click listener.
 */
package com.synoria.hcx.bean;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.DIYimgAdapter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class DIyAdapter extends BaseQuickAdapter<DIYBean, BaseViewHolder> {


    public DIyAdapter() {
        super(R.layout.item_diy);
        // Registers item_zhankai with BaseQuickAdapter so that taps on it are delivered to the
        // item-child click listener.
        addChildClickViewIds(R.id.item_zhankai);
    }

    @Override
    protected void convert(BaseViewHolder helper, DIYBean item) {
        ImageView img_num = helper.findView(R.id.item_diy_number_img);
        // Positions 1 to 12 map to the numbered icons. Any other position sets no image, so a
        // recycled view keeps its previous icon.
        if (helper.getPosition() == 1) {
            img_num.setImageResource(R.mipmap.icon_diy_one);
        } else if (helper.getPosition() == 2) {
            img_num.setImageResource(R.mipmap.icon_diy_two);
        } else if (helper.getPosition() == 3) {
            img_num.setImageResource(R.mipmap.icon_diy_three);
        } else if (helper.getPosition() == 4) {
            img_num.setImageResource(R.mipmap.icon_diy_four);
        } else if (helper.getPosition() == 5) {
            img_num.setImageResource(R.mipmap.icon_diy_five);
        } else if (helper.getPosition() == 6) {
            img_num.setImageResource(R.mipmap.icon_diy_six);
        } else if (helper.getPosition() == 7) {
            img_num.setImageResource(R.mipmap.icon_diy_seven);
        } else if (helper.getPosition() == 8) {
            img_num.setImageResource(R.mipmap.icon_diy_eight);
        } else if (helper.getPosition() == 9) {
            img_num.setImageResource(R.mipmap.icon_diy_nine);
        } else if (helper.getPosition() == 10) {
            img_num.setImageResource(R.mipmap.icon_diy_ten);
        } else if (helper.getPosition() == 11) {
            img_num.setImageResource(R.mipmap.icon_diy_eleven);
        } else if (helper.getPosition() == 12) {
            img_num.setImageResource(R.mipmap.icon_diy_tweleve);
        }
        ImageView item_img_gif = helper.findView(R.id.item_img_gif);
        TextView item_diy_title = helper.getView(R.id.item_diy_title);
        LinearLayout open_ll = helper.getView(R.id.open_ll);
        ImageView item_heard_img = helper.getView(R.id.item_heard_img);
        View item_diy_line_one = helper.getView(R.id.item_diy_line_one);
        ImageView item_zhankai = helper.getView(R.id.item_zhankai);
        View item_diy_line_two = helper.getView(R.id.item_diy_line_two);
        LinearLayout item_null_ll = helper.getView(R.id.item_null_ll);
        // A null or empty title hides the title and gives the second divider a minimum height of
        // ConvertUtils.toPx(20) instead of toPx(73).
        if (TextUtils.isEmpty(item.title)) {
            item_diy_title.setVisibility(View.GONE);
            item_diy_line_two.setMinimumHeight(ConvertUtils.toPx(20));
        } else {
            item_diy_title.setVisibility(View.VISIBLE);
            item_diy_line_two.setMinimumHeight(ConvertUtils.toPx(73));
        }
        // Expanded: the title wraps over several lines, open_ll shows, the arrow points up and
        // liucheng is loaded. Collapsed reverses each of these and loads diy_liucheng. Both
        // branches set every view, so a recycled row never carries the other state.
        if (item.iszhankai) {
            item_diy_title.setSingleLine(false);
            open_ll.setVisibility(View.VISIBLE);
            item_zhankai.setImageResource(R.mipmap.icon_diy_up);
            ImageUtil.displayYSBD(getContext(), R.mipmap.liucheng, item_img_gif);
        } else {
            item_diy_title.setSingleLine(true);
            item_diy_title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            open_ll.setVisibility(View.GONE);
            item_zhankai.setImageResource(R.mipmap.icon_diy_drop_down);
            ImageUtil.displayYSBD(getContext(), R.mipmap.diy_liucheng, item_img_gif);
        }
        // Only the row at adapter position 1 gets the header image and the count line, and its top
        // divider is hidden. For example, 8 data items give "8项，每一项，都是留学生自我成长的积累", because
        // getDefItemCount counts data items only.
        if (helper.getAdapterPosition() == 1) {
            item_heard_img.setVisibility(View.VISIBLE);
            item_diy_line_one.setVisibility(View.GONE);
            helper.getView(R.id.tv_list_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_list_num, getDefItemCount() + "项，每一项，都是留学生自我成长的积累");
        } else {
            item_heard_img.setVisibility(View.GONE);
            item_diy_line_one.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_list_num).setVisibility(View.GONE);

        }
        RecyclerView img_one_rv;

        helper.setText(R.id.item_diy_title, item.getTitle() + "");
        helper.setText(R.id.item_diy_ZhuTi, item.getBiaoTi());
        helper.setText(R.id.item_diy_webtv, item.getTitle());
        TextView item_diy_webtv = helper.getView(R.id.item_diy_webtv);
        // The content view is hidden when neirong is null or empty. It is filled with neirong just
        // after, which replaces the title set above.
        if (TextUtils.isEmpty(item.getNeirong())) {
            item_diy_webtv.setVisibility(View.GONE);
        } else {
            item_diy_webtv.setVisibility(View.VISIBLE);
        }
        item_diy_webtv.setText(item.getNeirong());
        img_one_rv = helper.getView(R.id.img_one_rv);
        // A fresh DIYimgAdapter is made on every bind and given this item's imgonelist, so rows
        // never share an image adapter.
        DIYimgAdapter diYimgAdapter = new DIYimgAdapter();
        diYimgAdapter.setNewData(item.getImgonelist());
        //设置布局管理器
        img_one_rv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            // With vertical scrolling off, the three-column grid leaves vertical drags to the
            // outer list.
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滑动
                return false;
            }
        });

        //设置adapter
        img_one_rv.setAdapter(diYimgAdapter);
        List<Integer> list = new ArrayList<>();
        if (item.getImgonelist() != null) {
            for (int i = 0; i < item.getImgonelist().size(); i++) {
                list.add(item.getImgonelist().get(i).getImg());
            }
        }
    }
}
