/*
 * Acts as a two-way menu: tapping either row opens one of the two GPA calculator screens through
 * JumpUtils. It makes no request of its own, so it pairs with the null contract and presenter and
 * leaves the data and failure hooks empty.
 */
package com.synoria.hcx.ui.gpa;

import android.view.View;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.JumpUtils;

/**
 * GPA entry from the home shortcuts: picks the standard (score) or the grade calculator.
 */
public class GPAActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_gpa, null);
    }

    @Override
    protected void initView() {
        setTvTitle("GPA计算");
        hideRightTitle();
        // Both rows share this activity as listener, so onClick tells them apart by view id.
        findViewById(R.id.ll_gpa_standard).setOnClickListener(this);
        findViewById(R.id.ll_gpa_grade).setOnClickListener(this);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onClick(View view) {
        // Any id other than the two rows registered in initView falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_gpa_standard:
                JumpUtils.skip(this, GPAStandardActivity.class, false, null);
                break;
            case R.id.ll_gpa_grade:
                JumpUtils.skip(this, GPAGradeActivity.class, false, null);
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
