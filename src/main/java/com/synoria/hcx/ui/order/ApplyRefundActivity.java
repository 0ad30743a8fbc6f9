/*
 * Lets the user request a refund for one order. initView decodes the order passed as JSON under
 * the "rowsBean" extra, finds the views and fills the price, image and product name. getRefund
 * loads reasons into the adapter that the bottom dialog from showPop displays. Picking a reason
 * there sets the reason label and refundType. The submit button needs a reason label and a
 * description before it calls getApplyRefund with the order number, refundType and description. On
 * success it broadcasts event 1012 and opens RefundReviewActivity with the order number.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ChooseRefundAdapter;
import com.synoria.hcx.adapter.OrderRefundLabAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.bean.TuiKuanBean;
import com.synoria.hcx.bean.TuiKuanLabBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderRefundContract;
import com.synoria.hcx.http.presenter.RefundPresenter;
import com.synoria.hcx.ui.order.new_order.RefundReviewActivity;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter's results come back through the OrderRefundContract.View callbacks below, all on
 * this same instance.
 */
public class ApplyRefundActivity extends BaseActivity<OrderRefundContract.View, RefundPresenter> implements OrderRefundContract.View, View.OnClickListener {
    private RecyclerView orderTuikuanLiyouRv;
    private TextView orderNumberTv, orderTypeTv, itemOrderNameTv, choose_refund_tv;
    private ImageView orderImg;
    private RecyclerView orderLabelRv;
    private TextView orderTvPrice;
    private TextView refundLijiTv, tv_contacts_name, tv_contacts_phone, tv_contacts_email, tv_contacts_address;
    private OrderRefundLabAdapter orderRefundLabAdapter;
    private List<TuiKuanLabBean> tuiKuanLabBeans = new ArrayList<>();
    private List<TuiKuanLabBean> chooseRefundBeans = new ArrayList<>();

    /**
     * Order decoded from the launching intent; initData, onClick and getApplyRefund all read it,
     * so it must be set before any of them run.
     */
    private OrderDetailBean.DataBean rowsBeans;
    private TextView orderDetailTv;
    //退款描述输入框
    private EditText refund_miaoshu_et;
    //退款原因列表
    private ChooseRefundAdapter chooseRefundAdapter;

