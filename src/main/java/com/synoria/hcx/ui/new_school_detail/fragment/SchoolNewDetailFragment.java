/*
 * Fragment used as one page of a pager that shows a school's detail sections: country, language
 * and acceptance rate, four tuition ranges, ratio cards, up to four advantage subjects, ranking
 * tabs with a detail area, and three HTML sections. setVp supplies the pager, page position,
 * school id and header bean before any data arrives. Loading is lazy and happens once: loadData
 * sends three presenter requests only when the view is initialized and the page is visible. The
 * presenter then calls back getSelectSchoolData, getSchoolRankingData and
 * getSchoolDetailBriefIntroductionData, and each fills its own views. The more-subjects link
 * requests a subject list and shows it as a two-level tree in a bottom popup.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SchoolDetailTuiJianAdapter;
import com.synoria.hcx.adapter.SchoolDetailZhanBiAdapter;
import com.synoria.hcx.adapter.SchoolRankingDetailAdapter;
import com.synoria.hcx.adapter.SchoolRankingDetailItemAdapter;
import com.synoria.hcx.adapter.SchoolSubjectMoreAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SchoolBodyBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolDetailZhanBiBean;
import com.synoria.hcx.bean.SchoolRankingDataBean;
import com.synoria.hcx.bean.SchoolRankingTopBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolRankingContract;
import com.synoria.hcx.http.presenter.NewSchoolRankingPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CornersShadowLayout;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PopUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolNewDetailFragment extends BaseFragment<NewSchoolRankingContract.View, NewSchoolRankingPresenter> implements NewSchoolRankingContract.View, View.OnClickListener {

    /**
     * Pager that hosts this page; getSchoolDetailBriefIntroductionData hands it this page's root
     * view for the page's position.
     */
    private CustomViewPager vp;
    /**
     * Index of this page inside the pager, passed with getView() to setObjectForPosition.
     */
    private int position;
    /**
     * School id sent with every presenter request, including the subject request made from
     * onClick.
     */
    private String schoolId;
    /**
     * Updated by setUserVisibleHint; one of the three flags loadData checks before it requests
     * anything.
     */
    private boolean isFragmentVisible = false;
    // 视图是否已初始化完成
    protected boolean isActivityPrepared = false;
    // 是否是第一次加载数据，避免重复请求
    private boolean isDataFirstInit = true;
    /**
     * Advantage subjects grid, two columns, filled from getSelectSchoolData.
     */
    private RecyclerView rv_advantage;
    private RecyclerView rv_school_zhanbi;
    /**
     * Horizontal tab strip of ranking sources; its selection decides what the detail card below
     * shows.
     */
    private RecyclerView rv_school_ranking;

    private SchoolDetailTuiJianAdapter schoolDetailTuiJianAdapter;
    private SchoolDetailZhanBiAdapter schoolDetailZhanBiAdapter;
    private SchoolRankingDetailAdapter schoolRankingDetailAdapter;
    /**
     * Collapse button for the HTML block; visible only while the block is expanded, swapped with
     * rrl_open in onClick.
     */
    private RoundTextView rl_requirements_web_stow;
    private RoundRelativeLayout rrl_open;
    /**
     * Container of the three HTML sections; onClick switches its height between a fixed 200dp and
     * wrap_content.
     */
    private RelativeLayout rl_html;
    /**
     * Plain-text detail for ranking tabs whose dataType is not 1.
     */
    private TextView tv_school_ranking_detail;

    private TextView tv_by_international_student_tuition;
    private TextView tv_by_native_student_tuition;
    private TextView tv_bk_international_tuition;
    private TextView tv_bk_native_student_tuition;
    private TextView tv_school_luqu;
    private WebView tvSchoolDetailBriefIntroduction;
    private WebView tv_school_detail_scholarship;
    private WebView web_school_other_expenses;

    private RoundTextView rtv_open;
    /**
     * Card holding the ranking detail, either the key/value grid or the text view.
     */
    private CornersShadowLayout csl_school_ranking;
    private SchoolRankingDetailItemAdapter schoolRankingDetailItemAdapter;
    /**
     * Key/value grid for ranking tabs whose dataType is 1.
     */
    private RecyclerView rv_school_ranking_detail;
    /**
     * Header data from setVp; showPopwindow reads the school logo path, name and English name from
     * it.
     */
    private NewSchoolDetailHeadBean newSchoolDetailHeadBean;
    private LinearLayout ll_detail;
    private LinearLayout ll_school_brief_introduction;
    private LinearLayout ll_school_scholarship;
    private LinearLayout ll_other_cost;
    private RelativeLayout rl_subject;
    private TextView tv_subject_more;
    /**
     * Recreated on every showPopwindow call; dismissed when its content panel is tapped.
     */
    private PopupWindow subject_pop;
    /**
     * Created once in initView and attached to each new popup's list, so item open states live in
     * its data.
     */
    private SchoolSubjectMoreAdapter schoolSubjectMoreAdapter;

    /**
     * Counts HTML sections that are switched on but have neither Chinese nor English content; at 3
     * the whole HTML block is hidden.
     */
    private int nullNUm = 0;
    /**
     * Unit labels resolved from the currency dictionary by matching dictSort; they stay empty when
     * nothing matches, so amounts are printed with no prefix.
     */
    private String nativeFeesBkUnit = "";
    private String interFeesBkUnit = "";
    private String nativeFeesByUnit = "";
    private String interFeesByUnit = "";
    private LocalDao localDao;
    /**
     * Currency dictionary parsed in initView; each entry maps a numeric dictSort to a display
     * label.
     */
    private OrderTypeBean orderTypeBean;
    private TextView tv_school_country;
    private TextView tv_school_yuyan;

    /**
     * Must be called before the data callbacks run: loadData needs schoolId, the intro callback
     * needs vp and position, and showPopwindow needs the header bean.
     */
    public void setVp(CustomViewPager vp, int position, String schoolId, NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
        this.newSchoolDetailHeadBean = newSchoolDetailHeadBean;
    }


    @Override
    protected void initView(View view) {
        // Marks the view ready; loadData runs from both getNewsData and setUserVisibleHint, and
        // whichever call finds all flags set performs the requests.
        isActivityPrepared = true;
        localDao = new LocalDao(getActivity());
        // The stored currency JSON is parsed once here, and getSelectSchoolData looks up all four
        // tuition unit labels in the result.
        String currencySymbolData = localDao.getCurrencySymbolData();
        orderTypeBean = new Gson().fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {
        }.getType());
        tv_school_luqu = view.findViewById(R.id.tv_school_luqu);
        ll_detail = view.findViewById(R.id.ll_detail);
        rl_requirements_web_stow = view.findViewById(R.id.rl_requirements_web_stow);
        rtv_open = view.findViewById(R.id.rtv_open);
        rl_html = view.findViewById(R.id.rl_html);
        rrl_open = view.findViewById(R.id.rrl_open);
        ll_school_brief_introduction = view.findViewById(R.id.ll_school_brief_introduction);
        ll_other_cost = view.findViewById(R.id.ll_other_cost);
        ll_school_scholarship = view.findViewById(R.id.ll_school_scholarship);

        tvSchoolDetailBriefIntroduction = view.findViewById(R.id.tv_school_detail_brief_introduction);
        web_school_other_expenses = view.findViewById(R.id.web_school_other_expenses);
        tv_school_detail_scholarship = view.findViewById(R.id.tv_school_detail_scholarship);
        rl_subject = view.findViewById(R.id.rl_subject);
        tv_subject_more = view.findViewById(R.id.tv_subject_more);

        rv_advantage = view.findViewById(R.id.rv_advantage);
        rv_school_zhanbi = view.findViewById(R.id.rv_school_zhanbi);
        tv_by_international_student_tuition = view.findViewById(R.id.tv_by_international_student_tuition);
        tv_by_native_student_tuition = view.findViewById(R.id.tv_by_native_student_tuition);
        tv_bk_international_tuition = view.findViewById(R.id.tv_bk_international_tuition);
        tv_bk_native_student_tuition = view.findViewById(R.id.tv_bk_native_student_tuition);
        csl_school_ranking = view.findViewById(R.id.csl_school_ranking);
        tv_school_ranking_detail = view.findViewById(R.id.tv_school_ranking_detail);
        rv_school_ranking_detail = view.findViewById(R.id.rv_school_ranking_detail);
        rv_school_ranking = view.findViewById(R.id.rv_school_ranking);
        tv_school_country = view.findViewById(R.id.tv_school_country);
        tv_school_yuyan = view.findViewById(R.id.tv_school_yuyan);

        // Both buttons land in onClick, which swaps their visibility and resizes rl_html.
        rrl_open.setOnClickListener(this);
        rl_requirements_web_stow.setOnClickListener(this);
        rv_school_ranking.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        schoolRankingDetailAdapter = new SchoolRankingDetailAdapter();
        rv_school_ranking.setAdapter(schoolRankingDetailAdapter);
        // Tab click clears the selection flag on every tab, marks the tapped one, then shows
        // either the key/value grid or the description text for that tab.
        schoolRankingDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Loops over every tab so that exactly the tapped tab ends up selected.
                for (int j = 0; j < schoolRankingDetailAdapter.getData().size(); j++) {
                    schoolRankingDetailAdapter.getData().get(j).setSel(false);
                }
                schoolRankingDetailAdapter.getData().get(i).setSel(true);
                if (schoolRankingDetailAdapter.getData().get(i)==null){
                    csl_school_ranking.setVisibility(View.GONE);
                }else{
                    csl_school_ranking.setVisibility(View.VISIBLE);
                }
                // dataType 1 selects the grid; any other value shows dataDes as text. For example,
                // tapping a custom tab with dataType 2 hides the grid and shows its description.
                if (schoolRankingDetailAdapter.getData().get(i).getDataType() == 1) {
                    schoolRankingDetailItemAdapter.setList(schoolRankingDetailAdapter.getData().get(i).getSchoolBodyBeans());
                    tv_school_ranking_detail.setVisibility(View.GONE);
                    rv_school_ranking_detail.setVisibility(View.VISIBLE);
                } else {
                    rv_school_ranking_detail.setVisibility(View.GONE);
                    tv_school_ranking_detail.setVisibility(View.VISIBLE);
                    tv_school_ranking_detail.setText(schoolRankingDetailAdapter.getData().get(i).getDataDes());
                }
                // Both adapters are refreshed so the tab highlight and the detail content change
                // together.
                schoolRankingDetailItemAdapter.notifyDataSetChanged();
                schoolRankingDetailAdapter.notifyDataSetChanged();
            }
        });

        // Assigned after the tab listener above is set; the listener only reads this field when a
        // tab is tapped, which happens after initView has finished.
        schoolRankingDetailItemAdapter = new SchoolRankingDetailItemAdapter();

        // Row direction with wrapping lets the key/value cells flow onto as many lines as they
        // need.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        rv_school_ranking_detail.setLayoutManager(mFlexboxLayoutManager);
        rv_school_ranking_detail.setAdapter(schoolRankingDetailItemAdapter);
        schoolDetailZhanBiAdapter = new SchoolDetailZhanBiAdapter();
        rv_school_zhanbi.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rv_school_zhanbi.setAdapter(schoolDetailZhanBiAdapter);
        schoolDetailTuiJianAdapter = new SchoolDetailTuiJianAdapter();
        // Two columns; getSelectSchoolData sets at most four subjects, so the grid shows no more
        // than two rows.
        rv_advantage.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Opens the full subject list: onClick shows progress and asks the presenter for the
        // school's subjects.
        tv_subject_more.setOnClickListener(this);
        rv_advantage.setAdapter(schoolDetailTuiJianAdapter);
        schoolSubjectMoreAdapter = new SchoolSubjectMoreAdapter();
        // Toggles the tapped subject's open flag and redraws the whole list, so its expanded or
        // collapsed state is shown.
        schoolSubjectMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (schoolSubjectMoreAdapter.getData().get(position).isOpen()) {
                    schoolSubjectMoreAdapter.getItem(position).setOpen(false);
                } else {
                    schoolSubjectMoreAdapter.getItem(position).setOpen(true);
                }
                schoolSubjectMoreAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void getNewsData() {
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests run only when data has not been requested yet, the page is visible and the view
        // exists. The flag is cleared first so later visibility changes do not send them again.
        // The three requests are independent and each answers through its own callback.
        if (isDataFirstInit && isFragmentVisible && isActivityPrepared) {
            isDataFirstInit = false;
            mPresenter.setSelectSchoolData(schoolId);
            mPresenter.setSchoolRankingData(schoolId);
            mPresenter.getAppLxSchoolIntros(schoolId);
        }
    }

    /**
     * viewpager + Fragment 懒加载：fragment 对用户可见时才加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visible page tries to load; a hidden page only records that it is hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
            loadData();
        } else {
            isFragmentVisible = false;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * Fills the stats, tuition and ratio sections from one response.
     */
    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {
        tv_school_country.setText(selectSchoolDataBean.getData().getCountryName());
        // An empty language string shows the tip_null resource text.
        tv_school_yuyan.setText(TextUtils.isEmpty(selectSchoolDataBean.getData().getLanguages()) ? getResources().getString(R.string.tip_null) : selectSchoolDataBean.getData().getLanguages());
        if (selectSchoolDataBean.getData().getAcceptanceRate() != null) {
            // Rate is shown with a percent sign, or "-" when the server sends none.
            tv_school_luqu.setText(selectSchoolDataBean.getData().getAcceptanceRate() + "%");
        } else {
            tv_school_luqu.setText("-");
        }
        // Unit labels are resolved only when the international undergraduate unit is non-empty.
        // Each dictionary entry is compared, as a string, against all four unit codes, and a later
        // match overwrites an earlier one. For example, an entry with dictSort 1 and label "U"
        // sets nativeFeesBkUnit to "U" when the native undergraduate unit is "1".
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkUnit())) {
            for (int i = 0; i < orderTypeBean.getData().size(); i++) {
                if (selectSchoolDataBean.getData().getInterFeesBkUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                    interFeesBkUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getNativeFeesBkUnit())) {
                    nativeFeesBkUnit = orderTypeBean.getData().get(i).getDictLabel();
                }

                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getInterFeesByUnit())) {
                    interFeesByUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getNativeFeesByUnit())) {
                    nativeFeesByUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
            }
        }
        // With both bounds the text is "unit min - unit max/年"; with only a minimum it is "unit
        // min+/年"; with no minimum it is tip_null even when a maximum exists. For example, unit
        // "U", min "20000" and max "30000" give "U20000 - U30000/年".
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMax())) {
                tv_bk_native_student_tuition.setText(nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMin() + " - " + nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMax() + "/年");
            } else {
                tv_bk_native_student_tuition.setText(nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMin() + "+/年");
            }
        } else {
            tv_bk_native_student_tuition.setText(getResources().getString(R.string.tip_null));
        }

        // Same min/max formatting, for international undergraduate tuition.
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMax())) {
                tv_bk_international_tuition.setText(interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMin() + " - " + interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMax() + "/年");
            } else {
                tv_bk_international_tuition.setText(interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMin() + "+/年");
            }
        } else {
            tv_bk_international_tuition.setText(getResources().getString(R.string.tip_null));
        }

        // Same formatting, for native postgraduate tuition with its own unit label.
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMax())) {
                tv_by_native_student_tuition.setText(nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMin() + " - " + nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMax() + "/年");
            } else {
                tv_by_native_student_tuition.setText(nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMin() + "+/年");
            }
        } else {
            tv_by_native_student_tuition.setText(getResources().getString(R.string.tip_null));
        }

        // Same formatting, for international postgraduate tuition.
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMax())) {
                tv_by_international_student_tuition.setText(interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMin() + " - " + interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMax() + "/年");
            } else {
                tv_by_international_student_tuition.setText(interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMin() + "+/年");
            }
        } else {
            tv_by_international_student_tuition.setText(getResources().getString(R.string.tip_null));
        }

        // Four ratio cards, each with a title, two labels and two percentages; a null ratio is
        // shown as "0%". The cards are appended to the field list that the adapter receives below.
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("学生总数", "本科生", "硕博生",
                selectSchoolDataBean.getData().getBkRatio() != null ? selectSchoolDataBean.getData().getBkRatio() + "%" : "0%",
                selectSchoolDataBean.getData().getSbRatio() != null ? selectSchoolDataBean.getData().getSbRatio() + "%" : "0%"));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("国际学生", "本科生", "硕博生",
                selectSchoolDataBean.getData().getInterBkRatio() != null ? selectSchoolDataBean.getData().getInterBkRatio() + "%" : "0%",
                selectSchoolDataBean.getData().getInterSbRatio() != null ? selectSchoolDataBean.getData().getInterSbRatio() + "%" : "0%"
        ));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("教员总数", "本国教员", "国际教员",
                selectSchoolDataBean.getData().getNativeTeaRatio() != null ? selectSchoolDataBean.getData().getNativeTeaRatio() + "%" : "0%",
                selectSchoolDataBean.getData().getInterTeaRatio() != null ? selectSchoolDataBean.getData().getInterTeaRatio() + "%" : "0%"
        ));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("学生占比", "本国学生", "国际学生",
                selectSchoolDataBean.getData().getNativeStuRatio() != null ? selectSchoolDataBean.getData().getNativeStuRatio() + "%" : "0%",
                selectSchoolDataBean.getData().getInterStuRatio() != null ? selectSchoolDataBean.getData().getInterStuRatio() + "%" : "0%"
        ));
        schoolDetailZhanBiAdapter.setList(schoolDetailZhanBiBeans);
        // The subject section is hidden when the list is null or empty; otherwise it shows the
        // first four subjects, or all of them when there are fewer than four.
        if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects() != null && selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() > 0) {
            rl_subject.setVisibility(View.VISIBLE);
            if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() >= 4) {
                // subList(0, 4) is a view over the response's list, not a copy.
                schoolDetailTuiJianAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().subList(0, 4));
            } else {
                schoolDetailTuiJianAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects());
            }
        } else {
            rl_subject.setVisibility(View.GONE);
        }

    }

    /**
     * Ranking tabs built by getSchoolRankingData and handed to the tab adapter.
     */
    private List<SchoolRankingTopBean> schoolRankingTopBeans = new ArrayList<>();
    /**
     * Ratio cards appended by getSelectSchoolData.
     */
    private List<SchoolDetailZhanBiBean> schoolDetailZhanBiBeans = new ArrayList<>();

    @Override
    public void getSchoolRankingData(SchoolRankingDataBean schoolRankingDataBean) {
        // Stays 0 when there is no QS block, so the first tab's cells fill the grid.
        int selIndex = 0;
        if (schoolRankingDataBean.getData().getQsTop() != null) {
            if (schoolRankingDataBean.getData().getCustomTop() != null && schoolRankingDataBean.getData().getCustomTop().size() > 0) {
                for (int i = 0; i < schoolRankingDataBean.getData().getCustomTop().size(); i++) {
                    String dataDes = schoolRankingDataBean.getData().getCustomTop().get(i).getDataDes();
                    List<SchoolBodyBean> list = new ArrayList<>();
                    if (schoolRankingDataBean.getData().getCustomTop().get(i).getLxCustomTopDataList() != null) {
                        for (int i1 = 0; i1 < schoolRankingDataBean.getData().getCustomTop().get(i).getLxCustomTopDataList().size(); i1++) {
                            // Custom entries with a null key are skipped; a null value is kept.
                            if (schoolRankingDataBean.getData().getCustomTop().get(i).getLxCustomTopDataList().get(i1).getDataKey() != null) {
                                list.add(new SchoolBodyBean(schoolRankingDataBean.getData().getCustomTop().get(i).getLxCustomTopDataList().get(i1).getDataKey(), schoolRankingDataBean.getData().getCustomTop().get(i).getLxCustomTopDataList().get(i1).getDataValue()));
                            }
                        }
                    }
                    // Custom tabs start unselected and carry the server's dataType, so tapping one
                    // can show either the grid or its description.
                    schoolRankingTopBeans.add(new SchoolRankingTopBean(schoolRankingDataBean.getData().getCustomTop().get(i).getTopName(), false, dataDes, schoolRankingDataBean.getData().getCustomTop().get(i).getTopRank(), schoolRankingDataBean.getData().getCustomTop().get(i).getDataType(), list));
                }
            }
            List<SchoolBodyBean> list = new ArrayList<>();
            // QS cells; nullable numeric fields are shown through toString, or "-" when null.
            list.add(new SchoolBodyBean("总体得分", schoolRankingDataBean.getData().getQsTop().getScore()));
            list.add(new SchoolBodyBean("师生比指数", schoolRankingDataBean.getData().getQsTop().getRatio()));
            list.add(new SchoolBodyBean("国际生指数", schoolRankingDataBean.getData().getQsTop().getInterStuRatio() != null ? schoolRankingDataBean.getData().getQsTop().getInterStuRatio().toString() : "-"));
            list.add(new SchoolBodyBean("学术声誉", schoolRankingDataBean.getData().getQsTop().getAcademic()));
            list.add(new SchoolBodyBean("教员学术输出", schoolRankingDataBean.getData().getQsTop().getPaperRatio()));
            list.add(new SchoolBodyBean("国际教员指数", schoolRankingDataBean.getData().getQsTop().getInterTeaRatio() != null ? schoolRankingDataBean.getData().getQsTop().getInterTeaRatio().toString() : "-"));
            list.add(new SchoolBodyBean("雇主声誉", schoolRankingDataBean.getData().getQsTop().getEmployer()));

            // QS index equals the number of custom tabs added before it. For example, two custom
            // tabs give selIndex 2, which matches the QS tab created selected below.
            selIndex = schoolRankingTopBeans.size();
            // The QS tab is the only one created selected, and it uses dataType 1, so it shows the
            // grid.
            schoolRankingTopBeans.add(new SchoolRankingTopBean("QS 世界大学排名", true, "", schoolRankingDataBean.getData().getQsTop().getWorldTop(), 1, list));
        }

        // Times tab: unselected, grid type, with "-" for any missing figure.
        if (schoolRankingDataBean.getData().getTimesTop() != null) {
            List<SchoolBodyBean> list = new ArrayList<>();
            list.add(new SchoolBodyBean("学生人数", schoolRankingDataBean.getData().getTimesTop().getStuNum() != null ? schoolRankingDataBean.getData().getTimesTop().getStuNum().toString() : "-"));
            list.add(new SchoolBodyBean("师生比", schoolRankingDataBean.getData().getTimesTop().getTeaStuRatio() != null ? schoolRankingDataBean.getData().getTimesTop().getTeaStuRatio().toString() : "-"));
            list.add(new SchoolBodyBean("国际生占比", schoolRankingDataBean.getData().getTimesTop().getInterStuRatio() != null ? schoolRankingDataBean.getData().getTimesTop().getInterStuRatio().toString() : "-"));
            list.add(new SchoolBodyBean("男生占比", schoolRankingDataBean.getData().getTimesTop().getBoyRatio() != null ? schoolRankingDataBean.getData().getTimesTop().getBoyRatio().toString() : "-"));
            list.add(new SchoolBodyBean("女生占比", schoolRankingDataBean.getData().getTimesTop().getGirlRatio() != null ? schoolRankingDataBean.getData().getTimesTop().getGirlRatio().toString() : "-"));

            schoolRankingTopBeans.add(new SchoolRankingTopBean("泰晤士世界大学排名", false, "", schoolRankingDataBean.getData().getTimesTop().getTimesTop(), 1, list));
        }

        // US News tab: unselected, grid type, with two cells.
        if (schoolRankingDataBean.getData().getUsnewsTop() != null) {
            List<SchoolBodyBean> list = new ArrayList<>();
            list.add(new SchoolBodyBean("总体得分", schoolRankingDataBean.getData().getUsnewsTop().getScore() != null ? schoolRankingDataBean.getData().getUsnewsTop().getScore().toString() : "-"));
            list.add(new SchoolBodyBean("学生人数", schoolRankingDataBean.getData().getUsnewsTop().getStuNum() != null ? schoolRankingDataBean.getData().getUsnewsTop().getStuNum().toString() : "-"));

            schoolRankingTopBeans.add(new SchoolRankingTopBean("US News世界大学排名", false, "", schoolRankingDataBean.getData().getUsnewsTop().getUsnewsTop(), 1, list));
        }

        // Catch-all tab built like a custom ranking: null keys are skipped, the server's dataType
        // is kept, and "Other Data" is used as its rank text.
        if (schoolRankingDataBean.getData().getOtherData() != null) {
            List<SchoolBodyBean> list = new ArrayList<>();
            String dataDes = schoolRankingDataBean.getData().getOtherData().getDataDes();
            if (schoolRankingDataBean.getData().getOtherData().getLxCustomTopDataList() != null) {
                for (int i = 0; i < schoolRankingDataBean.getData().getOtherData().getLxCustomTopDataList().size(); i++) {
                    if (schoolRankingDataBean.getData().getOtherData().getLxCustomTopDataList().get(i).getDataKey() != null) {
                        list.add(new SchoolBodyBean(schoolRankingDataBean.getData().getOtherData().getLxCustomTopDataList().get(i).getDataKey(), schoolRankingDataBean.getData().getOtherData().getLxCustomTopDataList().get(i).getDataValue()));
                    }
                }
            }
            schoolRankingTopBeans.add(new SchoolRankingTopBean("其他排名数据", false, dataDes, "Other Data", schoolRankingDataBean.getData().getOtherData().getDataType(), list));
        }
        // With at least one tab, the strip and the card are shown and the grid is seeded from
        // selIndex; with no tabs both are hidden.
        if (schoolRankingTopBeans != null & schoolRankingTopBeans.size() > 0) {
            rv_school_ranking.setVisibility(View.VISIBLE);
            csl_school_ranking.setVisibility(View.VISIBLE);
            schoolRankingDetailAdapter.setList(schoolRankingTopBeans);
            // The detail grid starts with the selected tab's key/value cells.
            schoolRankingDetailItemAdapter.setList(schoolRankingDetailAdapter.getData().get(selIndex).getSchoolBodyBeans());
        } else {
            rv_school_ranking.setVisibility(View.GONE);
            csl_school_ranking.setVisibility(View.GONE);
        }

    }

    /**
     * Top-level subjects (parentId 0) that become the popup's rows.
     */
    private List<SchoolSubjectMoreBean.RowsBean> subjectTabBeans = new ArrayList<>();
    /**
     * Top-level subjects with no ranking and no children, removed from the rows before display.
     */
    private List<SchoolSubjectMoreBean.RowsBean> lingYuBeans = new ArrayList<>();
    /**
     * Child subjects, attached to their parent by matching parentId to id.
     */
    private List<SchoolSubjectMoreBean.RowsBean> subjectList = new ArrayList<>();

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {
        closeProgress();
        showPopwindow(schoolSubjectMoreBean.getRows());
    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {
        // Hands this page's root view to the pager for its position before the sections are
        // filled.
        vp.setObjectForPosition(getView(), position);
        String introductionS = "";
        // Each of the three sections is shown only when its flag equals 1. Content is the Chinese
        // HTML, then the English HTML as a fallback, else empty with nullNUm incremented.
        // Non-empty HTML goes through AppUtils.replacementInfo with the "/rqfile" prefix and the
        // file host prefix, then through setWebVIewImage, before loading.
        if (schoolDetailBriefIntroductionBean.getData().getIntroductionS() == 1) {
            ll_school_brief_introduction.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionH5()), "/rqfile", "https://www.files-host.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5()), "/rqfile", "https://www.files-host.example/", "");
            } else {
                introductionS = "";
                nullNUm++;
            }

            // Loaded as an HTML string with no base URL, UTF-8.
            tvSchoolDetailBriefIntroduction.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(introductionS), "text/html", "UTF-8", null);
        } else {
            ll_school_brief_introduction.setVisibility(View.GONE);
        }

        // introductionS is reused; every branch assigns it before this section is loaded, so
        // nothing from the previous section leaks in.
        if (schoolDetailBriefIntroductionBean.getData().getOtherFeesS() == 1) {
            ll_other_cost.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getOtherFeesH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getOtherFeesH5()), "/rqfile", "https://www.files-host.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getOtherFeesEnH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getOtherFeesEnH5()), "/rqfile", "https://www.files-host.example/", "");
            } else {
                introductionS = "";
                nullNUm++;
            }
            web_school_other_expenses.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(introductionS), "text/html", "UTF-8", null);
        } else {
            ll_other_cost.setVisibility(View.GONE);
        }
        if (schoolDetailBriefIntroductionBean.getData().getScholarshipS() == 1) {
            ll_school_scholarship.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getScholarshipH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getScholarshipH5()), "/rqfile", "https://www.files-host.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getScholarshipEnH5())) {
                introductionS = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getScholarshipEnH5()), "/rqfile", "https://www.files-host.example/", "");
            } else {
                introductionS = "";
                nullNUm++;
            }
            tv_school_detail_scholarship.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(introductionS), "text/html", "UTF-8", null);
        } else {
            ll_school_scholarship.setVisibility(View.GONE);
        }

        // The block is hidden only when all three sections are switched on and empty. A section
        // with a flag other than 1 is not counted, so with the intro off and the other two empty
        // the count is 2 and the block stays visible.
        if (nullNUm == 3) {
            ll_detail.setVisibility(View.GONE);
            rl_html.setVisibility(View.GONE);
        } else {
            ll_detail.setVisibility(View.VISIBLE);
            rl_html.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Handles the more-subjects link, the popup panel, and the collapse and expand buttons of
        // the HTML block.
        switch (view.getId()) {
            case R.id.tv_subject_more:
                // The progress shown here is closed in getSchoolSubjectMoreData once the list
                // arrives.
                showProgress();
                mPresenter.setSchoolSubjectMore(schoolId);
                break;
            case R.id.school_zhuanye_pop_rl:
                // Click on the popup's content panel, registered in showPopwindow.
                subject_pop.dismiss();
                break;
            case R.id.rl_requirements_web_stow:

                // Collapse: fixes the HTML container at 200dp converted to pixels and swaps to the
                // expand button.
                ViewGroup.LayoutParams stowParams = rl_html.getLayoutParams();
                stowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                stowParams.height = AppUtils.dip2px(200, getActivity());
                rl_requirements_web_stow.setVisibility(View.GONE);
                rrl_open.setVisibility(View.VISIBLE);
                rl_html.setLayoutParams(stowParams);
                break;
            case R.id.rrl_open:
                // Expand: lets the container take its content's full height and swaps back to the
                // collapse button.
                ViewGroup.LayoutParams openParams = rl_html.getLayoutParams();
                openParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                openParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rl_requirements_web_stow.setVisibility(View.VISIBLE);
                rrl_open.setVisibility(View.GONE);
                rl_html.setLayoutParams(openParams);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_school_newdetail;
    }

    /**
     * Full-screen popup whose content panel is half the display height. It shows the school's logo
     * and names, then a two-level subject list built from the flat rows: top-level rows with their
     * children attached, leaving out top-level rows that have neither a ranking nor children.
     */
    private void showPopwindow(List<SchoolSubjectMoreBean.RowsBean> rowsBeans) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int h = wm.getDefaultDisplay().getHeight();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_subject_more, null);
        subject_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        subject_pop.setFocusable(true);
        // A background drawable combined with outside-touchable lets a touch outside the popup's
        // content dismiss it.
        subject_pop.setBackgroundDrawable(new BitmapDrawable());
        subject_pop.setOutsideTouchable(true);
        // Clipping is off so the full-screen popup can extend beyond the normal window bounds.
        subject_pop.setClippingEnabled(false);
        subject_pop.setTouchable(true);
        RelativeLayout school_zhuanye_pop_rl = view.findViewById(R.id.school_zhuanye_pop_rl);
        TextView tv_subject_more_name = view.findViewById(R.id.tv_subject_more_name);
        TextView tv_subject_more_en_name = view.findViewById(R.id.tv_subject_more_en_name);
        ImageView imgSubjectMore = view.findViewById(R.id.img_subject_more);
        // Logo URL is the file host prefix followed by the header bean's school path.
        ImageUtil.loadCircleIStringmageView(getActivity(), imgSubjectMore, "https://www.files-host.example/" + newSchoolDetailHeadBean.getData().getSchoolUrl());
        tv_subject_more_name.setText(newSchoolDetailHeadBean.getData().getSchoolName());
        tv_subject_more_en_name.setText(newSchoolDetailHeadBean.getData().getSchoolEnName());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) school_zhuanye_pop_rl.getLayoutParams();
        // Panel height is half the display height; for example, a 2000 px display gives a 1000 px
        // panel.
        layoutParams.height = h / 2;
        school_zhuanye_pop_rl.setLayoutParams(layoutParams);
        school_zhuanye_pop_rl.setOnClickListener(this);
        RecyclerView rv_subject_more = view.findViewById(R.id.rv_subject_more);
        rv_subject_more.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_subject_more.setAdapter(schoolSubjectMoreAdapter);
        // Clears the lists left from a previous popup so that reopening it does not duplicate
        // rows.
        if (subjectTabBeans.size() != 0) {
            subjectTabBeans.clear();
        }
        if (subjectList.size() != 0) {
            subjectList.clear();
        }
        // parentId 0 marks a top-level subject; every other row is treated as a child.
        for (SchoolSubjectMoreBean.RowsBean rowsBean : rowsBeans) {
            if (rowsBean.getParentId() == 0) {
                subjectTabBeans.add(rowsBean);
            } else {
                subjectList.add(rowsBean);
            }
        }
        // Each parent is checked against every child; a parent's rows list is created the first
        // time a child matches it.
        for (SchoolSubjectMoreBean.RowsBean rowsBean : subjectTabBeans) {
            for (SchoolSubjectMoreBean.RowsBean rowsBean1 : subjectList) {
                if (rowsBean.getId() == rowsBean1.getParentId()) {
                    List<SchoolSubjectMoreBean.RowsBean> rows = rowsBean.getRows();
                    if (rows == null) {
                        rows = new ArrayList<>();
                        rowsBean.setRows(rows);
                    }
                    rows.add(rowsBean1);
                }
            }
        }
        // A top-level row stays only if it has a ranking or at least one child.
        for (SchoolSubjectMoreBean.RowsBean rowsBean : subjectTabBeans) {
            if (rowsBean.getRanking() == null && (rowsBean.getRows() == null || rowsBean.getRows().size() <= 0)) {
                lingYuBeans.add(rowsBean);
            }
        }
        // removeAll matches entries through equals before the list is handed to the adapter.
        subjectTabBeans.removeAll(lingYuBeans);
        Log.i("XXX", new Gson().toJson(subjectTabBeans));
        // Shows the list at the bottom of the screen, raised by the navigation bar height so it
        // sits above that bar.
        schoolSubjectMoreAdapter.setList(subjectTabBeans);
        //在底部显示
        subject_pop.showAtLocation(getView(), Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
}
