/*
 * Binds the activity's annotated fields to views found under a root view and sends clicks on six
 * of them to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view gets a DebouncingOnClickListener and is kept in a field so unbind can
 * detach it. unbind clears the fields and listeners and may run only once.
 */
package com.synoria.hcx.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class VerificationCodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes a second unbind throw.
     */
    private VerificationCodeLoginActivity target;

    /**
     * The six clickable views are held only so unbind can remove their listeners.
     */
    private View view7f0901ad;
    private View view7f0900fc;
    private View view7f0904b4;
    private View view7f090802;
    private View view7f0907c1;
    private View view7f090716;

    public VerificationCodeLoginActivity_ViewBinding(VerificationCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeLoginActivity_ViewBinding(final VerificationCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of the wrong type. The
        // description string names the field in that error.
        target.codeLoginPhone = Utils.findRequiredViewAsType(source, R.id.code_login_phone, "field 'codeLoginPhone'", EditText.class);
        target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
        // Clickable views are found first and then cast, so the same reference can be stored,
        // given a listener and later cleared.
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view7f0901ad = view;
        // The debouncing listener drops a click that comes right after another, which limits
        // repeated requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login_btn, "field 'codeLoginBtn' and method 'onViewClicked'");
        target.codeLoginBtn = Utils.castView(view, R.id.code_login_btn, "field 'codeLoginBtn'", TextView.class);
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        view7f0904b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login_img, "field 'wxLoginImg' and method 'onViewClicked'");
        target.wxLoginImg = Utils.castView(view, R.id.wx_login_img, "field 'wxLoginImg'", ImageView.class);
        view7f090802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_xieyi_img, "field 'userXieyiImg' and method 'onViewClicked'");
        target.userXieyiImg = Utils.castView(view, R.id.user_xieyi_img, "field 'userXieyiImg'", ImageView.class);
        view7f0907c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only bound and get no click listener.
        target.xieyiLl = Utils.findRequiredViewAsType(source, R.id.xieyi_ll, "field 'xieyiLl'", LinearLayout.class);
        target.tv_longin_tip = Utils.findRequiredViewAsType(source, R.id.tv_longin_tip, "field 'tv_longin_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'tv_psw_login' and method 'onViewClicked'");
        target.tv_psw_login = Utils.castView(view, R.id.tv_psw_login, "field 'tv_psw_login'", TextView.class);
        view7f090716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeLoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer references its views.
        target.codeLoginPhone = null;
        target.msgCodeEt = null;
        target.getCodeTv = null;
        target.codeLoginBtn = null;
        target.registerBtn = null;
        target.wxLoginImg = null;
        target.userXieyiImg = null;
        target.xieyiLl = null;
        target.tv_longin_tip = null;
        target.tv_psw_login = null;

        // Listeners are removed so the views stop holding anonymous listeners that refer to the
        // activity.
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f0904b4.setOnClickListener(null);
        view7f0904b4 = null;
        view7f090802.setOnClickListener(null);
        view7f090802 = null;
        view7f0907c1.setOnClickListener(null);
        view7f0907c1 = null;
        view7f090716.setOnClickListener(null);
        view7f090716 = null;
    }
}
