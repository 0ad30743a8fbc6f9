/*
 * Binds each cart entry (a country with its schools) to a row and nests a school list inside it.
 * It keeps school and major selection in step in both directions. Toggling a school's mark gives
 * every major under it the same state. Toggling a major reports whether all majors of that school
 * are now selected, and that result becomes the school's state. After either change the outer
 * onListener fires, so the host can read the new selection from the beans.
 */
package com.synoria.hcx.adapter.shopping_cart;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CarBean;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public CarListAdapter() {
        super(R.layout.item_shopping_cart_country);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarBean carBean) {

        baseViewHolder.setText(R.id.tv_country_name, carBean.getCountryName());

        // A new school adapter is built on every bind, so the listeners below close over this
        // row's adapter and its items are the CarBean's own school beans.
        CarSchoolListAdapter carSchoolListAdapter = new CarSchoolListAdapter();
        RecyclerView rv_school = baseViewHolder.getView(R.id.item_shopping_cart_rv_school);

        // Vertical scrolling is turned off so the nested list lays out at full height and the
        // outer list does the scrolling.
        rv_school.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_school.setAdapter(carSchoolListAdapter);
        carSchoolListAdapter.setNewInstance(carBean.getSchoolData());

        carSchoolListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
//              点击school 的全选点击事件
                CarBean.SchoolDataBean schoolDataBean = carSchoolListAdapter.getItem(position);
                // Flips the school, and the loop then copies the new value to each major. A school
                // switched on selects all its majors, and one switched off clears them. With an
                // empty major list only the school flag changes.
                schoolDataBean.setIsSelect(!schoolDataBean.getIsSelect());
//               如果点击了那么如果有学校下面就有  专业那就在找，找到专业全部改为当前and于当前

                List<CarBean.SchoolDataBean.MajorDataBean> majorData = schoolDataBean.getMajorData();

                for (int i = 0; i < majorData.size(); i++) {
                    majorData.get(i).setMajorIsSelect(schoolDataBean.getIsSelect());
                }

                schoolDataBean.setMajorData(majorData);

                // Fires after the beans are updated, so the host sees the new state.
                if (listener != null) {
                    listener.OnListener();
                }
                Log.d("ssss", "sadadasdas");
                // Refreshes only this nested list, which rebinds each school row and its major
                // sublist from the changed beans.
                carSchoolListAdapter.notifyDataSetChanged();
            }
        });

//        点击多选按钮的 回调  并且刷新列表
        carSchoolListAdapter.setMajorListener(new CarSchoolListAdapter.onMajorListener() {
            @Override
            public void OnMajorListener(boolean isSel, int pos) {
                //  如果多选没有全部点击 该学校 变成未点击状态
                CarBean.SchoolDataBean schoolDataBean = carSchoolListAdapter.getItem(pos);
                // pos is the majorPos stored by the school adapter and is used as the index into
                // its items. isSel is true only when every major of that school is selected.
                schoolDataBean.setIsSelect(isSel);

                // Refreshes the whole outer list, which rebuilds each nested adapter so both
                // school and major marks redraw.
                CarListAdapter.this.notifyDataSetChanged();

                if (listener != null) {
                    listener.OnListener();
                }

            }
        });


    }

    /**
     * Argument-free callback raised after any selection change in any row. The host must read the
     * beans itself.
     */
    public interface onListener {
        void OnListener();
    }

    /**
     * Optional, because both callbacks check it for null before calling.
     */
    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
