/*
 * Shows one school's majors as a page of a pager, with college and degree filters, keyword search,
 * two sort toggles, paging and a detail popup for a tapped major. Each control resets some of the
 * shared query fields (startNum, sort, searchName, collegeId, levelId) and then calls the
 * presenter's getMajorListData. Results return through getSchoolZhuanYeList, which replaces the
 * list for page 1 and appends for later pages. The first load waits until the view is built and
 * the page is visible. Later pages are asked for when an EventBus event of type 1004 arrives while
 * the page is shown, and onFail rolls the page number back.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseSereenPopAdapter;
import com.synoria.hcx.adapter.SchoolDetailMajorListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.GetRegisterCodeBean;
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
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the click handler for its own controls and the detail popup
 * root, and as a refresh listener. setVp must run before any result arrives, because
 * getSchoolZhuanYeList dereferences vp and every request sends schoolId.
 */
public class SchoolMajorIntroduceFragment extends BaseFragment<SchoolZhuanyeListContract.View,SchoolZhuanYeListPresenter> implements SchoolZhuanyeListContract.View,View.OnClickListener, OnRefreshListener {


    //关键词，专业名称
    private EditText etSchoolMajorSerch;
    /**
     * Arrow icons of the college and degree filters; the filter popup marks them selected only
     * while a non-zero id is chosen.
     */
    private ImageView img_xueyuan;
    private ImageView img_xuewei;
    private LinearLayout ll_search;
    /**
     * Shows the total count reported by the server, not the number of rows loaded so far.
     */
    private TextView tv_major_num;
    private SmartRefreshLayout srl_major_refresh;
    private LinearLayout ll_az_sort;
    private ImageView img_az_requirements;
    private LinearLayout ll_tuition_sort;
    private ImageView img_tuition_requirements;
    private RelativeLayout rlCollegeName;
    private TextView tvCollegeName;
    private RelativeLayout rlDegree;
    private TextView tvDegreeName;
    private RelativeLayout rlDegreeType;
    private TextView tvDegreeTypeName;
    private RecyclerView rvSchoolMajor;

    /**
     * Set only by setVp and sent with every list, college and degree request.
     */
    private String schoolId;
    // 方向id
    private long majorDirection = 0;
    //学院id
    private long collegeId = 0;
    //学位id
    private long levelId = 0;
    //查询关键字
    private String searchName = "";
    /**
     * CaseSereenPopAdapter
     */
    private CaseSereenPopAdapter caseSereenPopAdapter;
    //专业学位list
    private List<SchoolMajorListBean> xueyuanschoolMajorListBeans = new ArrayList<>();
    /**
     * popCondition holds the college or degree choices, and major_pop holds one major's details;
     * both are rebuilt each time they are shown.
     */
    private PopupWindow popCondition, major_pop;

    private SchoolDetailMajorListAdapter schoolDetailMajorListAdapter;
    //下拉刷新，加载更多Num
    private int startNum = 1;
    /**
     * Sort code sent with each request: 100 after every reset, 0 or 1 from the A-Z toggle, 2 or 3
     * from the tuition toggle.
     */
    private int sort = 100;
    /**
     * A-Z toggle state: a click while false sends 0 and sets it true, and a click while true sends
     * 1 and sets it false, so clicks alternate 0, 1, 0, and so on.
     */
    private boolean isInitials = false;
    /**
     * Same alternation for tuition: the first click sends 2, the next sends 3.
     */
    private boolean isTuitionSort = false;
    private boolean isShow;
    /**
     * True only between a page request from onMessageEvent and its answer, so onFail can tell a
     * failed next page from a failed first page.
     */
    private boolean isLoadingMore = false;

    private CustomViewPager vp;
    private int position;
    /**
     * Row whose star was last tapped; the two collection callbacks flip its collect flag when the
     * server answers.
     */
    private NewSchoolDetailmajorBean.RowsBean item;
    private int item_position;

    /**
     * Root of the detail popup; its clicks reach onClick, which dismisses major_pop.
     */
    private RelativeLayout school_zhuanye_pop_rl;
    private LocalDao localDao;
    /**
     * Currency dictionary read in initView; showPopwindow matches each major's unit codes against
     * its entries.
     */
    private OrderTypeBean orderTypeBean;
    /**
     * Currency labels found for the current popup's native and international tuition; null means
     * no entry matched.
     */
    private String nativeTuition, currencySymbol;
    private String otherInstros;

