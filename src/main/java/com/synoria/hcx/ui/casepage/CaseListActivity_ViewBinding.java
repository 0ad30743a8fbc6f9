/*
 * Connects CaseListActivity's views: the constructor looks up each required view by id in the
 * given root (the decor view by default), assigns the activity's fields and gives the two filter
 * buttons debouncing click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.synoria.hcx.ui.casepage;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class CaseListActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  private CaseListActivity target;

  /**
   * The button views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View caseScreenCountryView;

  private View caseScreenTypeView;

  public CaseListActivity_ViewBinding(CaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    target.caselistRv = Utils.findRequiredViewAsType(source, R.id.caselist_rv, "field 'caselistRv'", RecyclerView.class);
    // The lookup fails with a message naming this field and method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.case_screen_country_tv, "field 'caseScreenCountryTv' and method 'onViewClicked'");
    target.caseScreenCountryTv = Utils.castView(view, R.id.case_screen_country_tv, "field 'caseScreenCountryTv'", RadioButton.class);
    caseScreenCountryView = view;
    // A debouncing listener collapses rapid repeat taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_screen_type_tv, "field 'caseScreenTypeTv' and method 'onViewClicked'");
    target.caseScreenTypeTv = Utils.castView(view, R.id.case_screen_type_tv, "field 'caseScreenTypeTv'", RadioButton.class);
    caseScreenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.heardRl = Utils.findRequiredViewAsType(source, R.id.heard_rl, "field 'heardRl'", RelativeLayout.class);
    target.caseListSrl = Utils.findRequiredViewAsType(source, R.id.case_list_srl, "field 'caseListSrl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CaseListActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caselistRv = null;
    target.caseScreenCountryTv = null;
    target.caseScreenTypeTv = null;
    target.heardRl = null;
    target.caseListSrl = null;

    caseScreenCountryView.setOnClickListener(null);
    caseScreenCountryView = null;
    caseScreenTypeView.setOnClickListener(null);
    caseScreenTypeView = null;
  }
}
