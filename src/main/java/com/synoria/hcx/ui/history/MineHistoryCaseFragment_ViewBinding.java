/*
 * Finds the case fragment's list and refresh layout by id under the fragment's root view, stores
 * them in its fields, and nulls them on unbind. The lookups are required, so a missing id or a
 * wrong view type fails when binding runs.
 */
package com.synoria.hcx.ui.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MineHistoryCaseFragment_ViewBinding implements Unbinder {
  private MineHistoryCaseFragment target;

  public MineHistoryCaseFragment_ViewBinding(MineHistoryCaseFragment target, View source) {
    this.target = target;

    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_case_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.mine_case_srl = Utils.findRequiredViewAsType(source, R.id.mine_case_srl, "field 'mine_case_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineHistoryCaseFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
    target.mine_case_srl = null;
  }
}