    /**
     * Takes no arguments, so the caller must follow with setVp before the page shows data.
     */
    public static SchoolMajorIntroduceFragment getInstance() {
        SchoolMajorIntroduceFragment schoolMajorIntroduceFragment = new SchoolMajorIntroduceFragment();
        return schoolMajorIntroduceFragment;
    }

    public void setVp(CustomViewPager vp, int position, String schoolId) {
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_school_major_introducel;
    }

    /**
     * Together with isDataFirstInit, these two flags decide when loadData may make the first
     * request.
     */
    private boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;

    @Override
    protected void initView(View view) {
        isActivityPrepared = true;
        // Pairs with the unregister in onDestroy; without it, onMessageEvent never receives paging
        // events.
        EventBus.getDefault().register(this);

        localDao = new LocalDao(getActivity());
        String str = localDao.getCurrencySymbolData();

        Gson gson2 = new Gson();
        Type type2 = new TypeToken<OrderTypeBean>() {
        }.getType();
        // showPopwindow walks orderTypeBean.getData(), so the stored currency JSON must parse into
        // an object with a data list.
        orderTypeBean = gson2.fromJson(str, type2);

        img_xueyuan = (ImageView) view.findViewById(R.id.img_xueyuan);
        img_xuewei = (ImageView) view.findViewById(R.id.img_xuewei);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        tv_major_num = (TextView) view.findViewById(R.id.tv_major_num);
        srl_major_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_major_refresh);
        ll_az_sort = (LinearLayout) view.findViewById(R.id.ll_az_sort);
        img_az_requirements = (ImageView) view.findViewById(R.id.img_az_requirements);
        ll_tuition_sort = (LinearLayout) view.findViewById(R.id.ll_tuition_sort);
        img_tuition_requirements = (ImageView) view.findViewById(R.id.img_tuition_requirements);
        rlCollegeName = (RelativeLayout) view.findViewById(R.id.rl_college_name);
        tvCollegeName = (TextView) view.findViewById(R.id.tv_college_name);
        rlDegree = (RelativeLayout) view.findViewById(R.id.rl_degree);
        tvDegreeName = (TextView) view.findViewById(R.id.tv_degree_name);
        rlDegreeType = (RelativeLayout) view.findViewById(R.id.rl_degree_type);
        tvDegreeTypeName = (TextView) view.findViewById(R.id.tv_degree_type_name);
        etSchoolMajorSerch = (EditText) view.findViewById(R.id.et_school_major_serch);
        rvSchoolMajor = (RecyclerView) view.findViewById(R.id.rv_school_major);

        // Only these four views use this fragment as their click listener here; the popup root is
        // added in showPopwindow.
        rlCollegeName.setOnClickListener(this);
        rlDegree.setOnClickListener(this);
        ll_az_sort.setOnClickListener(this);
        ll_tuition_sort.setOnClickListener(this);

