/*
 * Collects search filters for schools or majors and returns them to the caller as a
 * JSON-serialised SerchBean in the activity result. The filters are a keyword, tick lists of
 * countries, degree levels and languages, and three range sliders. initView wires the views and
 * item listeners, getNewsData asks the presenter for the three lists, and the getAllCountry,
 * getXueZhi and getLanguages callbacks put a 全部 entry first and fill the adapters. Item clicks
 * update the static selection lists and their counters, and the complete handler joins those lists
 * with commas and reads the sliders before setResult and finish. The keyword-only search paths
 * send fixed default ranges and empty filters instead.
 */
package com.synoria.hcx.ui.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ScreenLanguageAdapter;
import com.synoria.hcx.adapter.SearchConditionCountryAdapter;
import com.synoria.hcx.adapter.SearchXueZhiAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewCountryListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchConditionContract;
import com.synoria.hcx.http.presenter.SearchConditionPresenter;
import com.synoria.hcx.ui.school_or_major.NewSchoolOrMajorListActivity;
import com.synoria.hcx.utils.BackgroundAlpha;
import com.synoria.hcx.utils.LastInputEditText;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索条件弹窗搜索框
 */
public class ScreenConditionActivity extends BaseActivity<SearchConditionContract.View,
        SearchConditionPresenter> implements SearchConditionContract.View, View.OnClickListener {
    //语言
    private ImageView img_language_open;
    private TextView tv_language_open;
    private LinearLayout ll_language_open;
    private LinearLayout ll_school_open;
    private ImageView img_school_open;
    private TextView tv_country_open;
    private TextView tv_xuewei;
    private ImageView img_canyu_average;
    private TextView tv_search_average;
    private LinearLayout ll_average_sel;
    private TextView tv_search_yuyan;
    private ImageView img_canyu_yuyan;
    private LinearLayout ll_yuyan_sel;
    private ImageView img_pingjunfen_wenhao;
    private ImageView img_yuyan_wenhao;
    /**
     * Full country list with 全部 at index 0, built in getAllCountry. When collapsed, the adapter
     * shows subList(0, 6), which is a view over this list, so a tick set through the adapter
     * changes the same objects held here.
     */
    private List<NewCountryListBean> newCountryListBeans = new ArrayList<>();
    /**
     * Degree-level entries with 全部 first; unlike countries, the adapter always receives this whole
     * list.
     */
    private List<NewCountryListBean> newxuezhiListBeans = new ArrayList<>();
    /**
     * These selection lists are static, so one copy is shared by every instance of this screen and
     * outlives finish(). They are emptied when the screen opens, by the reset and complete handlers
     * and by unticking the 全部 item.
     */
    private static List<String> countryList = new ArrayList<>();
    private static List<String> academicDegreeList = new ArrayList<>();
    private static List<String> languageList = new ArrayList<>();

    /**
     * countryID and countryName hold the last country clicked. minNum and maxNum are the bounds
     * typed into the etTf boxes; maxNum falls back to 120 when the right box is emptied.
     */
    private int countryID, minNum = 0, maxNum = 120;
    private String countryName;
    private RangeSeekBar rsbYs, rsbPjf;
    private RangeSeekBar rsb_tf;
    private SearchConditionCountryAdapter searchConditionCountryAdapter;
    private SearchXueZhiAdapter searchXueZhiAdapter;
    private ScreenLanguageAdapter screenLanguageAdapter;
    private TextView tvFenzhi;
    private ImageView imgFinish, imgZhuanhuan;
    private RelativeLayout heardFl;
    private LocalDao localDao;
    private PopupWindow mPopupWindow, languagePop;
    private TextView tvPreservation;
    private RecyclerView rvConditionCountry, rvConditionXuewei, rvConditionLanguage;
    private EditText et_search;
    private ImageView img_search_reset, img_search_complete, img_searc_right;
    private LastInputEditText etYsMin, etYsMax, etPjfMin, etPjfMax, etTfMin, etTfMax;
    /**
     * Numbers parsed from the etYs and etPjf boxes. The watchers compare each new value with its
     * partner before moving the matching slider.
     */
    private float YsminNum = 0, YsmaxNum = 9, pjfMinNum = 0, pjfMaxNum = 4;
    /**
     * Selects which branch the pjf watchers take. When true, three-character decimal input is
     * checked against 4; when false, whole numbers are checked against B_pjf_min and B_pjf_max.
     */
    private boolean isFenZhi = true;
    private int B_pjf_min = 0;
    private int B_pjf_max = 100;
    private boolean isCountryOpen = true;//是否展开国家（true.收起 false.展开）
    private boolean isLanguage = true;//是否展开语言
    private int levelId = 0;//学位
    /**
     * Sent as the "searchType" extra, and set again by the school and major choices in the type
     * popup.
     */
    private String searchType = "1";//0学校，1专业
    /**
     * Copy of the "type" extra; "0" starts the screen in school mode and any other value starts it
     * in major mode.
     */
    private String type;
    private TextView tv_search_type;


    /**
     * Last known slider positions: language_* from rsb_tf, average_* from rsbYs, ability_* from
     * rsbPjf. Their starting values equal the ranges set in initView, and the complete handler
     * reads the sliders again before using them.
     */
    private float language_Min = 50.0f, language_Max = 100.0f, average_Min = 60.0f, average_Max = 100.0f,
            ability_Min = 40.0f, ability_Max = 100.0f;

    /**
     * When either flag is false, the complete handler sends that slider's default range instead of
     * its position. The ability range has no such flag.
     */
    private boolean isLanguage_canyu = true, isAverage_canyu = true;
    private SerchBean serchBeans;
    /**
     * Counts ticked country items other than 全部. It is compared with the full country list
     * size minus one to decide when 全部 gets ticked automatically.
     */
    private int isALl;
    /**
     * Counts ticked language items other than 全部. It is compared with the full language list size
     * minus one, taken from orderTypeBeans.
     */
    private int IsLanguageNum;
    /**
     * Counts ticked degree items other than 全部. It is compared with the degree adapter's data size
     * minus one.
     */
    private int IsAcademicDegreeNum;
    /**
     * Full language response with 全部 inserted at index 0. It stays null until getLanguages runs,
     * and the expand toggle ignores clicks until then.
     */
    private OrderTypeBean orderTypeBeans;
    private String languageName;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_screen_condition, null);
    }

    @Override
    protected void initView() {
        // initID must run first, because every later step here reads the view fields it fills.
        setTranslucentStatus(true);
        hideTiele();

        localDao = new LocalDao(this);
        initID();
        // The lists are static, so this drops selections left over from an earlier instance. The
        // new adapters start with every item unticked.
        countryList.clear();
        academicDegreeList.clear();
        languageList.clear();
        // The caller must supply a "type" extra. getStringExtra returns null when it is missing,
        // and the equals call would then throw.
        type = getIntent().getStringExtra("type");
        // School mode hides the degree title and list. Major mode shows them, which overrides the
        // "专业" label set in initID.
        if (type.equals("0")) {
            searchType = "0";
            tv_search_type.setText("学校");
            tv_xuewei.setVisibility(View.GONE);
            rvConditionXuewei.setVisibility(View.GONE);
        } else {
            searchType = "1";
            tv_search_type.setText("专业");
            tv_xuewei.setVisibility(View.VISIBLE);
            rvConditionXuewei.setVisibility(View.VISIBLE);
        }
        // Pushes the header below the status bar, because setTranslucentStatus lets content draw
        // underneath it.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        // Both popups are created once here and reused. showPop and showTipPop inflate fresh
        // content for them on each call.
        mPopupWindow = new PopupWindow(this);
        languagePop = new PopupWindow(this);
        // The third setRange argument is the minimum gap the library keeps between the two thumbs.
        // Each slider starts with its thumbs at both ends of its range: 50 to 100 here, 60 to 100
        // and 40 to 100 below.
        rsb_tf.setRange(50, 100, 12.5f);
        rsb_tf.setProgress(50, 100);

        rsbYs.setRange(60, 100, 10f);
        rsbYs.setProgress(60, 100);
        rsbYs.setSelected(true);

        rsbPjf.setRange(40, 100, 15);
        rsbPjf.setProgress(40, 100);
        searchConditionCountryAdapter = new SearchConditionCountryAdapter();
        searchXueZhiAdapter = new SearchXueZhiAdapter();

        // The flexbox manager lays tags out in rows that wrap onto new lines. Each of the three
        // lists gets its own manager, because a layout manager can serve only one RecyclerView.
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        rvConditionCountry.setFocusable(false);
        rvConditionCountry.setLayoutManager(flexboxLayoutManager);
        rvConditionCountry.setHasFixedSize(true);
        rvConditionCountry.setAdapter(searchConditionCountryAdapter);

        // Position 0 is always the 全部 entry. Example with 11 entries: ticking 全部 ticks all 11,
        // fills countryList with all 11 names and sets isALl to 10. Ticking it again unticks
        // everything, sets isALl to 0 and empties the list.
        searchConditionCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                if (!searchConditionCountryAdapter.getData().get(0).isIsclick()) {
                    countryList.clear();
                    //判断全部是否选中
                    for (NewCountryListBean newCountryListBean : searchConditionCountryAdapter.getData()) {
                        newCountryListBean.setIsclick(true);
                        countryList.add(newCountryListBean.getName());
                        // This runs on every pass of the loop, but the value is the same each
                        // time: the data size minus one.
                        isALl = searchConditionCountryAdapter.getData().size() - 1;
                    }
                } else {
                    //取消全部选中
                    for (NewCountryListBean data : searchConditionCountryAdapter.getData()) {
                        data.setIsclick(false);
                    }
                    isALl = 0;
                    countryList.clear();
                }
            } else {
                // A single tick appends the name, remembers its id and name, and bumps isALl. With
                // 11 entries, the tenth single tick makes isALl 10, so 全部 is ticked as well and
                // its name is appended.
                if (!searchConditionCountryAdapter.getData().get(position).isIsclick()) {
                    countryList.add(searchConditionCountryAdapter.getData().get(position).getName());
                    searchConditionCountryAdapter.getItem(position).setIsclick(true);
                    countryName = searchConditionCountryAdapter.getData().get(position).getName();
                    countryID = searchConditionCountryAdapter.getData().get(position).getId();
                    isALl++;
                    // The target comes from newCountryListBeans, the full list, not from the
                    // adapter's data, which may be the collapsed six-item view.
                    if (isALl == newCountryListBeans.size() - 1) {
                        searchConditionCountryAdapter.getData().get(0).setIsclick(true);
                        countryList.add(searchConditionCountryAdapter.getData().get(0).getName());
                    }
                } else {
                    // Unticking one country removes its name, using List.remove(Object) to drop
                    // the first equal string. It also unticks 全部 and removes its name, because not
                    // every country is chosen any more.
                    searchConditionCountryAdapter.getItem(position).setIsclick(false);
                    countryName = searchConditionCountryAdapter.getData().get(position).getName();
                    countryID = searchConditionCountryAdapter.getData().get(position).getId();
                    countryList.remove(countryName);
                    isALl--;
                    searchConditionCountryAdapter.getData().get(0).setIsclick(false);
                    countryList.remove(searchConditionCountryAdapter.getData().get(0).getName());
                }
            }
            // Redraws every tag, because the 全部 entry may have changed along with the clicked
            // item.
            searchConditionCountryAdapter.notifyDataSetChanged();
        });


        //学制
        MyFlexboxLayoutManager flexboxLayoutManager2 = new MyFlexboxLayoutManager(getActivity());
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setAlignItems(AlignItems.STRETCH);

        rvConditionXuewei.setFocusable(false);
        rvConditionXuewei.setLayoutManager(flexboxLayoutManager2);
        rvConditionXuewei.setHasFixedSize(true);
        rvConditionXuewei.setAdapter(searchXueZhiAdapter);

        // Same tick rules as the country list, but degrees are stored as string ids. The 全部
        // entry's id 1000 also lands in the list when it is ticked.
        searchXueZhiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                if (!searchXueZhiAdapter.getData().get(0).isIsclick()) {
                    academicDegreeList.clear();
                    //判断全部是否选中
                    for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                        newCountryListBean.setIsclick(true);
                        // Ids are stored as strings so that remove(Object) matches by
                        // String.equals. An int argument would call remove(int index) instead.
                        academicDegreeList.add(String.valueOf(newCountryListBean.getId()));
                        IsAcademicDegreeNum = searchXueZhiAdapter.getData().size() - 1;
                    }

                } else {
                    //取消全部选中
                    for (NewCountryListBean data : searchXueZhiAdapter.getData()) {
                        data.setIsclick(false);
                    }
                    IsAcademicDegreeNum = 0;
                    academicDegreeList.clear();
                }
            } else {

                if (!searchXueZhiAdapter.getData().get(position).isIsclick()) {
                    searchXueZhiAdapter.getItem(position).setIsclick(true);
                    levelId = searchXueZhiAdapter.getData().get(position).getId();
                    academicDegreeList.add(String.valueOf(levelId));
                    IsAcademicDegreeNum++;
                    // With five degree entries, the fourth single tick makes the counter 4, which
                    // equals size minus one, so 全部 is ticked too.
                    if (IsAcademicDegreeNum == searchXueZhiAdapter.getData().size() - 1) {
                        searchXueZhiAdapter.getData().get(0).setIsclick(true);
                        academicDegreeList.add(String.valueOf(searchXueZhiAdapter.getData().get(0).getId()));
                    }
                } else {
                    searchXueZhiAdapter.getItem(position).setIsclick(false);
                    levelId = searchXueZhiAdapter.getData().get(position).getId();
                    // String.valueOf matters here: academicDegreeList.remove(levelId) with an int
                    // would remove by position, not by value.
                    academicDegreeList.remove(String.valueOf(levelId));
                    IsAcademicDegreeNum--;
                    searchXueZhiAdapter.getData().get(0).setIsclick(false);
                    academicDegreeList.remove(String.valueOf(searchXueZhiAdapter.getData().get(0).getId()));
                }
            }
            searchXueZhiAdapter.notifyDataSetChanged();
        });

        //语言
        screenLanguageAdapter = new ScreenLanguageAdapter();

        MyFlexboxLayoutManager flexboxLayoutManager3 = new MyFlexboxLayoutManager(getActivity());
        flexboxLayoutManager3.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager3.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager3.setAlignItems(AlignItems.STRETCH);

        rvConditionLanguage.setFocusable(false);
        rvConditionLanguage.setLayoutManager(flexboxLayoutManager3);
        rvConditionLanguage.setHasFixedSize(true);
        rvConditionLanguage.setAdapter(screenLanguageAdapter);

        // Language tags store dict values; the 全部 entry's value is "ALL". Otherwise the tick rules
        // match the country list.
        screenLanguageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                if (!screenLanguageAdapter.getData().get(0).isSel()) {
                    languageList.clear();
                    //判断全部是否选中
                    for (OrderTypeBean.DataBean newCountryListBean : screenLanguageAdapter.getData()) {
                        newCountryListBean.setSel(true);
                        languageList.add(newCountryListBean.getDictValue());
                        IsLanguageNum = screenLanguageAdapter.getData().size() - 1;
                    }

                } else {
                    //取消全部选中
                    for (OrderTypeBean.DataBean data : screenLanguageAdapter.getData()) {
                        data.setSel(false);
                    }
                    IsLanguageNum = 0;
                    languageList.clear();
                }
            } else {
                if (!screenLanguageAdapter.getData().get(position).isSel()) {
                    screenLanguageAdapter.getItem(position).setSel(true);
                    languageName = screenLanguageAdapter.getData().get(position).getDictValue();
                    languageList.add(languageName);
                    IsLanguageNum++;
                    // Compared with the full language list from orderTypeBeans, even while the
                    // adapter shows only the first six entries.
                    if (IsLanguageNum == orderTypeBeans.getData().size() - 1) {
                        screenLanguageAdapter.getData().get(0).setSel(true);
                        languageList.add(screenLanguageAdapter.getData().get(0).getDictValue());
                    }

                } else {
                    screenLanguageAdapter.getItem(position).setSel(false);
                    languageName = screenLanguageAdapter.getData().get(position).getDictValue();
                    languageList.remove(languageName);
                    IsLanguageNum--;
                    // Any single untick also unticks 全部 and removes "ALL" from languageList.
                    screenLanguageAdapter.getData().get(0).setSel(false);
                    languageList.remove(screenLanguageAdapter.getData().get(0).getDictValue());
                }
            }
            screenLanguageAdapter.notifyDataSetChanged();
        });

        //语言范围
        rsb_tf.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动开始
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动结束
                language_Min = view.getLeftSeekBar().getProgress();
                language_Max = view.getRightSeekBar().getProgress();

            }
        });


        rsbYs.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动开始
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动结束
                average_Min = view.getLeftSeekBar().getProgress();
                average_Max = view.getRightSeekBar().getProgress();
            }
        });


        rsbPjf.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动开始
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
//               滑动结束
                ability_Min = view.getLeftSeekBar().getProgress();
                ability_Max = view.getRightSeekBar().getProgress();

            }
        });
        // The keyboard's search key returns only the keyword, with default ranges 50–100, 60–100
        // and 40–100 and empty country, degree and language filters. Ticks and slider positions
        // are ignored on this path.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起软键盘
                    InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the screen finishes, so it does not stay up over
                    // the list screen.
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String keyword = et_search.getText().toString();
                    serchBeans = new SerchBean(keyword, "",  "", 50f,
                            100f, 60f,
                            100f, 40f, 100f,  "");
                    Intent intent = new Intent(ScreenConditionActivity.this, NewSchoolOrMajorListActivity.class);
                    intent.putExtra("searchType", searchType);
                    intent.putExtra("search_json", new Gson().toJson(serchBeans));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Returning false leaves the editor action unconsumed, so default IME handling
                // still runs after the result has been set.
                return false;
            }
        });

    }

    //学分绩和语言范围输入点结束，进行判断范围 及进度条滑动
    private void initBar() {
        TextWatcher pjftextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In this mode a value is parsed only once the text is exactly three characters,
                // such as "3.5". With pjfMaxNum at 4, that gives setProgress(3.5, 4). Shorter text
                // resets the value to 0 and returns; longer text keeps the previous value.
                if (isFenZhi) {
                    if (etPjfMin.getText().toString().length() == 3) {
                        pjfMinNum = Float.parseFloat(etPjfMin.getText().toString().trim());
                    } else if (etPjfMin.getText().toString().length() < 3) {
                        pjfMinNum = 0;
                        return;
                    }
                    if (pjfMinNum > 4) {
                        Tip.showTip(ScreenConditionActivity.this, "输入分数不可超过4.0");
                    } else if (pjfMinNum >= pjfMaxNum) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可大于右侧输入框分数");
                    } else {
                        rsbPjf.setProgress(pjfMinNum, pjfMaxNum);
                    }
                } else {
                    // Empty text resets the lower bound to 0. Integer.valueOf requires the box to
                    // hold digits only; any other text would throw.
                    if (TextUtils.isEmpty(etPjfMin.getText().toString())) {
                        B_pjf_min = 0;
                        return;
                    }
                    B_pjf_min = Integer.valueOf(etPjfMin.getText().toString());
                    if (B_pjf_min >= 100) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过100");
                    } else if (B_pjf_min >= B_pjf_max) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过右侧输入框");
                    } else {
                        rsbPjf.setProgress(B_pjf_min, B_pjf_max);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher pjftextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isFenZhi) {
                    // Same three-character rule as the left box. "3.0" with pjfMinNum 3.5 is
                    // rejected because it is not above the left value.
                    if (etPjfMax.getText().toString().length() == 3) {
                        pjfMaxNum = Float.parseFloat(etPjfMax.getText().toString().trim());
                    } else if (etPjfMax.getText().toString().length() < 3) {
                        pjfMaxNum = 0;
                        return;
                    }
                    if (pjfMaxNum > 4) {
                        Tip.showTip(ScreenConditionActivity.this, "输入分数不可超过4.0");
                    } else if (pjfMaxNum <= pjfMinNum) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可小于左侧");
                    } else {
                        rsbPjf.setProgress(pjfMinNum, pjfMaxNum);
                    }
                } else {
                    // An empty right box resets the bound to 120 and leaves the slider unchanged.
                    if (TextUtils.isEmpty(etPjfMax.getText().toString())) {
                        B_pjf_max = 120;
                        return;
                    }
                    B_pjf_max = Integer.valueOf(etPjfMax.getText().toString());
                    if (B_pjf_max > 100) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过120");
                    } else if (B_pjf_max <= B_pjf_min) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可小于左侧");
                    } else {
                        rsbPjf.setProgress(B_pjf_min, B_pjf_max);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        TextWatcher ystextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is parsed as an int and stored in a float field. Example: left "70"
                // with right "90" gives setProgress(70, 90). Left "95" with right "90" only shows
                // the Tip.
                if (!TextUtils.isEmpty(etYsMin.getText().toString())) {
                    YsminNum = Integer.valueOf(etYsMin.getText().toString().trim());
                    if (YsminNum > 100) {
                        Tip.showTip(ScreenConditionActivity.this, "输入分数不可超过100");
                    } else if (YsminNum >= YsmaxNum) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可大于右侧输入框分数");
                    } else {
                        rsbYs.setProgress(YsminNum, YsmaxNum);
                    }

                } else {
                    YsminNum = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher ystextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty right box resets YsmaxNum to 100. A value must be greater than YsminNum
                // and no more than 100 before the slider moves.
                if (!TextUtils.isEmpty(etYsMax.getText().toString())) {
                    YsmaxNum = Integer.valueOf(etYsMax.getText().toString().trim());
                    if (YsmaxNum > 100) {
                        Tip.showTip(ScreenConditionActivity.this, "输入分数不可超过100");
                    } else if (YsmaxNum <= YsminNum) {
                        Tip.showTip(ScreenConditionActivity.this, "输入内容不可小于左侧");
                    } else {
                        rsbYs.setProgress(YsminNum, YsmaxNum);

                    }
                } else {
                    YsmaxNum = 100;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etYsMin.addTextChangedListener(ystextWatcher1);
        etYsMax.addTextChangedListener(ystextWatcher2);

        TextWatcher tftextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty left box resets minNum to 0. Values of 120 or above are rejected, as is
                // any value not below maxNum. Example: "60" with maxNum 120 calls setProgress(60,
                // 120).
                if (TextUtils.isEmpty(etTfMin.getText().toString())) {
                    minNum = 0;
                    return;
                }
                minNum = Integer.valueOf(etTfMin.getText().toString());
                if (minNum >= 120) {
                    Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过120");
                } else if (minNum >= maxNum) {
                    Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过右侧输入框");
                } else {
                    // The 120 limit is checked again before moving the slider; maxNum can be 120
                    // when the right box is empty.
                    if (maxNum <= 120) {
                        rsb_tf.setProgress(minNum, maxNum);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher tftextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty right box restores maxNum to 120, the same default as the field.
                if (TextUtils.isEmpty(etTfMax.getText().toString())) {
                    maxNum = 120;
                    return;
                }
                // Example: "90" with minNum 60 passes both checks and moves the slider to 60–90.
                // "50" with minNum 60 only shows the Tip.
                maxNum = Integer.valueOf(etTfMax.getText().toString());
                if (maxNum > 120) {
                    Tip.showTip(ScreenConditionActivity.this, "输入内容不可超过120");
                } else if (maxNum <= minNum) {
                    Tip.showTip(ScreenConditionActivity.this, "输入内容不可小于左侧");
                } else {
                    if (maxNum <= 120) {
                        rsb_tf.setProgress(minNum, maxNum);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etTfMin.addTextChangedListener(tftextWatcher1);
        etTfMax.addTextChangedListener(tftextWatcher2);

    }

    private void initID() {
        // Looks up every view and sets onClick as the click handler for the buttons and toggles.
        // It must run before initView touches any view field.
        img_language_open = findViewById(R.id.img_language_open);
        tv_language_open = findViewById(R.id.tv_language_open);
        ll_language_open = findViewById(R.id.ll_language_open);
        ll_school_open = findViewById(R.id.ll_school_open);
        img_school_open = findViewById(R.id.img_school_open);
        tv_country_open = findViewById(R.id.tv_country_open);
        tv_xuewei = findViewById(R.id.tv_xuewei);
        img_canyu_average = findViewById(R.id.img_canyu_average);
        tv_search_average = findViewById(R.id.tv_search_average);
        ll_average_sel = findViewById(R.id.ll_average_sel);
        tv_search_yuyan = findViewById(R.id.tv_search_yuyan);
        img_canyu_yuyan = findViewById(R.id.img_canyu_yuyan);
        ll_yuyan_sel = findViewById(R.id.ll_yuyan_sel);
        img_pingjunfen_wenhao = findViewById(R.id.img_pingjunfen_wenhao);
        img_yuyan_wenhao = findViewById(R.id.img_yuyan_wenhao);

        tv_search_type = findViewById(R.id.tv_search_type);
        tvFenzhi = findViewById(R.id.tv_fenzhi);
        imgFinish = findViewById(R.id.img_finish);
        tvPreservation = findViewById(R.id.tv_preservation);
        rvConditionCountry = findViewById(R.id.rv_condition_country);
        rvConditionXuewei = findViewById(R.id.rv_condition_xuewei);
        rsb_tf = findViewById(R.id.rsb_tf);
        etTfMin = findViewById(R.id.et_tf_min);
        etTfMax = findViewById(R.id.et_tf_max);
        etYsMin = findViewById(R.id.et_ys_min);
        etYsMax = findViewById(R.id.et_ys_max);
        imgZhuanhuan = findViewById(R.id.img_zhuanhuan);
        rsbYs = findViewById(R.id.rsb_ys);
        imgFinish.setOnClickListener(this);
        tvPreservation.setOnClickListener(this);
        heardFl = findViewById(R.id.heard_fl);
        imgZhuanhuan.setOnClickListener(this);
        rsbPjf = findViewById(R.id.rsb_pjf);
        tv_search_type.setOnClickListener(this);
        rvConditionLanguage = findViewById(R.id.rv_condition_language);
        et_search = findViewById(R.id.et_search);
        img_search_reset = findViewById(R.id.img_search_reset);
        img_search_complete = findViewById(R.id.img_search_complete);
        img_searc_right = findViewById(R.id.img_searc_right);
        img_search_complete.setOnClickListener(this);
        img_search_reset.setOnClickListener(this);
        img_searc_right.setOnClickListener(this);
        img_yuyan_wenhao.setOnClickListener(this);
        ll_average_sel.setOnClickListener(this);
        img_pingjunfen_wenhao.setOnClickListener(this);
        ll_yuyan_sel.setOnClickListener(this);
        // The participation indicators start ticked and labelled as taking part, as the flags do.
        img_canyu_yuyan.setSelected(true);
        tv_search_yuyan.setText("参与筛选条件");
        tv_search_yuyan.setTextColor(getResources().getColor(R.color.color_0074E7));
        img_canyu_average.setSelected(true);
        tv_search_average.setText("参与筛选条件");
        tv_search_average.setTextColor(getResources().getColor(R.color.color_0074E7));
        etPjfMin = findViewById(R.id.et_pjf_min);
        etPjfMax = findViewById(R.id.et_pjf_max);

        // initView overwrites this label right after initID, according to the "type" extra.
        tv_search_type.setText("专业");
        ll_school_open.setOnClickListener(this);
        ll_language_open.setOnClickListener(this);

    }

    @Override
    protected void getNewsData() {
        // Starts the three loads. The results arrive in getAllCountry, getXueZhi and getLanguages,
        // and only those callbacks fill the adapters. The "0" argument is passed through as is.
        mPresenter.getAllCountry();
        mPresenter.getXueZhi("0");
        mPresenter.getLanguagesDta();
    }

    @Override
    public void onClick(View v) {
        // Handles the screen's buttons and also the popup text views, whose listeners showPop
        // points at this method.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_pingjunfen_wenhao:
                showTipPop(1);
                break;
            case R.id.img_searc_right:
                // Same keyword-only result as the keyboard search key: default ranges, empty
                // filters, and then finish.
                hideInput();
                serchBeans = new SerchBean(et_search.getText().toString(), "", "", 50f,
                        100f, 60f,
                        100f, 40f, 100f,  "");
                Intent intent1 = new Intent(ScreenConditionActivity.this, NewSchoolOrMajorListActivity.class);
                intent1.putExtra("searchType", searchType);
                intent1.putExtra("search_json", new Gson().toJson(serchBeans));
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.img_search_complete:

                // Each list is joined with commas, with a separator only before non-first items.
                // ["3", "5"] becomes "3,5", and an empty list gives "".
                StringBuilder countryId = new StringBuilder();
                StringBuilder xuezhiId = new StringBuilder();
                StringBuilder languageId = new StringBuilder();

                for (int i = 0; i < countryList.size(); i++) {
                    if (countryId.length() > 0) {
                        countryId.append(",");
                    }
                    countryId.append(countryList.get(i));
                }
                for (int i = 0; i < academicDegreeList.size(); i++) {
                    if (xuezhiId.length() > 0) {
                        xuezhiId.append(",");
                    }
                    xuezhiId.append(academicDegreeList.get(i));
                }

                for (int i = 0; i < languageList.size(); i++) {
                    if (languageId.length() > 0) {
                        languageId.append(",");
                    }
                    languageId.append(languageList.get(i));
                }

                // Reads the thumbs directly, because the cached fields change only when the user
                // finishes dragging.
                language_Min = rsb_tf.getLeftSeekBar().getProgress();
                language_Max = rsb_tf.getRightSeekBar().getProgress();
                average_Min = rsbYs.getLeftSeekBar().getProgress();
                average_Max = rsbYs.getRightSeekBar().getProgress();
                ability_Min = rsbPjf.getLeftSeekBar().getProgress();
                ability_Max = rsbPjf.getRightSeekBar().getProgress();
                //语言成绩
                if (!isLanguage_canyu) {
                    language_Min = 50;
                    language_Max = 100;
                }

                //平均分
                if (!isAverage_canyu) {
                    average_Min = 60;
                    average_Max = 100;
                }
                // When a list is non-empty and its 全部 entry is ticked, an empty string is sent
                // instead of the joined ids. Arguments: keyword, countries, degrees, language min
                // and max, average min and max, ability min and max, languages.
                serchBeans = new SerchBean(et_search.getText().toString(),
                        !searchConditionCountryAdapter.getData().isEmpty() && searchConditionCountryAdapter.getData().get(0).isIsclick() ? "" : countryId.toString(),
                        !searchXueZhiAdapter.getData().isEmpty() && searchXueZhiAdapter.getData().get(0).isIsclick() ? "" : xuezhiId.toString(),
                        language_Min, language_Max, average_Min, average_Max,
                        ability_Min, ability_Max,
                        !screenLanguageAdapter.getData().isEmpty() && screenLanguageAdapter.getData().get(0).isSel() ? "" : languageId.toString());
                Intent intent = new Intent(ScreenConditionActivity.this, NewSchoolOrMajorListActivity.class);
                intent.putExtra("searchType", searchType);
                intent.putExtra("search_json", new Gson().toJson(serchBeans));
                // The result must be set before finish so the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                // The static lists are cleared after the bean has been built, so the next instance
                // starts empty even before its own clear.
                countryList.clear();
                academicDegreeList.clear();
                languageList.clear();
                break;
            case R.id.img_search_reset:
                // Reset unticks every item the adapters hold, zeroes the three counters and
                // returns the sliders to their starting ranges. The keyword and the participation
                // toggles are left alone.
                countryList.clear();
                academicDegreeList.clear();
                languageList.clear();
              for (OrderTypeBean.DataBean newCountryListBean : screenLanguageAdapter.getData()) {
                  newCountryListBean.setSel(false);
              }
              IsLanguageNum=0;

                for (NewCountryListBean newCountryListBean : searchConditionCountryAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                isALl=0;
                for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                IsAcademicDegreeNum=0;
                rsb_tf.setProgress(50, 100);
                rsbPjf.setProgress(40, 100);
                rsbYs.setProgress(60, 100);

                screenLanguageAdapter.notifyDataSetChanged();
                searchConditionCountryAdapter.notifyDataSetChanged();
                searchXueZhiAdapter.notifyDataSetChanged();
                break;
            case R.id.img_yuyan_wenhao:
                showTipPop(0);
                break;
            case R.id.ll_average_sel:
                // Switching the range off greys and disables the slider. Switching it back on
                // restores the blue colour and enables it.
                if (isAverage_canyu) {
                    img_canyu_average.setSelected(false);
                    isAverage_canyu = false;
                    tv_search_average.setText("不参与筛选条件");
                    tv_search_average.setTextColor(getResources().getColor(R.color.color_666666));
                    rsbYs.setEnabled(false);
                    rsbYs.setProgressColor(getResources().getColor(R.color.color_999999));
                    rsbYs.setStepsColor(getResources().getColor(R.color.color_999999));
                } else {
                    img_canyu_average.setSelected(true);
                    isAverage_canyu = true;
                    tv_search_average.setText("参与筛选条件");
                    rsbYs.setEnabled(true);
                    rsbYs.setProgressColor(getResources().getColor(R.color.color_0074E7));
                    rsbYs.setStepsColor(getResources().getColor(R.color.color_0074E7));
                    tv_search_average.setTextColor(getResources().getColor(R.color.color_0074E7));
                }
                break;
            case R.id.ll_language_open:
                // Ignores the toggle until getLanguages has stored the full language list.
                if (orderTypeBeans == null) {
                    break;
                }
                // isLanguage true means the collapsed six-item view is showing, so this click
                // expands to the full list.
                if (isLanguage) {
                    isLanguage = false;
                    tv_language_open.setText("收起");
                    img_language_open.setImageResource(R.mipmap.icon_search_country_up);
                    screenLanguageAdapter.setNewInstance(orderTypeBeans.getData());
                } else {
                    img_language_open.setImageResource(R.mipmap.icon_search_country_down);
                    tv_language_open.setText("展开");
                    isLanguage = true;
                    // subList(0, 6) needs at least six language entries, 全部 included.
                    screenLanguageAdapter.setNewInstance(  orderTypeBeans.getData().subList(0, 6));
                }
                screenLanguageAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_school_open:
                // With fewer than six countries there is nothing to collapse, so the toggle does
                // nothing.
                if (newCountryListBeans.size() < 6) {
                    break;
                }
                // isCountryOpen true means the six-item view is showing; this click swaps in the
                // whole list.
                if (isCountryOpen) {
                    isCountryOpen = false;
                    tv_country_open.setText("收起");
                    img_school_open.setImageResource(R.mipmap.icon_search_country_up);
                    searchConditionCountryAdapter.setNewInstance(newCountryListBeans);
                } else {
                    img_school_open.setImageResource(R.mipmap.icon_search_country_down);
                    searchConditionCountryAdapter.setNewInstance((newCountryListBeans.subList(0, 6)));
                    tv_country_open.setText("展开");
                    isCountryOpen = true;
                }
                searchConditionCountryAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_yuyan_sel:
                // Same toggle as the average range, applied to rsb_tf and isLanguage_canyu.
                if (isLanguage_canyu) {
                    img_canyu_yuyan.setSelected(false);
                    isLanguage_canyu = false;
                    tv_search_yuyan.setText("不参与筛选条件");
                    tv_search_yuyan.setTextColor(getResources().getColor(R.color.color_666666));
                    rsb_tf.setEnabled(false);
                    rsb_tf.setProgressColor(getResources().getColor(R.color.color_999999));
                    rsb_tf.setStepsColor(getResources().getColor(R.color.color_999999));
                } else {
                    img_canyu_yuyan.setSelected(true);
                    isLanguage_canyu = true;
                    tv_search_yuyan.setText("参与筛选条件");
                    tv_search_yuyan.setTextColor(getResources().getColor(R.color.color_0074E7));
                    rsb_tf.setEnabled(true);
                    rsb_tf.setProgressColor(getResources().getColor(R.color.color_0074E7));
                    rsb_tf.setStepsColor(getResources().getColor(R.color.color_0074E7));
                }
                break;
            case R.id.pop_school_tv:
                // The school choice in the type popup switches to school mode and hides the degree
                // row. The major choice below shows it again.
                searchType = "0";
                tv_search_type.setText("学校");
                tv_xuewei.setVisibility(View.GONE);
                rvConditionXuewei.setVisibility(View.GONE);
                mPopupWindow.dismiss();
                break;
            case R.id.pop_zhuanye_tv:
                searchType = "1";
                tv_search_type.setText("专业");
                mPopupWindow.dismiss();
                tv_xuewei.setVisibility(View.VISIBLE);
                rvConditionXuewei.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_type:
                // The current label decides which popup entry is highlighted.
                showPop(tv_search_type.getText().toString());
                break;
        }

    }

    //语言输入弹窗
    private void showTipPop(int index) {
        // Inflates new content on each call into the single reused popup. Index 0 shows the
        // language tip under its question-mark icon, and any other index shows the average tip.
        languagePop.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_language, null));
        languagePop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        languagePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with the outside-touchable flag, lets a tap outside
        // the popup close it.
        languagePop.setBackgroundDrawable(new ColorDrawable(0));
        TextView popTvSchool = languagePop.getContentView().findViewById(R.id.tv_tip);
        languagePop.setFocusable(true);
        languagePop.setTouchable(true);
        languagePop.setOutsideTouchable(true);
        if (index == 0) {
            popTvSchool.setText(R.string.yuyan_tip);
            // The offsets place the popup 17 dp right of and 13 dp above the anchor's lower-left
            // corner.
            languagePop.showAsDropDown(img_yuyan_wenhao, dip2px(17), dip2px(-13));
        } else {
            popTvSchool.setText(R.string.pingjunfen_tip);
            languagePop.showAsDropDown(img_pingjunfen_wenhao, dip2px(17), dip2px(-13));
        }
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> list) {
        QueryAllCoutryBean queryAllCoutryBean = new QueryAllCoutryBean();
        queryAllCoutryBean.setId(0);
        queryAllCoutryBean.setCountryName("全部");
        list.add(0, queryAllCoutryBean);
        newCountryListBeans.add(new NewCountryListBean(false, list.get(0).getId(), list.get(0).getCountryName()));
        // Index 0 was copied just above, so the loop continues from 1 and the copy keeps the
        // response order.
        for (int i = 1; i < list.size(); i++) {
            newCountryListBeans.add(new NewCountryListBean(false, list.get(i).getId(), list.get(i).getCountryName()));
        }

        searchConditionCountryAdapter.setNewInstance(newCountryListBeans.subList(0, 6));
    }

    @Override
    public void getXueZhi(List<XueZhiListBean> list) {
        XueZhiListBean xueZhiListBean = new XueZhiListBean();
        xueZhiListBean.setId(1000);
        xueZhiListBean.setLevelName("全部");
        list.add(0, xueZhiListBean);
        newxuezhiListBeans.add(new NewCountryListBean(false, list.get(0).getId(), list.get(0).getLevelName()));
        for (int i = 1; i < list.size(); i++) {
            newxuezhiListBeans.add(new NewCountryListBean(false, list.get(i).getId(), list.get(i).getLevelName()));
        }
        searchXueZhiAdapter.setNewInstance(newxuezhiListBeans);
    }

    @Override
    public void getLanguages(OrderTypeBean orderTypes) {
        OrderTypeBean.DataBean languages = new OrderTypeBean.DataBean();
        languages.setDictLabel("全部");
        languages.setDictValue("ALL");
        // 全部 goes in front of the returned entries. The collapsed view needs at least six entries.
        orderTypes.getData().add(0, languages);
        // Assigned after the insertion, so orderTypeBeans already has 全部 at index 0.
        orderTypeBeans = orderTypes;
        screenLanguageAdapter.setNewInstance((orderTypes.getData().subList(0, 6)));
    }

    /**
     * Shows the type chooser 45 dp right of the header's left edge and dims the window to 0.7
     * alpha. The dismiss listener restores the alpha to 1.
     */
    private void showPop(String type) {
        mPopupWindow.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.sousuo_pop, null));
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(heardFl, dip2px(45f), 0);

        BackgroundAlpha.setBackGround(getActivity(), 0.7f);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackGround(getActivity(), 1f);
            }
        });

        TextView popTVZhuanye = mPopupWindow.getContentView().findViewById(R.id.pop_zhuanye_tv);
        TextView popTVGuojia = mPopupWindow.getContentView().findViewById(R.id.pop_guojia_tv);
        TextView PopTVSchool = mPopupWindow.getContentView().findViewById(R.id.pop_school_tv);
        // The three entries route to onClick, where the school and major choices change
        // searchType.
        popTVZhuanye.setOnClickListener(this);
        PopTVSchool.setOnClickListener(this);
        popTVGuojia.setOnClickListener(this);
        // Only the entry matching the current label is turned blue. Any label other than 国家 or 专业
        // highlights the school entry.
        switch (type) {
            case "国家":
                popTVGuojia.setTextColor(getResources().getColor(R.color.color_0074E7));
                break;
            case "专业":
                popTVZhuanye.setTextColor(getResources().getColor(R.color.color_0074E7));
                break;
            default:
                PopTVSchool.setTextColor(getResources().getColor(R.color.color_0074E7));
                break;
        }
    }
}
