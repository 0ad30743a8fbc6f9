/*
 * Shows a paged list of orders fetched with the filter argument "4", treating a page of fewer than
 * ten rows as the last page. A pull-to-refresh, the tab becoming visible, event 1010, or a
 * finished cancel or delete all reload from page 1. Load-more raises pageNum before requesting,
 * and onFail lowers it again for a failed load-more. Tapping an item's delete child stores that
 * order number and opens a confirm dialog; its yes button calls getCancelOrder. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrderFragment extends BaseFragment<AllOrderContract.View, AllOrderPresenter> implements AllOrderContract.View, View.OnClickListener {
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;
    private AllOrderAdapter allOrderAdapter;

    /**
     * Order number held between opening the confirm dialog and the yes click that acts on it.
     */
    private String orderNumber;
    /**
     * 0 selects the cancel wording and request code 1, anything else the delete wording and code
     * 2; this screen only ever sets it to 1.
     */
    private int orderType;
    /**
     * Most recent confirm dialog, kept so onClick can dismiss it.
     */
    private Dialog celancdialog;
    /**
     * Page last requested, starting at 1.
     */
    private int pageNum = 1;
    private View null_view;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy, so event 1010 reaches this fragment while it
        // exists.
        EventBus.getDefault().register(this);
        allOrderAdapter = new AllOrderAdapter();
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        //主轴为水平方向，起点在左边
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //允许换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴方向拉伸填满
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(flexboxLayoutManager);
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView page_null_tv = null_view.findViewById(R.id.page_null_tv);
        page_null_tv.setText("暂无订单");
        ImageView imageView = null_view.findViewById(R.id.cll_comp_icon);
        imageView.setImageResource(R.mipmap.img_null_page);
        // The adapter shows this "no orders" page whenever its data is empty.
        allOrderAdapter.setEmptyView(null_view);

        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_order_del_tv:
                        orderType = 1;
                        // Stored in a field because the request is sent later, from onClick, after
                        // the user confirms.
                        orderNumber = allOrderAdapter.getData().get(position).getOrderNumber();
                        showCanael(orderType);
                        break;
                    default:
                        break;
                }
            }
        });
        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                // NewOrderDetailActivity receives the type under "ordeType" and the order number
                // under "ordeId".
                intent.putExtra("ordeType", "1");
                intent.putExtra("ordeId", allOrderAdapter.getData().get(position).getOrderNumber());
                getActivity().startActivity(intent);
            }
        });
        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                pageNum = 1;
                mPresenter.getALlOrderData("4", pageNum);
                // Load-more is switched off during a refresh so a scroll cannot change pageNum
                // before page 1 arrives; getListOrder and onFail switch it back on.
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so the response handler sees the page it asked for;
                // onFail undoes this.
                pageNum = pageNum + 1;
                mPresenter.getALlOrderData("4", pageNum);
            }
        });

    }

    @Override
    protected void getNewsData() {
        pageNum = 1;
        mPresenter.getALlOrderData("4", pageNum);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        allorder_srl.setRefreshing(false);
        // Only a failed load-more rolls back the page. For example, a failed page 3 sets pageNum
        // back to 2, so the retry asks for 3 again.
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum = pageNum - 1;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void getListOrder(AllOrderListBean allOrderListBean) {
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The null check comes after the spinners are stopped and load-more is re-enabled, so a
        // null response still leaves the list usable.
        if (allOrderListBean == null) {
            return;
        }
        // Page 1 replaces the list. Seven rows end paging at once, passing true to loadMoreEnd,
        // while ten rows leave load-more open; no rows clear the list so the empty view shows.
        if (pageNum == 1) {
            if (allOrderListBean.getRows() != null && allOrderListBean.getRows().size() > 0) {
                allOrderAdapter.setNewData(allOrderListBean.getRows());
                if (allOrderListBean.getRows().size() < 10) {
                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                allOrderAdapter.setNewData(null);
                allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {//不是第一页，继续添加使用代码加载更多
            // Later pages append. With a total of 25 and pages of 10, the third page brings 5 rows
            // to reach 25, and being under 10 it ends paging. The size check alone ends paging
            // only once the loaded count already exceeds the total.
            if (allOrderAdapter.getData().size() > allOrderListBean.getTotal()) {//如果分页后总的size大于从服务器获取的总数目
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (allOrderListBean.getRows() != null && allOrderListBean.getRows().size() > 0) {
                    allOrderAdapter.addData(allOrderListBean.getRows());
                    if (allOrderListBean.getRows().size() < 10) {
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
    public void isTuiKuan(MsgCode msg, int type) {
        // Reloads from page 1 after a cancel or delete so the list matches the server.
        pageNum = 1;
        mPresenter.getALlOrderData("4", pageNum);
    }


    /**
     * A new dialog is built for each request. Type 0 gets the cancel texts and any other value the
     * delete texts. The yes and no buttons both route to this fragment's onClick.
     */
    private void showCanael(int type) {
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);
        celancdialog.setCancelable(true);
        TextView dialog_yes_tv = celancdialog.findViewById(R.id.dialog_yes_tv);
        TextView dialog_no_tv = celancdialog.findViewById(R.id.dialog_no_tv);
        TextView dialog_title_tv = celancdialog.findViewById(R.id.dialog_title_tv);
        TextView dialog_body_tv = celancdialog.findViewById(R.id.dialog_body_tv);
        dialog_yes_tv.setOnClickListener(this);
        dialog_no_tv.setOnClickListener(this);
        if (type == 0) {
            dialog_yes_tv.setText("确定取消");
            dialog_no_tv.setText("暂不取消");
            dialog_title_tv.setText("取消订单");
            dialog_body_tv.setText("取消后无法恢复，是否确认取消");
        } else {
            dialog_yes_tv.setText("确定删除");
            dialog_no_tv.setText("暂不删除");
            dialog_title_tv.setText("删除订单");
            dialog_body_tv.setText("删除后无法恢复，是否确认删除");
        }

        WindowManager.LayoutParams attr = celancdialog.getWindow().getAttributes();
        // Fixed 270 by 155 size passed through ConvertUtils.toPx before it is applied to the
        // window.
        attr.width = ConvertUtils.toPx(270);
        attr.height = ConvertUtils.toPx(155);
        celancdialog.getWindow().setAttributes(attr);
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_no_tv:
                celancdialog.dismiss();
                break;
            case R.id.dialog_yes_tv:
                // Maps the stored orderType to the request code: 0 sends 1, and anything else
                // sends 2.
                if (orderType == 0) {
                    mPresenter.getCancelOrder(orderNumber, 1);
                } else {
                    mPresenter.getCancelOrder(orderNumber, 2);
                }
                celancdialog.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter is null until the fragment is set up, so early hints are ignored. Each time
        // the tab becomes visible it reloads from page 1.
        if (getUserVisibleHint()) {
            if (mPresenter != null) {
                getNewsData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only event type 1010 triggers a reload; other event types are ignored here.
        if (messageEvent.getEventType() == 1010) {
            getNewsData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }
}
