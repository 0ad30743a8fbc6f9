/*
 * Connects MineCollectionSchoolFragment to its layout. The constructor finds the list and refresh
 * views by id and stores them in the fragment's fields, and unbind clears them.
 */
package com.synoria.hcx.ui.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MineCollectionSchoolFragment_ViewBinding implements Unbinder {
  private MineCollectionSchoolFragment target;

  public MineCollectionSchoolFragment_ViewBinding(MineCollectionSchoolFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has a different type.
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.collectioSrl = Utils.findRequiredViewAsType(source, R.id.collectio_srl, "field 'collectioSrl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionSchoolFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
    target.collectioSrl = null;
  }
}
