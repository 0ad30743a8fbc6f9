/*
 * Account cancellation screen where the user must tick the agreement selector before the cancel
 * action sends a request. The selector toggles isSel, the agreement text opens the cancellation
 * agreement, and the cancel text calls the presenter only when isSel is true. On success
 * getUserCancellationData removes stored session keys and closes the screen.
 */
package com.synoria.hcx.ui.cancellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineUserCancellationContract;
import com.synoria.hcx.http.presenter.MineUserCancellationDataPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

public class CancellationActivity extends BaseActivity<MineUserCancellationContract.View, MineUserCancellationDataPresenter> implements MineUserCancellationContract.View, View.OnClickListener {

    private ImageView imgCancellationSel;
    private TextView tvCancellationAgreement;
    private TextView tv_cancellation;
    private LocalDao localDao;

    /**
     * Starts false for each new activity, so the agreement must be ticked again every time the
     * screen opens.
     */
    private boolean isSel = false;

    @Override
    public void closeDialog() {
        closeProgress();
    }    //关闭弹出框

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_cancellation, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        imgCancellationSel = (ImageView) findViewById(R.id.img_cancellation_sel);
        tvCancellationAgreement = (TextView) findViewById(R.id.tv_cancellation_agreement);  //注销协议
        tv_cancellation = (TextView) findViewById(R.id.tv_cancellation);   //注销账户

        imgCancellationSel.setOnClickListener(this);
        tvCancellationAgreement.setOnClickListener(this);
        tv_cancellation.setOnClickListener(this);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getUserCancellationData(MsgDataBean bean) {
        closeProgress();
        // Only user id, token and phone are removed; other stored values, such as the user name
        // BindingActivity writes, remain.
        localDao.remove(LocalDao.KEY_USERID);
        localDao.remove(LocalDao.KEY_Token);
        localDao.remove(LocalDao.KEY_MOBILEPHONE);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancellation_sel:
                if (isSel) {
                    isSel = false;
                    // Keeps the view's selected state equal to isSel.
                    imgCancellationSel.setSelected(false);
                } else {
                    isSel = true;
                    imgCancellationSel.setSelected(true);
                }
                break;

            case R.id.tv_cancellation_agreement:
                // Opens the agreement screen through JumpUtils with the id "7" passed as text.
                JumpUtils.JumpAgreement(getActivity(), "7");  //注销协议
                break;

            case R.id.tv_cancellation:
                if (isSel) {
                    showProgress();
                    mPresenter.getCancellation();
                } else {
                    // Without the tick no request is made and no progress is shown.
                    Tip.showTip(CancellationActivity.this, "请先阅读并同意《注销协议》");
                }
                break;
        }
    }
}
