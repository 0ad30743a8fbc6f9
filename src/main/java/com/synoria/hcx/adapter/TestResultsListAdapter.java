/*
 * Binds evaluation results to item_test_results: name, time, score and a type label looked up in a
 * dictionary that the caller supplies. The view-detail and retake icons are registered for child
 * clicks.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QuestionScoreListBean;

public class TestResultsListAdapter extends BaseQuickAdapter<QuestionScoreListBean.RowsBean, BaseViewHolder> {

    /**
     * This must be set through setOrderTypeBean before any row is bound, because convert reads its
     * data list directly.
     */
    private OrderTypeBean orderTypeBean;

    public OrderTypeBean getOrderTypeBean() {
        return orderTypeBean;
    }

    public void setOrderTypeBean(OrderTypeBean orderTypeBean) {
        this.orderTypeBean = orderTypeBean;
    }

    public TestResultsListAdapter() {
        super(R.layout.item_test_results);
        // Both icons report taps through the child-click listener, which tells them apart by view
        // id.
        addChildClickViewIds(R.id.img_pc_look_detail, R.id.img_pc_again);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionScoreListBean.RowsBean item) {
        holder.setText(R.id.tv_pc_type, item.getName());
        holder.setText(R.id.tv_pc_time, "评测时间: " + item.getCreateTime());
        // Appending "" turns the score into text. Passing a bare int to setText would be read as a
        // string resource id.
        holder.setText(R.id.tv_visa_pc_fenshu, item.getScore() + "");
        // The item's tag is turned into a string and matched against each entry's dictValue. Tag 3
        // matches dictValue "3", and when several entries match, the last one sets the label.
        for (int j = 0; j < orderTypeBean.getData().size(); j++) {
            if (String.valueOf(item.getLxQuestionTag()).equals(orderTypeBean.getData().get(j).getDictValue())) {
                holder.setText(R.id.tv_visa_name, orderTypeBean.getData().get(j).getDictLabel());
            }
        }
    }
}
