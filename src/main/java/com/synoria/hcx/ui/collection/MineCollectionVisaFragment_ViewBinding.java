package com.synoria.hcx.ui.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

/**
 * Binds the list and refresh views by id. The constructor throws if either is absent from the
 * layout or has the wrong type.
 */
public class MineCollectionVisaFragment_ViewBinding implements Unbinder {
  private MineCollectionVisaFragment target;

  public MineCollectionVisaFragment_ViewBinding(MineCollectionVisaFragment target, View source) {
    this.target = target;

    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_case_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.mine_case_srl = Utils.findRequiredViewAsType(source, R.id.mine_case_srl, "field 'mine_case_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionVisaFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch these views until it is bound again.
    target.mineCollectionRv = null;
    target.mine_case_srl = null;
  }
}
