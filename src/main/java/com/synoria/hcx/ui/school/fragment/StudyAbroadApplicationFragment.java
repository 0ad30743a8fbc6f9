/*
 * Shows a school's majors as a paged list inside one page of a CustomViewPager, with a search box,
 * a college popup, a degree popup, a course-type popup and a subject-field picker screen. Loading
 * is lazy: the first request goes out only after the view is built and the page is visible, and
 * each further page is requested when a MessageEvent of type 1004 arrives. Every list request goes
 * through the presenter's getMajorListData using the shared state startNum, schoolId,
 * majorDirection, collegeId, levelId, sort and searchName. Results come back in
 * getSchoolZhuanYeList and failures in onFail. setVp must be called first, because it supplies
 * schoolId and the pager that each result is reported to. Each popup window is built anew whenever
 * it opens, but it reuses adapters created once, so its marks carry over between openings.
 */
package com.synoria.hcx.ui.school.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.MajorDegreeTypeAdapter;
import com.synoria.hcx.adapter.MajorDegreeTypeTwoAdapter;
import com.synoria.hcx.adapter.SchoolCollegePopAdapter;
import com.synoria.hcx.adapter.SchoolDataDetailMajorListAdapter;
import com.synoria.hcx.adapter.SchoolDataSelFieldAdapter;
import com.synoria.hcx.adapter.SearchYuKeNameAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SchoolCollegeNameListBean;
import com.synoria.hcx.bean.SchoolMajorListBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.bean.ZhuanYeFangXiangListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolZhuanyeListContract;
import com.synoria.hcx.http.presenter.SchoolZhuanYeListPresenter;
import com.synoria.hcx.ui.new_school_detail.fragment.SchoolMajorIntroduceFragment;
import com.synoria.hcx.ui.search.NewSelectSubjectActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.SharedUtil;
import com.synoria.hcx.utils.Tip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view for the major list: the presenter calls back into
 * getSchoolZhuanYeList, getCollegeName, getXueZhi, the two collection callbacks and onFail. The
 * fragment is also the click listener for the filter bars and the degree-popup buttons, and the
 * refresh listener.
 */
public class StudyAbroadApplicationFragment extends BaseFragment<SchoolZhuanyeListContract.View, SchoolZhuanYeListPresenter> implements SchoolZhuanyeListContract.View, View.OnClickListener, OnRefreshListener {
    private EditText etSchoolMajorSerch;
    private RecyclerView rvSchoolMajor;
    private SchoolDataDetailMajorListAdapter schoolDetailMajorListAdapter;
    private TextView tvDegreeName;
    private TextView tv_select_college;
    private RoundRelativeLayout rrl_select_college;
    private RoundRelativeLayout rrl_lingyu;
    private RoundRelativeLayout rrl_kecheng;
    private RoundRelativeLayout rrl_degree_type;
    private TextView tv_lingyu_name;
    private TextView tv_kecheng_name;
    private SmartRefreshLayout srl_major_refresh;
    private TextView tv_major_num;
    private SchoolCollegePopAdapter schoolCollegePopAdapter;
    private String schoolId;
    private int position;
    private CustomViewPager vp;
    /**
     * Filter ids sent with each paged request. A value of 0 matches the id carried by the "全部"
     * entries, and the search and refresh paths send 0 in place of all three.
     */
    private long majorDirection = 0;
    private long collegeId = 0;
    private long levelId = 0;
    private String searchName = "";//输入的名字
    /**
     * One-based page number. It is reset to 1 by search, refresh and a college pick, raised by
     * event 1004, and lowered again by onFail when that request fails.
     */
    private int startNum = 1;
    /**
     * College entries for the college popup, built on the first college response and kept for
     * later openings. The first entry is "全部" with id 0.
     */
    private List<SchoolMajorListBean> xueyuanschoolMajorListBeans = new ArrayList<>();
    private List<SchoolMajorListBean> degreeSchoolMajorListBeans = new ArrayList<>();
    /**
     * Sort value sent with every list request. Search and refresh put it back to 100, and nothing
     * shown here changes it to anything else.
     */
    private int sort = 100;
    private boolean isFragmentVisible = false;//碎片布局可视状态
    protected boolean isActivityPrepared = false;//活动创建状态
    /**
     * Row whose collected flag the collection callbacks update. It must hold the toggled row
     * before either callback arrives.
     */
    private NewSchoolDetailmajorBean.RowsBean item;
    private boolean isDataFirstInit = true;//数据是否第一次初始化
    private PopupWindow popupWindowCollege;
    private PopupWindow popupWindowDegreeType;
    private ImageView img_sel_college;
    private ImageView img_sel_lingyu;
    private ImageView img_sel_degree;
    private RelativeLayout rlDegreeType;
    private TextView tvDegreeTypeName;
    private final static int REQUEST_Subject_CODE = 3;//选择专业学科RequestCode
    private final static int RESULT_Subject_CODE = 102;//选择专业学科ResultCode
    private RecyclerView rvDegreesType;
    private RecyclerView rv_degrees_type_two;
    private LinearLayoutManager linearLayoutManager;
    private RelativeLayout rl_field;
    private RecyclerView rv_sel_field;
    private TextView tv_clear_sel_field;
    private SchoolDataSelFieldAdapter schoolDataSelFieldAdapter;
    /**
     * Mirrors isFragmentVisible. It is read only by the event handler, so that only the visible
     * page fetches the next page.
     */
    private boolean isShow;
    private LocalDao localDao;
    private LinearLayout ll_search;
    /**
     * Degree type read from shared preferences. 101 preselects 本科 and 102 preselects 硕士; any other
     * value, including the default 0, preselects nothing in the first degree row.
     */
    private int isUserDegreeType;
    private LinearLayout rl_search_type;
    private OrderTypeBean orderTypeBean;
    public static SchoolMajorIntroduceFragment getInstance() {
        return new SchoolMajorIntroduceFragment();
    }

