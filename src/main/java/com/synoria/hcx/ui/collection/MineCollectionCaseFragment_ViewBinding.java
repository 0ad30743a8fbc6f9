/*
 * ButterKnife binding that fills MineCollectionCaseFragment's list and refresh layout from the
 * fragment's root view, and clears them in unbind(). It has only the two-argument constructor, so
 * the caller must pass in the inflated root.
 */
package com.synoria.hcx.ui.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MineCollectionCaseFragment_ViewBinding implements Unbinder {
  private MineCollectionCaseFragment target;

  @UiThread
  public MineCollectionCaseFragment_ViewBinding(MineCollectionCaseFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or has the wrong type.
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_case_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.mine_case_srl = Utils.findRequiredViewAsType(source, R.id.mine_case_srl, "field 'mine_case_srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionCaseFragment target = this.target;
    // Clearing twice throws, because the first unbind() sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
    target.mine_case_srl = null;
  }
}
