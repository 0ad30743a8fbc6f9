/*
 * Fills AllOrderFragment's order_rv and allorder_srl fields with views found by id under the given
 * root, and sets them back to null in unbind. unbind also drops the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has a different type, and the message names the
    // field.
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.allorder_srl = Utils.findRequiredViewAsType(source, R.id.allorder_srl, "field 'allorder_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_rv = null;
    target.allorder_srl = null;
  }
}
