/*
 * Lets the user pick search filters (a country, an entry from a second list, and min/max bounds
 * for three score ranges named tf, Ys and pjf) and stores them through LocalDao. initView restores
 * saved bounds into three RangeSeekBars and their paired LastInputEditText boxes. It then links
 * each box and bar both ways: text watchers parse and check typed values and move the bar, while
 * bar listeners write rounded values back into the boxes with the watchers detached. getNewsData
 * asks the presenter for both lists, which come back through getAllCountry and getXueZhi as
 * single-select rows. The bound fields hold the state both directions update, and onClick checks
 * them again before saving.
 */
package com.synoria.hcx.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchConditionCountryAdapter;
import com.synoria.hcx.adapter.SearchXueZhiAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewCountryListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchConditionContract;
import com.synoria.hcx.http.presenter.SearchConditionPresenter;
import com.synoria.hcx.ui.demo.NewSearchActivity;
import com.synoria.hcx.utils.LastInputEditText;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving the two list callbacks, and as the click listener for
 * the finish, save and scale-switch buttons that initID registers.
 */
public class NewSearchConditionActivity extends BaseActivity<SearchConditionContract.View, SearchConditionPresenter> implements SearchConditionContract.View, View.OnClickListener {

    private FrameLayout heardFl;
    private TextView tvFenzhi;
    private ImageView imgFinish;
    private TextView tvPreservation;
    private RecyclerView rvConditionCountry;
    private RecyclerView rvConditionXuewei;
    private RangeSeekBar rsb_tf;
    private LastInputEditText etTfMin;
    private LastInputEditText etTfMax;
    private LastInputEditText etYsMin;
    private LastInputEditText etYsMax;
    private ImageView imgZhuanhuan;
    private RangeSeekBar rsbYs;

    /**
     * Rows for the country adapter; each row carries an isclick flag, and the click listener keeps
     * exactly one flag set.
     */
    private List<NewCountryListBean> newCountryListBeans = new ArrayList<>();
    /**
     * Rows for the level adapter, reusing NewCountryListBean as a generic id/name/selected row;
     * getXueZhi clears and refills this list on each call.
     */
    private List<NewCountryListBean> newxuezhiListBeans = new ArrayList<>();

    private SearchConditionCountryAdapter searchConditionCountryAdapter;
    private SearchXueZhiAdapter searchXueZhiAdapter;
    /**
     * Current tf bounds as whole numbers in 0..120; the tf watchers, the tf bar listener and the
     * save checks all read and write these.
     */
    private int minNum = 0;
    private int maxNum = 120;
    /**
     * Current Ys bounds in 0..9, kept to one decimal place when they come from the bar (for
     * example 6.5).
     */
    private float YsminNum = 0;
    private float YsmaxNum = 9;
    /**
     * pjf bounds used while isFenZhi is true, on the 0..4 scale with one decimal place.
     */
    private float pjfMinNum = 0;
    private float pjfMaxNum = 4;
    private LastInputEditText etPjfMin;
    private LastInputEditText etPjfMax;
    private RangeSeekBar rsbPjf;
    /**
     * Chooses which pjf scale is active: true uses pjfMinNum/pjfMaxNum on 0..4, false uses
     * B_pjf_min/B_pjf_max on 0..100.
     */
    private boolean isFenZhi = true;
    /**
     * pjf bounds used while isFenZhi is false, as whole numbers on the 0..100 scale.
     */
    private int B_pjf_min = 0;
    private int B_pjf_max = 100;
    private TextView tvNumStart;
    private TextView tvNumZhong;
    private TextView tvNumEnd;
    private String searchType;
    private String type;
    private LocalDao localDao;
    private String countryName;
    /**
     * countryID and countryName follow the selected country row; levelId follows the selected
     * level row and is 0 until a selection sets it.
     */
    private int countryID;
    private int levelId = 0;


