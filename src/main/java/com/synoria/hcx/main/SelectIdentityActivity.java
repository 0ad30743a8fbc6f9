/*
 * Lets the user pick one of two identity options and then opens the main screen. initView hides
 * the title, finds the two rounded layouts and routes their clicks to onClick. onClick writes a
 * pair of codes into SharedUtil before jumping to MainActivity. The presenter callbacks required
 * by NewHomeContract.View are left empty, and getNewsData requests nothing.
 */
package com.synoria.hcx.main;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.csdn.roundview.RoundRelativeLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AppUpDateBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewHomeContract;
import com.synoria.hcx.http.presenter.NewHomePresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.SharedUtil;

public class SelectIdentityActivity extends BaseActivity<NewHomeContract.View, NewHomePresenter> implements NewHomeContract.View, View.OnClickListener {
    private RoundRelativeLayout rrlPostgraduate;
    private RoundRelativeLayout rrlUndergraduate;

    @Override
    protected void getNewsData() {
    }

    @Override
    protected View setContentLayoutView() {
        // Inflated with no parent; the base class receives the returned view.
        return getLayoutInflater().inflate(R.layout.activity_select_identity, null);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        this.rrlUndergraduate = (RoundRelativeLayout) findViewById(R.id.rrl_undergraduate);
        this.rrlPostgraduate = (RoundRelativeLayout) findViewById(R.id.rrl_postgraduate);
        this.rrlUndergraduate.setOnClickListener(this);
        this.rrlPostgraduate.setOnClickListener(this);
    }

    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // rrl_postgraduate stores UserDegreeType 102 with DataType 202, and rrl_undergraduate
        // stores 101 with 201. Both codes are written before the jump, and any other id does
        // nothing.
        if (id != R.id.rrl_postgraduate) {
            if (id == R.id.rrl_undergraduate) {
                SharedUtil.getInstance().put("UserDegreeType", 101);
                SharedUtil.getInstance().put("DataType", 201);
                JumpUtils.skip(this, MainActivity.class, true, null);
                return;
            }
            return;
        }
        SharedUtil.getInstance().put("UserDegreeType", 102);
        SharedUtil.getInstance().put("DataType", 202);
        JumpUtils.skip(this, MainActivity.class, true, null);
    }

    @Override
    public void getAgreement(AppUpDateBean appUpDateBean) {
    }

    @Override
    public void getCurrency_Symbol(OrderTypeBean orderTypeBean) {
    }

    @Override
    public void getOrderType(OrderTypeBean orderTypeBean) {
    }
}
