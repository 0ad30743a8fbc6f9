/*
 * Fills the fragment's WebView and empty-page layout from the inflated view, failing if either id
 * is missing or has another type; unbind nulls both fields again.
 */
package com.synoria.hcx.ui.visa;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class VisaIntroduceFragment_ViewBinding implements Unbinder {
  private VisaIntroduceFragment target;

  public VisaIntroduceFragment_ViewBinding(VisaIntroduceFragment target, View source) {
    this.target = target;

    target.visa_introduce_web = Utils.findRequiredViewAsType(source, R.id.visa_introduce_web, "field 'visa_introduce_web'", WebView.class);
    target.rl_page_null = Utils.findRequiredViewAsType(source, R.id.rl_page_null, "field 'rl_page_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisaIntroduceFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visa_introduce_web = null;
    target.rl_page_null = null;
  }
}
