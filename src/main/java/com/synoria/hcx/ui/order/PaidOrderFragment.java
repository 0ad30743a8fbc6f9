/*
 * Lists orders for status "1" in a paged list with swipe-to-refresh and load-more, both driven by
 * the shared pageNum. Requests go through the presenter, and replies come back in getListOrder, or
 * in onFail on error. Tapping a row or its update button opens order information; the refund
 * button runs a refund check whose answer lands in isTuiKuan. A list reload from page 1 is
 * triggered by becoming visible or by an EventBus event of type 1012. A payment-method dialog
 * keeps its choice in isPay.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.AllOrderAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.AllOrderContract;
import com.synoria.hcx.http.presenter.AllOrderPresenter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidOrderFragment extends BaseFragment<AllOrderContract.View, AllOrderPresenter> implements AllOrderContract.View, View.OnClickListener {
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    /**
     * True when the first option (dialog_img_wx_pay_img) is selected. showPay sets it and onClick
     * changes it.
     */
    private boolean isPay;
    /**
     * One-based page of the latest request. Refresh and getNewsData reset it to 1, load-more
     * increments it, and onFail steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private ImageView dialog_img_wx_pay_img;
    private Dialog payDialog;
    private ImageView dialog_img_ali_pay_img;
    private TextView dialog_pay_tv;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Returns a new instance each call; no arguments are attached.
     */
    public static PaidOrderFragment getInstance() {
        return new PaidOrderFragment();
    }
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;
    /**
     * Empty-state view that the adapter shows while its data is empty.
     */
    private View null_view;
    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroy; onMessageEvent only gets events between the two.
        EventBus.getDefault().register(this);
        allOrderAdapter = new AllOrderAdapter();
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(getActivity());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(layoutManager);
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        // Inflated with a null parent because the adapter attaches it itself as its empty view.
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView page_null_tv = null_view.findViewById(R.id.page_null_tv);
        page_null_tv.setText("暂无订单");
        ImageView cll_comp_icon = null_view.findViewById(R.id.cll_comp_icon);
        cll_comp_icon.setImageResource(R.mipmap.img_null_page);
        allOrderAdapter.setEmptyView(null_view);
        // The update button opens order information with flag 1. The refund button first stores
        // the tapped row in rowsBean, since isTuiKuan later reads it, then asks the presenter to
        // check that order number.
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.item_order_updata_tv:
                        JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 1);
                        break;
                    case R.id.item_order_refund_tv:
                        rowsBean=allOrderAdapter.getData().get(position);
                        mPresenter.getIsTuiKuan(allOrderAdapter.getData().get(position).getOrderNumber());
                    break;
                    default:
                        break;

                }
            }
        });
        // A tap on the whole row opens the same screen with flag 0.
        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 0);
            }
        });
        // Load-more is disabled while the refresh request runs; getListOrder and onFail both
        // enable it again.
        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                pageNum = 1;
                mPresenter.getALlOrderData("1", pageNum);
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);

            }
        });
        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before the request; if it fails, onFail steps the page back.
                pageNum++;
                mPresenter.getALlOrderData("1", pageNum);
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Resets to page 1, so the reply takes the replace branch and reloads the list.
        pageNum = 1;
        mPresenter.getALlOrderData("1", pageNum);
    }

    /**
     * Handles the clicks of the payment dialog built by showPay. The two options are mutually
     * exclusive. The pay button shows a tip that depends on isPay, then dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_ali_pay_img:
                dialog_img_wx_pay_img.setSelected(false);
                dialog_img_ali_pay_img.setSelected(true);
                isPay = false;
                break;
            case R.id.dialog_img_wx_pay_img:
                dialog_img_wx_pay_img.setSelected(true);
                dialog_img_ali_pay_img.setSelected(false);
                isPay = true;
                break;
            case R.id.dialog_pay_tv:
                if (isPay) {
                    Tip.showTip(getActivity(), "微信支付");
                } else {
                    Tip.showTip(getActivity(), "支付宝支付");
                }
                payDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback for one page. Page size is treated as 10: a first page of 7 rows replaces
     * the list and ends loading with loadMoreEnd(true), while 10 rows call loadMoreComplete so
     * scrolling can request page 2. Later pages are appended, and fewer than 10 rows end loading.
     */
    @Override
    public void getListOrder(AllOrderListBean bean) {
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null reply returns after the spinners are stopped and load-more is re-enabled, leaving
        // the list unchanged.
        if (bean == null) {
            return;
        }
        if (pageNum == 1) {
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                allOrderAdapter.setNewData(bean.getRows());
                if (bean.getRows().size() < 10) {
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                // An empty first page clears the list, which brings up null_view.
                allOrderAdapter.setNewData(null);
                allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Compares the count already loaded with the reply's total before appending. If no
            // rows come back, loading ends and a tip is shown.
            if (allOrderAdapter.getData().size() > bean.getTotal()) {
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else if (bean.getRows() != null && bean.getRows().size() > 0) {
                allOrderAdapter.addData(bean.getRows());
                if (bean.getRows().size() < 10) {
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            }
        }
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Stops the spinners. For a failed load-more it steps pageNum back, so the retry asks for the
     * same page. For example, a failure on page 3 leaves pageNum 2, and the next onLoadMore
     * requests 3 again.
     */
    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        allorder_srl.setRefreshing(false);
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }
    /**
     * Builds the payment dialog with the first option preselected, and a size of 270 by 227
     * converted by ConvertUtils.toPx, centered on screen. The click listeners and selection state
     * go to onClick.
     */
    private void showPay() {
        payDialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        payDialog.setContentView(R.layout.dialog_order_pay);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setCancelable(true);
        dialog_img_wx_pay_img = payDialog.findViewById(R.id.dialog_img_wx_pay_img);
        dialog_img_ali_pay_img = payDialog.findViewById(R.id.dialog_img_ali_pay_img);
        dialog_pay_tv = payDialog.findViewById(R.id.dialog_pay_tv);
        dialog_img_wx_pay_img.setOnClickListener(this);
        dialog_img_ali_pay_img.setOnClickListener(this);
        dialog_pay_tv.setOnClickListener(this);
        isPay = true;
        dialog_img_wx_pay_img.setSelected(true);
        dialog_img_ali_pay_img.setSelected(false);
        WindowManager.LayoutParams lp = payDialog.getWindow().getAttributes();
        lp.width = ConvertUtils.toPx(270);
        lp.height = ConvertUtils.toPx(227);
        payDialog.getWindow().setAttributes(lp);
        payDialog.getWindow().setGravity(Gravity.CENTER);
        payDialog.show();
    }

    /**
     * Unregisters from EventBus, matching the register in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only event type 1012 triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventType()==1012) {
            getNewsData();
        }
    }
    /**
     * Starts as an empty row and is replaced by the tapped row when its refund button is pressed.
     */
    private AllOrderListBean.RowsBean rowsBean=new AllOrderListBean.RowsBean();
    /**
     * A code of 200 opens ApplyRefundActivity with the stored row as JSON under "rowsBean". Any
     * other code shows the message returned with it.
     */
    @Override
    public void isTuiKuan(MsgCode code, int type) {
        if (code.getCode() == 200) {
            Intent intent=new Intent(getActivity(),ApplyRefundActivity.class);
            intent.putExtra("rowsBean",new Gson().toJson(rowsBean));
            startActivity(intent);
        } else {
            Tip.showTip(getActivity(), code.getMsg());
        }
    }
    /**
     * Reloads from page 1 each time the fragment becomes visible. It waits until mPresenter
     * exists, because this can be called before the fragment is set up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && mPresenter != null) {
            Log.d("PaidOrder", "setUserVisibleHint:" + getUserVisibleHint());
            getNewsData();
        }
    }
}
