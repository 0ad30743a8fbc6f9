/*
 * Lets the user revisit two stored choices: a degree choice between the bk and sb buttons, and a
 * data choice between school and major. initView reads UserDegreeType and DataType from
 * SharedUtil, turns them into two booleans and paints the matching button of each pair as
 * selected. Taps on the pair buttons only flip a boolean and repaint. Nothing is saved until
 * tv_confirm, which writes both codes back and restarts MainActivity.
 */
package com.synoria.hcx.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.csdn.roundview.RoundTextView;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.SharedUtil;

public class SelectShowDataActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    /**
     * True while school is highlighted (saved as DataType 201), false while major is (202).
     */
    private boolean isType;
    /**
     * True while rtvSelectBk is highlighted (saved as UserDegreeType 101), false while rtvSelectSb
     * is (102).
     */
    private boolean isXueWei;
    /**
     * Raw codes read once in initView; they only seed isXueWei and isType.
     */
    private int isDataType;
    private int isUserDegreeType;
    private RoundTextView rtvSelectBk;
    private RoundTextView rtvSelectMajor;
    private RoundTextView rtvSelectSb;
    private RoundTextView rtvSelectSchool;
    private TextView tvConfirm;

    @Override
    protected void getNewsData() {
    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_select_show_data, null);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        this.isUserDegreeType = ((Integer) SharedUtil.getInstance().get("UserDegreeType", 0)).intValue();
        this.isDataType = ((Integer) SharedUtil.getInstance().get("DataType", 0)).intValue();
        this.rtvSelectBk = (RoundTextView) findViewById(R.id.rtv_select_bk);
        this.rtvSelectSb = (RoundTextView) findViewById(R.id.rtv_select_sb);
        this.rtvSelectSchool = (RoundTextView) findViewById(R.id.rtv_select_school);
        this.rtvSelectMajor = (RoundTextView) findViewById(R.id.rtv_select_major);
        this.tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        this.rtvSelectBk.setOnClickListener(this);
        this.rtvSelectSb.setOnClickListener(this);
        this.rtvSelectSchool.setOnClickListener(this);
        this.rtvSelectMajor.setOnClickListener(this);
        this.tvConfirm.setOnClickListener(this);
        // Only 101 selects bk. The value 102, an unset key (default 0) or any other value falls to
        // the else branch and highlights sb. A selected button gets white text on color_4eb7dd, an
        // unselected one black text on white.
        if (this.isUserDegreeType == 101) {
            this.isXueWei = true;
            this.rtvSelectBk.setTextColor(getResources().getColor(R.color.white));
            this.rtvSelectBk.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
            this.rtvSelectSb.setTextColor(getResources().getColor(R.color.black));
            this.rtvSelectSb.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            this.isXueWei = false;
            this.rtvSelectBk.setTextColor(getResources().getColor(R.color.black));
            this.rtvSelectBk.setBackgroundColor(getResources().getColor(R.color.white));
            this.rtvSelectSb.setTextColor(getResources().getColor(R.color.white));
            this.rtvSelectSb.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
        }
        // Same scheme for the second pair: only 201 highlights school, and every other value,
        // including the default 0, highlights major. The early return skips the major styling
        // below.
        if (this.isDataType == 201) {
            this.isType = true;
            this.rtvSelectSchool.setTextColor(getResources().getColor(R.color.white));
            this.rtvSelectSchool.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
            this.rtvSelectMajor.setTextColor(getResources().getColor(R.color.black));
            this.rtvSelectMajor.setBackgroundColor(getResources().getColor(R.color.white));
            return;
        }
        this.isType = false;
        this.rtvSelectSchool.setTextColor(getResources().getColor(R.color.black));
        this.rtvSelectSchool.setBackgroundColor(getResources().getColor(R.color.white));
        this.rtvSelectMajor.setTextColor(getResources().getColor(R.color.white));
        this.rtvSelectMajor.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Pair buttons mirror the initView styling. Selecting one button repaints both buttons of
        // its pair so exactly one looks selected, and the other pair is untouched. Unknown ids
        // fall to default and do nothing.
        if (id != R.id.tv_confirm) {
            switch (id) {
                case R.id.rtv_select_bk:
                    this.isXueWei = true;
                    this.rtvSelectBk.setTextColor(getResources().getColor(R.color.white));
                    this.rtvSelectBk.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
                    this.rtvSelectSb.setTextColor(getResources().getColor(R.color.black));
                    this.rtvSelectSb.setBackgroundColor(getResources().getColor(R.color.white));
                    return;
                case R.id.rtv_select_major:
                    this.isType = false;
                    this.rtvSelectSchool.setTextColor(getResources().getColor(R.color.black));
                    this.rtvSelectSchool.setBackgroundColor(getResources().getColor(R.color.white));
                    this.rtvSelectMajor.setTextColor(getResources().getColor(R.color.white));
                    this.rtvSelectMajor.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
                    return;
                case R.id.rtv_select_sb:
                    this.isXueWei = false;
                    this.rtvSelectBk.setTextColor(getResources().getColor(R.color.black));
                    this.rtvSelectBk.setBackgroundColor(getResources().getColor(R.color.white));
                    this.rtvSelectSb.setTextColor(getResources().getColor(R.color.white));
                    this.rtvSelectSb.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
                    return;
                case R.id.rtv_select_school:
                    this.isType = true;
                    this.rtvSelectSchool.setTextColor(getResources().getColor(R.color.white));
                    this.rtvSelectSchool.setBackgroundColor(getResources().getColor(R.color.color_4eb7dd));
                    this.rtvSelectMajor.setTextColor(getResources().getColor(R.color.black));
                    this.rtvSelectMajor.setBackgroundColor(getResources().getColor(R.color.white));
                    return;
                default:
                    return;
            }
        }
        // The booleans map back to codes; for example, bk plus major gives UserDegreeType 101 and
        // DataType 202. Both are stored before any activity is started.
        SharedUtil.getInstance().put("UserDegreeType", this.isXueWei ? 101 : 102);
        SharedUtil.getInstance().put("DataType", this.isType ? 201 : 202);
        // The running MainActivity is finished through its static instance and a new one is
        // started, then this screen closes, leaving the new MainActivity in their place.
        MainActivity.instance.finish();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
