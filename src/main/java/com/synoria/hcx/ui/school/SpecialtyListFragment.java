/*
 * Shows one school's majors as a paged list, filtered by college, level and major direction, with
 * a keyword search and a per-row collect toggle. getNewsData asks the presenter for the first page
 * and for three option lists, and the contract callbacks fill the adapters. Filter choices made in
 * a full-screen popup update three shared ids (collegeId, levelId, majorDirection) and reset
 * pagenum to 1. Later page loads driven by the 1004 event reuse those ids and sousuoneirong. setVp
 * must be called before initView, because initView and both popups call arr1.equals.
 */
package com.synoria.hcx.ui.school;

import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseSereenPopAdapter;
import com.synoria.hcx.adapter.SchoolDetailZhuanYeAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.SchoolCollegeNameListBean;
import com.synoria.hcx.bean.SchoolMajorListBean;
import com.synoria.hcx.bean.SchoolZhuanYeListBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.bean.ZhuanYeFangXiangListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolZhuanyeListContract;
import com.synoria.hcx.http.presenter.SchoolZhuanYeListPresenter;
import com.synoria.hcx.utils.BackgroundAlpha;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own View.OnClickListener so the filter popup's three tab buttons, and the
 * collect icon in the detail popup, can route their taps to onClick.
 */
public class SpecialtyListFragment extends BaseFragment<SchoolZhuanyeListContract.View, SchoolZhuanYeListPresenter> implements SchoolZhuanyeListContract.View, View.OnClickListener {

    @BindView(R.id.btn_xueyuan_name)
    RelativeLayout btnXueyuanName;
    @BindView(R.id.btn_xuewei_name)
    RelativeLayout btnXueweiName;
    @BindView(R.id.btn_zhuanye_name)
    RelativeLayout btnZhuanyeName;
    /**
     * These three bound labels sit on the filter bar. Each shows either its default text in grey
     * or the chosen option's name in blue, and the filter click handler and the search key
     * listener rewrite them.
     */
    @BindView(R.id.pop_tv_xuewei_name)
    TextView pop_tv_xuewei_name;
    @BindView(R.id.pop_tv_xueyuan_name)
    TextView pop_tv_xueyuan_name;
    @BindView(R.id.pop_tv_zhuanye_name)
    TextView pop_tv_zhuanye_name;
    /**
     * Tab buttons inside the filter popup. They are looked up again on every initcoutry call, so
     * they always point at the popup that was inflated most recently.
     */
    private RelativeLayout btn_zhuanye_name;
    private RelativeLayout btn_xuewei_name;
    private RelativeLayout btn_pop_xueyuan_name;
    /**
     * contentView and popupWindow belong to the filter popup, while the two "adapter" fields
     * belong to the major detail popup. Each show call builds a new window and replaces the stored
     * reference.
     */
    private View contentView;
    private View contentViewadapter;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowadapter;
    /**
     * A single adapter serves every filter popup. Its data is swapped between the three option
     * lists, so its click handler tells the lists apart by each entry's type.
     */
    private CaseSereenPopAdapter caseSereenPopAdapter;
    private ImageView pop_xueyuan_img;
    private ImageView pop_xuewei_img;
    private ImageView pop_zhuanye_img;
    private TextView pop_item_name;
    private TextView pop_item_xuewei;
    private TextView pop_item_zhuanye;
    private RecyclerView case_screen_popo_rv;
    @BindView(R.id.specialty_rv)
    RecyclerView specialtyRv;
    private SchoolDetailZhuanYeAdapter schoolDetailZhuanYeAdapter;
    private int viewWidth;
    /**
     * The fragment's pager and its page index. getSchoolZhuanYeList hands them back through
     * setObjectForPosition each time a page of results arrives.
     */
    private CustomViewPager vp;
    private int position;
    /**
     * School id that every presenter request in this fragment sends.
     */
    private String id;
    private LocalDao localDao;
    /**
     * When arr1 is "0", the first filter and the detail popup use the college-name wording. Any
     * other value switches them to the major-name wording.
     */
    private String arr1;
    /**
     * Option lists for the three filter tabs. The presenter callbacks fill them with type 1 for
     * colleges, 2 for levels and 3 for directions, and each list starts with an "all" entry whose
     * id is 0.
     */
    private List<SchoolMajorListBean> xueyuanschoolMajorListBeans = new ArrayList<>();
    private List<SchoolMajorListBean> xuezhischoolMajorListBeans = new ArrayList<>();
    private List<SchoolMajorListBean> zhuanyechoolMajorListBeans = new ArrayList<>();

