/*
 * Finds the tab strip and pager by id under a root view, stores them in the activity's fields, and
 * clears those fields on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails when binding runs rather than later.
 */
package com.synoria.hcx.ui.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.NoScrollViewPager;

public class MineHistoryActivity_ViewBinding implements Unbinder {
  private MineHistoryActivity target;

  public MineHistoryActivity_ViewBinding(MineHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  public MineHistoryActivity_ViewBinding(MineHistoryActivity target, View source) {
    this.target = target;

    target.mineHistoryTab = Utils.findRequiredViewAsType(source, R.id.mine_history_tab, "field 'mineHistoryTab'", TabLayout.class);
    target.mineHistoryCpv = Utils.findRequiredViewAsType(source, R.id.mine_history_cpv, "field 'mineHistoryCpv'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MineHistoryActivity target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineHistoryTab = null;
    target.mineHistoryCpv = null;
  }
}
