/*
 * Binds each body block of a detail page: its text, and its images in a nested vertical list that
 * is built anew on every bind.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewDIYDetailTwoBean;

import java.util.ArrayList;
import java.util.List;

public class NewDIYDetailBodyAdapter extends BaseQuickAdapter<NewDIYDetailTwoBean.Body, BaseViewHolder> {

    public NewDIYDetailBodyAdapter() {
        super(R.layout.item_diy_detail_dody);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewDIYDetailTwoBean.Body body) {
        // Null or empty text hides the text view, so no blank gap is left.
        if(TextUtils.isEmpty(body.getNeirongs())) {
            baseViewHolder.getView(R.id.item_diy_detail_neirong_four).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.item_diy_detail_neirong_four).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.item_diy_detail_neirong_four, body.getNeirongs());
        }
        RecyclerView rv = baseViewHolder.getView(R.id.item_img_rv);
        // Only a null image list hides the inner list. An empty but non-null list still shows it,
        // just with no rows.
        if (body.getImgOnes() != null) {
            baseViewHolder.getView(R.id.item_img_rv).setVisibility(View.VISIBLE);
            NewDIYDetailBodyImgAdapter newDIYDetailBodyImgAdapter = new NewDIYDetailBodyImgAdapter();
            newDIYDetailBodyImgAdapter.setNewInstance(body.getImgOnes());
            // Vertical scrolling is turned off so the nested list shows all its images and the
            // outer list does the scrolling.
            rv.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rv.setAdapter(newDIYDetailBodyImgAdapter);

            newDIYDetailBodyImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    List<Integer> integerList = new ArrayList<>();
                    if (newDIYDetailBodyImgAdapter.getData() != null) {
                        for (int j = 0; j < newDIYDetailBodyImgAdapter.getData().size(); j++) {
                            integerList.add(new Integer(newDIYDetailBodyImgAdapter.getData().get(j).getImg()));
                        }
                    }
                }
            });

        } else {

            baseViewHolder.getView(R.id.item_img_rv).setVisibility(View.GONE);
        }


    }
}
