/*
 * Collects user feedback and sends it through the presenter. Two toggle buttons choose the
 * feedback type. Four text fields are checked in turn, and submit shows a progress dialog before
 * calling the presenter. getFeedBack closes the dialog and the page, while closeDialog only closes
 * the dialog, leaving the form open.
 */
package com.synoria.hcx.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.FeedBackContract;
import com.synoria.hcx.http.presenter.FeedbackPresenter;
import com.synoria.hcx.utils.Tip;

public class FeedbackActivity extends BaseActivity<FeedBackContract.View, FeedbackPresenter> implements FeedBackContract.View
{

    @BindView(R.id.btn_yinshang)
    TextView     btnYinshang;
    @BindView(R.id.btn_yijian)
    TextView     btnYijian;
    @BindView(R.id.feed_back_et_name)
    EditText     feedBackEtName;
    @BindView(R.id.feed_back_et_lianxi)
    EditText     feedBackEtLianxi;
    @BindView(R.id.feed_back_et_eml)
    EditText     feedBackEtEml;
    @BindView(R.id.feed_back_et_neirong)
    EditText     feedBackEtNeirong;
    @BindView(R.id.feed_back_tijiao)
    TextView     feedBackTijiao;

    /**
     * Selection flags for the two toggle buttons; they are switched together with type, and
     * btn_yinshang starts selected.
     */
    private boolean isYinShang = true;
    private boolean isYiJian   = false;
    /**
     * Feedback type sent as the first argument: 0 for btn_yinshang (the default), 1 for
     * btn_yijian.
     */
    private int     type       = 0;

    @Override
    protected View setContentLayoutView()
    {
        return getLayoutInflater().inflate(R.layout.activity_feedback,null);
    }

    @Override
    protected void initView()
    {
        setTranslucentStatus(true);
        // Makes the content field multi-line with room for at least three lines.
        feedBackEtNeirong.setMinLines(3);
        feedBackEtNeirong.setSingleLine(false);

    }

    @Override
    protected void getNewsData()
    {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus)
    {

    }

    @Override
    public void getFeedBack(MsgCode code)
    {
        closeProgress();
        finish();
    }

    @Override
    public void closeDialog()
    {
        closeProgress();
    }

    @OnClick({R.id.btn_yijian,R.id.btn_yinshang,R.id.feed_back_tijiao})
    public void onViewClicked(View view)
    {
        switch(view.getId())
        {
            case R.id.btn_yijian:
                isYiJian = true;
                isYinShang = false;
                // The chosen button gets feedback_btn_drawable and the other home_btn_drawable, so
                // the background marks which type will be sent.
                btnYinshang.setBackgroundResource(R.drawable.home_btn_drawable);
                btnYijian.setBackgroundResource(R.drawable.feedback_btn_drawable);
                type =1;
                break;
            case R.id.btn_yinshang:
                isYinShang = true;
                isYiJian = false;
                btnYinshang.setBackgroundResource(R.drawable.feedback_btn_drawable);
                btnYijian.setBackgroundResource(R.drawable.home_btn_drawable);
                type =0;
                break;
            case R.id.feed_back_tijiao://提交
                // Checks run in order: name, contact, email, then content. The first empty field
                // shows its tip and returns, so one tap shows at most one message and nothing is
                // sent.
                if (TextUtils.isEmpty(feedBackEtName.getText().toString()))
                {
                    Tip.showTip(this,"姓名不可为空");
                    return;
                }
                if (TextUtils.isEmpty(feedBackEtLianxi.getText().toString()))
                {
                    Tip.showTip(this,"联系方式不可为空");
                    return;
                }
                if (TextUtils.isEmpty(feedBackEtEml.getText().toString()))
                {
                    Tip.showTip(this,"邮箱不可为空");
                    return;
                }
                if (TextUtils.isEmpty(feedBackEtNeirong.getText().toString()))
                {
                    Tip.showTip(this,"反馈内容不可为空");
                    return;
                }
                // The progress dialog shown here is closed in getFeedBack on success or in
                // closeDialog.
                showProgress();
                // Name, contact and email are trimmed before sending; the content is passed as
                // typed.
                mPresenter.getFeedBack(type, feedBackEtName.getText().toString().trim(), feedBackEtLianxi.getText().toString().trim(),feedBackEtEml.getText().toString().trim(),feedBackEtNeirong.getText().toString());
                break;
        }
    }

}
