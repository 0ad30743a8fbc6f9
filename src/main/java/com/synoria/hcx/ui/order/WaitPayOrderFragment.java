/*
 * Shows a paged list of orders fetched from the presenter with the status argument "0", and lets
 * the user pay for, open or cancel an order. Swipe-to-refresh, a visible hint, EventBus events and
 * a finished cancel each reset pageNum to 1 and reload. Scrolling to the end raises pageNum and
 * fetches the next page. Replies arrive in getListOrder, which replaces the list when pageNum is 1
 * and appends otherwise, or in onFail, which rolls back a failed page. Cancelling takes two steps:
 * the item button stores the order number in id, and the dialog's confirm button sends it.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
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
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.AllOrderAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.WaitOrderContract;
import com.synoria.hcx.http.presenter.WaitOrderPresenter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPayOrderFragment extends BaseFragment<WaitOrderContract.View, WaitOrderPresenter>
        implements WaitOrderContract.View, View.OnClickListener {
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;

    private AllOrderAdapter allOrderAdapter;
    /**
     * A new dialog is built on each cancel tap, and onClick dismisses whichever one was shown
     * last.
     */
    private Dialog celancdialog;
    /**
     * Holds the order number picked by the cancel button until the dialog is confirmed.
     */
    private String id;
    private View null_view;
    private String ordernum;
    /**
     * Sets the page the next request asks for; getListOrder and onFail read it to tell a fresh
     * load from an appended one.
     */
    private int pageNum = 1;

    public static WaitPayOrderFragment getInstance() {
        return new WaitPayOrderFragment();
    }

    @Override
    protected void initView(View root) {
        // Without this registration onMessageEvent would receive no events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        allOrderAdapter = new AllOrderAdapter();
        MyFlexboxLayoutManager fm = new MyFlexboxLayoutManager(getActivity());
        // row direction, wrapping, stretched items
        fm.setFlexDirection(0);
        fm.setFlexWrap(1);
        fm.setAlignItems(4);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(fm);
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        // The adapter shows this view in place of rows while its data is empty, as after
        // setNewData(null).
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        ((TextView) null_view.findViewById(R.id.page_null_tv)).setText("暂无订单");
        ((ImageView) null_view.findViewById(R.id.cll_comp_icon)).setImageResource(R.mipmap.img_null_page);
        allOrderAdapter.setEmptyView(null_view);
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_order_pay_tv://立即支付
                        // Passes the tapped row's product name, order number, sum as text and
                        // order time to the payment screen.
                        JumpUtils.JumpNewPayActivity(getActivity(), allOrderAdapter.getData().get(position).getProductName(),
                                allOrderAdapter.getData().get(position).getOrderNumber(), allOrderAdapter.getData().get(position).getOrderSum() + "",
                                allOrderAdapter.getData().get(position).getOrderTime());
                        break;
                    case R.id.item_order_cancel_tv://取消
                        // The order number is kept in the field because the dialog's click handler
                        // runs later and has no position.
                        id = allOrderAdapter.getData().get(position).getOrderNumber();
                        showCanael();
                        break;
                    default:
                        break;
                }
            }
        });
        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpNewOrderDetailActivity(getActivity(), "0", allOrderAdapter.getData().get(position).getOrderNumber());
            }
        });

        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                pageNum = 1;
                mPresenter.getALlOrderData("0", pageNum);
                // Load-more is switched off during a refresh, so a scroll cannot send a page
                // request at the same time; getListOrder and onFail turn it back on.
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the reply arrives; onFail lowers it again if the
                // request fails, so a retry asks for the same page.
                pageNum++;
                mPresenter.getALlOrderData("0", pageNum);
            }
        });
    }


    /**
     * Resets pageNum to 1, so the reply replaces the list rather than being appended.
     */
    @Override
    protected void getNewsData() {
        pageNum = 1;
        mPresenter.getALlOrderData("0", pageNum);
    }

    private void showCanael() {
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);
        celancdialog.setCancelable(true);
        TextView confirm_one_btn = celancdialog.findViewById(R.id.dialog_yes_tv);
        TextView no_one_btn = celancdialog.findViewById(R.id.dialog_no_tv);
        confirm_one_btn.setOnClickListener(this);
        no_one_btn.setOnClickListener(this);
        WindowManager.LayoutParams attributes = celancdialog.getWindow().getAttributes();
        // Sizes the window from 270 by 155 passed through ConvertUtils.toPx, then centers it.
        attributes.width = ConvertUtils.toPx(270);
        attributes.height = ConvertUtils.toPx(155);
        celancdialog.getWindow().setAttributes(attributes);
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onFail(NetBaseStatus beanResponse) {
        closeProgress();
        allorder_srl.setRefreshing(false);
        // Only a failed load-more request rolls back pageNum; a failed page-1 load leaves it at 1.
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Load-more is re-enabled whether or not the failed request was a load-more, undoing the
        // switch-off done on refresh.
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_no_tv:
                celancdialog.dismiss();
                break;
            case R.id.dialog_yes_tv:
                // The order number comes from id, set by the latest cancel-button tap; the reply
                // goes to getCancel.
                mPresenter.getCancelOrder(id, 1);
                celancdialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void getListOrder(AllOrderListBean bean) {
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null reply returns only after the spinners stop and load-more is enabled, so the list
        // stays unchanged.
        if (bean == null) {
            return;
        } else {
            if (pageNum == 1) {
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    //设置数据
                    allOrderAdapter.setNewData(bean.getRows());
                    // Ten rows count as a full page. A first page of 7 rows ends loading and hides
                    // the end footer through loadMoreEnd(true), while 10 rows leave load-more
                    // armed for page 2.
                    if (bean.getRows().size() < 10) {
                        allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    allOrderAdapter.setNewData(null);
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                // Rows already shown are compared with the server total before appending. With 25
                // shown and a total of 20, the new rows are dropped and the end is reported.
                if (allOrderAdapter.getData().size() > bean.getTotal()) {
                    //数据全部加载完毕
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                } else {
                    //成功获取更多数据
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        allOrderAdapter.addData(bean.getRows());

                        // A short later page, such as 4 rows on page 3, marks the end but keeps
                        // the end footer visible, unlike the page-1 case.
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
    }

    @Override
    public void getCancel(MsgCode code) {
        Tip.showTip(getActivity(), "取消成功");
        // Reloads from page 1, so the cancelled order's new state replaces the old list.
        pageNum = 1;
        mPresenter.getALlOrderData("0", pageNum);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the load when the hint comes while mPresenter is still unset.
        if (getUserVisibleHint() && mPresenter != null) {
            getNewsData();//这里是你刷新数据的方法
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Event types 1009 and 1010 both reload from page 1.
        if (messageEvent.getEventType() == 1009) {

            getNewsData();

        } else if (messageEvent.getEventType() == 1010) {
            getNewsData();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
