/*
 * Connects RegisterActivity to its layout. The constructor finds each view by id and stores it in
 * the activity's field. For the eight clickable views it also installs a debouncing listener that
 * forwards to onViewClicked and keeps a reference to the view. unbind clears every field it set,
 * removes those listeners and drops the stored views. It can run only once, because a second call
 * finds target null and throws.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null means the bindings were already released.
   */
  private RegisterActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View imgCodeClickView;
  private View registerCodeBtnClickView;
  private View wxLoginImgClickView;
  private View userXieyiImgClickView;
  private View userAgreementClickView;
  private View userPolicyClickView;
  private View getCodeTvClickView;
  private View registerGoLoginTvClickView;

  /**
   * Searches the whole decor view, so the activity's content view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found as a plain View, cast to the field's type, stored
    // for unbind, then given a listener.
    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, rather than leaving the field null.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerImgcode = Utils.findRequiredViewAsType(source, R.id.register_imgcode, "field 'registerImgcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap on any of these views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the switch on its id can choose the branch.
        target.onViewClicked(clicked);
      }
    });
    target.imgCodeRight = Utils.findRequiredViewAsType(source, R.id.img_code_right, "field 'imgCodeRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn' and method 'onViewClicked'");
    target.registerCodeBtn = Utils.castView(view, R.id.register_code_btn, "field 'registerCodeBtn'", Button.class);
    registerCodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_img, "field 'wxLoginImg' and method 'onViewClicked'");
    target.wxLoginImg = Utils.castView(view, R.id.wx_login_img, "field 'wxLoginImg'", ImageView.class);
    wxLoginImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_img, "field 'userXieyiImg' and method 'onViewClicked'");
    target.userXieyiImg = Utils.castView(view, R.id.user_xieyi_img, "field 'userXieyiImg'", ImageView.class);
    userXieyiImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy, "field 'userPolicy' and method 'onViewClicked'");
    target.userPolicy = Utils.castView(view, R.id.user_policy, "field 'userPolicy'", TextView.class);
    userPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xieyiLl = Utils.findRequiredViewAsType(source, R.id.xieyi_ll, "field 'xieyiLl'", LinearLayout.class);
    target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerOnePassword = Utils.findRequiredViewAsType(source, R.id.register_one_password, "field 'registerOnePassword'", EditText.class);
    target.forgetPsdOneError = Utils.findRequiredViewAsType(source, R.id.forget_psd_one_error, "field 'forgetPsdOneError'", TextView.class);
    target.registerTwoPassword = Utils.findRequiredViewAsType(source, R.id.register_two_password, "field 'registerTwoPassword'", EditText.class);
    target.forgetPsdTwoError = Utils.findRequiredViewAsType(source, R.id.forget_psd_two_error, "field 'forgetPsdTwoError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_go_login_tv, "field 'registerGoLoginTv' and method 'onViewClicked'");
    target.registerGoLoginTv = Utils.castView(view, R.id.register_go_login_tv, "field 'registerGoLoginTv'", TextView.class);
    registerGoLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerSv = Utils.findRequiredViewAsType(source, R.id.register_sv, "field 'registerSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    // Nulling the fields lets the views be released with the layout.
    target.registerPhone = null;
    target.registerImgcode = null;
    target.imgCode = null;
    target.imgCodeRight = null;
    target.registerCodeBtn = null;
    target.wxLoginImg = null;
    target.userXieyiImg = null;
    target.userAgreement = null;
    target.userPolicy = null;
    target.xieyiLl = null;
    target.msgCodeEt = null;
    target.getCodeTv = null;
    target.registerOnePassword = null;
    target.forgetPsdOneError = null;
    target.registerTwoPassword = null;
    target.forgetPsdTwoError = null;
    target.registerGoLoginTv = null;
    target.registerSv = null;

    // Removing each listener drops its reference to the activity held through target.
    imgCodeClickView.setOnClickListener(null);
    imgCodeClickView = null;
    registerCodeBtnClickView.setOnClickListener(null);
    registerCodeBtnClickView = null;
    wxLoginImgClickView.setOnClickListener(null);
    wxLoginImgClickView = null;
    userXieyiImgClickView.setOnClickListener(null);
    userXieyiImgClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    userPolicyClickView.setOnClickListener(null);
    userPolicyClickView = null;
    getCodeTvClickView.setOnClickListener(null);
    getCodeTvClickView = null;
    registerGoLoginTvClickView.setOnClickListener(null);
    registerGoLoginTvClickView = null;
  }
}
