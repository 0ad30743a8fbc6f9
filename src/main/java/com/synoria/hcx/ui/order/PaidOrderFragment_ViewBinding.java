/*
 * Connects PaidOrderFragment's order_rv and allorder_srl fields to their views in an inflated
 * layout through the ButterKnife Unbinder contract. The constructor requires both ids with
 * matching types. unbind nulls both fields and throws if it is called again on the same instance.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class PaidOrderFragment_ViewBinding implements Unbinder {
  private PaidOrderFragment target;

  public PaidOrderFragment_ViewBinding(PaidOrderFragment target, View source) {
    this.target = target;

    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.allorder_srl = Utils.findRequiredViewAsType(source, R.id.allorder_srl, "field 'allorder_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaidOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_rv = null;
    target.allorder_srl = null;
  }
}
