/*
 * Builds a filter screen whose choices are returned to the calling screen as a result. The choices
 * are a single ranking, country and subject lists filled from two picker screens, a multi-select
 * language grid with an "all" entry, toggled degree levels, a single class type, and four range
 * bars. getNewsData asks the presenter for options, and the contract callbacks getLanguageType and
 * getXueZhi load the returned data into the language and degree grids. Click handlers, picker
 * results and seek-bar listeners all write to shared fields. The submit click reads those fields
 * into one Bundle, sets result code 103 and finishes.
 */
package com.synoria.hcx.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ScreeningConditionsCountryAdapter;
import com.synoria.hcx.adapter.ScreeningConditionsLanguageAdapter;
import com.synoria.hcx.adapter.ScreeningConditionsRankingAdapter;
import com.synoria.hcx.adapter.ScreeningConditionsSubjectAdapter;
import com.synoria.hcx.adapter.SearchClassTypeAdapter;
import com.synoria.hcx.adapter.SearchDegreesTypeAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.DegreesTypeBean;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.ScreeningConditionsContract;
import com.synoria.hcx.http.presenter.ScreeningConditionsPresenter;
import com.synoria.hcx.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the contract view for the presenter and the click handler for its own chips, so one
 * onClick switch serves every clickable view registered in initView.
 */
public class ScreeningConditionsActivity extends BaseActivity<ScreeningConditionsContract.View, ScreeningConditionsPresenter> implements ScreeningConditionsContract.View, View.OnClickListener {

    private RecyclerView rvRanking;//排名
    private ScreeningConditionsRankingAdapter screeningConditionsRankingAdapter;
    /**
     * Fixed ranking options built in initRanking; exactly one is selected at any time, starting
     * with the first.
     */
    private List<HomeConditionBean> rankingConditionBeans = new ArrayList<>();
    private RecyclerView rvCountry;//国家地区
    private ScreeningConditionsCountryAdapter screeningConditionsCountryAdapter;
    /**
     * Country names returned by the country picker; emptied when the "all" chip is tapped.
     */
    private List<String> stringCountryList = new ArrayList<>();
    private RecyclerView rvLingyu;//领域专业
    private ScreeningConditionsSubjectAdapter screeningConditionsSubjectAdapter;
    private List<String> stringSubjectList = new ArrayList<>();
    private RecyclerView rvLanguageType;
    private ScreeningConditionsLanguageAdapter screeningConditionsLanguageAdapter;
    private List<HomeConditionBean> languageTypeData = new ArrayList<>();
    private RecyclerView rvDegreesType;//学位需求
    private SearchDegreesTypeAdapter searchXueZhiAdapter;
    private RecyclerView rvClassType;//课程类型
    private SearchClassTypeAdapter searchClassTypeAdapter;
    private LinearLayout bottomLl;
    private TextView tvClear;//清空条件
    private TextView tvSubmit;//提交条件
    private String TAG = "ScreeningConditionsActivity";
    /**
     * REQUEST_CODE pairs with RESULT_CODE from the country picker, REQUEST_Subject_CODE with
     * RESULT_Subject_CODE from the subject picker; RESULT_Home_CODE is what this screen returns on
     * submit.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_Subject_CODE = 2;
    private static final int RESULT_CODE = 101;
    private static final int RESULT_Subject_CODE = 102;
    private static final int RESULT_Home_CODE = 103;
    /**
     * Rebuilt from scratch on every submit from the language grid's current selection.
     */
    private List<String> selLanguageList = new ArrayList<>();
    /**
     * Degree level names in tap order; a name is appended when its item turns on and its first
     * equal entry is removed when it turns off.
     */
    private List<String> degreesTypeList = new ArrayList<>();
    private List<HomeConditionBean> classTypeBeans = new ArrayList<>();
    /**
     * True while no specific country is chosen; set false when the picker returns a list and back
     * to true by the "all" chip. It only changes what submit logs.
     */
    private boolean isCountryAllSel = true;
    private boolean isSubjectAllSel = true;
    /**
     * Count of selected language items other than the "all" entry, recounted on each click except
     * a click on position 0, which leaves it at 0.
     */
    private int isLanguageSel = 0;
    private TextView tvCountry;
    private TextView tvLingyu;
    private ImageView imgChange;
    private ImageView imgChangeLingyu;
    private RoundTextView tvAllCountryName;
    private RoundTextView tvAllLingyuName;

