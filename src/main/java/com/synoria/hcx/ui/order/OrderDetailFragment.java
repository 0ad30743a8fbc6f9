/*
 * Shows the details of one order on one page of a CustomViewPager. setVp supplies the pager, the
 * page index and the order number. getNewsData then asks the presenter for that order, and the
 * presenter answers through getOrderDetailData. That callback fills the contact, product,
 * itinerary and progress-step views, keeps the reply's data for the two buttons, and finally hands
 * the filled page view to the pager. The refund button goes through the presenter's refund check,
 * whose answer arrives in isTuiKuan. The buy-again button uses the product id taken from the last
 * detail reply.
 */
package com.synoria.hcx.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.OrderProcessAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AllOrderBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.http.presenter.OrderDetailoPresenter;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment<OrderDetailContract.View, OrderDetailoPresenter> implements OrderDetailContract.View,View.OnClickListener {
    /**
     * Set only through setVp; while it is null or empty, getNewsData sends no request.
     */
    private String orderNum;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.tv_contacts_phone)
    TextView tv_contacts_phone;
    @BindView(R.id.tv_contacts_email)
    TextView tv_contacts_email;

    @BindView(R.id.order_process_rv)
    RecyclerView order_process_rv;
    @BindView(R.id.tv_id_number)
    TextView tv_id_number;

    @BindView(R.id.img_visa_logo)
    ImageView img_visa_logo;
    @BindView(R.id.tv_visa_title)
    TextView tv_visa_title;
    @BindView(R.id.tv_visa_price)
    TextView tv_visa_price;
    @BindView(R.id.tv_visa_price_two)
    TextView tv_visa_price_two;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.item_order_refund_tv)
    TextView item_order_refund_tv;
    @BindView(R.id.item_order_zaici_pay_tv)
    TextView item_order_zaici_pay_tv;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_yuji_time)
    TextView tv_choice_time;
    @BindView(R.id.tv_jiezhi_time)
    TextView tv_end_time;
    /**
     * Index of this page inside vp, used when the filled view is handed to the pager.
     */
    private int position;
    private OrderProcessAdapter orderProcessAdapter;
    private CustomViewPager vp;
    /**
     * Product id from the last detail reply, turned into text; null until the first reply arrives,
     * and passed as is when the buy-again button is tapped.
     */
    private String lxProductId;
    private List<AllOrderBean.ImgOne> labs = new ArrayList<>();
    private LocalDao localDao;
    /**
     * Data of the last detail reply, serialized to JSON under the key "rowsBean" when the refund
     * screen is opened.
     */
    private OrderDetailBean.DataBean dataBean;
    @BindView(R.id.yudingrenxinxi)
    LinearLayout yudingrenxinxi;
    @BindView(R.id.ll_xingchengxinxi)
    RelativeLayout ll_xingchengxinxi;
    /**
     * Must be called before the detail reply arrives, because getOrderDetailData calls vp at its
     * end and getNewsData needs orderNum.
     */
    public void setVp(CustomViewPager vp, int i, String orderNum) {
        this.vp=vp;
        this.position=i;
        this.orderNum=orderNum;

    }

    /**
     * Attaches the step adapter with a LinearLayoutManager, which is vertical by default. Both
     * action buttons are routed to this fragment's onClick.
     */
    @Override
    protected void initView(View view) {
        orderProcessAdapter = new OrderProcessAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        order_process_rv.setLayoutManager(layoutManager);
        order_process_rv.setAdapter(orderProcessAdapter);
        item_order_refund_tv.setOnClickListener(this);
        item_order_zaici_pay_tv.setOnClickListener(this);
    }

    @Override
    protected void getNewsData() {
        if (!TextUtils.isEmpty(orderNum)) {
            mPresenter.getALlOrderData(orderNum);
        }
    }

    /**
     * Presenter callback with the order detail. It stores the data, feeds the step list to the
     * adapter and marks the current step. It then sets the visibility and text of every section,
     * and registers the page view with the pager.
     */
    @Override
    public void getOrderDetailData(OrderDetailBean bean) {
        dataBean=bean.getData();
        lxProductId = bean.getData().getLxProduct().getId() + "";
        orderProcessAdapter.setNewData(bean.getData().getLxVisaSubflowList());
        // Marks the step whose id equals flowNode. For example, flowNode 7 with step ids [5, 7, 9]
        // calls setFlowNode(1). If several ids match, the last one wins. If none match,
        // setFlowNode is not called and the adapter keeps its previous value.
        for (int i = 0; i < bean.getData().getLxVisaSubflowList().size(); i++) {
            if (bean.getData().getFlowNode() == bean.getData().getLxVisaSubflowList().get(i).getId()) {
                orderProcessAdapter.setFlowNode(i);
            }
        }
        localDao = new LocalDao(getContext());
        localDao.getOrderType();
        // The refund button is visible only when orderStatus is 2 and attr1 is "1". Every other
        // combination hides it.
        if (bean.getData().getOrderStatus() == 2) {
            if (bean.getData().getAttr1().equals("1")) {
                item_order_refund_tv.setVisibility(View.VISIBLE);
            } else {
                item_order_refund_tv.setVisibility(View.GONE);
            }
        } else {
            item_order_refund_tv.setVisibility(View.GONE);
        }

        // The logo URL is a fixed host prefix with the product's attr1 appended.
        ImageUtil.displayR(getActivity(), "https://www.app-host.example/" + bean.getData().getLxProduct().getAttr1(), img_visa_logo);
        tv_visa_title.setText(bean.getData().getProductName());
        // Numeric prices are appended to "" so setText receives a String rather than an int that
        // would be read as a resource id.
        tv_visa_price.setText(bean.getData().getProductPrice() + "");
        tv_visa_price_two.setText(bean.getData().getOrderSum() + "");
        tv_order_number.setText(bean.getData().getOrderNumber());
        tv_order_time.setText(bean.getData().getOrderTime());
        // The contact block is hidden when the linkman is empty, but the contact texts below are
        // still set either way.
        if(TextUtils.isEmpty(bean.getData().getLinkman())) {
            yudingrenxinxi.setVisibility(View.GONE);
        }else{
            yudingrenxinxi.setVisibility(View.VISIBLE);

        }
        tv_contacts_name.setText(bean.getData().getLinkman());
        tv_contacts_phone.setText(bean.getData().getLinkPhone());
        tv_contacts_email.setText(bean.getData().getLinkEmail());
        tv_id_number.setText(bean.getData().getIdNumber());

        // The itinerary block is shown only when ETD is non-empty; the two time texts are set
        // regardless.
        if (TextUtils.isEmpty(bean.getData().getETD())) {
            ll_xingchengxinxi.setVisibility(View.GONE);
        } else {
            ll_xingchengxinxi.setVisibility(View.VISIBLE);
        }
        tv_choice_time.setText(bean.getData().getETD());
        tv_end_time.setText(bean.getData().getDocumentsDeadline());
        // Runs last, so the pager receives this page's root view only after every field above has
        // been filled.
        vp.setObjectForPosition(getView(), position);
    }

    /**
     * Presenter callback for the refund check. It serializes the stored dataBean under "rowsBean",
     * starts ApplyRefundActivity and finishes the host activity.
     */
    @Override
    public void isTuiKuan(MsgCode code, int type) {
        Intent intent=new Intent(getActivity(),ApplyRefundActivity.class);
        intent.putExtra("rowsBean",new Gson().toJson(dataBean));
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_order_refund_tv:
                mPresenter.getIsTuiKuan(orderNum);
                break;
            case R.id.item_order_zaici_pay_tv:
                JumpUtils.JumpNewVisaDetailActivity(getActivity(), lxProductId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_detail;
    }
}