        // One popup adapter serves both filter kinds; each new filter popup attaches it again with
        // fresh entries.
        caseSereenPopAdapter = new CaseSereenPopAdapter();
        schoolDetailMajorListAdapter = new SchoolDetailMajorListAdapter();
        // Vertical scrolling is turned off, so this list never scrolls by itself. Further pages
        // are requested from onMessageEvent rather than by scrolling this list.
        rvSchoolMajor.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSchoolMajor.setAdapter(schoolDetailMajorListAdapter);
        /**
         * 收藏
         */
        schoolDetailMajorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (localDao.isUerLogin()) {
                    if (view.getId() == R.id.img_item_school_detail_major_stars) {
                        // Stored so the asynchronous collection callbacks know which row to
                        // update.
                        item = schoolDetailMajorListAdapter.getItem(position);
                        item_position = position;
                        // collect 0 means the major is not yet collected, so the tap adds it; any
                        // other value cancels it.
                        if (item.getCollect() == 0) {
                            mPresenter.Majorcollection(item.getMajorLevelId() + "");
                        } else {
                            mPresenter.Cancelcollection(item.getMajorLevelId());
                        }
                    }
                } else JumpUtils.JumpOneClickLoginActivity(getActivity());
            }
        });
        schoolDetailMajorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewSchoolDetailmajorBean.RowsBean rowsBean = schoolDetailMajorListAdapter.getData().get(position);
                showPopwindow(rowsBean);
            }
        });

        // Turns one picked filter entry into a new page-1 query and updates the matching filter
        // label and icon.
        caseSereenPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (popCondition != null) {
                    popCondition.dismiss();
                }
                showProgress();
                // Every entry is cleared before the tapped one is marked, so exactly one entry
                // shows as selected.
                for (int i = 0; i < caseSereenPopAdapter.getData().size(); i++) {
                    caseSereenPopAdapter.getData().get(i).setSel(false);
                }
                caseSereenPopAdapter.getData().get(position).setSel(true);
                // Sort, page and keyword reset, but the other filter's id is kept, so college and
                // degree combine: with collegeId 5 set earlier and degree id 2 picked now, the
                // request sends collegeId 5, levelId 2, sort 100, page 1.
                sort = 100;
                startNum = 1;
                searchName = "";
                // Type 2 entries come from getXueZhi and type 1 from getCollegeName; id 0 is the
                // leading 全部 entry, which restores the gray placeholder label.
                if (caseSereenPopAdapter.getData().get(position).getType() == 2) {
                    levelId = caseSereenPopAdapter.getData().get(position).getId();
                    if (caseSereenPopAdapter.getData().get(position).getId() == 0) {
                        tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                        tvDegreeName.setText("学位");
                        img_xuewei.setSelected(false);
                    } else {
                        img_xuewei.setSelected(true);
                        tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_4eb7dd));
                        tvDegreeName.setText(caseSereenPopAdapter.getData().get(position).getName());
                    }
                } else if (caseSereenPopAdapter.getData().get(position).getType() == 1) {
                    collegeId = caseSereenPopAdapter.getData().get(position).getId();
                    if (collegeId == 0) {
                        tvCollegeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                        tvCollegeName.setText("学院");
                        img_xueyuan.setSelected(false);
                    } else {
                        img_xueyuan.setSelected(true);
                        tvCollegeName.setTextColor(getActivity().getResources().getColor(R.color.color_4eb7dd));
                        tvCollegeName.setText(caseSereenPopAdapter.getData().get(position).getName());
                    }
                }
                mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, "");
                caseSereenPopAdapter.notifyDataSetChanged();
            }
        });
        //键盘输入回车搜索专业
        etSchoolMajorSerch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Checking ACTION_DOWN alone makes one Enter press search once, even though key up
                // also reports KEYCODE_ENTER.
                if ((i == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //回车键
                    searchName = etSchoolMajorSerch.getText().toString().trim();
                    startNum = 1;
                    collegeId = 0;
                    levelId = 0;
                    sort = 100;
                    mPresenter.getMajorListData(startNum, schoolId, 0, 0, 0, sort, searchName);
                    showProgress();
                    tvCollegeName.setText("学院");
                    tvDegreeName.setText("学位");
                    tvCollegeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    HideKeyboard(etSchoolMajorSerch);

                    img_az_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                    img_tuition_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);

                }
                // Returning false lets the EditText also handle the key.
                return false;
            }
        });

    }

    @Override
    protected void getNewsData() {
        // The guards in loadData decide whether this call actually requests anything.
        loadData();
    }

    /**
     * Cleared by the first request, so neither loadData caller can start a second automatic first
     * load.
     */
    private boolean isDataFirstInit = true;

    /**
     * Called from both getNewsData and setUserVisibleHint; the first call that finds all three
     * flags true makes the request, and every later call does nothing.
     */
    private void loadData() {
        if (isDataFirstInit && isFragmentVisible && isActivityPrepared) {
            isDataFirstInit = false;
            LogUtils.debug("SSSS", "开始网络请求");
            showProgress();
            mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isShow mirrors visibility and gates the page requests in onMessageEvent.
        if(isVisibleToUser){
            isFragmentVisible= true;
            isShow= true;
            loadData();
        }else {
            isFragmentVisible= false;
            isShow= false;
        }
    }


    @Override
    public void getSchoolZhuanYeList(NewSchoolDetailmajorBean dataBean) {
        closeProgress();
        isLoadingMore = false;
        schoolDetailMajorListAdapter.notifyDataSetChanged();
        // Re-enabled on every answer; the branches below then mark the load as complete or ended.
        schoolDetailMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        tv_major_num.setText("共" + dataBean.getTotal() + "个专业");
        // Example: page 1 with 7 rows sets those 7 rows and ends loading with true, which hides
        // the end footer; 10 rows only completes this load.
        if (startNum == 1) {
            if (dataBean.getRows() != null && dataBean.getRows().size() > 0) {
                schoolDetailMajorListAdapter.setList(dataBean.getRows());

                if (dataBean.getRows().size() < 10) {
                    schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty first page clears the list instead of keeping rows from an earlier
                // query.
                schoolDetailMajorListAdapter.setNewData(null);
                schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Checked before adding: with total 25 and 20 rows held, a page of 5 is still added
            // and ends paging because 5 is under 10, while with 20 of 20 held the answer is
            // dropped and 暂无更多 is shown.
            if (schoolDetailMajorListAdapter.getData().size() >= dataBean.getTotal()) {
                schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (dataBean.getRows() != null && dataBean.getRows().size() > 0) {
                    schoolDetailMajorListAdapter.addData(dataBean.getRows());
                    if (dataBean.getRows().size() < 10) {
                        schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    schoolDetailMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
        // Hands this page's root view and its pager index to the pager after every answer.
        vp.setObjectForPosition(getView(), position);
    }

    @Override
    public void getCollegeName(List<SchoolCollegeNameListBean> schoolCollegeNameListBeans) {
        // Only the search box text is cleared; searchName keeps its value until a filter pick or
        // refresh resets it.
        etSchoolMajorSerch.setText("");
        xueyuanschoolMajorListBeans.add(new SchoolMajorListBean("全部", 1, 0));
        for (int i = 0; i < schoolCollegeNameListBeans.size(); i++) {
            xueyuanschoolMajorListBeans.add(new SchoolMajorListBean(schoolCollegeNameListBeans.get(i).getCollegeName(), 1, schoolCollegeNameListBeans.get(i).getId()));
        }
        initCondition(xueyuanschoolMajorListBeans);
    }

    @Override
    public void getXueZhi(List<XueZhiListBean> xueZhiListBeans) {
        etSchoolMajorSerch.setText("");
        xueyuanschoolMajorListBeans.add(new SchoolMajorListBean("全部", 2, 0));
        for (int i = 0; i < xueZhiListBeans.size(); i++) {
            xueyuanschoolMajorListBeans.add(new SchoolMajorListBean(xueZhiListBeans.get(i).getLevelName(), 2, xueZhiListBeans.get(i).getId()));
        }
        initCondition(xueyuanschoolMajorListBeans);
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        if (isLoadingMore && startNum > 1) {
            startNum--;
        }
        isLoadingMore = false;
    }

    @Override
    public void closeDialog(int type) {

    }

    @Override
    public void getZhuanYe(List<ZhuanYeFangXiangListBean> zhuanYeFangXiangListBeans) {

    }

    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean) {
        Tip.showTip(getActivity(), getRegisterCodeBean.getMsg());
        item.setCollect(0);
        schoolDetailMajorListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMajorCollectionData(GetRegisterCodeBean getRegisterCodeBean) {
        Tip.showTip(getActivity(), getRegisterCodeBean.getMsg());
        item.setCollect(1);
        schoolDetailMajorListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because its handler changes views and state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == 1004) {
            // Only the visible page reacts, so other pages of the pager do not also request a page
            // when the event arrives.
            if (isShow) {
                showProgress();
                // The page number is raised before the request; isLoadingMore lets onFail undo it.
                startNum++;
                isLoadingMore = true;
                mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //A-Z排序
            case R.id.ll_az_sort:
                // An A-Z click starts from page 1 and shows the tuition icon as unsorted;
                // isTuitionSort keeps its value, so the tuition toggle continues its own
                // alternation later.
                showProgress();
                startNum = 1;
                img_tuition_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                if (isInitials) {
                    sort = 1;
                    isInitials = false;
                    mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
                    img_az_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                } else {
                    isInitials = true;
                    sort = 0;
                    mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
                    img_az_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                }

                break;
            //学费
            case R.id.ll_tuition_sort:
                // Mirror of the A-Z case with sort codes 2 and 3 and the A-Z icon shown as
                // unsorted.
                showProgress();
                startNum = 1;
                img_az_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                if (isTuitionSort) {
                    sort = 3;
                    isTuitionSort = false;
                    mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
                    img_tuition_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                } else {
                    isTuitionSort = true;
                    sort = 2;
                    mPresenter.getMajorListData(startNum, schoolId, majorDirection, collegeId, levelId, sort, searchName);
                    img_tuition_requirements.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                }

                break;
            //学院筛选
            case R.id.rl_college_name:
                // Only asks for colleges; the popup opens in getCollegeName once they arrive, and
                // the degree case works the same way through getXueZhi.
                mPresenter.getCollegeName(schoolId);
                break;
            // 学位筛选
            case R.id.rl_degree:
                mPresenter.getXueZhi(schoolId);
                break;
            case R.id.school_zhuanye_pop_rl:
                major_pop.dismiss();
                break;

        }
    }

    /**
     * Builds a new popup for each fetch but reuses caseSereenPopAdapter, dims the screen to half
     * while open and restores it on dismiss.
     */
    private void initCondition(List<SchoolMajorListBean> schoolMajorListBeans) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_major_condition, null);
        popCondition = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrv_major_condition = (MaxHeightRecyclerView) contentView.findViewById(R.id.mhrv_major_condition);
        mhrv_major_condition.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mhrv_major_condition.setAdapter(caseSereenPopAdapter);
        caseSereenPopAdapter.setList(schoolMajorListBeans);
        //设置PopupWindow可以获得焦点
        popCondition.setFocusable(true);
        // A background drawable is set so that outside taps can dismiss the popup, including on
        // older platform versions that need one for this.
        popCondition.setBackgroundDrawable(new BitmapDrawable());
        //点空白处时隐藏掉pop窗口
        popCondition.setOutsideTouchable(true);
        popCondition.setClippingEnabled(false);
        popCondition.setTouchable(true);
        AppUtils.setBackgroundAlpha(0.5f, getActivity());//设置屏幕透明度
        //添加pop窗口关闭事件
        popCondition.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //清空筛选条件列表，并在dismiss中恢复透明度
                if (schoolMajorListBeans != null) {
                    // The list passed in is xueyuanschoolMajorListBeans, so emptying it here lets
                    // the next college or degree fetch start from nothing instead of appending to
                    // old entries.
                    schoolMajorListBeans.clear();
                }
                AppUtils.setBackgroundAlpha(1f, getActivity());//恢复屏幕透明度
            }
        });
        // Placed at the bottom of ll_search's window and raised by the navigation bar height so it
        // sits above that bar.
        popCondition.showAtLocation(ll_search, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    /**
     * Builds a full-screen popup for one major each time a row is tapped and fills it from that
     * row.
     */
    private void showPopwindow(NewSchoolDetailmajorBean.RowsBean rowsBean) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_major_detail, null);
        //通过view和宽高，构建PopupWindow
        major_pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可以获得焦点
        major_pop.setFocusable(true);
        major_pop.setBackgroundDrawable(new BitmapDrawable());
        //点空白处时隐藏掉pop窗口
        major_pop.setOutsideTouchable(true);
        major_pop.setClippingEnabled(false);
        major_pop.setTouchable(true);
        school_zhuanye_pop_rl = (RelativeLayout) contentView.findViewById(R.id.school_zhuanye_pop_rl);

        school_zhuanye_pop_rl.setOnClickListener(this);

        // 清除上一个专业的币种与介绍
        currencySymbol = null;
        nativeTuition = null;
        otherInstros = null;

        // Each unit code is compared as a string with every entry's dictSort, and the last
        // matching entry's label wins; for example, a unit of "3" takes the label of an entry
        // whose dictSort is 3.
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(rowsBean.getUnit())) {
                if (rowsBean.getUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                    currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
                }
            }
            if (!TextUtils.isEmpty(rowsBean.getNativeUnit())) {
                if (rowsBean.getNativeUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                    nativeTuition = orderTypeBean.getData().get(i).getDictLabel();
                }
            }

        }


        ImageView img_major_detail_logo = (ImageView) contentView.findViewById(R.id.img_major_detail_logo);
        // The logo address is a fixed site prefix followed by the row's majorUrl.
        ImageUtil.loadCircleIStringmageView(getActivity(), img_major_detail_logo, "https://www.schoolinfo.example/" + rowsBean.getMajorUrl());

        TextView tv_pop_major_name = (TextView) contentView.findViewById(R.id.tv_pop_major_name);
        tv_pop_major_name.setText(rowsBean.getMajorName() + "\n" + rowsBean.getMajorEnName());
        TextView tv_pop_college_name = (TextView) contentView.findViewById(R.id.tv_pop_college_name);
        tv_pop_college_name.setText("学院名称: " + rowsBean.getCollegeName());
        TextView tv_pop_campus_name = (TextView) contentView.findViewById(R.id.tv_pop_campus_name);
        tv_pop_campus_name.setText("校区: " + (rowsBean.getCampusName() != null ? rowsBean.getCampusName() : getActivity().getResources().getString(R.string.tip_null)));
        TextView tv_pop_academic_degree_name = (TextView) contentView.findViewById(R.id.tv_pop_academic_degree_name);
        // majorId 1 shows 本科, 2 shows 研究生, and any other value also shows 本科.
        if (rowsBean.getMajorId() == 1) {

            tv_pop_academic_degree_name.setText("学位: " + "本科");
        } else if (rowsBean.getMajorId() == 2) {
            tv_pop_academic_degree_name.setText("学位: " + "研究生");
        } else tv_pop_academic_degree_name.setText("学位: " + "本科");
        TextView tv_pop_academic_degree_type_name = (TextView) contentView.findViewById(R.id.tv_pop_academic_degree_type_name);
        tv_pop_academic_degree_type_name.setText("学位类型: " + rowsBean.getSystemType());
        TextView tv_pop_academic_shichang_name = (TextView) contentView.findViewById(R.id.tv_pop_academic_shichang_name);
        // With no maximum, only the minimum months are shown, as a single value instead of a
        // range.
        if (rowsBean.getFrequentlyMax() != null) {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月-" + rowsBean.getFrequentlyMax() + "月");
        } else {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月");
        }
        TextView tv_pop_bgs_xuefei_name = (TextView) contentView.findViewById(R.id.tv_pop_bgs_xuefei_name);
        // The tuition amount appears only when a native currency label matched; otherwise the
        // tip_null text replaces the whole value.
        tv_pop_bgs_xuefei_name.setText("本国生学费: " + (nativeTuition != null ? nativeTuition + rowsBean.getNativeTuition() : getActivity().getResources().getString(R.string.tip_null)));

        TextView tv_pop_gjs_xuefei_name = (TextView) contentView.findViewById(R.id.tv_pop_gjs_xuefei_name);
        tv_pop_gjs_xuefei_name.setText("国际生学费: " + (currencySymbol != null ? currencySymbol + rowsBean.getMajorTuition() : getActivity().getResources().getString(R.string.tip_null)));

        WebView tv_pop_major_jieshao = (WebView) contentView.findViewById(R.id.tv_pop_major_jieshao);
        // The Chinese introduction is preferred, with the English one as a fallback; both pass
        // through AppUtils.replacementInfo with the file path marker and the site prefix.
        if (!TextUtils.isEmpty(rowsBean.getMajorInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorInfo()), "/rqfile", "https://www.schoolinfo.example/", "");
        } else if (!TextUtils.isEmpty(rowsBean.getMajorEnInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorEnInfo()), "/rqfile", "https://www.schoolinfo.example/", "");
        }

        // If both introductions are empty, otherInstros stays null from the reset above, so no
        // stale text from an earlier major is shown.
        tv_pop_major_jieshao.loadDataWithBaseURL(null, otherInstros, "text/html", "UTF-8", null);

        ImageView img_pop_major_jieshao = (ImageView) contentView.findViewById(R.id.img_pop_major_jieshao);
        img_pop_major_jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a majorUrl present, the button opens the detail page in a web screen and
                // closes the popup; otherwise it only shows the tip_null text.
                if (!TextUtils.isEmpty(rowsBean.getMajorUrl())) {
                    JumpUtils.JumpWebActivity(getActivity(), "专业详情", rowsBean.getMajorInfoUrl());
                    major_pop.dismiss();
                } else {
                    Tip.showTip(getActivity(), getActivity().getResources().getString(R.string.tip_null));
                }

            }
        });

        // Anchored to the fragment's root view, raised by the navigation bar height.
        major_pop.showAtLocation(getView(), Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    //设置 PopupWindow是否铺满整个屏幕（覆盖StatusBar）
    public static void fitPopupWindowOverStatusBar(PopupWindow mPopupWindow, boolean needFullScreen) {
        // On API 21 and above, sets the PopupWindow field mLayoutInScreen through reflection; if
        // the field is absent or inaccessible, the stack trace is printed and the popup is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            //设定全屏显示
            Class<?> clazz = PopupWindow.class;
            Field field = null;
            try {
                field = clazz.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(mPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restores both filter labels to their gray placeholders and sends 0 for direction,
        // college and degree with sort 100, page 1 and an empty keyword.
        showProgress();
        tvCollegeName.setText("学院");
        tvDegreeName.setText("学位");
        tvCollegeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        tvDegreeName.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        sort = 100;
        startNum = 1;
        searchName = "";
        mPresenter.getMajorListData(startNum, schoolId, 0, 0, 0, sort, searchName);
    }

}
