/*
 * Binds RefundOrderFragment's order_rv and allorder_srl fields to views found under a source view,
 * and clears them again in unbind.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class RefundOrderFragment_ViewBinding implements Unbinder {
  private RefundOrderFragment target;

  public RefundOrderFragment_ViewBinding(RefundOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed: Butterknife throws if the id is missing or the view has
    // another type.
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.allorder_srl = Utils.findRequiredViewAsType(source, R.id.allorder_srl, "field 'allorder_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_rv = null;
    target.allorder_srl = null;
  }
}
