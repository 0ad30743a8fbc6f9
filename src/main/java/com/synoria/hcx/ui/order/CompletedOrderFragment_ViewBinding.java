/*
 * Links CompletedOrderFragment's order_rv and allorder_srl fields to the matching views inside a
 * given root view, and clears them again on unbind.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class CompletedOrderFragment_ViewBinding implements Unbinder {
  private CompletedOrderFragment target;

  public CompletedOrderFragment_ViewBinding(CompletedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so binding fails
    // at once rather than leaving a field null.
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.allorder_srl = Utils.findRequiredViewAsType(source, R.id.allorder_srl, "field 'allorder_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompletedOrderFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_rv = null;
    target.allorder_srl = null;
  }
}
