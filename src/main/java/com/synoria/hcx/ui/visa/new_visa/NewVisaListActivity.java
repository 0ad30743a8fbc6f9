/*
 * Shows visa products as a grid of popular items, capped at three, above a full product list, both
 * loaded through the presenter on first load and on pull-to-refresh. Tapping the country or type
 * filter bar asks the presenter for condition rows. The reply opens a bottom popup whose grid
 * toggles ids into the shared countryList, and confirm sends the joined ids back as a filtered
 * list request. searchType is set before each condition request and decides both the popup title
 * and which argument carries the ids. A scroll listener, attached once the header is measured,
 * fades the header in as the content scrolls.
 */
package com.synoria.hcx.ui.visa.new_visa;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HostVisaListAdapter;
import com.synoria.hcx.adapter.NewVisaListAdapter;
import com.synoria.hcx.adapter.VisaSearchConditionAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.VisaListSearchCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewVisaListContract;
import com.synoria.hcx.http.presenter.NewVisaListPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.ObservableScrollView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class NewVisaListActivity extends BaseActivity<NewVisaListContract.View, NewVisaListPresenter>
        implements NewVisaListContract.View, ObservableScrollView.ScrollViewListener, View.OnClickListener {
    private LocalDao localDao;
    private ObservableScrollView slvTextResult;
    /**
     * Header height in pixels, read once after the first layout pass; onScrollChanged divides the
     * scroll offset by it.
     */
    private int imageHeight;
    private HostVisaListAdapter hostVisaListAdapter;
    private NewVisaListAdapter newVisaListAdapter;
    /**
     * Current filter popup, created anew by each showPopwindow call and dismissed by the close
     * button and by confirm.
     */
    private PopupWindow addRenPop;
    /**
     * Static, so shared by every instance of this activity; holds the selected condition ids as
     * strings for either filter kind, and is emptied by reset and by every popup dismissal.
     */
    private static List<String> countryList = new ArrayList<>();
    /**
     * One adapter reused by every popup; each row's sel flag is kept in step with countryList by
     * the item click handler.
     */
    private VisaSearchConditionAdapter visaSearchConditionAdapter;
    private ImageView img_close_dialog;
    /**
     * 0 selects the country filter and 1 the type filter; read again when the condition reply
     * arrives and when confirm is pressed.
     */
    private int searchType;
    private RelativeLayout rl_hot_visa;
    private SwipeRefreshLayout srl_visa;
    private RelativeLayout rl_search_type;
    private FrameLayout heardFl;
    private ImageView imgFinish;
    private TextView tvHeardTitle;
    private RecyclerView rv_hose_visa;
    private RecyclerView rv_visa;
    private ImageView img_pingce_rukou;
    private RelativeLayout rl_search_country;
    private TextView tv_visa_country;
    private ImageView img_visa_country;
    private ImageView img_visa_type;
    private TextView tv_visa_type;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_visa_list, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        rl_hot_visa = findViewById(R.id.rl_hot_visa);
        srl_visa = findViewById(R.id.srl_visa);
        rl_search_type = findViewById(R.id.rl_search_type);
        slvTextResult = (ObservableScrollView) findViewById(R.id.slv_text_result);
        heardFl = findViewById(R.id.heard_fl);
        // Top padding equal to the status bar height keeps the header content below the
        // translucent status bar.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        imgFinish = findViewById(R.id.img_finish);
        tvHeardTitle = findViewById(R.id.tv_heard_title);

        rv_hose_visa = findViewById(R.id.rv_hose_visa);
        rv_visa = findViewById(R.id.rv_visa);
        img_pingce_rukou = findViewById(R.id.img_pingce_rukou);
        rl_search_country = findViewById(R.id.rl_search_country);
        tv_visa_country = findViewById(R.id.tv_visa_country);
        img_visa_country = findViewById(R.id.img_visa_country);
        img_visa_type = findViewById(R.id.img_visa_type);

        rl_search_country.setOnClickListener(this);
        img_pingce_rukou.setOnClickListener(this);
        tv_visa_type = findViewById(R.id.tv_visa_type);

        imgFinish.setOnClickListener(this);
        rl_search_type.setOnClickListener(this);
        hostVisaListAdapter = new HostVisaListAdapter();
        rv_hose_visa.setLayoutManager(new GridLayoutManager(this, 3));
        rv_hose_visa.setAdapter(hostVisaListAdapter);
        hostVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The product id is turned into a string with + "" before being passed to the
                // detail screen.
                JumpUtils.JumpNewVisaDetailActivity(NewVisaListActivity.this, hostVisaListAdapter.getData().get(position).getId() + "");
            }
        });
        srl_visa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both lists with empty filters and resets both filter-bar
                // highlights, so the bar matches the unfiltered list.
                showProgress();
                mPresenter.getHostProductList("", "", 2);
                mPresenter.getProductList("", "", 3);
                tv_visa_country.setTextColor(getResources().getColor(R.color.color_333333));
                img_visa_country.setSelected(false);
                tv_visa_type.setTextColor(getResources().getColor(R.color.color_333333));
                img_visa_type.setSelected(false);
            }
        });
        newVisaListAdapter = new NewVisaListAdapter();
        // Vertical scrolling is turned off here, leaving it to the enclosing ObservableScrollView,
        // whose offsets drive the header fade.
        rv_visa.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_visa.setAdapter(newVisaListAdapter);
        visaSearchConditionAdapter = new VisaSearchConditionAdapter();
        newVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpNewVisaDetailActivity(NewVisaListActivity.this, newVisaListAdapter.getData().get(position).getId() + "");
            }
        });
        heardFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs only once; the scroll listener is
                // attached only after the height is known, so onScrollChanged never divides by the
                // zero imageHeight it starts with.
                heardFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heardFl.getHeight();
                slvTextResult.setScrollViewListener(NewVisaListActivity.this);
            }
        });
        visaSearchConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A selected row loses its id from countryList and an unselected row gains it, so
                // an id is added once per selection. For example, tapping id 7 twice adds "7" and
                // then removes it by string equality.
                if (visaSearchConditionAdapter.getData().get(position).isSel()) {
                    visaSearchConditionAdapter.getData().get(position).setSel(false);
                    countryList.remove("" + visaSearchConditionAdapter.getData().get(position).getId());
                } else {
                    countryList.add("" + visaSearchConditionAdapter.getData().get(position).getId());
                    visaSearchConditionAdapter.getData().get(position).setSel(true);
                }
                visaSearchConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getHostProductList("", "", 2);
        mPresenter.getProductList("", "", 3);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        // Runs for any failed request: re-enables swipe refresh, stops its spinner and closes the
        // progress.
        srl_visa.setEnabled(true);
        srl_visa.setRefreshing(false);
        closeProgress();
    }

    @Override
    public void getVisaSearchCountryData(VisaListSearchCountryBean result) {
        // Passes the current field value, so a tap on the other filter bar before this reply
        // arrives changes the popup title and the argument slot confirm will use.
        showPopwindow(result, searchType);
    }

    @Override
    public void getHostVisaData(NewVisaListDataBean result) {
        // The section is hidden when rows are null or empty. With more than three rows only the
        // first three show; for example, 5 rows give rows 0, 1 and 2.
        if (result.getRows() == null || result.getRows().size() == 0) {
            rl_hot_visa.setVisibility(View.GONE);
        } else {
            rl_hot_visa.setVisibility(View.VISIBLE);
            if (result.getRows().size() > 3) {
                hostVisaListAdapter.setList(result.getRows().subList(0, 3));
            } else {
                hostVisaListAdapter.setList(result.getRows());
            }
        }
    }

    @Override
    public void getVisaData(NewVisaListDataBean result) {
        // Only this callback, or onFail when the list fails, ends the refresh spinner and the
        // progress shown by getNewsData, refresh and confirm.
        srl_visa.setEnabled(true);
        srl_visa.setRefreshing(false);
        closeProgress();
        // The whole list is replaced on each reply; earlier rows are not kept.
        newVisaListAdapter.setList(result.getRows());
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Header fades from transparent to white while scrolling through its own height
        if (y <= 0) {
            // At the top the header is almost fully transparent (alpha 1), uses the white back
            // icon and hides the title.
            heardFl.setBackgroundColor(Color.argb((int) 1, 255, 255, 255));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
            tvHeardTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            // Alpha grows linearly with the offset. With imageHeight 200 and y 50, scale is 0.25,
            // so alpha is 63.75, cast to 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            heardFl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvHeardTitle.setVisibility(View.VISIBLE);
        } else {
            // Past the header height the header stays fully opaque white.
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heardFl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pingce_rukou:
                // The evaluation screen opens only for a logged-in user; otherwise the login
                // screen opens.
                if (localDao.isUerLogin()) {
                    JumpUtils.JumpEvaluatingActivity(this, "1");
                } else {
                    JumpUtils.JumpOneClickLoginActivity(this);
                }
                break;
            case R.id.img_close_dialog:
                if (addRenPop != null) {
                    addRenPop.dismiss();
                }
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.rl_search_type:
                // searchType must be set before the request, because the reply and confirm both
                // read it.
                searchType = 1;
                mPresenter.getProduceCountryData(searchType);
                break;
            case R.id.rl_search_country:
                searchType = 0;
                mPresenter.getProduceCountryData(searchType);
                break;
            // At least one condition must be chosen. The ids are joined with commas, so ["3", "7"]
            // becomes "3,7". Country ids go in the first argument, type ids in the second.
            case R.id.tv_pop_confirm:
                if (countryList.size() == 0) {
                    Tip.showTip(this,"请选择筛选条件");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < countryList.size(); i++) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(countryList.get(i));
                }
                showProgress();
                // Only one filter kind is sent at a time, so the active bar is highlighted and the
                // other is cleared.
                if (searchType == 0) {
                    tv_visa_country.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                    img_visa_country.setSelected(true);
                    tv_visa_type.setTextColor(getResources().getColor(R.color.color_333333));
                    img_visa_type.setSelected(false);
                    mPresenter.getProductList(builder.toString(), "", 3);
                } else {
                    tv_visa_country.setTextColor(getResources().getColor(R.color.color_333333));
                    img_visa_country.setSelected(false);
                    tv_visa_type.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                    img_visa_type.setSelected(true);
                    mPresenter.getProductList("", builder.toString(), 3);
                }
                // Dismissing runs the dismiss listener, which clears countryList, so the id string
                // must be built before this line.
                addRenPop.dismiss();
                break;
            // Reset clears the selection and every row's flag but leaves the popup open.
            case R.id.tv_pop_reset:
                if (countryList != null) {
                    countryList.clear();
                }
                for (int i = 0; i < visaSearchConditionAdapter.getData().size(); i++) {
                    visaSearchConditionAdapter.getData().get(i).setSel(false);
                }
                visaSearchConditionAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    private void showPopwindow(VisaListSearchCountryBean result, int searchType) {
        // A new popup and view are built on every call; only the condition adapter is reused.
        View popupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_ren, null);
        addRenPop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrv_condition = popupWindow.findViewById(R.id.mhrv_condition);
        img_close_dialog = popupWindow.findViewById(R.id.img_close_dialog);
        TextView tv_pop_title = popupWindow.findViewById(R.id.tv_pop_title);
        if (searchType == 1) {
            tv_pop_title.setText("签证类型");
        } else {
            tv_pop_title.setText("选择国家");
        }
        img_close_dialog.setOnClickListener(this);
        TextView tv_confirm = popupWindow.findViewById(R.id.tv_pop_confirm);
        TextView tv_reset = popupWindow.findViewById(R.id.tv_pop_reset);
        tv_confirm.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        mhrv_condition.setLayoutManager(new GridLayoutManager(this, 3));
        mhrv_condition.setAdapter(visaSearchConditionAdapter);
        // The new rows replace the adapter's data, and the rows' own sel flags decide what shows
        // as selected.
        visaSearchConditionAdapter.setList(result.getRows());

        // Focusable, with a background drawable and outside touch enabled, so a tap outside the
        // popup closes it.
        addRenPop.setFocusable(true);
        addRenPop.setBackgroundDrawable(new BitmapDrawable());
        addRenPop.setOutsideTouchable(true);
        addRenPop.setClippingEnabled(false);
        addRenPop.setTouchable(true);

        // Dims the window to half opacity; the dismiss listener restores it to 1.
        setBackgroundAlpha(0.5f, this);
        addRenPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing on every dismissal means selections never carry over into the next
                // popup's countryList.
                if (countryList != null) {
                    countryList.clear();
                }
                setBackgroundAlpha(1, NewVisaListActivity.this);
            }
        });
        // The navigation bar height is used as the bottom offset so the popup sits above that bar.
        int navigationBarHeight = PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow());

        addRenPop.showAtLocation(heardFl,
                Gravity.BOTTOM, 0, navigationBarHeight);
    }

}