    /**
     * 绑定父布局
     *
     * @param vp       父类容器
     * @param position 父类容器的位置
     */
    public void setVp(CustomViewPager vp, int position, String schoolId) {
        // schoolId is sent with every list and college request, and vp and position are used after
        // every list result, so this must run before the page can become visible.
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
    }

    @Override
    protected void initView(View v) {
        // Together with isFragmentVisible, this flag lets loadData fire at whichever of view
        // creation or visibility happens second.
        isActivityPrepared = true;
        EventBus.getDefault().register(this);
        localDao = new LocalDao(getActivity());
        // SharedUtil returns a boxed value, so this cast relies on the key holding an int. It
        // yields 0 when the key is absent.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);
        String currentSymbolData = localDao.getCurrencySymbolData();
        Gson gson = new Gson();
        // Parses the locally stored currency data as JSON into an OrderTypeBean.
        orderTypeBean = gson.fromJson(currentSymbolData, new TypeToken<OrderTypeBean>() {}.getType());

        ll_search = (LinearLayout) v.findViewById(R.id.ll_search);

        tv_major_num = (TextView) v.findViewById(R.id.tv_major_num);
        srl_major_refresh = (SmartRefreshLayout) v.findViewById(R.id.srl_major_refresh);
        tvDegreeName = (TextView) v.findViewById(R.id.tv_degree_name);
        rlDegreeType = (RelativeLayout)v.findViewById(R.id.rl_degree_type);
        tvDegreeTypeName = (TextView)v.findViewById(R.id.tv_degree_type_name);
        etSchoolMajorSerch = (EditText) v.findViewById(R.id.et_school_major_serch);
        rvSchoolMajor = (RecyclerView) v.findViewById(R.id.rv_school_major);
        rrl_select_college = (RoundRelativeLayout) v.findViewById(R.id.rrl_select_college);

        tv_select_college = (TextView) v.findViewById(R.id.tv_select_college);
        rrl_select_college.setOnClickListener(this);
        img_sel_college = (ImageView) v.findViewById(R.id.img_sel_college);
        rrl_lingyu = (RoundRelativeLayout) v.findViewById(R.id.rrl_lingyu);
        tv_lingyu_name = (TextView) v.findViewById(R.id.tv_lingyu_name);
        img_sel_lingyu = (ImageView) v.findViewById(R.id.img_sel_lingyu);
        rrl_degree_type = (RoundRelativeLayout) v.findViewById(R.id.rrl_degree_type);
        img_sel_degree = (ImageView) v.findViewById(R.id.img_sel_degree);
        rl_search_type = (LinearLayout)v.findViewById(R.id.rl_search_type);
        rrl_kecheng = (RoundRelativeLayout) v.findViewById(R.id.rrl_kecheng);
        tv_kecheng_name = (TextView) v.findViewById(R.id.tv_kecheng_name);
        img_sel_kecheng = (ImageView) v.findViewById(R.id.img_sel_kecheng);
        rv_sel_field = (RecyclerView) v.findViewById(R.id.rv_sel_field);
        rl_field = (RelativeLayout) v.findViewById(R.id.rl_field);
        rl_field.setVisibility(View.GONE);
        rrl_lingyu.setOnClickListener(this);
        rrl_degree_type.setOnClickListener(this);
        rrl_kecheng.setOnClickListener(this);
        tv_clear_sel_field = (TextView) v.findViewById(R.id.tv_clear_sel_field);
        tv_clear_sel_field.setOnClickListener(this);
        schoolDetailMajorListAdapter = new SchoolDataDetailMajorListAdapter();
        // Turns off vertical scrolling in the list itself. The next pages come from event 1004,
        // not from this RecyclerView scrolling.
        rvSchoolMajor.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSchoolMajor.setAdapter(schoolDetailMajorListAdapter);
        etSchoolMajorSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacts only to ENTER on key-down, so the key-up from the same press does not
                // send a second request.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    searchName = etSchoolMajorSerch.getText().toString().trim();
                    startNum = 1;
                    sort = 100;
                    // A search restarts at page 1 with direction, college and level sent as 0, the
                    // same id the "全部" entries carry. Of the stored filter fields only the college
                    // is cleared, so later pages match the first.
                    collegeId = 0;
                    mPresenter.getMajorListData(startNum, schoolId, 0, 0, 0, sort, searchName);
                    showProgress();
                    // The degree label goes back to its neutral text and grey colour to match the
                    // unfiltered request just sent.
                    tvDegreeName.setText("学位");
                    tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    BaseFragment.HideKeyboard(etSchoolMajorSerch);
                }
                // Returning false leaves the key to the EditText's normal handling, even after a
                // search has started.
                return false;
            }
        });

        schoolCollegePopAdapter = new SchoolCollegePopAdapter();
        schoolCollegePopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select. All marks are cleared first, then the tapped one is set, and the
                // list reloads from page 1 for the chosen college and the search box's text (which
                // opening the popup cleared).
                tv_select_college.setTextColor(getResources().getColor(R.color.color_51A1FF));
                img_sel_college.setSelected(true);
                for (SchoolMajorListBean bean : schoolCollegePopAdapter.getData()) {
                    bean.setSel(false);
                }
                schoolCollegePopAdapter.getData().get(position).setSel(true);
                schoolCollegePopAdapter.notifyDataSetChanged();
                tv_select_college.setText(schoolCollegePopAdapter.getData().get(position).getName());
                popupWindowCollege.dismiss();
                collegeId = schoolCollegePopAdapter.getData().get(position).getId();
                searchName = etSchoolMajorSerch.getText().toString().trim();
                startNum = 1;
                showProgress();
                mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
            }
        });


        // Builds the first-level degree options. Only the entry matching isUserDegreeType starts
        // out selected: 101 selects 本科 and 102 selects 硕士. 博士 never starts selected.
        degreeBeans.add(new HomeConditionBean("", "本科", 0, isUserDegreeType == 101 ? true : false, 0));
        degreeBeans.add(new HomeConditionBean("", "硕士", 0, isUserDegreeType == 102 ? true : false, 0));
        degreeBeans.add(new HomeConditionBean("", "博士", 0, false, 0));
        majorDegreeTypeAdapter = new MajorDegreeTypeAdapter();
        majorDegreeTypeAdapter.setList(degreeBeans);
        // The label uses a two-way test, so any value other than 102, including 0 where nothing is
        // selected, shows 本科.
        tvDegreeTypeName.setText(isUserDegreeType== 102 ? "硕士" : "本科");
        // Year options for each degree, kept in three lists. The first-level click handler swaps
        // these lists into the second adapter.
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大一", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大二", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大三", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大四", 0, false, 0));

        degreeTwoBeans_ss.add(new HomeConditionBean("", "硕士研一", 0, false, 0));
        degreeTwoBeans_ss.add(new HomeConditionBean("", "硕士研二", 0, false, 0));

        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博一", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博二", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博三", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博四", 0, false, 0));
        majorDegreeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select on the first row. Choosing a degree also replaces the second row
                // with that degree's years, all unmarked, so years from a different degree can't
                // stay selected.
                img_sel_degree.setSelected(true);
                tvDegreeTypeName.setTextColor(getResources().getColor(R.color.color_51A1FF));
                for (HomeConditionBean bean : majorDegreeTypeAdapter.getData()) {
                    bean.setSelect(false);
                }
                majorDegreeTypeAdapter.getData().get(position).setSelect(true);
                majorDegreeTypeAdapter.notifyDataSetChanged();
                tvDegreeTypeName.setText(majorDegreeTypeAdapter.getData().get(position).getName());
                // Position picks the year list. For example, tapping index 1 (硕士) clears and shows
                // the two 硕士 entries. Indexes outside 0–2 leave the second row unchanged.
                switch (position) {
                    case 0:
                        for (HomeConditionBean bean : degreeTwoBeans_bk) {
                            bean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bk);
                        break;
                    case 1:
                        for (HomeConditionBean bean : degreeTwoBeans_ss) {
                            bean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_ss);
                        break;
                    case 2:
                        for (HomeConditionBean bean : degreeTwoBeans_bs) {
                            bean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bs);
                        break;
                }
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
            }
        });

        // The initial year row follows the same rule as the label: 102 gives 硕士 years, and
        // anything else gives 本科 years.
        majorDegreeTypeTwoAdapter.setList(isUserDegreeType == 102 ? degreeTwoBeans_ss : degreeTwoBeans_bk);
        majorDegreeTypeTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Multi-select: each tap flips one year's mark, and other marks stay as they are.
                majorDegreeTypeTwoAdapter.getData().get(position).setSelect(!majorDegreeTypeTwoAdapter.getData().get(position).isSelect());
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
            }
        });

        // Four course-type options, all unselected at first.
        yukeNameList.add(new HomeConditionBean("", "全部", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "可申请", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "预科", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "直申", 0, false, 0));
        searchYuKeNameAdapter = new SearchYuKeNameAdapter();
        searchYuKeNameAdapter.setList(yukeNameList);
        searchYuKeNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select. This handler changes only the marks and the label, then closes
                // the popup; it sends no request.
                tv_kecheng_name.setTextColor(getResources().getColor(R.color.color_51A1FF));
                img_sel_kecheng.setSelected(true);
                for (HomeConditionBean bean : searchYuKeNameAdapter.getData()) {
                    bean.setSelect(false);
                }
                searchYuKeNameAdapter.getData().get(position).setSelect(true);
                searchYuKeNameAdapter.notifyDataSetChanged();
                tv_kecheng_name.setText(searchYuKeNameAdapter.getData().get(position).getName());
                popupWindow_kecheng.dismiss();
            }
        });
        schoolDataSelFieldAdapter = new SchoolDataSelFieldAdapter();
        rv_sel_field.setAdapter(schoolDataSelFieldAdapter);
        rv_sel_field.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Field chips shown after the subject picker returns.
        schoolDataSelFieldAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the chip's close view reacts. It removes that string from stringSubjectList
                // and the chip at the same position from the adapter.
                if (view.getId() == R.id.item_tv_finish) {
                    stringSubjectList.remove(schoolDataSelFieldAdapter.getData().get(position));
                    schoolDataSelFieldAdapter.remove(position);
                    schoolDataSelFieldAdapter.notifyDataSetChanged();
                    LogUtils.debug(TAG, new Gson().toJson(stringSubjectList));
                    // When the last chip goes, the field row is hidden and the 领域 control returns
                    // to its unselected text, colour and icon.
                    if (stringSubjectList.size() == 0) {
                        rl_field.setVisibility(View.GONE);
                        tv_lingyu_name.setText("领域");
                        tv_lingyu_name.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        img_sel_lingyu.setSelected(false);
                    }
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        loadData();
    }

    /**
     * 加载数据(懒加载)
     */
    private void loadData() {
        //进行数据请求
        if (isDataFirstInit && isFragmentVisible && isActivityPrepared) {//数据未初始化&&该Fragment处于可见&&该Fragment所在的Activity处于已创建状态
            // The flag is cleared before the request, so a later visibility change never reloads,
            // even if this first request fails, because onFail does not set it back.
            isDataFirstInit = false;
            LogUtils.debug("SSSS", "开始网络请求");
            showProgress();
            mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility feeds both the lazy first load and the isShow gate for paging events.
        if (isVisibleToUser) {
            isFragmentVisible = true;//标记页面设置为可视状态
            isShow=true;
            loadData();//进行数据加载
        } else {
            isFragmentVisible = false;//标记页面设置为不可视状态
            isShow=false;
        }
    }

    @Override
    public void getSchoolZhuanYeList(NewSchoolDetailmajorBean bean) {
        // Load-more is turned back on for every result, and the total label always shows the
        // server's total whatever the page.
        closeProgress();
        schoolDetailMajorListAdapter.notifyDataSetChanged();
        schoolDetailMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        tv_major_num.setText("共" + bean.getTotal() + "个专业");
        // Page 1 replaces the list. Fewer than 10 rows is taken as the last page, so 3 rows end
        // loading while 10 rows leave more to fetch. An empty or null page clears the list. Both
        // first-page end calls pass true, and the later ones don't.
        if (startNum == 1) {
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                schoolDetailMajorListAdapter.setList(bean.getRows());
                if (bean.getRows().size() < 10) {
                    schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                schoolDetailMajorListAdapter.setNewData(null);
                schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // The count check uses the rows already shown, before adding the new ones. With a
            // total of 20, page 2 adds 10 to reach 20; the next page then finds 20 >= 20, ends
            // loading and shows "暂无更多" without adding its rows.
            if (schoolDetailMajorListAdapter.getData().size() >= bean.getTotal()) {
                schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    schoolDetailMajorListAdapter.addData(bean.getRows());
                    if (bean.getRows().size() < 10) {
                        schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
        // Gives the pager this fragment's root view and its page index after every result. vp must
        // have been set through setVp by then.
        vp.setObjectForPosition(getView(), position);
    }

    @Override
    public void getCollegeName(List<SchoolCollegeNameListBean> beans) {
        // Clears the search box before the popup opens, so a college pick searches with empty
        // text.
        etSchoolMajorSerch.setText("");
        // The college entries are built only on the first response. Later responses reuse the
        // cached list and ignore the new beans.
        if (xueyuanschoolMajorListBeans.size() <= 0) {
            xueyuanschoolMajorListBeans.add(new SchoolMajorListBean("全部", 1, 0));
            for (int i = 0; i < beans.size(); i++) {
                xueyuanschoolMajorListBeans.add(new SchoolMajorListBean(beans.get(i).getCollegeName(), 1, beans.get(i).getId()));
            }
        }
        showCollegePop(xueyuanschoolMajorListBeans);
    }

    @Override
    public void getXueZhi(List<XueZhiListBean> beans) {
        etSchoolMajorSerch.setText("");
        // Degree-level entries use type 2 and college entries type 1, and both lists start with a
        // "全部" entry whose id is 0.
        degreeSchoolMajorListBeans.add(new SchoolMajorListBean("全部", 2, 0));
        for (int i = 0; i < beans.size(); i++) {
            degreeSchoolMajorListBeans.add(new SchoolMajorListBean(beans.get(i).getLevelName(), 2, beans.get(i).getId()));
        }

    }

    @Override
    public void getZhuanYe(List<ZhuanYeFangXiangListBean> beans) {

    }

    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean majorCancelCollectionData) {
        Tip.showTip(getActivity(), majorCancelCollectionData.getMsg());
        // Marks the stored row as not collected (0) and redraws the list to show it.
        item.setCollect(0);
        schoolDetailMajorListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMajorCollectionData(GetRegisterCodeBean majorCollectionData) {
        Tip.showTip(getActivity(), majorCollectionData.getMsg());
        // Marks the stored row as collected (1) and redraws the list.
        item.setCollect(1);
        schoolDetailMajorListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getEventType()) {
            // Event 1004 requests the next page. Only the instance currently visible (isShow)
            // reacts, so other registered instances keep their startNum. The current search text
            // is sent along.
            case 1004:
                if (isShow){
                    showProgress();
                    // The page number goes up before the request. If the request fails, onFail
                    // lowers it again, so the next event asks for the same page once more.
                    startNum = startNum + 1;
                    mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
                }
                break;
        }
    }

    @Override
    public void closeDialog(int code) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_abroad_application;
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Page 1 never drops below 1. For example, a failed page-3 request leaves startNum at 2,
        // so the next 1004 event requests page 3 again.
        if (startNum > 1) {
            startNum = startNum - 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView, so that the bus stops delivering events to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rrl_degree_type:
                showDegreeTypePop();
                break;
            case R.id.rrl_kecheng:
                showYKPop();
                break;
            case R.id.rrl_lingyu:
                // Opens the subject picker. Its answer is handled in onActivityResult only when it
                // comes back with RESULT_Subject_CODE.
                startActivityForResult(new Intent(getActivity(), NewSelectSubjectActivity.class), REQUEST_Subject_CODE);
                break;
            case R.id.rrl_select_college:
                // The popup doesn't open here. It opens later from the getCollegeName callback
                // once the presenter answers.
                mPresenter.getCollegeName(schoolId);
                break;
            // Reads the marks into degreeOneList and degreeTwoList and sets the label to the
            // marked first-level name. If several are marked, the last one wins. These lists are
            // only logged here, and no request is sent.
            case R.id.tv_confirm:
                degreeOneList.clear();
                this.degreeTwoList.clear();
                for (HomeConditionBean bean : majorDegreeTypeAdapter.getData()) {
                    if (bean.isSelect()) {
                        degreeOneList.add(bean.getName());
                        tvDegreeTypeName.setText(bean.getName());
                    }
                }

                for (HomeConditionBean bean : majorDegreeTypeTwoAdapter.getData()) {
                    if (bean.isSelect()) {
                        degreeTwoList.add(bean.getName());
                    }
                }
                popupWindowDegreeType.dismiss();
                LogUtils.debug(TAG, new Gson().toJson(degreeOneList));
                LogUtils.debug(TAG, new Gson().toJson(degreeTwoList));
                break;
            // Within the loop, each pass clears entry i and then re-marks the default. For 101 and
            // three entries, passes 0, 1 and 2 each re-mark index 0, so only 本科 ends up marked.
            // For 102 only 硕士 ends up marked. Any other value leaves everything unmarked and keeps
            // the current year row.
            case R.id.tv_clear:
                degreeOneList.clear();
                degreeTwoList.clear();
                for (int i = 0; i < majorDegreeTypeAdapter.getData().size(); i++) {
                    majorDegreeTypeAdapter.getData().get(i).setSelect(false);
                    switch (isUserDegreeType) {
                        case 101:
                            majorDegreeTypeAdapter.getData().get(0).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bk);
                            break;
                        case 102:
                            majorDegreeTypeAdapter.getData().get(1).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_ss);
                            break;
                    }
                }

                // Every year mark in the shown row is cleared whatever the user degree type.
                for (HomeConditionBean bean : majorDegreeTypeTwoAdapter.getData()) {
                    bean.setSelect(false);
                }
                majorDegreeTypeAdapter.notifyDataSetChanged();
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
                LogUtils.debug(TAG, new Gson().toJson(degreeOneList));
                LogUtils.debug(TAG, new Gson().toJson(degreeTwoList));
                break;
            // Removes every field chip at once and resets the 领域 control, the same as removing the
            // last chip one by one.
            case R.id.tv_clear_sel_field:
                rl_field.setVisibility(View.GONE);
                stringSubjectList.clear();
                tv_lingyu_name.setText("领域");
                tv_lingyu_name.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                img_sel_lingyu.setSelected(false);
                schoolDataSelFieldAdapter.setList(stringSubjectList);
                break;
        }
    }

    private PopupWindow popupWindow_kecheng;

    /***
     * 预科popWindow
     */
    public void showYKPop() {
        // Builds a new course-type popup, 105dp wide and as tall as its content, on each call. It
        // is focusable and touchable outside, and it reuses the shared adapter, so the current
        // mark shows.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_yuke_tyepe_select, null);
        popupWindow_kecheng = new PopupWindow(root);
        popupWindow_kecheng.setWidth(AppUtils.dip2px(105, getActivity()));
        popupWindow_kecheng.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_kecheng.setOutsideTouchable(true);
        popupWindow_kecheng.setFocusable(true);
        RecyclerView rv_yuke = root.findViewById(R.id.rv_yuke);
        rv_yuke.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_yuke.setAdapter(searchYuKeNameAdapter);
        //已显示时关闭，否则显示
        if (popupWindow_kecheng != null && popupWindow_kecheng.isShowing()) {
            popupWindow_kecheng.dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                popupWindow_kecheng.showAsDropDown(rrl_kecheng);
            } else {
                popupWindow_kecheng.showAsDropDown(rrl_kecheng);
            }
        }
    }

    /**
     * 获得学历popWindow
     */
    public void showDegreeTypePop() {
        // Builds a new full-width degree popup on each call. It binds both degree adapters in
        // horizontal rows, and this fragment handles its clear, confirm and dismiss views.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_degree_tyepe_select, null);
        popupWindowDegreeType = new PopupWindow(root);
        popupWindowDegreeType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowDegreeType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowDegreeType.setOutsideTouchable(true);
        // With clipping off, the window may be placed partly outside the screen bounds.
        popupWindowDegreeType.setClippingEnabled(false);
        rvDegreesType = (RecyclerView) root.findViewById(R.id.rv_degrees_type);
        rvDegreesType.setAdapter(majorDegreeTypeAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDegreesType.setLayoutManager(linearLayoutManager);

        rv_degrees_type_two = (RecyclerView) root.findViewById(R.id.rv_degrees_type_two);
        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(getActivity());
        linearLayoutManagerTwo.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_degrees_type_two.setAdapter(majorDegreeTypeTwoAdapter);
        rv_degrees_type_two.setLayoutManager(linearLayoutManagerTwo);
        View view_pop_dismiss = root.findViewById(R.id.view_pop_dismiss);
        view_pop_dismiss.setOnClickListener(this);
        TextView tv_clear = root.findViewById(R.id.tv_clear);
        TextView tv_confirm = root.findViewById(R.id.tv_confirm);
        tv_clear.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        //已显示时关闭，否则显示
        if (popupWindowDegreeType != null && popupWindowDegreeType.isShowing()) {
            popupWindowDegreeType.dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //获取当前view在屏幕中的位置，弹窗显示在其下方
                int[] location = new int[2];
                // location[1] is the row's top edge on screen, so y = top + height puts the popup
                // just under rl_search_type. For a top of 300px and a height of 120px, it shows at
                // y 420 from the left edge.
                rl_search_type.getLocationOnScreen(location);

                int x = location[1];

                popupWindowDegreeType.showAtLocation(rl_search_type, 0, 0, x + rl_search_type.getHeight());
            } else {
                popupWindowDegreeType.showAsDropDown(rl_search_type);
            }

        }
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen field to needFullScreen. The
     * same flag also decides whether the field is made accessible, and any lookup or access
     * failure is only printed.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        // Below API 21 it returns at once without touching the window.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Field method = null;
        try {
            method = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            method.setAccessible(needFullScreen);
            method.set(popupWindow, needFullScreen);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the labels and restarts at page 1 with the search text cleared, sending
        // direction, college and level as 0. The stored collegeId is cleared too, so later pages
        // match the first; majorDirection and levelId are not reset.
        showProgress();
        tvDegreeName.setText("学位");
        tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        img_sel_college.setSelected(false);
        tv_select_college.setText("学位");
        tv_select_college.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        tv_lingyu_name.setText("领域");
        // Unlike the clear-fields path, refresh shows the 领域 control in the highlight colour with
        // its icon selected.
        tv_lingyu_name.setTextColor(getActivity().getResources().getColor(R.color.color_51A1FF));
        img_sel_lingyu.setSelected(true);
        sort = 100;
        startNum = 1;
        searchName = "";
        collegeId = 0;
        mPresenter.getMajorListData(startNum, schoolId, 0, 0, 0, sort, searchName);
    }

    /**
     * Builds a new college popup, 296dp wide, on each call and loads mLists into the shared
     * adapter, so the last picked college stays marked. Being focusable and touchable outside, it
     * closes on a tap outside.
     */
    public void showCollegePop(List<SchoolMajorListBean> mLists) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_college_select, null);
        popupWindowCollege = new PopupWindow(root);
        popupWindowCollege.setWidth(AppUtils.dip2px(296, getActivity()));
        popupWindowCollege.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCollege.setOutsideTouchable(true);
        popupWindowCollege.setFocusable(true);
        MaxHeightRecyclerView recyclerView = root.findViewById(R.id.rv_collect);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(schoolCollegePopAdapter);
        schoolCollegePopAdapter.setList(mLists);
        //已显示时关闭，否则显示
        if (popupWindowCollege != null && popupWindowCollege.isShowing()) {
            popupWindowCollege.dismiss();
        } else {
            popupWindowCollege.showAsDropDown(rrl_select_college);
        }
    }

    /**
     * Subject fields returned by the picker. The result handler replaces this list, the chips'
     * close view removes from it, and the clear control empties it.
     */
    private List<String> stringSubjectList = new ArrayList<>();
    private List<HomeConditionBean> degreeBeans = new ArrayList<>();
    private List<HomeConditionBean> degreeTwoBeans_bk = new ArrayList<>();
    private List<HomeConditionBean> degreeTwoBeans_ss = new ArrayList<>();
    private List<HomeConditionBean> degreeTwoBeans_bs = new ArrayList<>();
    private MajorDegreeTypeTwoAdapter majorDegreeTypeTwoAdapter = new MajorDegreeTypeTwoAdapter();
    /**
     * Names gathered by the degree popup's confirm, and emptied by its clear.
     */
    private List<String> degreeOneList = new ArrayList<>();
    private List<String> degreeTwoList = new ArrayList<>();
    private String TAG = "StudyAbroadApplicationFragment";
    private MajorDegreeTypeAdapter majorDegreeTypeAdapter;
    private List<HomeConditionBean> yukeNameList = new ArrayList<>();
    private SearchYuKeNameAdapter searchYuKeNameAdapter;
    private ImageView img_sel_kecheng;
    /**
     * Accepts only the subject request with RESULT_Subject_CODE, and then expects the intent to
     * carry a JSON string array under "resultData". That array replaces the current fields, shows
     * the chip row and highlights 领域. The label text is left as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_Subject_CODE && resultCode == RESULT_Subject_CODE) {
            String stringExtra = data.getStringExtra("resultData");
            Gson gson = new Gson();
            stringSubjectList.clear();
            stringSubjectList = gson.fromJson(stringExtra, new TypeToken<List<String>>() {}.getType());

            rl_field.setVisibility(View.VISIBLE);
            tv_lingyu_name.setTextColor(getActivity().getResources().getColor(R.color.color_51A1FF));
            img_sel_lingyu.setSelected(true);

            LogUtils.debug("aaaaaa", gson.toJson(stringSubjectList));
            schoolDataSelFieldAdapter.setList(stringSubjectList);
        }
    }

}