    /**
     * Server value of the chosen reason, sent with the refund request; set only in the dialog's
     * item handler, at the same moment as the reason label that the submit check tests.
     */
    private String refundType;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_refund_apply, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        String rowsMsg = getIntent().getStringExtra("rowsBean");
        // The anonymous TypeToken subclass captures the target type for Gson; the decode happens
        // before initData, which dereferences the result at once.
        rowsBeans = new Gson().fromJson(rowsMsg, new TypeToken<OrderDetailBean.DataBean>() {
        }.getType());
        refund_miaoshu_et = findViewById(R.id.refund_miaoshu_et);
        orderNumberTv = findViewById(R.id.order_number_tv);
        orderTypeTv = findViewById(R.id.order_type_tv);
        orderImg = findViewById(R.id.order_img);
        itemOrderNameTv = findViewById(R.id.item_order_name_tv);
        orderLabelRv = findViewById(R.id.order_label_rv);
        orderTvPrice = findViewById(R.id.order_tv_price);
        orderTuikuanLiyouRv = findViewById(R.id.order_tuikuan_liyou_rv);
        choose_refund_tv = findViewById(R.id.choose_refund_tv);
        tv_contacts_name = findViewById(R.id.tv_contacts_name);
        tv_contacts_phone = findViewById(R.id.tv_contacts_phone);
        tv_contacts_email = findViewById(R.id.tv_contacts_email);
        tv_contacts_address = findViewById(R.id.tv_contacts_address);
        // Called last because it writes into the views found just above.
        initData();
    }

    private void initData() {
        orderTvPrice.setText(rowsBeans.getOrderSum() + "");
        refundLijiTv = findViewById(R.id.refund_liji_tv);
        refundLijiTv.setOnClickListener(this);
        choose_refund_tv.setOnClickListener(this);
        // The product's image path is appended to a fixed host prefix to form the full image
        // address.
        ImageUtil.loadImg(this, "https://cdn.example/" + rowsBeans.getLxProduct().getProductUrl(), orderImg);
        itemOrderNameTv.setText(rowsBeans.getLxProduct().getProductName());
        // Created empty here and filled later by getRefund; showPop reuses this one instance, so
        // the selected flags survive between dialog openings.
        chooseRefundAdapter = new ChooseRefundAdapter();
    }

    @Override
    protected void getNewsData() {
        mPresenter.getOrderDate();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_liji_tv:
                // Validation runs in order, reason first, then description; the first empty field
                // shows its tip and stops the request.
                if (TextUtils.isEmpty(choose_refund_tv.getText().toString())) {
                    Tip.showTip(this, "退款原因不可为空");
                    return;
                }
                if (TextUtils.isEmpty(refund_miaoshu_et.getText().toString())) {
                    Tip.showTip(this, "退款描述不可为空");
                    return;
                }
                mPresenter.getApplyRefund(rowsBeans.getOrderNumber(), refundType, refund_miaoshu_et.getText().toString());
                break;
            case R.id.choose_refund_tv:
                showPop();
                break;
            default:
                break;

        }

    }

    /**
     * Builds a new bottom dialog on every tap, but binds it to the shared reason adapter and
     * replaces that adapter's child-click listener each time.
     */
    private void showPop() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);//创建Dialog并设置样式主题
        dialog.setContentView(View.inflate(this, R.layout.dialog_choose_refund, null));//自定义布局
        Window window = dialog.getWindow();//获取window对象
        window.setGravity(Gravity.BOTTOM);//设置dialog显示位置
        RecyclerView rvRefund = dialog.findViewById(R.id.rv_refund);
        ImageView finishImg = dialog.findViewById(R.id.img_finish_dialog);
        finishImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView closeBtn = dialog.findViewById(R.id.close_btn);
        rvRefund.setLayoutManager(new LinearLayoutManager(this));
        rvRefund.setAdapter(chooseRefundAdapter);
        chooseRefundAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_select_img:
                        // Every flag is cleared before the tapped one is set, so at most one
                        // reason is marked. For example, tapping row 2 after row 0 unmarks row 0.
                        for (TuiKuanBean.DataBean bean : chooseRefundAdapter.getData()) {
                            bean.setIsselect(false);
                        }
                        choose_refund_tv.setText(chooseRefundAdapter.getData().get(position).getDictLabel());
                        refundType = chooseRefundAdapter.getData().get(position).getDictValue();
                        chooseRefundAdapter.getData().get(position).setIsselect(true);
                        chooseRefundAdapter.notifyDataSetChanged();
                        // Closes the dialog as soon as a reason is picked.
                        dialog.cancel();
                        break;
                    default:
                        break;
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置dialog宽高
        //设置dialog宽度为全屏
        Window win = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = win.getAttributes();
        // These attributes override the WRAP_CONTENT height from setLayout: on a 2000-pixel-tall
        // display the dialog is 800 pixels high, and its width equals the display width.
        p.height = (int) (d.getHeight() * 0.40);  //高度设置为屏幕的0.4
        p.width = d.getWidth() * 1;    //宽度设置为屏幕的1.0
        win.setAttributes(p);
        dialog.show();
    }


    @Override
    public void getOrderData(OrderDetailBean orderDetailBean) {


    }

    @Override
    public void getRefund(TuiKuanBean tuiKuanBean) {
        // Replaces any earlier reason list, so a repeat response does not append duplicates.
        chooseRefundAdapter.setNewInstance(tuiKuanBean.getData());
    }

    @Override
    public void getApplyRefund(MsgCode msg) {
        // Broadcast before leaving, so screens subscribed to type 1012 hear of the new refund.
        EventBus.getDefault().post(new MessageEvent(1012, "success"));
        Bundle bundle = new Bundle();
        // RefundReviewActivity receives the order number under the "id" key.
        bundle.putString("id", rowsBeans.getOrderNumber());
        JumpUtils.skip(getActivity(), RefundReviewActivity.class, true, bundle);
    }

    @Override
    public void getCancelRefund(MsgCode msg) {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
