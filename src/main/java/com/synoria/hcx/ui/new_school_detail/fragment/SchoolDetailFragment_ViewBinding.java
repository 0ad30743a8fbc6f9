/*
 * Binds SchoolDetailFragment's tab strip and custom pager to views in its layout, and releases
 * them again. The constructor requires both ids to be present with the declared types. unbind
 * nulls both fields once and throws if it is called a second time.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.CustomViewPager;

public class SchoolDetailFragment_ViewBinding implements Unbinder {
  private SchoolDetailFragment target;

  /**
   * Construction throws if the root lacks either id or holds a view of another class.
   */
  public SchoolDetailFragment_ViewBinding(SchoolDetailFragment target, View source) {
    this.target = target;

    target.school_xinxi_tab = Utils.findRequiredViewAsType(source, R.id.school_xinxi_tab, "field 'school_xinxi_tab'", TabLayout.class);
    target.school_xinxi_cpv = Utils.findRequiredViewAsType(source, R.id.school_xinxi_cpv, "field 'school_xinxi_cpv'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SchoolDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school_xinxi_tab = null;
    target.school_xinxi_cpv = null;
  }
}
