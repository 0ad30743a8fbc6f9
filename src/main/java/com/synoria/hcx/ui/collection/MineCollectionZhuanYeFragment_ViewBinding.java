/*
 * Connects MineCollectionZhuanYeFragment to its layout. The constructor finds the list and refresh
 * views by id and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.synoria.hcx.ui.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MineCollectionZhuanYeFragment_ViewBinding implements Unbinder {
  private MineCollectionZhuanYeFragment target;

  public MineCollectionZhuanYeFragment_ViewBinding(MineCollectionZhuanYeFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has a different type.
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.collectioSrl = Utils.findRequiredViewAsType(source, R.id.collectio_srl, "field 'collectioSrl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionZhuanYeFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
    target.collectioSrl = null;
  }
}
