/*
 * Binds the login activity's view fields to views found by id under a root view, and clears them
 * again. The one-argument constructor uses the activity window's decor view as that root, so it
 * needs the content view to be set already. unbind nulls every field and may run once; a second
 * call throws.
 */
package com.synoria.hcx.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
    private PassWordLoginActivity target;

    public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so a layout that drops one of these ids fails here.
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        target.registerImgcode = Utils.findRequiredViewAsType(source, R.id.register_imgcode, "field 'registerImgcode'", EditText.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        target.userXieyiImg = Utils.findRequiredViewAsType(source, R.id.user_xieyi_img, "field 'userXieyiImg'", ImageView.class);
        target.passwordLoginBtn = Utils.findRequiredViewAsType(source, R.id.password_login_btn, "field 'passwordLoginBtn'", Button.class);
        target.wxLoginImg = Utils.findRequiredViewAsType(source, R.id.wx_login_img, "field 'wxLoginImg'", ImageView.class);
        target.forgetPsdTv = Utils.findRequiredViewAsType(source, R.id.forget_psd_tv, "field 'forgetPsdTv'", TextView.class);
        target.userRegister = Utils.findRequiredViewAsType(source, R.id.user_register, "field 'userRegister'", TextView.class);
        target.tv_longin_tip = Utils.findRequiredViewAsType(source, R.id.tv_longin_tip, "field 'tv_longin_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        PassWordLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw at the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.loginPhone = null;
        target.loginPassword = null;
        target.registerImgcode = null;
        target.imgCode = null;
        target.userXieyiImg = null;
        target.passwordLoginBtn = null;
        target.wxLoginImg = null;
        target.forgetPsdTv = null;
        target.userRegister = null;
        target.tv_longin_tip = null;
    }
}
