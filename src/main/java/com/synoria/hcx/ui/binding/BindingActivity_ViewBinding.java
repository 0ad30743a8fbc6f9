/*
 * Connects BindingActivity's two input fields and two clickable text views to their layout ids and
 * routes clicks on both clickable views to onViewClicked. The clickable views are also held here
 * so unbind can detach their listeners as well as clear the activity's fields.
 */
package com.synoria.hcx.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed here; the activity fields are
   * nulled separately.
   */
  private View getCodeTvView;
  private View getCodeBtnView;

  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
    target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
    View view;
    // One lookup serves both the field and the listener; the description string is what the lookup
    // reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // Clicks go through a debouncing listener, which ignores a click arriving before the previous
    // one has finished being handled, and then on to onViewClicked.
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
    BindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.msgCodeEt = null;
    target.getCodeTv = null;
    target.getCodeBtn = null;

    // Removing the listeners stops the held views from calling into the released activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
  }
}
