/*
 * Draws an order's visa sub-flow as a vertical list of steps. Each step has its name, a status
 * icon, and a connecting line below it. Rows are compared by layout position against flowNode,
 * which picks the icon drawable level, text color and line drawable. setFlowNode has to be called
 * before binding, or be followed by a refresh, for the marking to change.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.OrderDetailBean;

public class OrderProcessAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.LxVisaSubflowListBean, BaseViewHolder> {

    public OrderProcessAdapter() {
        super(R.layout.item_order_process);
    }

    /**
     * The layout position of the highlighted step. It defaults to 0, so without setFlowNode the
     * first row is the highlighted one.
     */
    int flowNode;

    public void setFlowNode(int flowNode) {
        this.flowNode = flowNode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.LxVisaSubflowListBean item) {
        helper.setText(R.id.item_process_tv, item.getSubflowName());
        // The last data row hides its connecting line, so the list ends at the final step.
        if (helper.getLayoutPosition() == getDefItemCount() - 1) {
            helper.getView(R.id.item_botton_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_botton_line).setVisibility(View.VISIBLE);

        }

        ImageView view = helper.getView(R.id.item_type_img);
        TextView view1 = helper.getView(R.id.item_process_tv);
        // Take flowNode 2. Row 2 gets level 2, color 4EB7DD and the 4e7dd line. Rows 0–1 get level
        // 1, gray text and the same line. Rows 3 and up get level 0, gray text and the f7f7f7
        // line.
        if (helper.getLayoutPosition() == flowNode) {
            view.getDrawable().setLevel(2);
            view1.setTextColor(getContext().getResources().getColor(R.color.color_4EB7DD));
            helper.getView(R.id.item_botton_line).setBackground(getContext().getResources().getDrawable(R.drawable.line_vertical_4e7dd));
        } else if (helper.getLayoutPosition() < flowNode) {
            view.getDrawable().setLevel(1);
            view1.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            helper.getView(R.id.item_botton_line).setBackground(getContext().getResources().getDrawable(R.drawable.line_vertical_4e7dd));
        } else {
            view.getDrawable().setLevel(0);
            view1.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            helper.getView(R.id.item_botton_line).setBackground(getContext().getResources().getDrawable(R.drawable.line_vertical_f7f7f7));
        }
    }
}
