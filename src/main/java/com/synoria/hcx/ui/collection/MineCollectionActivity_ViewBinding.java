/*
 * ButterKnife binding for MineCollectionActivity: it fills the activity's two @BindView fields
 * from a view tree, and unbind() clears them again.
 */
package com.synoria.hcx.ui.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.NoScrollViewPager;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // Without a source view, it searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.mineCollectionTab = Utils.findRequiredViewAsType(source, R.id.mine_collection_tab, "field 'mineCollectionTab'", TabLayout.class);
    target.mineCollectionCpv = Utils.findRequiredViewAsType(source, R.id.mine_collection_cpv, "field 'mineCollectionCpv'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionTab = null;
    target.mineCollectionCpv = null;
  }
}
