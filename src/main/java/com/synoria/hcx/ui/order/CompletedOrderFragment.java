/*
 * Shows a paged, pull-to-refresh list of orders in a wrapping flexbox grid, requested from the
 * presenter with the fixed first argument "3" and the page number in pageNum. Refresh, getNewsData
 * and becoming visible all reset pageNum to 1, and the load-more listener raises it by one before
 * asking for the next page. getListOrder then either replaces the list (page 1) or appends to it
 * (later pages), and onFail rolls pageNum back if a load-more was in flight. Tapping a row opens
 * that order's information screen, and tapping its item_order_zaici_pay_tv child opens the
 * product's detail screen. The fragment also builds two dialogs, and every dialog button is
 * handled by the one onClick switch.
 */
package com.synoria.hcx.ui.order;

import android.app.Dialog;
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
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.AllOrderAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.AllOrderContract;
import com.synoria.hcx.http.presenter.AllOrderPresenter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

/**
 * 已完成
 */
public class CompletedOrderFragment extends BaseFragment<AllOrderContract.View, AllOrderPresenter> implements AllOrderContract.View, View.OnClickListener {

    /**
     * 1-based page most recently requested; refresh and load-more set it, getListOrder reads it to
     * choose replace or append, and onFail undoes a failed increment.
     */
    private int pageNum = 1;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Empty-state view the adapter shows whenever its data list is empty; it is inflated once and
     * reused.
     */
    private View null_view;
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.allorder_srl)
    SwipeRefreshLayout allorder_srl;


    public static CompletedOrderFragment getInstance() {
        return new CompletedOrderFragment();
    }

    @Override
    protected void initView(View view) {
        allOrderAdapter = new AllOrderAdapter();
        // ROW with WRAP lets items flow left to right and wrap onto new lines, and STRETCH gives
        // the items in one line the same height.
        MyFlexboxLayoutManager myFlexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        myFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        myFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        myFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        order_rv.setFocusable(false);
        order_rv.setLayoutManager(myFlexboxLayoutManager);
        // Declares that changes to the adapter's items do not change the RecyclerView's own size,
        // so it does not re-measure itself on each change.
        order_rv.setHasFixedSize(true);
        order_rv.setAdapter(allOrderAdapter);
        // Inflated with a null parent, so no RecyclerView layout params are applied; the text and
        // image are set here once for every empty state.
        null_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView textView = null_view.findViewById(R.id.page_null_tv);
        textView.setText("暂无订单");
        ImageView imageView = null_view.findViewById(R.id.cll_comp_icon);
        imageView.setImageResource(R.mipmap.img_null_page);
        allOrderAdapter.setEmptyView(null_view);
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only this child id reacts; prefixing with "" turns the product id into the
                // String the jump method takes.
                if (view.getId() == R.id.item_order_zaici_pay_tv) {
                    JumpUtils.JumpNewVisaDetailActivity(getActivity(), "" + allOrderAdapter.getData().get(position).getLxProduct().getId());
                }
            }
        });

        allOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the order number is the one from
                // the row that was tapped.
                JumpUtils.JumpOrderInformationActivity(getActivity(), allOrderAdapter.getData().get(position).getOrderNumber(), 0);
            }
        });
        //刷新
        allorder_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off until getListOrder or onFail turns it back on, so it
                // cannot fire and raise pageNum while page 1 is still loading.
                showProgress();
                pageNum = 1;
                mPresenter.getALlOrderData("3", pageNum);
                allOrderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });

        allOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so getListOrder sees a page above 1 and appends;
                // if the request fails, onFail decrements it again so a retry asks for the same
                // page, e.g. 2 becomes 3, then back to 2 on failure.
                pageNum = pageNum + 1;
                mPresenter.getALlOrderData("3", pageNum);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // Always reloads from page 1, so the list is replaced rather than appended to.
        pageNum = 1;
        mPresenter.getALlOrderData("3", pageNum);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Recreated on each showCanael call; onClick dismisses whichever instance was built last.
     */
    private Dialog celancdialog;

    //取消订单
    private void showCanael() {
        // The dialog is centred and sized by ConvertUtils.toPx(270) by toPx(155); both buttons use
        // this fragment as listener, so their handling lives in onClick.
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);
        celancdialog.setCancelable(true);
        TextView dialog_yes_tv = (TextView) celancdialog.findViewById(R.id.dialog_yes_tv);
        TextView dialog_no_tv = (TextView) celancdialog.findViewById(R.id.dialog_no_tv);
        dialog_yes_tv.setOnClickListener(this);
        dialog_no_tv.setOnClickListener(this);
        WindowManager.LayoutParams lp = celancdialog.getWindow().getAttributes();
        lp.width = ConvertUtils.toPx(270);
        lp.height = ConvertUtils.toPx(155);
        celancdialog.getWindow().setAttributes(lp);
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    private ImageView dialog_img_wx_pay_img, dialog_img_ali_pay_img;
    private TextView dialog_pay_tv;
    private Dialog payDialog;
    /**
     * true means the dialog_img_wx_pay_img option is chosen and false the dialog_img_ali_pay_img
     * one; it is read when dialog_pay_tv is clicked.
     */
    private boolean isPay;

    //支付
    private void showPay() {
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
        // Every time the dialog opens it starts with the first option selected, so no choice
        // carries over from an earlier dialog.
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

    @Override
    public void onClick(View v) {
        // The payment cases use views assigned only in showPay and the cancel cases use
        // celancdialog from showCanael, so each case relies on its dialog having been shown first.
        switch (v.getId()) {
            case R.id.dialog_img_wx_pay_img:
                dialog_img_wx_pay_img.setSelected(true);
                dialog_img_ali_pay_img.setSelected(false);
                isPay = true;
                break;
            case R.id.dialog_img_ali_pay_img:
                dialog_img_wx_pay_img.setSelected(false);
                dialog_img_ali_pay_img.setSelected(true);
                isPay = false;
                break;
            case R.id.dialog_pay_tv:
                // Only shows a tip naming the chosen option and closes the dialog; no request is
                // made from here.
                if (isPay) {
                    Tip.showTip(getActivity(), "微信支付");
                } else {
                    Tip.showTip(getActivity(), "支付宝支付");
                }
                payDialog.dismiss();
                break;
            case R.id.dialog_no_tv:
                celancdialog.dismiss();
                break;
            case R.id.dialog_yes_tv:
                Tip.showTip(getActivity(), "请求取消订单接口");
                celancdialog.dismiss();
                break;
        }
    }

    /**
     * 获取订单列表
     */
    @Override
    public void getListOrder(AllOrderListBean listOrderBean) {
        // The refresh spinner, swipe and load-more are reset before the result is examined, so
        // even a null result leaves the controls usable.
        closeProgress();
        allorder_srl.setEnabled(true);
        allorder_srl.setRefreshing(false);
        closeProgress();
        allOrderAdapter.notifyDataSetChanged();
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (listOrderBean == null) {
            return;
        }
        // Page 1 replaces the data: 7 rows are shown and loadMoreEnd(true) stops paging with the
        // end footer hidden, 10 or more rows call loadMoreComplete so the next page can load, and
        // null or empty rows clear the list so the empty view appears.
        if (pageNum == 1) {
            if (listOrderBean.getRows() != null && listOrderBean.getRows().size() > 0) {
                allOrderAdapter.setNewData(listOrderBean.getRows());
                if (listOrderBean.getRows().size() < 10) {

                    allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    allOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                allOrderAdapter.setNewData(null);
                allOrderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // On later pages, if the adapter already holds more items than the reported total,
            // paging stops with a tip. Otherwise the rows are appended, and a batch under 10 ends
            // paging with the end footer shown, e.g. pages of 10, 10, then 3 stop after the third.
            if (allOrderAdapter.getData().size() > listOrderBean.getTotal()) {
                allOrderAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (listOrderBean.getRows() != null && listOrderBean.getRows().size() > 0) {
                    allOrderAdapter.addData(listOrderBean.getRows());

                    if (listOrderBean.getRows().size() < 10) {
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

    /**
     * Has no body; this list does not react to that result.
     */
    @Override
    public void isTuiKuan(MsgCode msgCode, int type) {

    }

    @Override
    public void onFail(NetBaseStatus errorStatus) {
        // isLoading is true only while a load-more request is pending, so pageNum is rolled back
        // only for failed load-mores; loadMoreFail shows the retry footer, and load-more is
        // re-enabled because refresh disabled it.
        closeProgress();
        allorder_srl.setRefreshing(false);
        if (allOrderAdapter.getLoadMoreModule().isLoading()) {
            pageNum = pageNum - 1;
            allOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        allOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, page 1 is reloaded; the null check
        // skips this while mPresenter is not yet set.
        if (getUserVisibleHint() && mPresenter != null) {
            Log.d("WJJ", "setUserVisibleHint:" + getUserVisibleHint());
            getNewsData();
        }
    }
}
