/*
 * Lists the user's orders page by page in a wrapping flexbox RecyclerView. Pull-to-refresh, load
 * more and visibility changes all call the presenter's getALlOrderData, and the answer comes back
 * through getListOrder, which replaces the list on page 1 and appends on later pages. Row buttons
 * either open other screens chosen by order status, or start presenter requests (refund check,
 * cancel, delete) whose answers reach isTuiKuan. pageNum is the shared paging state: any full
 * reload resets it to 1, load more increments it, and onFail steps it back when a load more fails.
 * EventBus events 1009–1012 also trigger a full reload.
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
import com.synoria.hcx.ui.order.new_order.RefundReviewActivity;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有订单
 */
public class AllOrderFragment extends BaseFragment<AllOrderContract.View, AllOrderPresenter> implements AllOrderContract.View, View.OnClickListener {


    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Page most recently requested; getListOrder reads it to choose between replacing the list (1)
     * and appending to it (anything higher).
     */
    private int pageNum = 1;
    private Dialog celancdialog;
    private int orderType;
    private String orderNumber, cancelOrderNumber;
    private View null_view;
    /**
     * Row saved when its refund button is tapped, so that isTuiKuan can forward it once the refund
     * check answers.
     */
    private AllOrderListBean.RowsBean rowsBean = new AllOrderListBean.RowsBean();
    /**
     * Created on first use and reused on later taps; each tap overwrites the "id" key before
     * jumping.
     */
    private Bundle bundleItem, bundleItemChild;

    public static AllOrderFragment getInstance() {
        return new AllOrderFragment();
    }

