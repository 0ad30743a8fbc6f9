/*
 * Shows paged search results for majors, lets a logged-in user add or remove a major from
 * favourites, and opens a full-screen popup with a major's details when a row is tapped. setTitle
 * starts a new search at page 1 through the presenter. Results come back through getMajorListData,
 * failures through onFail, and favourite results through getMajorCancelCollectionData. The
 * load-more listener advances pageNum, and onFail steps it back if a load-more was still pending.
 * Currency labels come from a dictionary saved locally as JSON. initView parses it once, and each
 * row's unit codes are matched against it when the popup opens.
 */
package com.synoria.hcx.ui.search;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchMajorListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SearchMajorListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchSchoolMajorContract;
import com.synoria.hcx.http.presenter.SearchSchoolMajorPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

public class SearchMajorFragment extends BaseFragment<SearchSchoolMajorContract.View, SearchSchoolMajorPresenter> implements SearchSchoolMajorContract.View, View.OnClickListener {
    private RecyclerView rvSearchMajor;
    private TextView tv_major_num;
    private SearchMajorListAdapter searchMajorListAdapter;
    /**
     * One-based page index sent to the presenter. setTitle resets it to 1, load-more raises it,
     * and a failed load-more lowers it again, so it matches the pages shown.
     */
    private int pageNum = 1;
    /**
     * Last search term. Load-more reuses it so that later pages belong to the same query.
     */
    private String searchName = "";
    private PopupWindow major_pop;
    private String otherInstros;
    private OrderTypeBean orderTypeBean;
    private RelativeLayout school_zhuanye_pop_rl;
    /**
     * Row whose favourite icon was tapped last. getMajorCancelCollectionData changes this row's
     * collect flag, so it must be the row the request was sent for.
     */
    private SearchMajorListBean.RowsBean majorRowsBean;
    private int pos;
    private LocalDao localDao;
    private String currencySymbol;
    private String unit;

    /**
     * Setting pageNum to 1 before the request makes getMajorListData replace the list instead of
     * appending to it.
     */
    public void setTitle(String titles) {
        pageNum = 1;
        this.searchName = titles;
        getSchoolMajorData(titles);
    }


