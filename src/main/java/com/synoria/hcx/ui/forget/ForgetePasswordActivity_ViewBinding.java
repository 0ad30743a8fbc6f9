/*
 * Binds the first password-reset screen's views to its fields and sends clicks on both code
 * buttons to onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package com.synoria.hcx.ui.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class ForgetePasswordActivity_ViewBinding implements Unbinder {
  private ForgetePasswordActivity target;

  private View getCodeTvView;

  private View getCodeBtnView;

  /**
   * With no root view given, the binding searches the activity window's decor view.
   */
  public ForgetePasswordActivity_ViewBinding(ForgetePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetePasswordActivity_ViewBinding(final ForgetePasswordActivity target, View source) {
    this.target = target;

    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
    target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetePasswordActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.msgCodeEt = null;
    target.getCodeTv = null;
    target.getCodeBtn = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
  }
}
