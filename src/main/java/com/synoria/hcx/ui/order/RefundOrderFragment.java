/*
 * Lists orders in a paged, pull-to-refresh RecyclerView and opens a detail screen chosen by each
 * order's status. Every load goes through mPresenter.getALlOrderData with the fixed argument "2"
 * and the page number held in pageNum. The presenter answers through getListOrder, which replaces
 * the list on page 1 and appends on later pages, or through onFail. The list reloads from page 1
 * when the fragment becomes visible and when an EventBus MessageEvent of type 1010, 1011 or 1012
 * arrives. Two dialogs share this fragment as their click listener, so onClick serves the buttons
 * of both.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.AllOrderAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.AllOrderContract;
import com.synoria.hcx.http.presenter.AllOrderPresenter;
import com.synoria.hcx.ui.order.new_order.NewOrderDetailActivity;
import com.synoria.hcx.ui.order.new_order.RefundReviewActivity;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, used throughout, is not declared here and is inherited from BaseFragment, which is
 * typed with this contract view and presenter.
 */
public class RefundOrderFragment extends BaseFragment<AllOrderContract.View,AllOrderPresenter>
        implements AllOrderContract.View, View.OnClickListener  {
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;
    private AllOrderAdapter allOrderAdapter;
    private View null_view;
    //点击条目的跳转参数
    private Bundle bundleItem;
    //点击详情的跳转参数
    private Bundle bundleItemChild;
    //等待付款的弹出窗
    private Dialog payDialog;
    //取消订单的弹出窗
    private Dialog celancdialog;
    //true 为微信支付，false 为支付宝支付
    private boolean isPay;
    private AllOrderListBean.RowsBean rowsBean = new AllOrderListBean.RowsBean();
    private TextView dialog_pay_tv;
    private ImageView dialog_img_wx_pay_img;
    private ImageView dialog_img_ali_pay_img;
    /**
     * Page last requested. It is set to 1 on refresh and reload, incremented by load-more, and
     * decremented again when a load-more fails; getListOrder reads it to choose between replacing
     * and appending rows.
     */
    private int pageNum = 1;

    public static RefundOrderFragment getInstance() {
        return new RefundOrderFragment();
    }

    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister call in onDestroy, and onMessageEvent
        // receives events only while this fragment is registered.
        EventBus.getDefault().register(this);
        allOrderAdapter = new AllOrderAdapter();
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        // Row direction with wrapping lays items left to right and starts a new row when one is
        // full, and STRETCH makes the items in a row share its height.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(flexboxLayoutManager);
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // whenever its data list is empty, for example after setNewData(null) in getListOrder.
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        //设置默认提示文字
        ((TextView) null_view.findViewById(R.id.page_null_tv)).setText("暂无订单");
        //设置默认图片
        ((ImageView) null_view.findViewById(R.id.cll_comp_icon)).setImageResource(R.mipmap.img_null_page);
        allOrderAdapter.setEmptyView(null_view);
        // Child clicks act only on an item's detail view, and they route by status exactly like a
        // click on the whole item below.
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //点击详情
                    case R.id.item_order_detail_tv: {
                        // Statuses 4 through 7 open RefundReviewActivity with the order number
                        // under "id". Status 8 opens NewOrderDetailActivity with type "8" and the
                        // order number, and any other status does nothing.
                        switch (allOrderAdapter.getData().get(position).getOrderStatus()) {
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                // One Bundle is created on first use and then reused, with its
                                // "id" overwritten by each click's order number.
                                if (bundleItemChild == null) {
                                    bundleItemChild = new Bundle();
                                }
                                bundleItemChild.putString("id",allOrderAdapter.getData().get(position).getOrderNumber());
                                JumpUtils.skip(getActivity(),RefundReviewActivity.class,false,bundleItemChild);
                            }
                            break;
                            case 8: {
                                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                                intent.putExtra("ordeType","8");
                                intent.putExtra("ordeId", allOrderAdapter.getData().get(position).getOrderNumber());
                                getActivity().startActivity(intent);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        });
        // Uses the same routing by status as the detail click, but with its own reusable Bundle,
        // bundleItem.
        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (allOrderAdapter.getData().get(position).getOrderStatus()) {
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        if (bundleItem == null) {
                            bundleItem = new Bundle();
                        }
                        bundleItem.putString("id",allOrderAdapter.getData().get(position).getOrderNumber());
                        JumpUtils.skip(getActivity(),RefundReviewActivity.class,false,bundleItem);
                    }
                    break;
                    case 8: {
                        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                        intent.putExtra("ordeType","8");
                        intent.putExtra("ordeId", allOrderAdapter.getData().get(position).getOrderNumber());
                        getActivity().startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        //下拉刷新
        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                // A refresh restarts at page 1, so getListOrder will replace the list rather than
                // append to it.
                pageNum = 1;
                // Load-more is turned off until getListOrder or onFail turns it back on, so a
                // scroll to the end cannot request page 2 while page 1 is still loading.
                mPresenter.getALlOrderData("2", pageNum);
                //刷新禁掉加载更多
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        //加载更多监听
        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, and onFail steps it back if this load
                // fails, so a retry asks for the same page.
                pageNum++;
                mPresenter.getALlOrderData("2", pageNum);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // Restarts at page 1, so a visibility change or event replaces the list instead of
        // appending a page that is already shown.
        pageNum = 1;
        mPresenter.getALlOrderData("2", pageNum);
    }

    /**
     * 取消订单弹出框
     */
    private void showCanael() {
        // Builds a new Dialog on each call and keeps it in celancdialog so onClick can dismiss it.
        // Both buttons report to this fragment's onClick, and the window is sized to
        // ConvertUtils.toPx(270) by toPx(155) and centred.
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);
        celancdialog.setCancelable(true);
        TextView dialog_yes_tv = (TextView) celancdialog.findViewById(R.id.dialog_yes_tv);
        TextView dialog_no_tv = (TextView) celancdialog.findViewById(R.id.dialog_no_tv);
        dialog_yes_tv.setOnClickListener(this);
        dialog_no_tv.setOnClickListener(this);
        WindowManager.LayoutParams lp = celancdialog.getWindow().getAttributes();
        lp.width = ConvertUtils.toPx(270f);
        lp.height = ConvertUtils.toPx(155f);
        celancdialog.getWindow().setAttributes(lp);
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    /**
     * 等待付款弹出框
     */
    private void showPay() {
        // The dialog opens with WeChat preselected: isPay starts true and only the WeChat image is
        // selected. The image views are stored in fields so onClick can toggle them later.
        payDialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        payDialog.setContentView(R.layout.dialog_order_pay);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setCancelable(true);
        dialog_img_wx_pay_img = (ImageView) payDialog.findViewById(R.id.dialog_img_wx_pay_img);
        dialog_img_ali_pay_img = (ImageView) payDialog.findViewById(R.id.dialog_img_ali_pay_img);
        dialog_pay_tv = (TextView) payDialog.findViewById(R.id.dialog_pay_tv);
        dialog_img_wx_pay_img.setOnClickListener(this);
        dialog_img_ali_pay_img.setOnClickListener(this);
        dialog_pay_tv.setOnClickListener(this);
        isPay = true;
        dialog_img_wx_pay_img.setSelected(true);
        dialog_img_ali_pay_img.setSelected(false);
        WindowManager.LayoutParams lp = payDialog.getWindow().getAttributes();
        lp.width = ConvertUtils.toPx(270f);
        lp.height = ConvertUtils.toPx(227f);
        payDialog.getWindow().setAttributes(lp);
        payDialog.getWindow().setGravity(Gravity.CENTER);
        payDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks from both dialogs arrive here. The two image cases keep exactly one payment image
        // selected with isPay in step, and dialog_pay_tv reads isPay to choose its tip before
        // dismissing payDialog.
        switch (v.getId()) {
            case R.id.dialog_img_ali_pay_img: {
                dialog_img_wx_pay_img.setSelected(false);
                dialog_img_ali_pay_img.setSelected(true);
                isPay = false;
            }
            break;
            case R.id.dialog_img_wx_pay_img: {
                dialog_img_wx_pay_img.setSelected(true);
                dialog_img_ali_pay_img.setSelected(false);
                isPay = true;
            }
            break;
            case R.id.dialog_pay_tv: {
                if (isPay) {
                    Tip.showTip(getActivity(), "微信支付");
                } else {
                    Tip.showTip(getActivity(), "支付宝支付");
                }
                payDialog.dismiss();
            }
            break;
            //取消订单弹框取消按钮
            case R.id.dialog_no_tv: {
                celancdialog.dismiss();
            }
            break;
            //取消订单弹框确定按钮
            case R.id.dialog_yes_tv: {
                Tip.showTip(getActivity(),"请求取消订单接口");
                celancdialog.dismiss();
            }
            default:
                break;

        }
    }

    @Override
    public void getListOrder(AllOrderListBean bean) {
        // The loading UI is reset before the null check, so even a null response ends the refresh
        // and re-enables the load-more that onRefresh turned off.
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (bean == null) {
            return;
        }
        // Page 1 replaces the whole list. A page with fewer than 10 rows is taken as the last one:
        // 7 rows end loading with loadMoreEnd(true), while 10 rows call loadMoreComplete so the
        // next scroll asks for page 2.
        if (pageNum == 1) {
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                allOrderAdapter.setNewData(bean.getRows());
                if (bean.getRows().size() < 10) {
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or missing first page clears the data, which makes the adapter show
                // null_view.
                allOrderAdapter.setNewData(null);
                allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Before appending, the number of rows already shown is compared with bean.getTotal().
            // If it exceeds the total, loading ends with a tip and nothing is added.
            if (allOrderAdapter.getData().size() > bean.getTotal()) {
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    allOrderAdapter.addData(bean.getRows());
                    // Applies the same 10-row rule as page 1, but calls loadMoreEnd without the
                    // true argument used there.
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
    }

    @Override
    public void isTuiKuan(MsgCode msgCode, final int position) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter check skips the reload when the hint arrives before mPresenter exists.
        // Otherwise, each time the fragment becomes visible it reloads from page 1.
        if (getUserVisibleHint() && mPresenter != null) {
            getNewsData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // All three event types trigger the same reload from page 1, and any other type is
        // ignored.
        if (messageEvent.getEventType() == 1010) {
            getNewsData();
        } else if (messageEvent.getEventType() == 1011) {
            getNewsData();
        } else if (messageEvent.getEventType() == 1012){
            getNewsData();
        }
    }

    @Override
    public void onFail(NetBaseStatus data) {
        closeProgress();
        allorder_srl.setRefreshing(false);
        // Only a failed load-more rolls pageNum back. For example, a failed request for page 3
        // leaves pageNum at 2, so the retry asks for page 3 again; a failed refresh keeps pageNum
        // at 1.
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Load-more is re-enabled in every case, undoing the disable from onRefresh.
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }


}
