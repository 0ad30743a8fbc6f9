/*
 * Shows a read-only summary of the user's saved help request and lets the user either contact
 * customer service or start a new request. getNewsData reads a stored string through LocalDao,
 * parses it into an RQHelpDetailBean and copies its fields into the views that initView looked up,
 * so it has to run after initView. The email and description rows appear only when their values
 * are non-empty. Starting again opens the help form, deletes the stored request and closes this
 * screen.
 */
package com.synoria.hcx.ui.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.RQHelpDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

public class RQHelpDetailActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    private LinearLayout llBody;
    private TextView tvCountryChoice;
    private TextView tvXueweiChoice;
    private TextView tvQuestionType;
    private LinearLayout nameLl;
    private TextView etName;
    private LinearLayout phoneLl;
    private TextView etPhonenumber;
    private LinearLayout emailLl;
    private TextView etEmail;
    private TextView etShijian;
    private LinearLayout llMiaoshu;
    private TextView tvLianxikefu;
    private TextView tvAgain;
    /**
     * Created in getNewsData, not initView, and read again by the tv_again branch of onClick, so
     * that branch depends on getNewsData having run first.
     */
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.activity_rqhelp_detail, null);
        return view;
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        llBody = (LinearLayout) findViewById(R.id.ll_body);
        tvCountryChoice = (TextView) findViewById(R.id.tv_country_choice);
        tvXueweiChoice = (TextView) findViewById(R.id.tv_xuewei_choice);
        tvQuestionType = (TextView) findViewById(R.id.tv_question_type);
        nameLl = (LinearLayout) findViewById(R.id.name_ll);
        etName = (TextView) findViewById(R.id.et_name);
        phoneLl = (LinearLayout) findViewById(R.id.phone_ll);
        etPhonenumber = (TextView) findViewById(R.id.et_phonenumber);
        emailLl = (LinearLayout) findViewById(R.id.email_ll);
        etEmail = (TextView) findViewById(R.id.et_email);
        etShijian = (TextView) findViewById(R.id.et_shijian);
        llMiaoshu = (LinearLayout) findViewById(R.id.ll_miaoshu);
        tvLianxikefu = (TextView) findViewById(R.id.tv_lianxikefu);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        tvLianxikefu.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
    }

    @Override
    protected void getNewsData() {
        localDao = new LocalDao(this);
        String userHelp = localDao.getUserHelp();
        // The stored string is parsed on every call and never cached, so this screen always
        // reflects whatever LocalDao currently holds.
        RQHelpDetailBean rqHelpDetailBean = RQHelpDetailBean.objectFromData(userHelp);
        tvCountryChoice.setText(rqHelpDetailBean.getCountry());
        tvXueweiChoice.setText(rqHelpDetailBean.getXuewei());
        tvQuestionType.setText(rqHelpDetailBean.getQuestionType());
        // Name and phone are written unconditionally, so their rows stay visible even when the
        // bean holds no value for them.
        etName.setText(rqHelpDetailBean.getName());
        etPhonenumber.setText(rqHelpDetailBean.getPhone());
        // TextUtils.isEmpty treats null and zero-length alike, so a missing email hides the whole
        // row (label included) rather than showing a blank field.
        if (TextUtils.isEmpty(rqHelpDetailBean.getEmail())) {
            emailLl.setVisibility(View.GONE);
        } else {
            emailLl.setVisibility(View.VISIBLE);
            etEmail.setText(rqHelpDetailBean.getEmail());
        }
        // Same pattern as email: the description row collapses with GONE when the describe value
        // is null or empty.
        if (TextUtils.isEmpty(rqHelpDetailBean.getDescribe())) {
            llMiaoshu.setVisibility(View.GONE);
        } else {
            llMiaoshu.setVisibility(View.VISIBLE);
            etShijian.setText(rqHelpDetailBean.getDescribe());
        }

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lianxikefu:
                JumpUtils.JumpCustomerServiceActivity(getActivity());
                break;
            case R.id.tv_again:
                // Opens the form before deleting the Key_Rqhelp entry and closing, so returning to
                // this screen later finds no stored request.
                JumpUtils.JumpRQHelpActivity(this);
                localDao.remove(LocalDao.Key_Rqhelp);
                finish();
                break;
            default:
                break;
        }
    }
}
