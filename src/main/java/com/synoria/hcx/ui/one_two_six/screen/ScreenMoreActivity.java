/*
 * Shows the activity_screen_more layout with a translucent status bar. It loads no data and does
 * nothing on request failure, so the empty NullContract/NullPresenter pair only fills
 * BaseActivity's type parameters.
 */
package com.synoria.hcx.ui.one_two_six.screen;

import android.view.View;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;

public class ScreenMoreActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_screen_more, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }
}
