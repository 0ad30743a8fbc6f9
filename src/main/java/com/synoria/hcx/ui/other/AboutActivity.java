/*
 * Shows a fixed about text from the string resource about_rq in a TextView that scrolls its own
 * content. It loads no network data, so getNewsData and onFail are empty.
 */
package com.synoria.hcx.ui.other;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;

public class AboutActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View
{
    /**
     * Filled by AboutActivity_ViewBinding through direct field access, so the field must not be
     * private.
     */
    @BindView(R.id.about_tv)
    TextView aboutTv;

    @Override
    protected View setContentLayoutView()
    {
        return getLayoutInflater().inflate(R.layout.activity_about,null);
    }

    @Override
    protected void initView()
    {
        setTranslucentStatus(true);
        // Lets the TextView scroll its text inside its own bounds when the text is taller than the
        // view.
        aboutTv.setMovementMethod(ScrollingMovementMethod.getInstance()) ;
        aboutTv.setText(R.string.about_rq);
    }

    @Override
    protected void getNewsData()
    {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus)
    {

    }
}
