/*
 * Finds the school fragment's list and refresh layout by id under the fragment's root view, stores
 * them in its fields, and clears them on unbind. Each lookup is required, so a missing id or a
 * wrong view type fails when binding runs.
 */
package com.synoria.hcx.ui.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MineHistorySchoolFragment_ViewBinding implements Unbinder {
  private MineHistorySchoolFragment target;

  public MineHistorySchoolFragment_ViewBinding(MineHistorySchoolFragment target, View source) {
    this.target = target;

    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.collectioSrl = Utils.findRequiredViewAsType(source, R.id.collectio_srl, "field 'collectioSrl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineHistorySchoolFragment target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
    target.collectioSrl = null;
  }
}