    /**
     * Current filter ids, where 0 means no filter on that field. The "all" entries carry id 0, so
     * choosing one clears its filter.
     */
    private long majorDirection = 0;
    private long collegeId = 0;
    private long levelId = 0;
    /**
     * Search text sent with the first load and with each 1004 page load. Choosing a filter clears
     * it, so filtering and searching do not combine.
     */
    private String sousuoneirong = "";
    /**
     * Page counter. Filter picks, searches and getNewsData reset it to 1, and each 1004 event adds
     * one.
     */
    private int pagenum = 1;
    private String TAG = "HHH";

    /**
     * Stores the pager context, school id, initial search text and arr1. It has to run before the
     * fragment's views are initialised, since initView reads arr1 right away.
     */
    public void setVp(CustomViewPager vp, int position, String id, String sousuoneirong, String arr1) {
        this.vp = vp;
        this.position = position;
        this.id = id;
        this.sousuoneirong = sousuoneirong;
        this.arr1 = arr1;
    }


    public static SpecialtyListFragment getInstance() {
        return new SpecialtyListFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_specialty;
    }

    /**
     * Wires up the major list and both click paths. A row tap opens the detail popup, a tap on a
     * filter option changes one filter id and reloads page 1, and a tap on a collect icon sends a
     * collect or cancel request.
     */
    @Override
    protected void initView() {
        // Registering here is what lets onMessageEvent receive the 1004 page event. onDestroy
        // undoes the registration.
        EventBus.getDefault().register(this);
        localDao = new LocalDao(getActivity());
        // The first filter label's default text depends on arr1. The search key listener and the
        // "all" branch of the type 1 filter apply the same choice again.
        if (arr1.equals("0")) {
            pop_tv_xueyuan_name.setText("学院名称");
        } else {
            pop_tv_xueyuan_name.setText("专业名称");
        }
        viewWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() - dp2px(getContext(), 20);
        schoolDetailZhuanYeAdapter = new SchoolDetailZhuanYeAdapter(getActivity());
        schoolDetailZhuanYeAdapter.setAar1(arr1);
        // COLUMN direction with wrap stacks the major rows vertically, and STRETCH makes each row
        // fill the cross-axis width.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.COLUMN);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        specialtyRv.setFocusable(false);
        specialtyRv.setLayoutManager(manager);
        specialtyRv.setItemAnimator(new DefaultItemAnimator());
        specialtyRv.setHasFixedSize(true);
        specialtyRv.setAdapter(schoolDetailZhuanYeAdapter);
        caseSereenPopAdapter = new CaseSereenPopAdapter();
        // Passes the adapter's live data list together with the tapped index, so the detail popup
        // reads the same row object that is shown in the list.
        schoolDetailZhuanYeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showPopwindow(schoolDetailZhuanYeAdapter.getData(), position);
            }
        });
        // Dispatches on the tapped option's type: 3 sets majorDirection, 2 sets levelId and 1 sets
        // collegeId. The other two ids stay as they were, so filters stack. For example, with
        // collegeId 7 already set, picking a level with id 5 requests page 1 with collegeId 7 and
        // levelId 5.
        caseSereenPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The filter popup is closed before the reload starts, so the refreshed list shows
                // underneath.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Type 3 entries come only from getZhuanYe, so this branch handles major-direction
                // choices.
                if (caseSereenPopAdapter.getData().get(position).getType() == 3) {
                    majorDirection = caseSereenPopAdapter.getData().get(position).getId();
                    pagenum = 1;
                    sousuoneirong = "";
                    // An id of 0 means the "all" entry was chosen, so the label goes back to its
                    // grey default text instead of showing the name "全部".
                    if (caseSereenPopAdapter.getData().get(position).getId() == 0) {
                        pop_tv_zhuanye_name.setText("专业方向");
                        pop_tv_zhuanye_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    } else {
                        pop_tv_zhuanye_name.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                        pop_tv_zhuanye_name.setText(caseSereenPopAdapter.getData().get(position).getName());
                    }
                    // The keyword argument is passed as an empty string, which matches
                    // sousuoneirong being cleared just above.
                    mPresenter.getMajorListData(pagenum, id, majorDirection, collegeId, levelId, 100, "");
                } else if (caseSereenPopAdapter.getData().get(position).getType() == 2) {
                    // Type 2 entries come from getXueZhi and set the level filter.
                    levelId = caseSereenPopAdapter.getData().get(position).getId();
                    pagenum = 1;
                    sousuoneirong = "";
                    if (caseSereenPopAdapter.getData().get(position).getId() == 0) {
                        pop_tv_xuewei_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                        pop_tv_xuewei_name.setText("学位");
                    } else {
                        pop_tv_xuewei_name.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                        pop_tv_xuewei_name.setText(caseSereenPopAdapter.getData().get(position).getName());
                    }
                    mPresenter.getMajorListData(pagenum, id, majorDirection, collegeId, levelId, 100, "");
                } else if (caseSereenPopAdapter.getData().get(position).getType() == 1) {
                    // Type 1 entries come from getCollegeName and set the college filter.
                    collegeId = caseSereenPopAdapter.getData().get(position).getId();
                    pagenum = 1;
                    sousuoneirong = "";
                    // collegeId has already been assigned, so testing it here is the same as
                    // testing the tapped entry's id.
                    if (collegeId == 0) {
                        pop_tv_xueyuan_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                        if (arr1.equals("0")) {
                            pop_tv_xueyuan_name.setText("学院名称");
                        } else {
                            pop_tv_xueyuan_name.setText("专业名称");
                        }
                    } else {
                        pop_tv_xueyuan_name.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                        pop_tv_xueyuan_name.setText(caseSereenPopAdapter.getData().get(position).getName());
                    }
                    mPresenter.getMajorListData(pagenum, id, majorDirection, collegeId, levelId, 100, "");
                }
            }
        });

        // Two child views inside a row, the list's collect icon and the item collect icon, lead to
        // the same toggle. A row whose collect flag is 1 is un-collected, and any other value is
        // collected.
        schoolDetailZhuanYeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.adapter_collection_img) {
                    SchoolZhuanYeListBean.RowsBean item = schoolDetailZhuanYeAdapter.getItem(position);
                    // The success callbacks update only the row at this remembered index, so it
                    // must be set before the request goes out.
                    item_position = position;
                    if (item.getCollect() == 1) {
                        mPresenter.Cancelcollection(item.getId());
                    } else {
                        // The collect request takes the row id as a string, while the cancel
                        // request above takes it unconverted.
                        mPresenter.Majorcollection(item.getId() + "");
                    }
                } else if (view.getId() == R.id.item_img_collection) {

                    SchoolZhuanYeListBean.RowsBean item = schoolDetailZhuanYeAdapter.getItem(position);
                    item_position = position;
                    if (item.getCollect() == 1) {
                        mPresenter.Cancelcollection(item.getId());
                    } else {
                        mPresenter.Majorcollection(item.getId() + "");
                    }
                }
            }
        });

    }


    private int iscollection = 0;
    /**
     * Row index that the collect and cancel success callbacks use to flip that row's flag and
     * redraw it.
     */
    private int item_position;

    /**
     * Builds a full-screen detail sheet for one major, from popbean at position. The activity is
     * dimmed while the sheet is open and restored when it closes. Fields that are null either
     * leave their view's layout text unchanged or hide the view altogether, depending on the
     * field.
     */
    private void showPopwindow(List<SchoolZhuanYeListBean.RowsBean> popbean, int position) {
        contentViewadapter = LayoutInflater.from(getActivity()).inflate(R.layout.schoole_detail_pop, null);
        // Width and height are MATCH_PARENT, so the window covers the whole screen. Taps on its
        // backdrop views close it through the listeners set below.
        popupWindowadapter = new PopupWindow(contentViewadapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowadapter.setFocusable(true);
        // PopupWindow needs a background drawable so that outside touches and the back key can
        // dismiss it on older platform versions.
        popupWindowadapter.setBackgroundDrawable(new BitmapDrawable());
        popupWindowadapter.setOutsideTouchable(true);
        popupWindowadapter.setTouchable(true);
        // The dim to 0.7 is paired with the dismiss listener that restores 1.0. Every way of
        // closing the sheet goes through dismiss, so the dim is always undone.
        BackgroundAlpha.setBackGround(getActivity(), 0.7f);
        popupWindowadapter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackGround(getActivity(), 1.0f);
            }
        });
        // Shown before the views are filled in. This works because the content view was inflated
        // above, and it gets updated in place while the window is showing.
        popupWindowadapter.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        TextView pop_xuewei = (TextView) contentViewadapter.findViewById(R.id.pop_xuewei);
        TextView pop_xueweitype = (TextView) contentViewadapter.findViewById(R.id.pop_xueweitype);
        RelativeLayout school_zhuanye_pop_rl = (RelativeLayout) contentViewadapter.findViewById(R.id.school_zhuanye_pop_rl);
        ImageView pop_img = (ImageView) contentViewadapter.findViewById(R.id.pop_img);
        // The row's picture path is appended to a fixed image host prefix before it is loaded into
        // the header image.
        ImageUtil.loadImg(getActivity(), "https://img.example/" + popbean.get(position).getPictureUrl(), pop_img);
        TextView tv_xueyuan_name = (TextView) contentViewadapter.findViewById(R.id.tv_xueyuan_name);
        TextView tv_xueyuan = (TextView) contentViewadapter.findViewById(R.id.tv_xueyuan);
        // Uses the same arr1 choice as the filter bar, so the detail label matches the list's
        // wording.
        if (arr1.equals("0")) {
            tv_xueyuan.setText("学院名称: ");
        } else {
            tv_xueyuan.setText("专业名称: ");
        }
        ImageView shoucang_pop_img = (ImageView) contentViewadapter.findViewById(R.id.shoucang_pop_img);
        TextView pop_title = (TextView) contentViewadapter.findViewById(R.id.pop_title);
        TextView pop_shichang = (TextView) contentViewadapter.findViewById(R.id.pop_shichang);
        TextView pop_xuefei = (TextView) contentViewadapter.findViewById(R.id.pop_xuefei);
        TextView pop_gpa = (TextView) contentViewadapter.findViewById(R.id.pop_gpa);
        TextView pop_yasizongfen = (TextView) contentViewadapter.findViewById(R.id.pop_yasizongfen);
        TextView pop_tuofuzongfen = (TextView) contentViewadapter.findViewById(R.id.pop_tuofuzongfen);
        TextView pop_xuexileixing = (TextView) contentViewadapter.findViewById(R.id.pop_xuexileixing);
        TextView pop_qiujitime = (TextView) contentViewadapter.findViewById(R.id.pop_qiujitime);
        TextView pop_qitayaoqiu = (TextView) contentViewadapter.findViewById(R.id.pop_qitayaoqiu);
        TextView pop_suoxucailiao = (TextView) contentViewadapter.findViewById(R.id.pop_suoxucailiao);
        TextView pop_zhuanyejieshao = (TextView) contentViewadapter.findViewById(R.id.pop_zhuanyejieshao);
        TextView pop_schooljieshao = (TextView) contentViewadapter.findViewById(R.id.pop_schooljieshao);
        LinearLayout diss_pop_ll = (LinearLayout) contentViewadapter.findViewById(R.id.diss_pop_ll);
        View finish_view = contentViewadapter.findViewById(R.id.finish_view);
        // The finish view, diss_pop_ll and school_zhuanye_pop_rl each close the sheet. Every one
        // of them runs dismiss, so the dismiss listener restores the dim.
        finish_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowadapter.dismiss();
            }
        });
        diss_pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowadapter.dismiss();
            }
        });
        // The degree-type line prints getSystemId with no null check. If it is null, string
        // concatenation shows the text "null".
        pop_xueweitype.setText("学位类型 :" + popbean.get(position).getSystemId());
        // Level id 1 and 2 get their own labels. Every other value, 0 included, falls through to
        // the third label.
        if (popbean.get(position).getLevelId() == 1) {
            pop_xuewei.setText("学位: 本科");
        } else if (popbean.get(position).getLevelId() == 2) {
            pop_xuewei.setText("学位: 研究生");
        } else {
            pop_xuewei.setText("学位: 博士");

        }
        tv_xueyuan_name.setText(popbean.get(position).getCollegeName());
        pop_title.setText(popbean.get(position).getMajorEnName() + "(" + popbean.get(position).getMajorName() + ")");
        // When getFrequently is null, the duration view keeps whatever text the layout gives it.
        // The fields below follow the same pattern.
        if (popbean.get(position).getFrequently() != null) {
            pop_shichang.setText("时长: " + popbean.get(position).getFrequently() + "个月");
        }
        if (popbean.get(position).getUnit() != null) {
            // Only the unit is checked. A null tuition with a non-null unit still prints, with
            // "null" in the text.
            pop_xuefei.setText("学费: " + popbean.get(position).getMajorTuition() + popbean.get(position).getUnit() + "/学年");
        }
        if (popbean.get(position).getGpa() != null) {
            pop_gpa.setText("GPA: " + popbean.get(position).getGpa());
        }
        if (popbean.get(position).getIelts() != null) {
            pop_yasizongfen.setText("雅思成绩: " + popbean.get(position).getIelts());
        }
        if (popbean.get(position).getToefl() != null) {
            pop_tuofuzongfen.setText("托福成绩: " + popbean.get(position).getToefl());
        }
        if (popbean.get(position).getSystemId() != null) {
            pop_xuexileixing.setText("学习类型: " + popbean.get(position).getSystemId());
        }
        // timeType picks which date field to show. 0 and 1 show getAeTime, 2 shows getLatestTime
        // and 3 shows getRdTime. Any other value leaves the deadline view with its layout text.
        if (popbean.get(position).getTimeType() == 0 || popbean.get(position).getTimeType() == 1) {
            pop_qiujitime.setText("申请截止日期: " + popbean.get(position).getAeTime());
        } else if (popbean.get(position).getTimeType() == 2) {
            pop_qiujitime.setText("申请截止日期: " + popbean.get(position).getLatestTime());
        } else if (popbean.get(position).getTimeType() == 3) {
            pop_qiujitime.setText("申请截止日期: " + popbean.get(position).getRdTime());
        }
        // The star image reflects the row's collect flag at the moment the sheet opens. A collect
        // request sent from the list while the sheet is open does not redraw it.
        iscollection = popbean.get(position).getCollect();
        if (popbean.get(position).getCollect() == 1) {
            shoucang_pop_img.setImageResource(R.mipmap.xingxing_sel);
        } else {
            shoucang_pop_img.setImageResource(R.mipmap.icon_yuanxiaoxiangqingye_collection_major_nor);
        }
        // Unlike the fields above, a null value here hides the whole row with GONE. Otherwise it
        // is set VISIBLE explicitly, and the same holds for the three fields that follow.
        if (popbean.get(position).getConditions() == null) {
            pop_qitayaoqiu.setVisibility(View.GONE);
        } else {
            pop_qitayaoqiu.setVisibility(View.VISIBLE);
            SpannableString str = new SpannableString("其他要求: " + popbean.get(position).getConditions());
            // The span covers indexes 0 to 5 of "其他要求: ", which is the four label characters plus
            // the colon, and colors only that prefix. The material and intro fields use the same 0
            // to 5 range for prefixes of the same length.
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pop_qitayaoqiu.setText(str);
        }
        if (popbean.get(position).getMajorMaterials() == null) {
            pop_suoxucailiao.setVisibility(View.GONE);
        } else {
            pop_suoxucailiao.setVisibility(View.VISIBLE);
            SpannableString str = new SpannableString("所需材料: " + popbean.get(position).getMajorMaterials());
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pop_suoxucailiao.setText(str);
        }
        if (popbean.get(position).getMajorInfo() == null) {
            pop_zhuanyejieshao.setVisibility(View.GONE);
        } else {
            pop_zhuanyejieshao.setVisibility(View.VISIBLE);
            SpannableString str = new SpannableString("专业介绍: " + popbean.get(position).getMajorInfo());
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pop_zhuanyejieshao.setText(str);
        }
        if (popbean.get(position).getMajorInfoUrl() == null) {
            pop_schooljieshao.setVisibility(View.GONE);
        } else {
            pop_schooljieshao.setVisibility(View.VISIBLE);
            SpannableString str = new SpannableString("专业介绍链接: " + popbean.get(position).getMajorInfoUrl());
            // This prefix has six characters before the colon, so the colored span ends at 7
            // instead of 5.
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pop_schooljieshao.setText(str);
        }
        // Opens the major's info URL in a web screen and closes the sheet. A null URL leaves this
        // view GONE, so it cannot be tapped in that case.
        pop_schooljieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.JumpWebActivity(getActivity(), "专业详情", popbean.get(position).getMajorInfoUrl());
                popupWindowadapter.dismiss();
            }
        });
        school_zhuanye_pop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowadapter.dismiss();
            }
        });
        shoucang_pop_img.setOnClickListener(this);
    }


    /**
     * The first load shows progress and resets pagenum to 1. It requests the first page with all
     * three filter ids sent as 0 and only the sousuoneirong given through setVp, then requests the
     * three option lists. The list callback clears the progress.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        pagenum = 1;
        mPresenter.getMajorListData(pagenum, id, 0, 0, 0, 100, sousuoneirong);
        // Fills the type 3 list through getZhuanYe. The next two calls fill the type 1 and type 2
        // lists through getCollegeName and getXueZhi.
        mPresenter.getFangXiang(id);
        mPresenter.getCollegeName(id);
        mPresenter.getXueZhi(id);
    }

    /**
     * Merges one page of results into the list. Page 1 replaces the data and later pages append to
     * it. A page with fewer than 10 rows, or an empty page, ends load-more. For example, page 1
     * with 10 rows leaves load-more open, and a page 2 with 4 rows is appended and then ends it.
     */
    @Override
    public void getSchoolZhuanYeList(NewSchoolDetailmajorBean newSchoolDetailmajorBean) {
        closeProgress();
        // Runs before the null check, so the pager gets this fragment's view even when the
        // response body is null.
        vp.setObjectForPosition(getView(), position);
        schoolDetailZhuanYeAdapter.notifyDataSetChanged();
        // Load-more is re-enabled on every response, and the page handling below then closes it or
        // leaves it open.
        schoolDetailZhuanYeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null response stops here, after progress has already been closed, and leaves the
        // current rows as they are.
        if (newSchoolDetailmajorBean == null) {
            return;
        }
        // pagenum is 1 after getNewsData, a filter pick or a search. So this branch handles every
        // fresh query, and all other values handle 1004 page loads.
        if (pagenum == 1) {
            if (newSchoolDetailmajorBean.getRows() != null && newSchoolDetailmajorBean.getRows().size() > 0) {
                schoolDetailZhuanYeAdapter.setNewData(SchoolZhuanYeListBean.RowsBean.from(newSchoolDetailmajorBean.getRows()));
                // loadMoreEnd gets true only on the first page, while the later-page calls use the
                // no-argument form.
                if (newSchoolDetailmajorBean.getRows().size() < 10) {
                    schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears the list, so rows from an earlier query do not stay
                // on screen.
                schoolDetailZhuanYeAdapter.setNewData(null);
                schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // When the adapter already holds more rows than getTotal reports, nothing is appended
            // and load-more just ends.
            if (schoolDetailZhuanYeAdapter.getData().size() > newSchoolDetailmajorBean.getTotal()) {
                schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // Rows are converted through RowsBean.from before being added, the same conversion
                // the first page uses.
                if (newSchoolDetailmajorBean.getRows() != null && newSchoolDetailmajorBean.getRows().size() > 0) {
                    schoolDetailZhuanYeAdapter.addData(SchoolZhuanYeListBean.RowsBean.from(newSchoolDetailmajorBean.getRows()));
                    if (newSchoolDetailmajorBean.getRows().size() < 10) {
                        schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // An empty later page ends load-more and shows a "no more" tip.
                    schoolDetailZhuanYeAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    /**
     * Builds the type 3 options. The "all" entry with id 0 goes first, then one entry per
     * direction, using its name and its id.
     */
    @Override
    public void getZhuanYe(List<ZhuanYeFangXiangListBean> data) {
        // Type 3 here is the value the filter click handler uses to route a choice into
        // majorDirection.
        zhuanyechoolMajorListBeans.add(new SchoolMajorListBean("全部", 3, 0));
        for (int i = 0; i < data.size(); i++) {
            zhuanyechoolMajorListBeans.add(new SchoolMajorListBean(data.get(i).getMajorDirection(), 3, data.get(i).getId()));
        }

    }

    /**
     * Builds the type 1 options in the same way from college names, and the filter click handler
     * maps them to collegeId.
     */
    @Override
    public void getCollegeName(List<SchoolCollegeNameListBean> data) {
        xueyuanschoolMajorListBeans.add(new SchoolMajorListBean("全部", 1, 0));
        for (int i = 0; i < data.size(); i++) {
            xueyuanschoolMajorListBeans.add(new SchoolMajorListBean(data.get(i).getCollegeName(), 1, data.get(i).getId()));
        }

    }

    /**
     * Builds the type 2 options from level names, and the filter click handler maps them to
     * levelId.
     */
    @Override
    public void getXueZhi(List<XueZhiListBean> data) {
        xuezhischoolMajorListBeans.add(new SchoolMajorListBean("全部", 2, 0));
        for (int i = 0; i < data.size(); i++) {
            xuezhischoolMajorListBeans.add(new SchoolMajorListBean(data.get(i).getLevelName(), 2, data.get(i).getId()));
        }
    }

    /**
     * Runs after a successful cancel. It clears the flag on the row saved in item_position and
     * redraws only that row, so the icon updates without a reload.
     */
    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean registerCodeBean) {
        Tip.showTip(getActivity(), "取消成功");
        schoolDetailZhuanYeAdapter.getItem(item_position).setCollect(0);
        schoolDetailZhuanYeAdapter.notifyItemChanged(item_position);
    }

    /**
     * Runs after a successful collect. It sets the flag to 1 on the remembered row and redraws
     * only that row.
     */
    @Override
    public void getMajorCollectionData(GetRegisterCodeBean registerCodeBean) {
        Tip.showTip(getActivity(), "收藏成功");
        schoolDetailZhuanYeAdapter.getItem(item_position).setCollect(1);
        schoolDetailZhuanYeAdapter.notifyItemChanged(item_position);
    }

    /**
     * Each filter bar button opens the filter popup on its own tab. The number passed is the same
     * type code the option entries carry.
     */
    @OnClick({R.id.btn_xuewei_name, R.id.btn_xueyuan_name, R.id.btn_zhuanye_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xuewei_name:
                initcoutry(2, xuezhischoolMajorListBeans);
                break;
            case R.id.btn_xueyuan_name:
                initcoutry(1, xueyuanschoolMajorListBeans);
                break;
            case R.id.btn_zhuanye_name:
                initcoutry(3, zhuanyechoolMajorListBeans);
                break;
        }
    }

    /**
     * Builds a full-screen filter popup on the given tab. It gives the shared adapter that tab's
     * list, wires the tab buttons to onClick, sets up the search field and highlights the chosen
     * tab. A new window is inflated on every call, so the popup fields always refer to the current
     * one.
     */
    private void initcoutry(int type, List<SchoolMajorListBean> schoolMajorListBeans) {
        // Clears any progress indicator before the popup shows, so the two do not appear together.
        closeProgress();
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_case_screen, null);
        // Size and focus are set on the window before it is shown. Focus lets the search EditText
        // receive key events.
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The tab label uses the same arr1 choice as the filter bar button.
        pop_item_name = (TextView) contentView.findViewById(R.id.pop_item_name);
        if (arr1.equals("0")) {
            pop_item_name.setText("学院名称");
        } else {
            pop_item_name.setText("专业名称");
        }
        pop_item_xuewei = (TextView) contentView.findViewById(R.id.pop_item_xuewei);
        pop_item_zhuanye = (TextView) contentView.findViewById(R.id.pop_item_zhuanye);
        btn_pop_xueyuan_name = (RelativeLayout) contentView.findViewById(R.id.btn_pop_xueyuan_name);
        btn_xuewei_name = (RelativeLayout) contentView.findViewById(R.id.btn_pop_xuewei_name);
        btn_zhuanye_name = (RelativeLayout) contentView.findViewById(R.id.btn_pop_zhuanye_name);
        // All three tab buttons share the fragment's onClick, which switches the highlighted tab
        // and the adapter's list without closing the popup.
        btn_pop_xueyuan_name.setOnClickListener(this);
        btn_xuewei_name.setOnClickListener(this);
        btn_zhuanye_name.setOnClickListener(this);
        pop_xueyuan_img = (ImageView) contentView.findViewById(R.id.pop_xueyuan_img);
        pop_xuewei_img = (ImageView) contentView.findViewById(R.id.pop_xuewei_img);
        pop_zhuanye_img = (ImageView) contentView.findViewById(R.id.pop_zhuanye_img);
        case_screen_popo_rv = (RecyclerView) contentView.findViewById(R.id.case_screen_popo_rv);
        // The adapter gets the fragment's own list for this tab, so an option tap reads entries
        // whose type matches this tab.
        caseSereenPopAdapter.setNewData(schoolMajorListBeans);
        EditText pop_et_search = (EditText) contentView.findViewById(R.id.pop_et_search);
        // Acts only on ACTION_DOWN, so one Enter press searches once rather than again on key up.
        // The search restarts at page 1 with all three filter ids sent as 0. The stored ids are
        // cleared and their labels reset, so the next 1004 page sends 0 too. Returning false
        // leaves the key for the EditText to handle as well.
        pop_et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sousuoneirong = pop_et_search.getText().toString();
                    pagenum = 1;
                    majorDirection = 0;
                    collegeId = 0;
                    levelId = 0;
                    pop_tv_zhuanye_name.setText("专业方向");
                    pop_tv_zhuanye_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    pop_tv_xuewei_name.setText("学位");
                    pop_tv_xuewei_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    pop_tv_xueyuan_name.setText(arr1.equals("0") ? "学院名称" : "专业名称");
                    pop_tv_xueyuan_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    mPresenter.getMajorListData(pagenum, id, 0, 0, 0, 100, sousuoneirong);
                    showProgress();
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        // Type 1 highlights the college tab, 2 the level tab and 3 the direction tab. The
        // highlighted tab gets blue text and a selected icon, and the other two are grey and
        // unselected.
        if (type == 1) {
            pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
            pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            pop_xueyuan_img.setSelected(true);
            pop_xuewei_img.setSelected(false);
            pop_zhuanye_img.setSelected(false);
        } else if (type == 2) {
            pop_xueyuan_img.setSelected(false);
            pop_xuewei_img.setSelected(true);
            pop_zhuanye_img.setSelected(false);
            pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
            pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        } else if (type == 3) {
            pop_xueyuan_img.setSelected(false);
            pop_xuewei_img.setSelected(false);
            pop_zhuanye_img.setSelected(true);
            pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
        }
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        // ROW direction with wrap lays the options out as chips that run left to right and then
        // wrap onto new lines.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        case_screen_popo_rv.setLayoutManager(manager);
        case_screen_popo_rv.setAdapter(caseSereenPopAdapter);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // NO_GRAVITY at 0,0 places the full-screen window at the top-left corner of the fragment's
        // window.
        popupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
        RelativeLayout ceshiaaa = (RelativeLayout) contentView.findViewById(R.id.ceshiaaa);
        // Tapping the ceshiaaa backdrop closes the filter popup without changing any filter.
        ceshiaaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Handles the filter popup's tab buttons. Each case moves the highlight to the tapped tab and
     * loads that tab's option list into the shared adapter, so the user can switch categories
     * without reopening the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pop_xuewei_name:
                pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                pop_xueyuan_img.setSelected(false);
                pop_xuewei_img.setSelected(true);
                pop_zhuanye_img.setSelected(false);
                caseSereenPopAdapter.notifyDataSetChanged();
                // Once the adapter holds this list, any option tapped from it has type 2, so the
                // click handler routes it to levelId. The other two cases work the same way for
                // types 1 and 3.
                caseSereenPopAdapter.setNewData(xuezhischoolMajorListBeans);
                break;
            case R.id.btn_pop_xueyuan_name:
                pop_xueyuan_img.setSelected(true);
                pop_xuewei_img.setSelected(false);
                pop_zhuanye_img.setSelected(false);
                pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                caseSereenPopAdapter.notifyDataSetChanged();
                caseSereenPopAdapter.setNewData(xueyuanschoolMajorListBeans);
                break;
            case R.id.btn_pop_zhuanye_name:
                pop_xueyuan_img.setSelected(false);
                pop_xuewei_img.setSelected(false);
                pop_zhuanye_img.setSelected(true);
                pop_item_name.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                pop_item_xuewei.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                pop_item_zhuanye.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                caseSereenPopAdapter.notifyDataSetChanged();
                caseSereenPopAdapter.setNewData(zhuanyechoolMajorListBeans);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the presenter call and the progress view both start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 1004: the list was scrolled to the bottom, load the next page
        if (messageEvent.getEventType() == 1004) {
            Log.d("GGGG", "滑动底部了");
            // The page number goes up before the request, so the response reaches the later-page
            // branch of getSchoolZhuanYeList.
            pagenum = pagenum + 1;
            // Sends the current filter ids and search text. For example, after a level pick with
            // id 5 and a search cleared by that pick, the next event requests page 2 with levelId
            // 5 and empty text.
            mPresenter.getMajorListData(pagenum, id, majorDirection, collegeId, levelId, 100, sousuoneirong);
            showProgress();
        }
    }

    /**
     * Unregistering pairs with the register call in initView. Without it, the bus would keep a
     * reference to the destroyed fragment and keep sending it 1004 events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void closeDialog(int i) {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