    private void getSchoolMajorData(String searchName) {
        // If no presenter is attached yet, no request is made, but searchName has already been
        // stored by setTitle.
        if (mPresenter != null) {
            showProgress();
            mPresenter.getSchoolMajorData(pageNum, searchName);
        }
    }
    @Override
    protected void initView(View view) {
        rvSearchMajor = view.findViewById(R.id.rv_search_major);
        tv_major_num = view.findViewById(R.id.tv_major_num);
        searchMajorListAdapter = new SearchMajorListAdapter();
        rvSearchMajor.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView textView = emptyView.findViewById(R.id.page_null_tv);
        textView.setText("搜索结果0条");
        searchMajorListAdapter.setEmptyView(emptyView);
        rvSearchMajor.setAdapter(searchMajorListAdapter);
        searchMajorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onFail undoes it if this load fails.
                pageNum++;
                showProgress();
                mPresenter.getSchoolMajorData(pageNum, searchName);
            }
        });

        // The dictionary is parsed once here and reused by every row tap. Its entries map a
        // numeric dictSort code to a display label.
        localDao = new LocalDao(getActivity());
        //拿到保存的本地货币数据的字符串
        String currencySymbolData = localDao.getCurrencySymbolData();
        //拿到gson
        Gson gson = new Gson();
        //根据Gson的fromJson的方法把json字符串转换成OrderTypeBean对象
        orderTypeBean = gson.fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {
        }.getType());

        searchMajorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the favourite icon reacts, and only for a logged-in user; anyone else is
                // sent to the login screen.
                if (AppUtils.isLogin(getActivity())) {
                    if (view.getId() == R.id.img_collect) {
                        pos = i;
                        majorRowsBean = searchMajorListAdapter.getItem(i);
                        // A collect value of 0 means the major is not a favourite yet, so it is
                        // added; any other value removes it.
                        if (majorRowsBean.getCollect() == 0) {
                            mPresenter.Majorcollection(1, majorRowsBean.getId() + "", 2);
                        } else {
                            mPresenter.Cancelcollection(0, majorRowsBean.getId() + "", 2);
                        }
                    }

                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
            }
        });
        searchMajorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing both labels first means a row with no matching code shows the
                // placeholder, not the label left over from the previously tapped row.
                currencySymbol = null;
                unit = null;
                // Each dictionary entry's dictSort is compared as a string with the row's
                // nativeUnit and unit codes, and the last match wins. For example, nativeUnit "3"
                // matches the entry whose dictSort is 3, and that entry's dictLabel becomes
                // currencySymbol.
                for (int i = 0; i < orderTypeBean.getData().size(); i++) {
                    if (!TextUtils.isEmpty(searchMajorListAdapter.getData().get(position).getNativeUnit()) && searchMajorListAdapter.getData().get(position).getNativeUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                        currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
                    }
                    if (!TextUtils.isEmpty(searchMajorListAdapter.getData().get(position).getUnit()) && searchMajorListAdapter.getData().get(position).getUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                        unit = orderTypeBean.getData().get(i).getDictLabel();
                    }
                }
                showPopwindow(searchMajorListAdapter.getData().get(position), currencySymbol, unit);

            }
        });
    }

    /**
     * Builds a new popup on every call and replaces the major_pop reference, which the root-layout
     * click and the detail icon use to dismiss it.
     */
    private void showPopwindow(SearchMajorListBean.RowsBean rowsBean, String currensySymbol, String unit) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_major_detail, null);
        //设置宽高
        major_pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        major_pop.setFocusable(true);
        //设置背景
        major_pop.setBackgroundDrawable(new BitmapDrawable());
        major_pop.setOutsideTouchable(true);
        // With clipping off, the full-screen window may extend past the screen edges.
        // showAtLocation places it at the bottom, lifted by the navigation bar height.
        major_pop.setClippingEnabled(false);
        major_pop.setTouchable(true);//设置提示框可点击


        school_zhuanye_pop_rl = popView.findViewById(R.id.school_zhuanye_pop_rl);
        school_zhuanye_pop_rl.setOnClickListener(this);
        ImageView img_major_detail_logo = (ImageView) popView.findViewById(R.id.img_major_detail_logo);
        // The stored logo path is relative, so it is appended to the site base address.
        ImageUtil.loadCircleIStringmageView(getActivity(), img_major_detail_logo, "https://www.study-abroad.example/" + rowsBean.getMajorUrl());
        TextView tv_pop_major_name = popView.findViewById(R.id.tv_pop_major_name);
        tv_pop_major_name.setText(rowsBean.getMajorName() + "\n" + rowsBean.getMajorEnName());
        TextView tv_pop_college_name = popView.findViewById(R.id.tv_pop_college_name);
        tv_pop_college_name.setText("学院名称: " + (rowsBean.getCollegeName() != null ? rowsBean.getCollegeName() : getResources().getString(R.string.tip_null)));
        TextView tv_pop_campus_name = popView.findViewById(R.id.tv_pop_campus_name);
        tv_pop_campus_name.setText("校区: " + (rowsBean.getChineseName() != null ? rowsBean.getChineseName() : getResources().getString(R.string.tip_null)));
        TextView tv_pop_academic_degree_name = popView.findViewById(R.id.tv_pop_academic_degree_name);
        // Level 1 reads as 本科 and 2 as 研究生; any other level also falls back to 本科.
        if (rowsBean.getLevelId() == 1) {
            tv_pop_academic_degree_name.setText("学位: 本科");
        } else if (rowsBean.getLevelId() == 2) {
            tv_pop_academic_degree_name.setText("学位: 研究生");
        } else {
            tv_pop_academic_degree_name.setText("学位: 本科");
        }

        TextView tv_pop_academic_degree_type_name = popView.findViewById(R.id.tv_pop_academic_degree_type_name);
        tv_pop_academic_degree_type_name.setText("学位类型: " + rowsBean.getSystemId());
        TextView tv_pop_academic_shichang_name = popView.findViewById(R.id.tv_pop_academic_shichang_name);
        // Without a maximum, only the minimum is shown. For example, min 12 gives "时长: 12月", and
        // with max 24 it gives "时长: 12月-24月".
        if (rowsBean.getFrequentlyMax() != null) {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月" + "-" + rowsBean.getFrequentlyMax() + "月");
        } else {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月");
        }

        TextView tv_pop_bgs_xuefei_name = popView.findViewById(R.id.tv_pop_bgs_xuefei_name);
        // The tuition is prefixed with the label matched in onItemClick. If no label matched, the
        // placeholder string replaces the whole amount.
        tv_pop_bgs_xuefei_name.setText("本国生学费: " + (currensySymbol != null ? currensySymbol + rowsBean.getNativeTuition() : getResources().getString(R.string.tip_null)));
        TextView tv_pop_gjs_xuefei_name = popView.findViewById(R.id.tv_pop_gjs_xuefei_name);
        tv_pop_gjs_xuefei_name.setText("国际生学费: " + (unit != null ? unit + rowsBean.getMajorTuition() : getResources().getString(R.string.tip_null)));

        WebView mWebView = popView.findViewById(R.id.tv_pop_major_jieshao);
        // Reset first so that a previous popup's text never carries over. Chinese info is
        // preferred and English is the fallback, and "/rqfile" paths are rewritten against the
        // site base. If both are empty, null is passed to the WebView.
        otherInstros = null;
        if (!TextUtils.isEmpty(rowsBean.getMajorInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorInfo()), "/rqfile", "https://www.study-abroad.example/", "");
        } else if (!TextUtils.isEmpty(rowsBean.getMajorEnInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorEnInfo()), "/rqfile", "https://www.study-abroad.example/", "");
        }
        mWebView.loadDataWithBaseURL(null, otherInstros, "text/html", "UTF-8", null);
        ImageView img_pop_major_jieshao = popView.findViewById(R.id.img_pop_major_jieshao);
        img_pop_major_jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail page and closes the popup only when a URL exists; otherwise it
                // shows a tip and the popup stays open.
                if (!TextUtils.isEmpty(rowsBean.getMajorInfoUrl())) {
                    JumpUtils.JumpWebActivity(getActivity(), "专业详情", rowsBean.getMajorInfoUrl());
                    major_pop.dismiss();

                } else {
                    Tip.showTip(getActivity(), "暂无详情");
                }
            }
        });
        major_pop.showAtLocation(rvSearchMajor, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));

    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getMajorListData(SearchMajorListBean majorListBean) {
        closeProgress();
        // With a total of 0 the count label is hidden, and only the empty view's text shows.
        if (majorListBean.getTotal() == 0) {
            tv_major_num.setVisibility(View.GONE);
        } else {
            tv_major_num.setVisibility(View.VISIBLE);
            tv_major_num.setText("搜索结果" + majorListBean.getTotal() + "条");
        }

        searchMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 replaces the list. Fewer than 10 rows means there is no next page, and
        // loadMoreEnd(true) also hides the end footer.
        if (pageNum == 1) {
            if (majorListBean.getRows() != null && majorListBean.getRows().size() > 0) {
                searchMajorListAdapter.setList(majorListBean.getRows());
                if (majorListBean.getRows().size() < 10) {
                    searchMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    searchMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                searchMajorListAdapter.setNewData(null);
                searchMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // This compares the size before adding rows. For example, with total 23 and 20 already
            // loaded, 20 < 23, so page 3's 3 rows are added, and since 3 < 10 loading ends.
            if (searchMajorListAdapter.getData().size() >= majorListBean.getTotal()) {
                searchMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (majorListBean.getRows() != null && majorListBean.getRows().size() > 0) {
                    searchMajorListAdapter.addData(majorListBean.getRows());
                    if (majorListBean.getRows().size() < 10) {
                        searchMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    searchMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }

        }

    }

    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean, int status) {
        // Shows the server's message, then sets the stored row's collect flag from the returned
        // status. notifyDataSetChanged redraws the whole list so the icon updates.
        Tip.showTip(getActivity(), getRegisterCodeBean.getMsg());
        if (status == 1) {
            majorRowsBean.setCollect(0);
        } else {
            majorRowsBean.setCollect(1);
        }
        searchMajorListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        // Only a pending load-more rolls the page back. loadMoreFail leaves the footer in a retry
        // state.
        if (searchMajorListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            searchMajorListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_major;
    }

    @Override
    public void onClick(View v) {
        // Tapping the popup's root layout closes it.
        if (v.getId() == R.id.school_zhuanye_pop_rl) {
            major_pop.dismiss();
        }
    }
}
