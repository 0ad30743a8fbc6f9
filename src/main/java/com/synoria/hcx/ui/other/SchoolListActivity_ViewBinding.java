/*
 * Connects SchoolListActivity's annotated view fields to views found under a root view and sends
 * clicks on both filter tabs to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing id or a view of the
 * wrong type fails at bind time with a message naming the field. unbind releases the fields and
 * click listeners and may run only once.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  /**
   * The tab views are kept here so unbind can detach their click listeners.
   */
  private View schoolScreenCountryView;

  private View schoolXueweiView;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    target.schooleRv = Utils.findRequiredViewAsType(source, R.id.schoole_rv, "field 'schooleRv'", RecyclerView.class);
    target.schooleListSrl = Utils.findRequiredViewAsType(source, R.id.schoole_list_srl, "field 'schooleListSrl'", SwipeRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.heardRl = Utils.findRequiredViewAsType(source, R.id.heard_rl, "field 'heardRl'", RelativeLayout.class);
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.school_screen_country_tv, "field 'school_screen_country_tv' and method 'onViewClicked'");
    target.school_screen_country_tv = Utils.castView(view, R.id.school_screen_country_tv, "field 'school_screen_country_tv'", RadioButton.class);
    schoolScreenCountryView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_xuewei_tv, "field 'school_xuewei_tv' and method 'onViewClicked'");
    target.school_xuewei_tv = Utils.castView(view, R.id.school_xuewei_tv, "field 'school_xuewei_tv'", RadioButton.class);
    schoolXueweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shaixuan_rl = Utils.findRequiredViewAsType(source, R.id.shaixuan_rl, "field 'shaixuan_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schooleRv = null;
    target.schooleListSrl = null;
    target.tvSearch = null;
    target.heardRl = null;
    target.finishTv = null;
    target.school_screen_country_tv = null;
    target.school_xuewei_tv = null;
    target.shaixuan_rl = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    schoolScreenCountryView.setOnClickListener(null);
    schoolScreenCountryView = null;
    schoolXueweiView.setOnClickListener(null);
    schoolXueweiView = null;
  }
}