    @Override
    protected View setContentLayoutView() {
        // Inflates with a null parent, so the root layout params of the XML are not applied
        // against a container here.
        return getLayoutInflater().inflate(R.layout.activity_new_search_condition, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        // localDao must exist before isFenZhi is read and before initID runs, because initID fills
        // the edit boxes from saved values.
        localDao=new LocalDao(this);
        // Read before initID so that initID puts the saved pair that matches the active pjf scale
        // into the pjf boxes.
        isFenZhi=localDao.getSavaFenZhi();
        initID();
        // "1" here makes a successful save open NewSearchActivity; any other value just closes the
        // screen after saving.
        type = getIntent().getStringExtra("type");
        // Top padding equal to the status bar height keeps the header below the translucent status
        // bar set just above.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);


        //托福
        rsb_tf.setRange(0, 120, 1);
        // Saved tf bounds seed both the fields and the bar so that the first check on save sees
        // the restored values, not the 0/120 defaults.
        minNum = localDao.getSavaTFMin();
        maxNum = localDao.getSavaTFMax();
        rsb_tf.setProgress(minNum, maxNum);
        rsb_tf.setIndicatorTextDecimalFormat("0");
        rsb_tf.getRightSeekBar().setIndicatorText(maxNum + "分");
        rsb_tf.getLeftSeekBar().setIndicatorText(minNum + "分");

        //雅思
        rsbYs.setRange(0, 9, 0.1f);
        // Restored Ys bounds go onto a 0..9 bar that moves in 0.1 steps.
        YsminNum = localDao.getSavaYSMin();
        YsmaxNum = localDao.getSavaYSMax();
        rsbYs.setProgress(YsminNum, YsmaxNum);
        rsbYs.setIndicatorTextDecimalFormat("0");
        rsbYs.getLeftSeekBar().setIndicatorText(YsminNum + "分");
        rsbYs.getRightSeekBar().setIndicatorText(YsmaxNum + "分");

        //平均分
        if (isFenZhi) {
            tvNumStart.setText("0.0");
            tvNumZhong.setText("2.0");
            tvNumEnd.setText("4.0");
            tvFenzhi.setText("4.0分制");
            rsbPjf.setRange(0, 4, 0.1f);
            pjfMinNum = localDao.getSavaPJFMin();
            pjfMaxNum = localDao.getSavaPJFMax();
            rsbPjf.setProgress(pjfMinNum, pjfMaxNum);
            rsbPjf.setIndicatorTextDecimalFormat("0");
            rsbPjf.getLeftSeekBar().setIndicatorText(pjfMinNum + "分");
            rsbPjf.getRightSeekBar().setIndicatorText(pjfMaxNum + "分");
        } else {
            tvFenzhi.setText("百分制");
            B_pjf_min = localDao.getSavaBPJFMin();
            B_pjf_max = localDao.getSavaBPJFMax();
            tvNumStart.setText("0");
            tvNumZhong.setText("50");
            tvNumEnd.setText("100");
            // The 100-point scale uses whole steps of 1, unlike the 0.1 steps of the 4.0 scale.
            rsbPjf.setRange(0, 100, 1);
            rsbPjf.setProgress(B_pjf_min, B_pjf_max);
            rsbPjf.setIndicatorTextDecimalFormat("0");
            rsbPjf.getLeftSeekBar().setIndicatorText(B_pjf_min + "分");
            rsbPjf.getRightSeekBar().setIndicatorText(B_pjf_max + "分");
        }

        searchConditionCountryAdapter = new SearchConditionCountryAdapter();
        searchXueZhiAdapter = new SearchXueZhiAdapter();
        // Both lists use a wrapping row flexbox, so items flow left to right and wrap onto new
        // lines.
        MyFlexboxLayoutManager mFlexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvConditionCountry.setFocusable(false);
        rvConditionCountry.setLayoutManager(mFlexboxLayoutManager);
        rvConditionCountry.setHasFixedSize(true);
        rvConditionCountry.setAdapter(searchConditionCountryAdapter);
        // Single selection: clear every row's flag, mark the tapped row, copy its name and id into
        // countryName/countryID for saving, then redraw the whole list so old highlights
        // disappear.
        searchConditionCountryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (NewCountryListBean newCountryListBean : searchConditionCountryAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                searchConditionCountryAdapter.getData().get(position).setIsclick(true);

                countryName = searchConditionCountryAdapter.getData().get(position).getName();
                countryID =searchConditionCountryAdapter.getData().get(position).getId();
                searchConditionCountryAdapter.notifyDataSetChanged();
            }
        });
        MyFlexboxLayoutManager mFlexboxLayoutManager2 = new MyFlexboxLayoutManager(getActivity());
        mFlexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager2.setAlignItems(AlignItems.STRETCH);
        rvConditionXuewei.setFocusable(false);
        rvConditionXuewei.setLayoutManager(mFlexboxLayoutManager2);
        rvConditionXuewei.setHasFixedSize(true);
        rvConditionXuewei.setAdapter(searchXueZhiAdapter);
        // Same single-select pattern for the level list; only the id is kept, in levelId, which
        // onClick saves.
        searchXueZhiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                levelId = searchXueZhiAdapter.getData().get(position).getId();
                searchXueZhiAdapter.getData().get(position).setIsclick(true);
                searchXueZhiAdapter.notifyDataSetChanged();
            }
        });

        //托福最小值edittext变化监听
        TextWatcher textWatcher_tf_min = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a tf box resets the Ys bar and its labels to the full 0..9 span, so
                // only one of the two bars shows a narrowed range at a time.
                rsbYs.getLeftSeekBar().setIndicatorText("0.0分");
                rsbYs.getRightSeekBar().setIndicatorText("9.0分");
                rsbYs.setProgress(0, 9);
                // An empty box falls back to the lower limit 0 without touching the bar.
                if (TextUtils.isEmpty(etTfMin.getText().toString())) {
                    minNum = 0;
                    return;
                }
                // Text that is not an integer leaves minNum as it was and does nothing else.
                try {
                    minNum = Integer.valueOf(etTfMin.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Checks run in order: at least 120, then not below maxNum; only a value that
                // passes both moves the bar. Example: with maxNum 100, typing 95 moves the bar to
                // 95..100, while 100 only shows a tip.
                if (minNum >= 120) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过" + "120");
                } else if (minNum >= maxNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过右侧输入框");
                } else if (maxNum <= 120) {
                    rsb_tf.setProgress(minNum, maxNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        //托福最大值edittext变化监听
        TextWatcher textWatcher_tf_max = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rsbYs.getLeftSeekBar().setIndicatorText("0.0分");
                rsbYs.getRightSeekBar().setIndicatorText("9.0分");
                rsbYs.setProgress(0, 9);
                // An empty max box falls back to the top limit 120.
                if (TextUtils.isEmpty(etTfMax.getText().toString())) {
                    maxNum = 120;
                    return;
                }
                try {
                    maxNum = Integer.valueOf(etTfMax.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Unlike the min box, 120 itself is accepted here; values above 120, or not above
                // minNum, only show a tip.
                if (maxNum > 120) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过" + "120");
                } else if (maxNum <= minNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可小于左侧");
                } else if (maxNum <= 120) {
                    rsb_tf.setProgress(minNum, maxNum);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added after initID has already filled the boxes, so those first setText calls do not run
        // the checks.
        etTfMin.addTextChangedListener(textWatcher_tf_min);
        etTfMax.addTextChangedListener(textWatcher_tf_max);
        //托福拖动变化监听
        rsb_tf.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Bar values are floats; rounding to the nearest whole number (for example 87.6
                // becomes 88) gives the label, the fields and the box text.
                rsb_tf.getLeftSeekBar().setIndicatorText(Math.round(leftValue) + "分");
                rsb_tf.getRightSeekBar().setIndicatorText(Math.round(rightValue) + "分");
                // Watchers are detached while the boxes are rewritten; otherwise each setText
                // would re-run the watcher, reset the Ys bar and push the value back into this bar
                // while it is being dragged.
                etTfMin.removeTextChangedListener(textWatcher_tf_min);
                etTfMax.removeTextChangedListener(textWatcher_tf_max);
                minNum = Math.round(leftValue);
                maxNum = Math.round(rightValue);

                etTfMin.setText(Math.round(leftValue) + "");
                etTfMax.setText(Math.round(rightValue) + "");
                // Attached again so that later typing is still checked.
                etTfMin.addTextChangedListener(textWatcher_tf_min);
                etTfMax.addTextChangedListener(textWatcher_tf_max);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Starting a drag on the tf bar resets the Ys bar to its full span, matching what
                // typing in a tf box does.
                rsbYs.getLeftSeekBar().setIndicatorText("0.0分");
                rsbYs.getRightSeekBar().setIndicatorText("9.0分");
                rsbYs.setProgress(0, 9);

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //雅思最小值edittext变化监听
        TextWatcher textWatcher_ys_min = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a Ys box resets the tf bar and labels to the full 0..120 span.
                rsb_tf.setProgress(0, 120);
                rsb_tf.getLeftSeekBar().setIndicatorText("0分");
                rsb_tf.getRightSeekBar().setIndicatorText("120分");
                // Only text of exactly three characters, such as "6.5", is parsed. Shorter text
                // resets the bound to 0 and stops. Longer text keeps the previous YsminNum and
                // goes on to the checks with it.
                if (etYsMin.getText().toString().length() == 3) {
                    YsminNum = Float.parseFloat(etYsMin.getText().toString().trim());
                } else if (etYsMin.getText().toString().length() < 3) {
                    YsminNum = 0;
                    return;
                }
                // A parsed value above 9 or not below YsmaxNum only shows a tip; otherwise the bar
                // moves. Example: with YsmaxNum 7.0, typing "6.5" sets the bar to 6.5..7.0.
                if (YsminNum > 9) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入分数不可超过9.0");
                } else if (YsminNum >= YsmaxNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可大于右侧输入框分数");
                } else {
                    rsbYs.setProgress(YsminNum, YsmaxNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        //雅思最大值edittext变化监听
        TextWatcher textWatcher_ys_max = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rsb_tf.setProgress(0, 120);
                rsb_tf.getLeftSeekBar().setIndicatorText("0分");
                rsb_tf.getRightSeekBar().setIndicatorText("120分");
                // Same three-character rule as the min box; shorter text resets the upper bound to
                // 9.
                if (etYsMax.getText().toString().length() == 3) {
                    YsmaxNum = Float.parseFloat(etYsMax.getText().toString().trim());
                } else if (etYsMax.getText().toString().length() < 3) {
                    YsmaxNum = 9;
                    return;
                }
                // 9.0 itself is allowed; a value above 9, or one not above YsminNum, only shows a
                // tip.
                if (YsmaxNum > 9) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入分数不可超过9.0");
                } else if (YsmaxNum <= YsminNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入内容不可小于左侧");
                } else {
                    rsbYs.setProgress(YsminNum, YsmaxNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etYsMin.addTextChangedListener(textWatcher_ys_min);
        etYsMax.addTextChangedListener(textWatcher_ys_max);
        //雅思拖动变化监听
        rsbYs.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds to one decimal by scaling by ten: 6.47 becomes 64.7, rounds to 65, and
                // divides back to 6.5. Values on 0..9 at one decimal always print as three
                // characters, which the Ys watchers need in order to parse them.
                rsbYs.getLeftSeekBar().setIndicatorText(Math.round(leftValue * 10) / 10.0f + "分");
                rsbYs.getRightSeekBar().setIndicatorText(Math.round(rightValue * 10) / 10.0f + "分");
                // Watchers are detached during the write-back for the same reason as with the tf
                // bar: otherwise the write-back would feed into the watcher and reset the tf bar.
                etYsMin.removeTextChangedListener(textWatcher_ys_min);
                etYsMax.removeTextChangedListener(textWatcher_ys_max);
                YsminNum = Math.round(leftValue * 10) / 10.0f;
                YsmaxNum = Math.round(rightValue * 10) / 10.0f;

                etYsMin.setText(Math.round(leftValue * 10) / 10.0f + "");
                etYsMax.setText(Math.round(rightValue * 10) / 10.0f + "");
                etYsMin.addTextChangedListener(textWatcher_ys_min);
                etYsMax.addTextChangedListener(textWatcher_ys_max);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Starting a drag on the Ys bar resets the tf bar to its full span.
                rsb_tf.setProgress(0, 120);
                rsb_tf.getLeftSeekBar().setIndicatorText("0分");
                rsb_tf.getRightSeekBar().setIndicatorText("120分");
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //平均分最小值edittext变化监听
        TextWatcher textWatcher_pjf_min = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The active scale decides how the text is read: the 4.0 scale uses the
                // three-character decimal rule, the 100-point scale parses an integer.
                if (isFenZhi) {
                    // As with Ys, only text such as "3.5" is parsed; shorter text resets the lower
                    // bound to 0.
                    if (etPjfMin.getText().toString().length() == 3) {
                        pjfMinNum = Float.parseFloat(etPjfMin.getText().toString().trim());
                    } else if (etPjfMin.getText().toString().length() < 3) {
                        pjfMinNum = 0;
                        return;
                    }
                    if (pjfMinNum > 4) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入分数不可超过4.0");
                    } else if (pjfMinNum >= pjfMaxNum) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可大于右侧输入框分数");
                    } else {
                        rsbPjf.setProgress(pjfMinNum, pjfMaxNum);
                    }
                } else {
                    // On the 100-point scale, empty text falls back to 0, and text that is not an
                    // integer leaves B_pjf_min unchanged.
                    if (TextUtils.isEmpty(etPjfMin.getText().toString())) {
                        B_pjf_min = 0;
                        return;
                    }
                    try {
                        B_pjf_min = Integer.valueOf(etPjfMin.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (B_pjf_min >= 100) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过" + "100");
                    } else if (B_pjf_min >= B_pjf_max) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过右侧输入框");
                    } else {
                        rsbPjf.setProgress(B_pjf_min, B_pjf_max);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        //平均分最大值edittext变化监听
        TextWatcher textWatcher_pjf_max = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the min watcher, but checks that the upper bound stays above the lower
                // one.
                if (isFenZhi) {
                    if (etPjfMax.getText().toString().length() == 3) {
                        pjfMaxNum = Float.parseFloat(etPjfMax.getText().toString().trim());
                    } else if (etPjfMax.getText().toString().length() < 3) {
                        pjfMaxNum = 4;
                        return;
                    }
                    if (pjfMaxNum > 4) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入分数不可超过4.0");
                    } else if (pjfMaxNum <= pjfMinNum) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可小于左侧");
                    } else {
                        rsbPjf.setProgress(pjfMinNum, pjfMaxNum);
                    }
                } else {
                    // On the 100-point scale, the fallback for empty text and the limit check run
                    // before the bar is moved to B_pjf_min..B_pjf_max.
                    if (TextUtils.isEmpty(etPjfMax.getText().toString())) {
                        B_pjf_max = 120;
                        return;
                    }
                    try {
                        B_pjf_max = Integer.valueOf(etPjfMax.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (B_pjf_max > 100) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可超过" + "120");
                    } else if (B_pjf_max <= B_pjf_min) {
                        Tip.showTip(NewSearchConditionActivity.this, "输入内容不可小于左侧");
                    } else {
                        rsbPjf.setProgress(B_pjf_min, B_pjf_max);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        //平均分拖动变化监听
        rsbPjf.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Bar values are written back according to the active scale: one decimal and the
                // pjfMinNum/pjfMaxNum fields for the 4.0 scale, whole numbers and the B_pjf fields
                // for the 100-point scale.
                if (isFenZhi) {
                    rsbPjf.getLeftSeekBar().setIndicatorText(Math.round(leftValue * 10) / 10.0f + "分");
                    rsbPjf.getRightSeekBar().setIndicatorText(Math.round(rightValue * 10) / 10.0f + "分");
                    // Removing and then adding the pjf watchers here means they are attached to
                    // the boxes once this listener has run.
                    etPjfMin.removeTextChangedListener(textWatcher_pjf_min);
                    etPjfMax.removeTextChangedListener(textWatcher_pjf_max);
                    // Example: a left value of 2.96 becomes 3.0, which prints as three characters
                    // as the pjf min watcher expects.
                    pjfMinNum = Math.round(leftValue * 10) / 10.0f;
                    pjfMaxNum = Math.round(rightValue * 10) / 10.0f;

                    etPjfMin.setText(Math.round(leftValue * 10) / 10.0f + "");
                    etPjfMax.setText(Math.round(rightValue * 10) / 10.0f + "");
                    etPjfMin.addTextChangedListener(textWatcher_pjf_min);
                    etPjfMax.addTextChangedListener(textWatcher_pjf_max);
                } else {
                    // On the 100-point scale, a right value of 99.5 rounds to 100.
                    rsbPjf.getLeftSeekBar().setIndicatorText(Math.round(leftValue) + "分");
                    rsbPjf.getRightSeekBar().setIndicatorText(Math.round(rightValue) + "分");
                    etPjfMin.removeTextChangedListener(textWatcher_pjf_min);
                    etPjfMax.removeTextChangedListener(textWatcher_pjf_max);
                    B_pjf_min = Math.round(leftValue);
                    B_pjf_max = Math.round(rightValue);

                    etPjfMin.setText(Math.round(leftValue) + "");
                    etPjfMax.setText(Math.round(rightValue) + "");
                    etPjfMin.addTextChangedListener(textWatcher_pjf_min);
                    etPjfMax.addTextChangedListener(textWatcher_pjf_max);
                }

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
     * Looks up the views, registers the three click targets and sets decimal input for the Ys and
     * pjf boxes. It also fills every box from LocalDao, which works only because localDao and
     * isFenZhi are set beforehand.
     */
    private void initID() {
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
        // The tf boxes keep whatever input type the layout gives them; only the Ys and pjf boxes
        // are switched to decimal input here.
        etYsMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etYsMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPjfMin = findViewById(R.id.et_pjf_min);
        etPjfMax = findViewById(R.id.et_pjf_max);
        rsbPjf = findViewById(R.id.rsb_pjf);
        etPjfMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPjfMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // String concatenation turns a saved float such as 6.5 into "6.5"; this runs before any
        // watcher is attached, so it does not move the bars.
        etTfMin.setText(""+localDao.getSavaTFMin());
        etTfMax.setText(""+localDao.getSavaTFMax());
        etYsMin.setText(""+localDao.getSavaYSMin());
        etYsMax.setText(""+localDao.getSavaYSMax());
        if (isFenZhi){
            etPjfMin.setText(""+localDao.getSavaPJFMin());
            etPjfMax.setText(""+localDao.getSavaPJFMax());
        }else {
            etPjfMin.setText(""+localDao.getSavaBPJFMin());
            etPjfMax.setText(""+localDao.getSavaBPJFMax());
        }
        tvNumStart = findViewById(R.id.tv_num_start);
        tvNumZhong = findViewById(R.id.tv_num_zhong);
        tvNumEnd = findViewById(R.id.tv_num_end);
    }


    @Override
    protected void getNewsData() {
        // Both requests go to the presenter; the results return through getAllCountry and
        // getXueZhi below, which fill the two adapters.
        mPresenter.getAllCountry();
        mPresenter.getXueZhi("0");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_zhuanhuan:
                // Switching scale resets the shared pjf bar, its labels and the tick texts to the
                // full span of the new scale. The numeric fields of the new scale keep their
                // previous values, and the box texts are not rewritten here.
                if (isFenZhi) {
                    isFenZhi = false;
                    tvFenzhi.setText("百分制");
                    rsbPjf.setRange(0, 100, 1);
                    // The 100-point scale spans 0..100 in whole steps.
                    rsbPjf.setProgress(0, 100);
                    rsbPjf.setIndicatorTextDecimalFormat("0");
                    rsbPjf.getLeftSeekBar().setIndicatorText("0分");
                    rsbPjf.getRightSeekBar().setIndicatorText("100分");
                    tvNumStart.setText("0");
                    tvNumZhong.setText("50");
                    tvNumEnd.setText("100");
                } else {
                    // Switching back gives the 0..4 span with 0.1 steps.
                    isFenZhi = true;
                    tvNumStart.setText("0.0");
                    tvNumZhong.setText("2.0");
                    tvNumEnd.setText("4.0");
                    tvFenzhi.setText("4.0分制");
                    rsbPjf.setRange(0, 4, 0.1f);
                    rsbPjf.setProgress(0, 4);
                    rsbPjf.setIndicatorTextDecimalFormat("0");
                    rsbPjf.getLeftSeekBar().setIndicatorText("0.0分");
                    rsbPjf.getRightSeekBar().setIndicatorText("4.0分");

                }
                break;
            case R.id.tv_preservation:
                // Any empty box blocks saving. The range checks that follow use the stored fields
                // rather than the box text, so they see the last value a watcher or bar accepted.
                if (TextUtils.isEmpty(etTfMin.getText().toString()) || TextUtils.isEmpty(etTfMax.getText().toString())
                        || TextUtils.isEmpty(etYsMin.getText().toString()) || TextUtils.isEmpty(etYsMax.getText().toString())
                        || TextUtils.isEmpty(etPjfMin.getText().toString()) || TextUtils.isEmpty(etPjfMax.getText().toString())
                ) {
                    Tip.showTip(NewSearchConditionActivity.this, "输入框内容不可为空");
                    return;
                }
                // tf checks: minimum at most 120, strictly below the maximum, and maximum at most
                // 120. The fourth check repeats the ordering test from the other side with its own
                // message.
                if (minNum > 120) {
                    Tip.showTip(NewSearchConditionActivity.this, "托福最大值" + "120");
                    return;
                }
                if (minNum >= maxNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "托福最小值不可大于最大值");
                    return;
                }
                if (maxNum > 120) {
                    Tip.showTip(NewSearchConditionActivity.this, "托福最大值" + "120");
                    return;
                }
                if (maxNum <= minNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "托福最大值不可小于最小值");
                    return;
                }

                // Ys checks follow the same pattern with an upper limit of 9.
                if (YsminNum > 9) {
                    Tip.showTip(NewSearchConditionActivity.this, "雅思分数不可超过9.0");
                    return;
                }
                if (YsminNum >= YsmaxNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "雅思最小值不可大于最大值");
                    return;
                }
                if (YsmaxNum > 9) {
                    Tip.showTip(NewSearchConditionActivity.this, "雅思分数不可超过9.0");
                    return;
                }
                if (YsmaxNum <= YsminNum) {
                    Tip.showTip(NewSearchConditionActivity.this, "雅思最大值不可小于最小值");
                    return;
                }
                // Only the pjf pair of the active scale is checked, against 4 or 100 respectively.
                if (isFenZhi) {
                    if (pjfMinNum > 4) {
                        Tip.showTip(NewSearchConditionActivity.this, "当前平均分最大分值为" + "4.0，最小分值为0.0");
                        return;
                    }
                    if (pjfMinNum >= pjfMaxNum) {
                        Tip.showTip(NewSearchConditionActivity.this, "平均分最小值不可大于最大值");
                        return;
                    }
                    if (pjfMaxNum > 4) {
                        Tip.showTip(NewSearchConditionActivity.this, "当前平均分最大分值为" + "4.0，最小分值为0.0");
                        return;
                    }
                    if (pjfMaxNum <= pjfMinNum) {
                        Tip.showTip(NewSearchConditionActivity.this, "平均分最大值不可大小最小值");
                        return;
                    }
                } else {
                    if (B_pjf_min >= 100) {
                        Tip.showTip(NewSearchConditionActivity.this, "当前平均分最大分值为" + "100，最小分值为0");
                        return;
                    }
                    if (B_pjf_min >= B_pjf_max) {
                        Tip.showTip(NewSearchConditionActivity.this, "平均分最小值不可大于最大值");
                        return;
                    }
                    if (B_pjf_max > 100) {
                        Tip.showTip(NewSearchConditionActivity.this, "当前平均分最大分值为" + "100，最小分值为0");
                        return;
                    }
                    if (B_pjf_max <= B_pjf_min) {
                        Tip.showTip(NewSearchConditionActivity.this, "平均分最大值不可大小最小值");
                        return;
                    }

                }
                // Saves country, level and all bounds, including both pjf pairs whichever scale is
                // active, plus the scale flag, which initView reads back on the next visit.
                localDao.savaCountry(countryName);
                localDao.savaXueWei(levelId);
                localDao.savaTFMin(minNum);
                localDao.savaTFMAX(maxNum);
                localDao.savaYSMin(YsminNum);
                localDao.savaYSMAX(YsmaxNum);
                localDao.savaPJFMin(pjfMinNum);
                localDao.savaPJFMax(pjfMaxNum);
                localDao.savaBPJFMin(B_pjf_min);
                localDao.savaBPJFMax(B_pjf_max);
                localDao.savaCountryID(countryID);
                localDao.saveFenZhi(isFenZhi);
                // type comes from the launching intent's "type" extra; "1" opens NewSearchActivity
                // with an empty "body" and a "searchType" of "1" before closing this screen.
                if (type.equals("1")) {
                    Intent intent = new Intent(this, NewSearchActivity.class);
                    intent.putExtra("body", "");
                    intent.putExtra("searchType", String.valueOf(1));
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                break;


        }
    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> allCoutryBeans) {
        // -1 from getSaveCountryId is treated as "nothing saved"; in that case the first row is
        // selected.
        int saveCountryId = localDao.getSaveCountryId();
        QueryAllCoutryBean queryAllCoutryBean = new QueryAllCoutryBean();
        queryAllCoutryBean.setId(0);
        queryAllCoutryBean.setCountryName("全部");
        // Inserts an entry with id 0 named "全部" at the front of the caller's list, so index 0 is
        // always this entry and real countries shift up by one.
        allCoutryBeans.add(0, queryAllCoutryBean);
        // With nothing saved, the front entry becomes the selection and its name and id go into
        // countryName/countryID, so a save made without tapping stores id 0.
        if (saveCountryId == -1) {
            countryName = allCoutryBeans.get(0).getCountryName();
            countryID = allCoutryBeans.get(0).getId();
            newCountryListBeans.add(new NewCountryListBean(true, allCoutryBeans.get(0).getId(), allCoutryBeans.get(0).getCountryName()));
            for (int i = 1; i < allCoutryBeans.size(); i++) {
                newCountryListBeans.add(new NewCountryListBean(false, allCoutryBeans.get(i).getId(), allCoutryBeans.get(i).getCountryName()));
            }

        } else {
            // Otherwise the row whose id equals the saved id is marked. If no row matches, no row
            // is marked and countryName/countryID keep their previous values.
            for (int i = 0; i < allCoutryBeans.size(); i++) {
                if (allCoutryBeans.get(i).getId() == saveCountryId) {
                    countryID = allCoutryBeans.get(i).getId();
                    countryName = allCoutryBeans.get(i).getCountryName();
                    newCountryListBeans.add(new NewCountryListBean(true, allCoutryBeans.get(i).getId(), allCoutryBeans.get(i).getCountryName()));
                } else {
                    newCountryListBeans.add(new NewCountryListBean(false, allCoutryBeans.get(i).getId(), allCoutryBeans.get(i).getCountryName()));
                }
            }
        }
        // Rows are appended to newCountryListBeans, which is not cleared here, and the list is
        // then handed to the adapter as its data.
        searchConditionCountryAdapter.setNewInstance(newCountryListBeans);
    }


    @Override
    public void getXueZhi(List<XueZhiListBean> xueZhiListBeans) {
        // Whether an extra front entry is added depends on the saved home type: when it is 0 the
        // server list is used as is, otherwise an entry with id 0 is inserted first.
        int savaXueWei = localDao.getSavaXueWei();
        int savaHomeType = localDao.getSavaHomeType();
        // This branch assumes xueZhiListBeans has at least one item, since index 0 is read for the
        // default selection.
        if (savaHomeType == 0) {
            newxuezhiListBeans.clear();
            // Nothing saved (-1): the first server entry is selected and its id becomes levelId.
            if (savaXueWei == -1) {
                levelId=xueZhiListBeans.get(0).getId();
                newxuezhiListBeans.add(new NewCountryListBean(true, xueZhiListBeans.get(0).getId(), xueZhiListBeans.get(0).getLevelName()));
                for (int i = 1; i < xueZhiListBeans.size(); i++) {
                    XueZhiListBean xueZhiListBean = xueZhiListBeans.get(i);
                    newxuezhiListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                }
            } else {
                // A saved 0 marks the first row as selected but leaves levelId at its current
                // value.
                if (savaXueWei == 0) {
                    newxuezhiListBeans.add(new NewCountryListBean(true, xueZhiListBeans.get(0).getId(), xueZhiListBeans.get(0).getLevelName()));
                    for (int i = 1; i < xueZhiListBeans.size(); i++) {
                        newxuezhiListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                    }
                } else {
                    // Any other saved id marks the matching row and copies its id into levelId;
                    // with no match, nothing is marked.
                    for (int i = 0; i < xueZhiListBeans.size(); i++) {
                        if (xueZhiListBeans.get(i).getId() == savaXueWei) {
                            levelId=xueZhiListBeans.get(i).getId();
                            newxuezhiListBeans.add(new NewCountryListBean(true, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                        } else {
                            newxuezhiListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                        }
                    }
                }
            }
            searchXueZhiAdapter.setNewInstance(newxuezhiListBeans);
        } else {
            // For other home types, an entry with id 0 named "全部" is inserted at the front of the
            // caller's list.
            newxuezhiListBeans.clear();
            XueZhiListBean xueZhiListBean = new XueZhiListBean();
            xueZhiListBean.setId(0);
            xueZhiListBean.setLevelName("全部");
            xueZhiListBeans.add(0, xueZhiListBean);
            // With nothing saved, the inserted entry is selected and levelId becomes 0.
            if (savaXueWei == -1) {
                levelId=xueZhiListBeans.get(0).getId();
                newxuezhiListBeans.add(new NewCountryListBean(true, xueZhiListBeans.get(0).getId(), xueZhiListBeans.get(0).getLevelName()));
                for (int i = 1; i < xueZhiListBeans.size(); i++) {
                    XueZhiListBean xueZhiListBean1 = xueZhiListBeans.get(i);
                    newxuezhiListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                }
            } else {
                // A saved 0 matches the inserted entry here, so it is selected and levelId is set
                // to 0.
                for (int i = 0; i < xueZhiListBeans.size(); i++) {
                    if (xueZhiListBeans.get(i).getId() == savaXueWei) {
                        levelId=xueZhiListBeans.get(i).getId();
                        newxuezhiListBeans.add(new NewCountryListBean(true, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                    } else {
                        newxuezhiListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
                    }
                }
            }
            searchXueZhiAdapter.setNewInstance(newxuezhiListBeans);

        }
    }

    /**
     * The contract's languages callback; this screen does nothing with the result.
     */
    @Override
    public void getLanguages(OrderTypeBean orderTypeBean) {

    }

    /**
     * A failed request leaves both lists as they are, with no message shown.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }



}