    /**
     * Registers with EventBus here, paired with unregister in onDestroy; EventBus rejects
     * registering the same object twice, so this must run once per instance.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        allOrderAdapter = new AllOrderAdapter();

        // Row direction with wrap and stretch lets the items lay out as wrapping rows rather than
        // a plain vertical list.
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(flexboxLayoutManager);
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        //空页面
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView null_content = null_view.findViewById(R.id.page_null_tv);
        ImageView img_null = null_view.findViewById(R.id.cll_comp_icon);
        img_null.setImageResource(R.mipmap.img_null_page);
        null_content.setText("暂无订单");
        // The adapter shows this view whenever its data is empty, for example after getListOrder
        // calls setNewData(null).
        allOrderAdapter.setEmptyView(null_view);
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //点击弹出框
                    case R.id.item_order_cancel_tv:
                        // Cancel keeps its order number in cancelOrderNumber and delete keeps it in
                        // orderNumber. orderType, set just before showCanael, picks the dialog
                        // text and which of the two onClick sends.
                        cancelOrderNumber = allOrderAdapter.getData().get(position).getOrderNumber();
                        orderType = 0;
                        showCanael(orderType);
                        break;
                    //待付款 立即支付
                    case R.id.item_order_pay_tv:
                        // Passes the row's product name, order number, total as a string, and
                        // order time to the payment screen.
                        JumpUtils.JumpNewPayActivity(getActivity(), allOrderAdapter.getData().get(position).getProductName(), allOrderAdapter.getData().get(position).getOrderNumber(), allOrderAdapter.getData().get(position).getOrderSum() + "", allOrderAdapter.getData().get(position).getOrderTime());
                        break;
                    //删除订单
                    case R.id.item_order_del_tv:
                        orderType = 1;
                        orderNumber = allOrderAdapter.getData().get(position).getOrderNumber();
                        showCanael(orderType);
                        break;
                    //待填写资料
                    case R.id.item_order_updata_tv:
                        JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 1);
                        break;
                    // Routes by status: 1, 0 and 8 open the new order detail screen with the
                    // status as a string; 4 to 7 open RefundReviewActivity with the order number
                    // under "id"; any other status opens the order information screen in mode 0.
                    // orderStatus is unboxed by ==, so it must not be null.
                    case R.id.item_order_detail_tv:
                        Integer orderStatus = allOrderAdapter.getData().get(position).getOrderStatus();
                        if (orderStatus == 1) {
                             JumpUtils.JumpNewOrderDetailActivity(getActivity(), "1",allOrderAdapter.getData().get(position).getOrderNumber());
                        }else if (orderStatus == 4 || orderStatus == 5 || orderStatus == 6 || orderStatus == 7) {//售后发起详情
                            if (bundleItemChild == null) {
                                bundleItemChild = new Bundle();
                            }
                            bundleItemChild.putString("id", allOrderAdapter.getData().get(position).getOrderNumber());
                            JumpUtils.skip(getActivity(), RefundReviewActivity.class, false, bundleItemChild);
                        }else if (orderStatus==0){
                            JumpUtils.JumpNewOrderDetailActivity(getActivity(), "0",allOrderAdapter.getData().get(position).getOrderNumber());
                        }else if (orderStatus==8){
                            JumpUtils.JumpNewOrderDetailActivity(getActivity(), "8",allOrderAdapter.getData().get(position).getOrderNumber());
                        } else {                          //其他的详情
                            JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 0);
                        }
                        break;
                    //重新支付
                    case R.id.item_order_zaici_pay_tv:
                        // Opens the product's detail screen by the id of the row's LxProduct, so
                        // the user can order it again.
                        JumpUtils.JumpNewVisaDetailActivity(getActivity(),allOrderAdapter.getData().get(position).getLxProduct().getId()+"");
                        break;
                    case R.id.item_order_refund_tv:
                        // The row is stored before the request because isTuiKuan receives only the
                        // result, not the row.
                        rowsBean = allOrderAdapter.getData().get(position);
                        mPresenter.getIsTuiKuan(allOrderAdapter.getData().get(position).getOrderNumber());
                        break;
                }
            }
        });

        // Uses the same status routing as item_order_detail_tv, but with its own bundle.
        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Integer orderStatus = allOrderAdapter.getData().get(position).getOrderStatus();
                if (orderStatus == 1) {
                    JumpUtils.JumpNewOrderDetailActivity(getActivity(), "1",allOrderAdapter.getData().get(position).getOrderNumber());
                }else if (orderStatus == 4 || orderStatus == 5 || orderStatus == 6 || orderStatus == 7) {//售后发起详情
                    if (bundleItem == null) {
                        bundleItem = new Bundle();
                    }
                    bundleItem.putString("id", allOrderAdapter.getData().get(position).getOrderNumber());
                    JumpUtils.skip(getActivity(), RefundReviewActivity.class, false, bundleItem);
                }else if (orderStatus==0){
                    JumpUtils.JumpNewOrderDetailActivity(getActivity(), "0",allOrderAdapter.getData().get(position).getOrderNumber());
                }else if (orderStatus==8){
                    JumpUtils.JumpNewOrderDetailActivity(getActivity(), "8",allOrderAdapter.getData().get(position).getOrderNumber());
                } else {
                    JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 0);
                }
            }
        });

        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is switched off while page 1 reloads, so a scroll can't fetch page 2
                // at the same time; getListOrder and onFail switch it back on.
                showProgress();
                pageNum = 1;
                mPresenter.getALlOrderData("", pageNum);
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });

        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; if the request fails, onFail takes
                // it back, so the retry asks for the same page.
                pageNum++;
                mPresenter.getALlOrderData("", pageNum);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void getNewsData() {
        showProgress();
        // Reloads from page 1 so getListOrder replaces the list rather than appending.
        pageNum = 1;
        mPresenter.getALlOrderData("", pageNum);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }


    /**
     * 查询订单接口
     *
     * @param bean
     */
    @Override
    public void getListOrder(AllOrderListBean bean) {
        // The progress and refresh indicators are closed and load more re-enabled before the null
        // check, so a null result still resets the UI.
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (bean == null) {
            return;
        }

        if (pageNum == 1) {
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                //赋值数据
                allOrderAdapter.setNewData(bean.getRows());
                // The page size is taken as 10. A first page of 7 rows means nothing follows, so
                // paging ends; exactly 10 rows leaves load more open.
                if (bean.getRows().size() < 10) {
                    //加载完成
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    //加载完成
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Clearing the data makes the adapter show the empty view.
                allOrderAdapter.setNewData(null);
                //加载完成
                allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Stops only when the loaded count is strictly greater than the total. With 20 rows
            // loaded and a total of 20, the next page is still requested and comes back empty, and
            // the inner else branch ends paging with the same tip.
            if (allOrderAdapter.getData().size() > bean.getTotal()) {
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    //赋值数据
                    allOrderAdapter.addData(bean.getRows());
                    if (bean.getRows().size() < 10) {
                        //加载完成
                        allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //加载完成
                        allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    //加载完成
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }


    }

    /**
     * With tag 1, a code of 200 opens ApplyRefundActivity with the saved row as JSON under
     * "rowsBean", and any other code shows the server message. With tag 2, it shows the message
     * and reloads page 1 without the progress dialog. Other tags are ignored.
     */
    @Override
    public void isTuiKuan(MsgCode bean, int tag) {
        if (tag == 1) {
            if (bean.getCode() == 200) {
                Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                intent.putExtra("rowsBean", new Gson().toJson(rowsBean));
                startActivity(intent);
            } else {
                Tip.showTip(getActivity(), bean.getMsg());
            }
        } else if (tag == 2) {
            pageNum = 1;
            Tip.showTip(getActivity(), bean.getMsg());
            mPresenter.getALlOrderData("", pageNum);
        }

    }

    /**
     * Builds a new dialog on every call and stores it in celancdialog, which onClick then
     * dismisses. Both buttons send clicks to this fragment. A tag of 0 gets cancel wording; any
     * other value gets delete wording.
     */
    private void showCanael(int tag) {
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);
        celancdialog.setCancelable(true);
        TextView yesTV = (TextView) celancdialog.findViewById(R.id.dialog_yes_tv);
        TextView noTV = (TextView) celancdialog.findViewById(R.id.dialog_no_tv);
        TextView titleTV = (TextView) celancdialog.findViewById(R.id.dialog_title_tv);
        TextView bodyTV = (TextView) celancdialog.findViewById(R.id.dialog_body_tv);
        yesTV.setOnClickListener(this);
        noTV.setOnClickListener(this);
        if (tag == 0) {
            yesTV.setText("确定取消");
            noTV.setText("暂不取消");
            titleTV.setText("取消订单");
            bodyTV.setText("取消后无法恢复，是否确认取消");
        } else {
            yesTV.setText("确定删除");
            noTV.setText("暂不删除");
            titleTV.setText("删除订单");
            bodyTV.setText("删除后无法恢复，是否确认删除");
        }
        WindowManager.LayoutParams p = celancdialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // 270 by 155 is converted by ConvertUtils.toPx and applied to the window before show, so
        // the dialog opens at that size, centred.
        p.width = ConvertUtils.toPx(270);    //宽度
        p.height = ConvertUtils.toPx(155);  //高度
        celancdialog.getWindow().setAttributes(p);     //设置生效
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    @Override
    public void onClick(View view) {
        // In this file, only the two dialog buttons are given this listener.
        switch (view.getId()) {
            case R.id.dialog_no_tv:
                celancdialog.dismiss();
                break;
            case R.id.dialog_yes_tv:
                // Sends cancelOrderNumber with 1 for cancel, or orderNumber with 2 for delete. The dialog
                // closes whether or not the request later succeeds.
                if (orderType == 0) {
                    mPresenter.getCancelOrder(cancelOrderNumber, 1);
                } else {
                    mPresenter.getCancelOrder(orderNumber, 2);
                }

                celancdialog.dismiss();
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus bean) {
        closeProgress();
        allorder_srl.setRefreshing(false);
        // Only a failed load more steps pageNum back. For example, if page 3 fails, pageNum
        // returns to 2, and loadMoreFail lets the next onLoadMore ask for 3 again. A failed page-1
        // load keeps pageNum at 1.
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum = pageNum - 1;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 every time the fragment becomes visible, and skips the reload while
        // mPresenter is still null.
        if (getUserVisibleHint() && mPresenter != null) {
            getNewsData();
        }
    }

    //收到订单相关事件时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // All four event types lead to the same full reload; any other type is ignored.
        if (messageEvent.getEventType() == 1009) {
            getNewsData();
        } else if (messageEvent.getEventType() == 1010) {
            getNewsData();
        } else if (messageEvent.getEventType() == 1011) {
            getNewsData();
        } else if (messageEvent.getEventType() == 1012) {
            getNewsData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so a destroyed fragment stops receiving order
        // events.
        EventBus.getDefault().unregister(this);
    }
}
