/*
 * Shows a school's introduction as a horizontal strip of section tabs above a WebView that renders
 * the selected section's HTML. Each time the fragment becomes visible it asks the presenter for
 * the school's data by `id`. The reply arrives in `getSchoolHistory`, which rebuilds the tab list
 * from the sections whose flags are nonzero, highlights and loads the first one, and hands this
 * fragment's view to the pager. `setVp` must run before the fragment becomes visible, because the
 * fetch reads `id` and the reply uses `vp` and `position`.
 */
package com.synoria.hcx.ui.school;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.TabLineAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.SchoolDetailHistoryBean;
import com.synoria.hcx.bean.SchooleDetailHistoryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolDetailHistorContract;
import com.synoria.hcx.http.presenter.SchoolDetailHistoryPresenter;
import com.synoria.hcx.utils.CenterLayoutManager;
import com.synoria.hcx.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollegeIntroductionFragment extends BaseFragment<SchoolDetailHistorContract.View, SchoolDetailHistoryPresenter> implements SchoolDetailHistorContract.View{

    /**
     * Horizontal strip with one tab per section that has content.
     */
    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    private TabLineAdapter tabLineAdapter;
    /**
     * Renders the HTML of the currently selected section.
     */
    @BindView(R.id.introdution_web)
    WebView introdutionWeb;
    /**
     * Mirrors the latest user-visible hint; true while this page is the one shown.
     */
    protected boolean isVisible;
    /**
     * Placeholder layout shown instead of the content when no section has data.
     */
    @BindView(R.id.ranking_null_page)
    RelativeLayout ranking_null_page;

    /**
     * School id sent to the presenter on every fetch; it stays 0 until `setVp` is called.
     */
    private long id;
    /**
     * Index of this fragment's page inside `vp`, used when registering its view.
     */
    private int position;
    private CustomViewPager vp;

    /**
     * Supplies the pager, this page's index and the school id; call it before the page can become
     * visible.
     */
    public void setVp(CustomViewPager vp, int position, long id) {
        this.vp = vp;
        this.position = position;
        this.id = id;
    }


    public static CollegeIntroductionFragment getInstance() {
        return new CollegeIntroductionFragment();
    }


    /**
     * Refetches every time the hint turns true, so each return to this page rebuilds the tabs from
     * fresh data delivered to `getSchoolHistory`.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (this.getUserVisibleHint()) {
            this.isVisible = true;
            mPresenter.getCode(id);


        } else {
            this.isVisible = false;
        }

    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_introduction;
    }

    /**
     * Index of the highlighted tab; reset to 0 whenever data is reloaded, because the first
     * section is then highlighted.
     */
    private int lastLabelIndex = 0;
    List<SchoolDetailHistoryBean> linelist = new ArrayList<>();

    /**
     * Counts the sections added by `getSchoolHistory`, so it always equals `linelist.size()` after
     * that method runs.
     */
    private int num = 0;
    /**
     * Time of the last accepted tab click, in milliseconds, used by `isCanClick`.
     */
    private long lastClickTime = 0;

    @Override
    protected void initView(View view) {

        // Kept as a local so the click listener below can smooth-scroll the clicked tab into view.
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tabRv.setLayoutManager(centerLayoutManager);
        tabLineAdapter = new TabLineAdapter();
        tabRv.setAdapter(tabLineAdapter);

        //启用支持javascript
        introdutionWeb.getSettings().setJavaScriptEnabled(true);
        introdutionWeb.reload();
        introdutionWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
//这两个方法和下面的一个方法是为了webview适应屏幕
        introdutionWeb.getSettings().setUseWideViewPort(true);//设置页面自适应屏幕
        introdutionWeb.getSettings().setLoadWithOverviewMode(true);    //缩小屏幕
        introdutionWeb.getSettings().setDisplayZoomControls(false);
        introdutionWeb.getSettings().setJavaScriptEnabled(true);
        introdutionWeb.getSettings().setAllowFileAccess(true);
//设置支持缩放
        introdutionWeb.getSettings().setBuiltInZoomControls(true);
        introdutionWeb.getSettings().setSupportZoom(true);
        //设置文字的大小,参数是百分比
        introdutionWeb.getSettings().setTextZoom(300);
        // Colour 0 is fully transparent ARGB, and zeroing the background alpha lets the fragment's
        // own background show through the page.
        introdutionWeb.setBackgroundColor(0);

        introdutionWeb.getBackground().setAlpha(0);
        introdutionWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Accepted clicks on a different tab move the highlight and load that tab's HTML. Clicks
        // within the throttle window are ignored entirely, including the index update.
        tabLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (isCanClick()) {
                    // Example: with three tabs and tab 0 highlighted, clicking tab 2 clears tab 0,
                    // marks tab 2, scrolls to it and loads its HTML. Clicking tab 0 again changes
                    // nothing.
                    if (position != lastLabelIndex) {
                        SchoolDetailHistoryBean bean1 = tabLineAdapter.getItem(lastLabelIndex);
                        bean1.setMatching(false);
                        tabLineAdapter.notifyItemChanged(lastLabelIndex);

                        SchoolDetailHistoryBean bean = tabLineAdapter.getItem(position);
                        centerLayoutManager.smoothScrollToPosition(tabRv, new RecyclerView.State(), position);

                        bean.setMatching(true);

                        tabLineAdapter.notifyItemChanged(position);

                        // Adds a 100% width attribute to every img tag, so `<img src=...>` becomes
                        // `<img  width="100%" src=...>` and images fit the view. The value from
                        // `getUrl` is loaded as HTML with no base URL.
                        introdutionWeb.loadDataWithBaseURL(null, tabLineAdapter.getData().get(position).getUrl().replace("<img", "<img  width=\"100%\""), "text/html", "UTF-8", null);
                    }
                    // Updated after every accepted click so the next click knows which tab to
                    // clear.
                    lastLabelIndex = position;
                }
            }
        });
    }


    @Override
    public void onFail(NetBaseStatus t) {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    protected boolean isCanClick() {
        // Only accepted clicks move `lastClickTime`. Example: a click at 5000 ms is accepted; one
        // at 5600 ms is rejected (600 ≤ 1000); one at 6100 ms is accepted (1100 > 1000).
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the tabs in a fixed order of up to seven sections, each added only when its flag is
     * nonzero. The introduction is used as is; the other sections go through `toString`.
     */
    @Override
    public void getSchoolHistory(SchooleDetailHistoryBean schooleDetailHistoryBean) {
        // Clears the previous fetch's tabs and counters so repeated visits don't duplicate
        // sections.
        linelist.clear();
        num = 0;
        lastLabelIndex = 0;
        if (schooleDetailHistoryBean.getData().getIntroductionS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("院校简介", schooleDetailHistoryBean.getData().getIntroduction()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getHistoryS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("院校历史", schooleDetailHistoryBean.getData().getHistory().toString()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getTraitS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("院校特点", schooleDetailHistoryBean.getData().getTrait().toString()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getTeatureS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("教学特色", schooleDetailHistoryBean.getData().getTeature().toString()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getFacilityS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("教学设施", schooleDetailHistoryBean.getData().getFacility()
                    .toString()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getPutUpS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("食宿条件", schooleDetailHistoryBean.getData().getPutUp().toString()));
            num++;
        }
        if (schooleDetailHistoryBean.getData().getRimS() != 0) {
            linelist.add(new SchoolDetailHistoryBean("周边环境", schooleDetailHistoryBean.getData().getRim().toString()));
            num++;
        }

        // Marks and loads the first section before `setList`, so the first tab appears highlighted
        // as soon as the adapter shows the list.
        if (num != 0) {
            linelist.get(0).setMatching(true);
            introdutionWeb.loadDataWithBaseURL(null, linelist.get(0).getUrl().replace("<img", "<img  width=\"100%\""), "text/html", "UTF-8", null);
            tabLineAdapter.setList(linelist);
            ranking_null_page.setVisibility(View.GONE);
        } else {
            ranking_null_page.setVisibility(View.VISIBLE);
        }


        // Registers the root view with the pager under this page's index, whether or not any
        // section was found.
        vp.setObjectForPosition(getView(), position);
    }
}
