/*
 * Lists the schools of one country, each with a name, a selection mark, an add control shown only
 * when the school has no majors, and a nested list of its majors. Tapping a major flips it, then
 * checks whether every major in that school is selected. It passes that result and the school's
 * row position to onMajorListener, and the parent uses them to set the school's state. Taps on a
 * school's own mark are raised as child clicks for the parent to handle.
 */
package com.synoria.hcx.adapter.shopping_cart;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CarBean;

public class CarSchoolListAdapter extends BaseQuickAdapter<CarBean.SchoolDataBean, BaseViewHolder> {

    public CarSchoolListAdapter() {
        super(R.layout.item_shopping_cart_school);
        // Only the selection mark raises child clicks, and the parent adapter treats those as
        // school toggles.
        addChildClickViewIds(R.id.img_school_sel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarBean.SchoolDataBean schoolDataBean) {

        baseViewHolder.setText(R.id.tv_school_name, schoolDataBean.getSchoolNma());

        ImageView img_school_sel = baseViewHolder.getView(R.id.img_school_sel);

        // The selected state drives the mark, so after each rebind the view reflects the bean.
        img_school_sel.setSelected(schoolDataBean.getIsSelect());

//      没有专业时显示 rtv_add

        int majorSize = schoolDataBean.getMajorData().size();

        View viewById = baseViewHolder.getView(R.id.rtv_add);
        // Zero majors gives VISIBLE. Three majors gives GONE.
        viewById.setVisibility(majorSize == 0 ? View.VISIBLE : View.GONE);


        CarMajorListAdapter carMajorListAdapter = new CarMajorListAdapter();
        RecyclerView rv_major = baseViewHolder.getView(R.id.item_shopping_cart_rv_major);
        rv_major.setAdapter(carMajorListAdapter);
        rv_major.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        carMajorListAdapter.setNewInstance(schoolDataBean.getMajorData());
        // The layout position at bind time is saved so the major click handler can name the school
        // row to the parent.
        carMajorListAdapter.setMajorPos(baseViewHolder.getLayoutPosition());
//      回调点击的位置
        carMajorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CarBean.SchoolDataBean.MajorDataBean majorDataBean = carMajorListAdapter.getItem(position);
                // Flips the tapped major in the bean itself, then derives the school's state from
                // all of its majors.
                majorDataBean.setMajorIsSelect(!majorDataBean.getMajorIsSelect());
                boolean sel = isSel(carMajorListAdapter);
                listener.OnMajorListener(sel, carMajorListAdapter.getMajorPos());
            }
        });

    }

    /**
     * 如果多选没有全部点击 该学校 变成未点击状态
     */
    public boolean isSel(CarMajorListAdapter schoolListAdapter) {

        // Starts true and turns false on any unselected major, so it returns true only when all
        // are selected, and true for an empty list. For example, [true, false, true] gives false.
        boolean bsel = true;

        for (int i = 0; i < schoolListAdapter.getData().size(); i++) {
            if (!schoolListAdapter.getData().get(i).getMajorIsSelect()) {
                bsel = false;
            }
        }
        return bsel;
    }


    /**
     * Receives whether all majors of a school are selected, along with that school's row position.
     */
    public interface onMajorListener {
        void OnMajorListener(boolean isSel, int pos);
    }

    private onMajorListener listener;

    public void setMajorListener(onMajorListener listener) {
        this.listener = listener;
    }


}
