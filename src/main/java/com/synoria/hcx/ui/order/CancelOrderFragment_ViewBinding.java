/*
 * Connects the fragment's two annotated fields to views in its inflated layout and clears them on
 * unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class CancelOrderFragment_ViewBinding implements Unbinder {
  private CancelOrderFragment target;

  public CancelOrderFragment_ViewBinding(CancelOrderFragment target, View source) {
    this.target = target;

    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.allorder_srl = Utils.findRequiredViewAsType(source, R.id.allorder_srl, "field 'allorder_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrderFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the check above.
    this.target = null;

    target.order_rv = null;
    target.allorder_srl = null;
  }
}
