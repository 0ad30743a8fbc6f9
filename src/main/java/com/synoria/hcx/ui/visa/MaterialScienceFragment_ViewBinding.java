/*
 * Connects the two @BindView fields of MaterialScienceFragment to views found by id in the source
 * view, and sets them back to null on unbind.
 */
package com.synoria.hcx.ui.visa;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MaterialScienceFragment_ViewBinding implements Unbinder {
  private MaterialScienceFragment target;

  public MaterialScienceFragment_ViewBinding(MaterialScienceFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type raises an exception whose message names the field.
    target.visa_introduce_web = Utils.findRequiredViewAsType(source, R.id.visa_introduce_web, "field 'visa_introduce_web'", WebView.class);
    target.rl_page_null = Utils.findRequiredViewAsType(source, R.id.rl_page_null, "field 'rl_page_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialScienceFragment target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visa_introduce_web = null;
    target.rl_page_null = null;
  }
}
