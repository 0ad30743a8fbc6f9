/*
 * Shows the data tab of a school detail screen. getNewsData asks the presenter for the school's
 * figures by schoolId, and the getSelectSchoolData callback fills four areas: a three-column grid
 * of six headline numbers, the score and ratio texts, four tuition ranges whose currency labels
 * come from a locally stored JSON dictionary, and up to four recommended subjects. setVp has to
 * run before any of this, because the callbacks read the pager, page index, schoolId and header
 * bean that it stores. Tapping the more-subjects text shows progress and requests subject rows.
 * getSchoolSubjectMoreData then builds them into a two-level list inside a popup, and tapping its
 * panel closes it.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SchoolDataAdapter;
import com.synoria.hcx.adapter.SchoolDetailTuiJianAdapter;
import com.synoria.hcx.adapter.SchoolSubjectMoreAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolDetailDataBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.http.presenter.NewSchoolDetailPresenter;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PopUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SchoolDetailDataFragment extends BaseFragment<NewSchoolDeatilContract.View, NewSchoolDetailPresenter> implements NewSchoolDeatilContract.View, View.OnClickListener {


    @BindView(R.id.school_data_rv)
    RecyclerView school_data_rv;

    private SchoolDataAdapter schoolDataAdapter;
    /**
     * Rows for the headline grid, added by getSelectSchoolData in a fixed order of six entries;
     * that order is the on-screen order.
     */
    private List<SchoolDetailDataBean> schoolDataList = new ArrayList<>();
    /**
     * Pager, page index, school id and header bean are all set only by setVp. The header bean
     * supplies acceptance rate, difficulty score, school names and the logo path.
     */
    private CustomViewPager vp;
    private int position;
    private String schoolId;
    private NewSchoolDetailHeadBean newSchoolDetailHeadBean;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.tv_academic)
    TextView tv_academic;
    @BindView(R.id.tv_employer)
    TextView tv_employer;
    @BindView(R.id.tv_paperRatio)
    TextView tv_paperRatio;
    @BindView(R.id.web_school_data_chart)
    WebView web_school_data_chart;
    @BindView(R.id.tv_school_elites_score)
    TextView tv_school_elites_score;
    @BindView(R.id.tv_bkratio)
    TextView tv_bkratio;
    @BindView(R.id.tv_sbratio)
    TextView tv_sbratio;
    @BindView(R.id.tv_interBkRatio)
    TextView tv_interBkRatio;
    @BindView(R.id.tv_interSbRatio)
    TextView tv_interSbRatio;
    @BindView(R.id.tv_interTeaRatio)
    TextView tv_interTeaRatio;
    @BindView(R.id.tv_nativeTeaRatio)
    TextView tv_nativeTeaRatio;
    @BindView(R.id.tv_bk_international_tuition)
    TextView tv_bk_international_tuition;
    @BindView(R.id.tv_bk_native_student_tuition)
    TextView tv_bk_native_student_tuition;
    @BindView(R.id.tv_by_international_student_tuition)
    TextView tv_by_international_student_tuition;
    @BindView(R.id.tv_by_native_student_tuition)
    TextView tv_by_native_student_tuition;
    @BindView(R.id.ll_school_kemu)
    LinearLayout ll_school_kemu;
    @BindView(R.id.school_detail_lingyu_rv)
    RecyclerView school_detail_lingyu_rv;
    private SchoolDetailTuiJianAdapter schoolDetailTuiJianAdapter;
    @BindView(R.id.tv_subject_more)
    TextView tv_subject_more;

    /**
     * Rebuilt on every showPopwindow call; onClick dismisses whichever popup was built last.
     */
    private PopupWindow subject_pop;

    private SchoolSubjectMoreAdapter schoolSubjectMoreAdapter;
    /**
     * Top-level subject rows (parentId 0) that end up in the popup list; each carries its children
     * in its own rows list.
     */
    private List<SchoolSubjectMoreBean.RowsBean> subjectTabBeans = new ArrayList<>();
    /**
     * Top-level rows with no ranking and no children, collected so they can be removed from
     * subjectTabBeans before display.
     */
    private List<SchoolSubjectMoreBean.RowsBean> lingYuBeans = new ArrayList<>();
    /**
     * Child subject rows (parentId not 0), used only while grouping them under their parents.
     */
    private List<SchoolSubjectMoreBean.RowsBean> subjectList = new ArrayList<>();

    private LocalDao localDao;

    /**
     * Currency labels for the four fee fields. They start empty, so a fee with no matching
     * dictionary entry is shown with no prefix.
     */
    private String interFeesBkUnit = "";
    private String nativeFeesBkUnit = "";
    private String interFeesByUnit = "";
    private String nativeFeesByUnit = "";

    private  String TAG = "SchoolDetailDataFragment";

    @Override
    public int getLayout() {
        return R.layout.fragment_schooldetail_data;
    }

    /**
     * Must be called before the fragment loads data, since getNewsData and getSelectSchoolData
     * dereference schoolId, vp and the header bean without null checks.
     */
    public void setVp(CustomViewPager vp, int position, String schoolId, NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
        this.newSchoolDetailHeadBean = newSchoolDetailHeadBean;
    }

    @Override
    protected void initView(View view) {
        localDao = new LocalDao(getActivity());
        schoolDataAdapter = new SchoolDataAdapter();
        // Three columns, so the six headline entries lay out as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        school_data_rv.setLayoutManager(gridLayoutManager);
        school_data_rv.setAdapter(schoolDataAdapter);
        tv_subject_more.setOnClickListener(this);

        //推荐优势专业
        schoolDetailTuiJianAdapter = new SchoolDetailTuiJianAdapter();
        // Two columns, and the list is capped at four items below, so at most two rows.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        school_detail_lingyu_rv.setLayoutManager(gridLayoutManager1);
        school_detail_lingyu_rv.setAdapter(schoolDetailTuiJianAdapter);

        // JavaScript and file access are switched on for the chart WebView; no page is loaded into
        // it in this class.
        WebSettings webSettings = web_school_data_chart.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        schoolSubjectMoreAdapter = new SchoolSubjectMoreAdapter();
        // Flips the tapped row's open flag and redraws the whole list. The flag lives on the row
        // bean itself, so it stays with that bean until the list is replaced.
        schoolSubjectMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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
        // The answer arrives asynchronously in getSelectSchoolData.
        mPresenter.setSelectSchoolData(schoolId);
    }

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {
        // Hands this fragment's root view to the pager for its page index before the views are
        // filled.
        vp.setObjectForPosition(getView(), position);
        //学校标签
        tv_school_elites_score.setText(!TextUtils.isEmpty(selectSchoolDataBean.getData().getLanguages()) ? selectSchoolDataBean.getData().getLanguages() : getResources().getString(R.string.tip_null));
        // Rankings are prefixed with "No.", e.g. worldTop 42 becomes "No.42".
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_qs_top, "世界排名", "Global Ranking", "No." + selectSchoolDataBean.getData().getWorldTop()));
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_country_top, "国内排名", "Domestic Ranking", "No." + selectSchoolDataBean.getData().getCountriesTop()));

        // Acceptance rate and difficulty come from the header bean, not this response; a rate of
        // 12.5 shows as "12.5%".
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_acceptance_rate, "录取率", "Acceptance rate", newSchoolDetailHeadBean.getData().getAcceptanceRate() + "%"));
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_school_number, "学校总人数", "Total Students", !TextUtils.isEmpty(selectSchoolDataBean.getData().getNumberAll()) ? selectSchoolDataBean.getData().getNumberAll() : getResources().getString(R.string.tip_null)));
        // A null difficulty score shows the no-data text; otherwise the value is turned to a
        // string by concatenation.
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_difficulty, "申请难度", "For the difficulty", newSchoolDetailHeadBean.getData().getElitesScore() == null ? "暂无数据" : newSchoolDetailHeadBean.getData().getElitesScore() + ""));
        schoolDataList.add(new SchoolDetailDataBean(R.mipmap.icon_qs_fenshu, "QS综合评分", "QS Overall Score", selectSchoolDataBean.getData().getScore()));

        schoolDataAdapter.setList(schoolDataList);

        // The four score values are shown as they arrive, followed by a points suffix.
        tv_ratio.setText(selectSchoolDataBean.getData().getRatio() + "分");
        tv_academic.setText(selectSchoolDataBean.getData().getAcademic() + "分");
        tv_employer.setText(selectSchoolDataBean.getData().getEmployer() + "分");
        tv_paperRatio.setText(selectSchoolDataBean.getData().getPaperRatio() + "分");

        DecimalFormat df = new DecimalFormat("0.00%");//格式化小数
        // Each ratio is printed as its raw value plus "%" (e.g. "35" gives "35%"), with no
        // scaling. A null value shows "0%".
        tv_bkratio.setText(selectSchoolDataBean.getData().getBkRatio() != null ? selectSchoolDataBean.getData().getBkRatio() + "%" : "0%");
        tv_sbratio.setText(selectSchoolDataBean.getData().getSbRatio() != null ? selectSchoolDataBean.getData().getSbRatio() + "%" : "0%");
        tv_interBkRatio.setText(selectSchoolDataBean.getData().getInterBkRatio() != null ? selectSchoolDataBean.getData().getInterBkRatio() + "%" : "0%");
        tv_interSbRatio.setText(selectSchoolDataBean.getData().getInterSbRatio() != null ? selectSchoolDataBean.getData().getInterSbRatio() + "%" : "0%");
        tv_nativeTeaRatio.setText(selectSchoolDataBean.getData().getNativeTeaRatio() != null ? selectSchoolDataBean.getData().getNativeTeaRatio() + "%" : "0%");
        tv_interTeaRatio.setText(selectSchoolDataBean.getData().getInterTeaRatio() != null ? selectSchoolDataBean.getData().getInterTeaRatio() + "%" : "0%");
        //学费
        String currencySymbolData = localDao.getCurrencySymbolData();
        OrderTypeBean orderTypeBean = new Gson().fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {
        }.getType());
        // The whole tuition block, label lookup included, runs only when the international Bk unit
        // is non-empty. Otherwise the four tuition views keep whatever text they already had.
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkUnit())) {
            // Each of the four unit codes is compared with the entry's dictSort as a string, e.g.
            // dictSort 2 matches unit "2". When several entries match, the last one wins.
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

            //本科
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMin())) {
                if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMax())) {
                    tv_bk_international_tuition.setText(interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMin() + " - " + interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMax() + "/年");
                } else {
                    tv_bk_international_tuition.setText(interFeesBkUnit + selectSchoolDataBean.getData().getInterFeesBkMin() + "+/年");
                }
            } else {
                tv_bk_international_tuition.setText(getResources().getString(R.string.tip_null));
            }

            // Same min/max rule for the native Bk fee, using its own label.
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMin())) {
                if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMax())) {
                    tv_bk_native_student_tuition.setText(nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMin() + " - " + nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMax() + "/年");
                } else {
                    tv_bk_native_student_tuition.setText(nativeFeesBkUnit + selectSchoolDataBean.getData().getNativeFeesBkMin() + "+/年");
                }

            } else {
                tv_bk_native_student_tuition.setText(getResources().getString(R.string.tip_null));
            }

            // Same rule for the international By fee.
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMin())) {
                if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMax())) {
                    tv_by_international_student_tuition.setText(interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMin() + " - " + interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMax() + "/年");
                } else {
                    tv_by_international_student_tuition.setText(interFeesByUnit + selectSchoolDataBean.getData().getInterFeesByMin() + "+/年");
                }

            } else {
                tv_by_international_student_tuition.setText(getResources().getString(R.string.tip_null));
            }

            // Same rule for the native By fee.
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMin())) {
                if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMax())) {
                    tv_by_native_student_tuition.setText(nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMin() + " - " + nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMax() + "/年");
                } else {
                    tv_by_native_student_tuition.setText(nativeFeesByUnit + selectSchoolDataBean.getData().getNativeFeesByMin() + "+/年");
                }

            } else {
                tv_by_native_student_tuition.setText(getResources().getString(R.string.tip_null));
            }

        }

        //学校推荐专业
        if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects() != null && selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() != 0) {
            ll_school_kemu.setVisibility(View.VISIBLE);
            if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() > 4) {
                schoolDetailTuiJianAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().subList(0, 4));
            } else {
                schoolDetailTuiJianAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects());
            }
        } else {
            ll_school_kemu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFail(NetBaseStatus statusCode) {

    }

    @Override
    public void closeDialog(int flag) {
        // Closes the progress indicator whatever the flag value is.
        closeProgress();
    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean appLxSchoolApplyReqBySchoolBean) {

    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {

    }

    @Override
    public void getCollect() {

    }

    @Override
    public void getSchoolCollect(int isCollect) {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {
        // Closes the progress shown by the more-subjects tap, then builds and shows the popup from
        // the returned rows.
        closeProgress();
        showPopwindow(schoolSubjectMoreBean.getRows());
    }

    @Override
    public void onClick(View view) {
        // Handles two targets: the more-subjects text wired in initView, and the popup panel wired
        // in showPopwindow. The second can only fire once a popup exists.
        switch (view.getId()) {
            case R.id.tv_subject_more:
                showProgress();
                mPresenter.setSchoolSubjectMore(schoolId);
                break;

            case R.id.school_zhuanye_pop_rl:
                subject_pop.dismiss();
                break;

        }

    }

    private void showPopwindow(List<SchoolSubjectMoreBean.RowsBean> rowsBeans) {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The screen height is read here so the panel can be sized to half of it below.
        int height = display.getHeight();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_subject_more, null);
        // Full-screen popup, focusable and dismissed by outside touches. Setting a background
        // drawable lets outside touches be handled, and disabling clipping lets the window extend
        // past the screen bounds.
        subject_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        subject_pop.setFocusable(true);
        subject_pop.setBackgroundDrawable(new BitmapDrawable());
        subject_pop.setOutsideTouchable(true);
        subject_pop.setClippingEnabled(false);
        subject_pop.setTouchable(true);
        RelativeLayout school_zhuanye_pop_rl = view.findViewById(R.id.school_zhuanye_pop_rl);
        TextView tv_subject_more_name = view.findViewById(R.id.tv_subject_more_name);
        TextView tv_subject_more_en_name = view.findViewById(R.id.tv_subject_more_en_name);
        ImageView img_subject_more = view.findViewById(R.id.img_subject_more);
        tv_subject_more_name.setText(newSchoolDetailHeadBean.getData().getSchoolName());
        tv_subject_more_en_name.setText(newSchoolDetailHeadBean.getData().getSchoolEnName());

        // The circular logo is loaded from a fixed base address joined with the school's path from
        // the header bean.
        ImageUtil.loadCircleIStringmageView(getActivity(), img_subject_more, "https://www.school-data.example/" + newSchoolDetailHeadBean.getData().getSchoolUrl());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) school_zhuanye_pop_rl.getLayoutParams();
        // With a screen height of 2000 px the panel becomes 1000 px tall; integer division drops
        // any odd pixel.
        layoutParams.height = height / 2;
        school_zhuanye_pop_rl.setLayoutParams(layoutParams);
        school_zhuanye_pop_rl.setOnClickListener(this);
        RecyclerView rv_subject_more = view.findViewById(R.id.rv_subject_more);
        rv_subject_more.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same adapter instance is reused for every popup; setList below replaces its rows
        // each time.
        rv_subject_more.setAdapter(schoolSubjectMoreAdapter);

        // Clears the results of the previous popup so reopening does not duplicate rows.
        if (subjectTabBeans.size() != 0) {
            subjectTabBeans.clear();
        }
        if (subjectList.size() != 0) {
            subjectList.clear();
        }
        // Splits the flat response into top-level rows (parentId 0) and child rows.
        for (SchoolSubjectMoreBean.RowsBean rowBean :
                rowsBeans) {
            if (rowBean.getParentId() == 0) {
                subjectTabBeans.add(rowBean);
            } else {
                subjectList.add(rowBean);
            }
        }


        // Attaches each child to the top-level row whose id equals its parentId, creating the rows
        // list on first use. Children whose parent is not a top-level row are not shown.
        for (SchoolSubjectMoreBean.RowsBean rowsBean :
                subjectTabBeans) {
            for (SchoolSubjectMoreBean.RowsBean rowsBean1 :
                    subjectList) {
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

        // A top-level row is set aside only if it has no ranking and no children. A row with a
        // ranking, or with at least one child, stays in the list.
        for (SchoolSubjectMoreBean.RowsBean rowsBean :
                subjectTabBeans) {
            if (rowsBean.getRanking() == null) {
                if (rowsBean.getRows() == null || rowsBean.getRows().size() <= 0) {
                    lingYuBeans.add(rowsBean);

                }
            }
        }

        // Drops the set-aside rows, so the popup lists only ranked or non-empty top-level
        // subjects.
        subjectTabBeans.removeAll(lingYuBeans);

        Log.i("XXX",new Gson().toJson(subjectTabBeans));

        schoolSubjectMoreAdapter.setList(subjectTabBeans);

        // Anchored to the bottom of the fragment's view and lifted by the value from
        // PopUtils.getNavigationBarHeight.
        subject_pop.showAtLocation(getView(), Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

}
