/*
 * Binds WebActivity's zhuanyeWeb field to the R.id.zhuanye_web view, failing if that view is
 * missing or is not a WebView, and clears the field on unbind.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.zhuanyeWeb = Utils.findRequiredViewAsType(source, R.id.zhuanye_web, "field 'zhuanyeWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanyeWeb = null;
  }
}
