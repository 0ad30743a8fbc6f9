/*
 * Renders paginated order rows. Each row gets the order number, a status label looked up in a
 * locally stored order-type dictionary, an amount caption and value, the status-specific set of
 * action buttons, the product name, the product image with a horizontal strip of product labels,
 * and the order time. The order status drives the long if/else chain: statuses 0 and 1 show the
 * amount as payable and statuses 2–8 show it as paid. Taps on the action buttons reach the hosting
 * screen as child clicks on the ids registered in the constructor, and this adapter only decides
 * which of those buttons are visible.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing LoadMoreModule makes the library's load-more support available, so the host can
 * append further pages of RowsBean to this adapter.
 */
public class AllOrderAdapter extends BaseQuickAdapter<AllOrderListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * item_otder_all is the row layout, so every view id used in convert must exist in it.
     */
    public AllOrderAdapter() {
        super(R.layout.item_otder_all);
        // Registers all seven action buttons for child-click dispatch. A button hidden with GONE
        // can't be tapped, so the visibility choices in convert decide which actions the user can
        // trigger for each status.
        addChildClickViewIds(R.id.item_order_updata_tv,R.id.item_order_zaici_pay_tv,R.id.item_order_refund_tv,R.id.item_order_cancel_tv,R.id.item_order_detail_tv,R.id.item_order_pay_tv,R.id.item_order_del_tv);

    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderListBean.RowsBean item) {
        // "订单编号: " means "Order number: " and is prefixed to the raw order number.
        holder.setText(R.id.item_order_number_tv,"订单编号: "+item.getOrderNumber());
        // The dictionary is read through LocalDao and parsed with Gson on every bind, so each row
        // reflects the currently stored dictionary. Its JSON must hold a data list of entries with
        // dictValue and dictLabel.
        LocalDao localDao=new LocalDao(getContext());
        String orderType=localDao.getOrderType();
        Gson gson=new Gson();
        OrderTypeBean bean=gson.fromJson(orderType,new TypeToken<OrderTypeBean>(){}.getType());
        LogUtils.debug("MMMM",gson.toJson(bean));
        // The amount caption and the amount value views are fetched once here, and every status
        // branch writes to both.
        TextView  textView= (TextView) holder.getView(R.id.item_shifujine_tv);
        TextView  orderTv= (TextView) holder.getView(R.id.item_order_tv_price);
        // Each branch sets all seven buttons explicitly because holders are recycled: a row that
        // showed Pay for status 0 would otherwise keep it when rebound to status 4. A status
        // outside 0–8 matches no branch, so the label, colour, caption and buttons stay as the
        // holder last had them.
        if (item.getOrderStatus()==0){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            // Entries are matched by comparing dictValue with the status as text, e.g. status 0
            // matches the entry whose dictValue is "0". If several entries match, the last one's
            // label wins; if none match, the type text is left unchanged.
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(0+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            // "应付金额" means "amount payable". The value is the order sum with a ¥ prefix, e.g. an
            // orderSum of 199 shows "¥199".
            textView.setText("应付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            // Status 0 is the only state that offers both cancel and pay.
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==1){
            // Status 1 is the only one with a grey label (color_999999) and the only one showing
            // just the delete button.
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_999999));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(1+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("应付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.VISIBLE);
        }else  if (item.getOrderStatus()==2){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(2+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            // From status 2 on, the caption switches to "实付金额" ("amount paid"), while the value
            // still comes from getOrderSum.
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            // Status 2 is the only state that shows item_order_updata_tv.
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==3){
            // Statuses 3 to 8 show no action buttons, so their rows carry only the label, the
            // amount and the product details.
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(3+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            if (item.getLxProduct()!=null && item.getLxProduct().getStatus()==1){
                holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            }
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==4){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(4+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==5){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(5+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==6){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(6+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==7){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(7+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }else  if (item.getOrderStatus()==8){
            holder.setTextColor(R.id.item_order_type_tv,getContext().getResources().getColor(R.color.color_FF8D31));
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getDictValue().equals(8+"")){
                    holder.setText(R.id.item_order_type_tv,bean.getData().get(i).getDictLabel());
                }
            }
            textView.setText("实付金额");
            orderTv.setText("¥"+item.getOrderSum());
            holder.getView(R.id.item_order_updata_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_zaici_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_refund_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_cancel_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_detail_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_pay_tv).setVisibility(View.GONE);
            holder.getView(R.id.item_order_del_tv).setVisibility(View.GONE);
        }

        // The product name comes from the row itself, so it shows even when lxProduct is null.
        holder.setText(R.id.item_order_name_tv,item.getProductName());
        // The image and the label strip are refreshed only when lxProduct is present. With a null
        // lxProduct they keep whatever the recycled holder displayed before.
        if (item.getLxProduct()!=null){
            // The image path in attr1 is appended to a fixed site base address, e.g. "img/a.png"
            // becomes base + "img/a.png". The result is loaded into item_order_img through
            // ImageUtil.displayR.
            ImageUtil.displayR(getContext(), "https://www.study-portal.example/"+item.getLxProduct().getAttr1(), (ImageView) holder.getView(R.id.item_order_img));
            RecyclerView recyclerView=holder.getView(R.id.item_order_label_rv);
            // A new CaseDetailAdapter is built on each bind and left at type 0, so the labels use
            // its blue stroke style rather than the orange one.
            CaseDetailAdapter caseDetailAdapter=new CaseDetailAdapter();
            List<NameBean> list=new ArrayList<>();
            // With a null label list, setNewData is skipped and the strip shows an empty adapter.
            // Otherwise each productLable becomes a NameBean, so two labels give two chips.
            if (item.getLxProduct().getLxProductLableList()!=null){
                for (int i=0;i<item.getLxProduct().getLxProductLableList().size();i++){
                    list.add(new NameBean(item.getLxProduct().getLxProductLableList().get(i).getProductLable()));
                }
                caseDetailAdapter.setNewData(list);
            }
            // A fresh horizontal LinearLayoutManager is created on each bind because a
            // LayoutManager can belong to only one RecyclerView, and the labels must run in a
            // single row.
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(caseDetailAdapter);
        }


        // The order time is shown exactly as received, with no formatting.
        holder.setText(R.id.item_order_time_tv,item.getOrderTime());
    }
}