    /**
     * Defaults match the ranges set in initView, so a bar that is never moved submits its full
     * range, e.g. 0 and 120 for TF.
     */
    private float tfLeft=0;
    private float tfRight=120;
    private float ysLeft=0;
    private float ysRight=9;
    private float gpaLeft=0;
    private float gpaRight=4;
    private float lqlLeft=0;
    private float lqlRight=100;

    /**
     * Filled on submit with the name of the selected ranking.
     */
    private String rankingName;
    private RangeSeekBar rsbTf;
    private RangeSeekBar rsbYs;
    private RangeSeekBar rsbGpa;
    private RangeSeekBar rsbLql;
    /**
     * Filled on submit with the selected class type name; stays null when no class type was
     * tapped, since none starts selected.
     */
    private String classTypeName;



    @Override
    protected View setContentLayoutView() {
        // Inflating with a null parent means the root layout params of the XML are not applied
        // against a parent here.
        return getLayoutInflater().inflate(R.layout.activity_screening_conditions, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        rvRanking=findViewById(R.id.rv_ranking);
        tvCountry = findViewById(R.id.tv_country);
        // Section titles are set in code rather than taken from the layout.
        tvCountry.setText("地区&国家");
        imgChange = findViewById(R.id.img_change);
        imgChange.setOnClickListener(this);
        rvCountry = findViewById(R.id.rv_country);
        tvAllCountryName = findViewById(R.id.tv_all_country_name);
        tvAllCountryName.setOnClickListener(this);
        // Both "all" chips start in the highlighted colours because the screen opens with no
        // country or subject restriction.
        tvAllCountryName.setBackgroundColor(getResources().getColor(R.color.color_F3F9FF));
        tvAllCountryName.setTextColor(getResources().getColor(R.color.color_51A1FF));
        tvLingyu=findViewById(R.id.tv_lingyu);
        imgChangeLingyu =findViewById(R.id.img_change_lingyu);
        tvAllLingyuName =findViewById(R.id.tv_all_lingyu_name);
        rvLingyu =findViewById(R.id.rv_lingyu);
        imgChangeLingyu.setOnClickListener(this);
        tvAllLingyuName.setOnClickListener(this);
        tvAllLingyuName.setBackgroundColor(getResources().getColor(R.color.color_F3F9FF));
        tvAllLingyuName.setTextColor(getResources().getColor(R.color.color_51A1FF));
        rvLingyu.setOnClickListener(this);
        tvLingyu.setText("领域&专业");
        rvLanguageType=findViewById(R.id.rv_language_type);
        bottomLl=findViewById(R.id.bottom_ll);
        tvClear=findViewById(R.id.tv_clear);
        tvSubmit=findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        rsbTf=findViewById(R.id.rsb_tf);
        // Each bar gets its range and step, an indicator format with as many decimals as the step,
        // and thumbs placed at both ends so they match the field defaults.
        rsbTf.setRange(0,120,1);
        rsbTf.setIndicatorTextDecimalFormat("0");
        rsbTf.setProgress(0,120);
        rsbYs=findViewById(R.id.rsb_ys);
        rsbYs.setRange(0,9,(float)0.1);
        rsbYs.setIndicatorTextDecimalFormat("0.0");
        rsbYs.setProgress(0,9);
        rsbGpa=findViewById(R.id.rsb_gpa);
        rsbGpa.setRange(0,4,(float)0.1);
        rsbGpa.setIndicatorTextDecimalFormat("0.0");
        rsbGpa.setProgress(0,4);
        rsbLql=findViewById(R.id.rsb_lql);
        rsbLql.setRange(0,100,1);
        rsbLql.setIndicatorTextDecimalFormat("0");
        rsbLql.setProgress(0,100);
        rvDegreesType = findViewById(R.id.rv_degrees_type);
        rvClassType =findViewById(R.id.rv_class_type);
        // The init helpers run only after every view is found, because they attach adapters and
        // listeners to those fields.
        initRanking();
        initCountry();
        initSubject();
        initLanguage();
        initDegreesType();
        initClassType();
        initSeekbar();
    }

    /**
     * Each listener keeps the latest thumb positions rounded to the bar's step: whole numbers for
     * TF and LQL, one decimal for YS and GPA, so a YS of 6.5 stays 6.5 and a GPA of 3.4 stays 3.4.
     */
    private void initSeekbar() {
        // Rounding happens on every change, so the fields always hold the value of the last
        // callback, whether from the user or from setProgress.
        rsbTf.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Math.round returns a long here, cast back to float; a thumb at 37.6 stores 38.
                tfLeft=(float)Math.round(leftValue);
                tfRight=(float)Math.round(rightValue);
            }

            // Start and stop tracking are unused; only onRangeChanged updates state.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rsbYs.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // Scaling by 10 before rounding keeps one decimal: 6.54 becomes 65.4, rounds to
                // 65, and dividing by 10f gives 6.5.
                ysLeft=Math.round(leftValue*10)/10f;
                ysRight=Math.round(rightValue*10)/10f;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rsbGpa.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                gpaLeft=Math.round(leftValue*10)/10f;
                gpaRight=Math.round(rightValue*10)/10f;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rsbLql.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same whole-number rounding as TF; 72.4 stores 72.
                lqlLeft=(float)Math.round(leftValue);
                lqlRight=(float)Math.round(rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    /**
     * Four fixed class-type options with ids 0, 101, 102 and 103, none selected at first; taps
     * make it a single choice.
     */
    private void initClassType() {
        searchClassTypeAdapter = new SearchClassTypeAdapter();
        rvClassType.setLayoutManager(new GridLayoutManager(this, 4));
        classTypeBeans.add(new HomeConditionBean("","全部",0,false,1));
        classTypeBeans.add(new HomeConditionBean("","可申请",101,false,1));
        classTypeBeans.add(new HomeConditionBean("","预科",102,false,1));
        classTypeBeans.add(new HomeConditionBean("","直申",103,false,1));
        rvClassType.setAdapter(searchClassTypeAdapter);
        searchClassTypeAdapter.setList(classTypeBeans);
        searchClassTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every item before marking the tapped one guarantees at most one
                // selection, which submit relies on when it reads the name.
                for (HomeConditionBean homeConditionBean : searchClassTypeAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }
                searchClassTypeAdapter.getData().get(position).setSelect(true);
                searchClassTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Vertical scrolling is disabled on this grid and the other option grids, so each grid shows
     * all its rows.
     */
    private void initDegreesType() {
        searchXueZhiAdapter = new SearchDegreesTypeAdapter();
        rvDegreesType.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts empty; getXueZhi supplies its items once the presenter responds.
        rvDegreesType.setAdapter(searchXueZhiAdapter);
        searchXueZhiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item's own flag, then mirrors that flag into degreesTypeList so
                // the list and the grid stay in step.
                searchXueZhiAdapter.getData().get(position).setSel(!searchXueZhiAdapter.getData().get(position).isSel());
                if (searchXueZhiAdapter.getData().get(position).isSel()) {
                    degreesTypeList.add(searchXueZhiAdapter.getData().get(position).getLevelName());
                } else {
                    degreesTypeList.remove(searchXueZhiAdapter.getData().get(position).getLevelName());
                }
                searchXueZhiAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Both requests start together; each fills its grid independently through its own
        // callback.
        mPresenter.getOrderType();
        mPresenter.getXueZhi();
    }

    private void initLanguage() {
        screeningConditionsLanguageAdapter = new ScreeningConditionsLanguageAdapter();
        rvLanguageType.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLanguageType.setAdapter(screeningConditionsLanguageAdapter);
        screeningConditionsLanguageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is flipped first, so the branches below read its new state.
                screeningConditionsLanguageAdapter.getData().get(position).setSelect(!screeningConditionsLanguageAdapter.getData().get(position).isSelect());
                isLanguageSel=0;
                // Position 0 is the "all" entry, added first in getLanguageType; its new state is
                // copied to every item, which selects or clears the whole grid.
                if (position == 0) {
                    for (HomeConditionBean homeConditionBean : screeningConditionsLanguageAdapter.getData()) {
                        homeConditionBean.setSelect(screeningConditionsLanguageAdapter.getData().get(position).isSelect());
                    }
                }else {
                    for (HomeConditionBean homeConditionBean : screeningConditionsLanguageAdapter.getData()) {
                        // Only items whose id is not 0 are counted; getLanguageType gives the
                        // "all" entry id 0 and every real language id 100.
                        if (homeConditionBean.getId() != 0) {
                            if (homeConditionBean.isSelect()) {
                                isLanguageSel++;
                            }
                        }
                    }
                    // The "all" entry turns on only when every real language is on: with three
                    // languages the size is 4, so three selected gives 3 == 3 and turns it on, and
                    // deselecting one gives 2 and turns it off.
                    screeningConditionsLanguageAdapter.getData().get(0).setSelect(isLanguageSel==screeningConditionsLanguageAdapter.getData().size()-1);
                }
                LogUtils.debug(TAG,"选中数量----"+isLanguageSel);
                LogUtils.debug(TAG,"总共数量----"+screeningConditionsLanguageAdapter.getData().size());
                screeningConditionsLanguageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Subject chips come only from the subject picker; tapping a chip's child view removes that
     * subject.
     */
    private void initSubject() {

        screeningConditionsSubjectAdapter = new ScreeningConditionsSubjectAdapter();
        rvLingyu.setAdapter(screeningConditionsSubjectAdapter);
        rvLingyu.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        screeningConditionsSubjectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the name from stringSubjectList by value, then removes the chip at that
                // position from the adapter.
                stringSubjectList.remove(screeningConditionsSubjectAdapter.getData().get(position));
                screeningConditionsSubjectAdapter.remove(position);
                screeningConditionsSubjectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same removable-chip layout as subjects, in three columns, filled by the country picker.
     */
    private void initCountry() {
        screeningConditionsCountryAdapter = new ScreeningConditionsCountryAdapter();
        rvCountry.setAdapter(screeningConditionsCountryAdapter);
        rvCountry.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        screeningConditionsCountryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Country names are removed from the backing list by value, so they stay out of
                // the JSON sent on submit.
                stringCountryList.remove(screeningConditionsCountryAdapter.getData().get(position).toString());
                screeningConditionsCountryAdapter.remove(position);
                screeningConditionsCountryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Three ranking options with ids 100 to 102; the first is created selected, so a ranking is
     * always chosen.
     */
    private void initRanking() {
        rankingConditionBeans.add(new HomeConditionBean("", "QS排名", 100, true, 1));
        rankingConditionBeans.add(new HomeConditionBean("", "泰晤士排名", 101, false, 1));
        rankingConditionBeans.add(new HomeConditionBean("", "U.S.News排名", 102, false, 1));
        screeningConditionsRankingAdapter = new ScreeningConditionsRankingAdapter();
        rvRanking.setAdapter(screeningConditionsRankingAdapter);
        rvRanking.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        screeningConditionsRankingAdapter.setList(rankingConditionBeans);
        screeningConditionsRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All flags are cleared and the tapped one is set, which keeps exactly one ranking
                // selected.
                for (int i = 0; i <  screeningConditionsRankingAdapter.getData().size(); i++) {
                     screeningConditionsRankingAdapter.getData().get(i).setSelect(false);
                }
                screeningConditionsRankingAdapter.getData().get(position).setSelect(true);
                screeningConditionsRankingAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Failures are ignored; the language and degree grids simply stay empty.
     */
    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_change:
                // The picker's answer comes back through onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, NewSelectCountryActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.img_change_lingyu:
                Intent intent2 = new Intent(ScreeningConditionsActivity.this, NewSelectSubjectActivity.class);
                startActivityForResult(intent2, REQUEST_Subject_CODE);
                break;
            case R.id.tv_all_country_name:
                // Resets the country filter: the flag goes back to true, the list and the adapter
                // are emptied, and the chip returns to its highlighted colours.
                isCountryAllSel =true;
                stringCountryList.clear();
                screeningConditionsCountryAdapter.setList(stringCountryList);
                screeningConditionsCountryAdapter.notifyDataSetChanged();
                tvAllCountryName.setBackgroundColor(getResources().getColor(R.color.color_F3F9FF));
                tvAllCountryName.setTextColor(getResources().getColor(R.color.color_51A1FF));
                break;
            case R.id.tv_all_lingyu_name:
                // Same reset for subjects, using the subject list and chip.
                stringSubjectList.clear();
                isSubjectAllSel =true;
                screeningConditionsSubjectAdapter.setList(stringSubjectList);
                screeningConditionsCountryAdapter.notifyDataSetChanged();
                tvAllLingyuName.setBackgroundColor(getResources().getColor(R.color.color_F3F9FF));
                tvAllLingyuName.setTextColor(getResources().getColor(R.color.color_51A1FF));
                break;
            case R.id.tv_submit:
                // Keeps the name of the last selected ranking; since one is always selected,
                // rankingName is never null here.
                for (HomeConditionBean rankingConditionBean : screeningConditionsRankingAdapter.getData()) {
                    if (rankingConditionBean.isSelect()) {
                        LogUtils.debug(TAG,"选中排名"+rankingConditionBean.getName());
                        rankingName=rankingConditionBean.getName();
                    }
                }
                // These flags only choose what is logged; the bundle below always carries the
                // lists, which are empty when "all" is chosen.
                if (isCountryAllSel) {
                    LogUtils.debug(TAG,"选中国家-全部");
                } else {
                    LogUtils.debug(TAG,"选中国家"+new Gson().toJson(stringCountryList));
                }
                if (isSubjectAllSel) {
                    LogUtils.debug(TAG,"选中领域-全部");
                } else {
                    LogUtils.debug(TAG,"选中领域"+new Gson().toJson(stringSubjectList));
                }
                selLanguageList.clear();
                for (HomeConditionBean datum : screeningConditionsLanguageAdapter.getData()) {
                    // When the counter equals size minus one, every item's name is added,
                    // including the "all" entry. A click on position 0 resets the counter to 0, so
                    // afterwards the per-item branch runs; with "all" on, that branch also adds
                    // every name.
                    if (isLanguageSel==screeningConditionsLanguageAdapter.getData().size()-1) {
                            selLanguageList.add(datum.getName());
                    } else {
                        if (datum.isSelect()) {
                            selLanguageList.add(datum.getName());
                        }
                    }
                }
                //课程类型
                for (HomeConditionBean classTypeBean : searchClassTypeAdapter.getData()) {
                    // Keeps the last selected class type; the click handler allows only one.
                    if (classTypeBean.isSelect()) {
                        LogUtils.debug(TAG,"选中课程"+classTypeBean.getName());
                        classTypeName=classTypeBean.getName();
                    }
                }
                // Every choice goes into one Bundle nested under "resultData". Lists are sent as
                // JSON strings, and the range bounds as the rounded floats held in the fields.
                Intent intent3 = new Intent();
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("resultRankingData", rankingName);
                bundle.putString("resultCountryData", gson.toJson(stringCountryList));
                bundle.putString("resultSubjectData", gson.toJson(stringSubjectList));
                bundle.putString("resultLanguageData", gson.toJson(selLanguageList));
                bundle.putString("resultDegreesTypeData", gson.toJson(degreesTypeList));
                bundle.putString("resultClassTypeData", classTypeName);
                bundle.putFloat("resultTFMinData", tfLeft);
                bundle.putFloat("resultTFMaxData", tfRight);
                bundle.putFloat("resultYSMinData", ysLeft);
                bundle.putFloat("resultYSMaxData", ysRight);
                bundle.putFloat("resultGPAMinData", gpaLeft);
                bundle.putFloat("resultGPAMaxData", gpaRight);
                bundle.putFloat("resultLQLMinData", lqlLeft);
                bundle.putFloat("resultLQLMaxData", lqlRight);
                intent3.putExtra("resultData", bundle);
                // The caller must check for result code 103 to read this bundle; finish returns
                // control to it.
                setResult(RESULT_Home_CODE, intent3);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, such as leaving a picker without confirming, leave the current
        // selection unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE) {
                String resultData = data.getStringExtra("resultData");
                Gson gson = new Gson();
                stringCountryList.clear();
                // The field is replaced by the parsed list, so the earlier clear only empties the
                // old list object.
                stringCountryList = gson.fromJson(resultData, new TypeToken<List<String>>() {
                }.getType());
                // A returned list counts as a specific choice even when it is empty, and the "all"
                // chip is greyed to show it is no longer active.
                isCountryAllSel =false;
                screeningConditionsCountryAdapter.setList(stringCountryList);
                tvAllCountryName.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
                tvAllCountryName.setTextColor(getResources().getColor(R.color.color_333333));
                LogUtils.debug("aaaaaa", resultData);
            }
        }else if (requestCode == REQUEST_Subject_CODE) {
            if (resultCode == RESULT_Subject_CODE) {
                String resultData = data.getStringExtra("resultData");
                Gson gson = new Gson();
                stringSubjectList.clear();
                // Same flow as countries: parse the JSON array of names, mark subjects as
                // specific, show them as chips and grey the "all" chip.
                stringSubjectList = gson.fromJson(resultData, new TypeToken<List<String>>() {
                }.getType());
                isSubjectAllSel =false;
                screeningConditionsSubjectAdapter.setList(stringSubjectList);
                tvAllLingyuName.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
                tvAllLingyuName.setTextColor(getResources().getColor(R.color.color_333333));
                LogUtils.debug("aaaaaa", gson.toJson(stringSubjectList));
            }
        }
    }

    @Override
    public void getLanguageType(OrderTypeBean orderTypeBean) {
        LogUtils.debug(TAG,new Gson().toJson(orderTypeBean));
        // The "all" entry must be first and use id 0, because the language click handler treats
        // position 0 and id 0 as the "all" entry.
        languageTypeData.add(new HomeConditionBean("","全部",0,false,1));
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            // Every real language gets id 100 and starts unselected; only its label comes from the
            // response.
            languageTypeData.add(new HomeConditionBean("",orderTypeBean.getData().get(i).getDictLabel(),100,false,1));
        }
        screeningConditionsLanguageAdapter.setList(languageTypeData);
    }

    @Override
    public void getXueZhi(DegreesTypeBean degreesTypeBean) {
        LogUtils.debug(TAG,new Gson().toJson(degreesTypeBean.getData()));
        // The response's list is handed to the adapter directly; each item's selection flag lives
        // on these beans and is toggled by the degree click handler.
        searchXueZhiAdapter.setList(degreesTypeBean.getData());
    }
}
