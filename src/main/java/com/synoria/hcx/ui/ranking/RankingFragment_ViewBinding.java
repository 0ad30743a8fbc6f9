/*
 * Looks up sixteen views inside a given root view and stores each one, cast to its expected widget
 * type, in a field of a RankingFragment. Later it clears those fields again on request. The
 * constructor does every lookup at once, and unbind may run at most once after it. The held target
 * reference is the only state shared between the two steps.
 */
package com.synoria.hcx.ui.ranking;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.CustomHorizontalScrollView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and kept until unbind, which uses null as its sign that the bindings
   * were already cleared.
   */
  private RankingFragment target;

  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the source view or
    // the view found is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails construction instead of leaving a null field.
    target.hrardFl = Utils.findRequiredViewAsType(source, R.id.hrard_fl, "field 'hrardFl'", FrameLayout.class);
    target.rankingSearchTab = Utils.findRequiredViewAsType(source, R.id.ranking_search_tab, "field 'rankingSearchTab'", TabLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rankingTab = Utils.findRequiredViewAsType(source, R.id.ranking_tab, "field 'rankingTab'", TabLayout.class);
    target.rankingLeftRv = Utils.findRequiredViewAsType(source, R.id.ranking_left_rv, "field 'rankingLeftRv'", RecyclerView.class);
    target.rankingRightRv = Utils.findRequiredViewAsType(source, R.id.ranking_right_rv, "field 'rankingRightRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footerFoot = Utils.findRequiredViewAsType(source, R.id.footer_foot, "field 'footerFoot'", ClassicsFooter.class);
    target.rankingHscl = Utils.findRequiredViewAsType(source, R.id.ranking_hscl, "field 'rankingHscl'", CustomHorizontalScrollView.class);
    target.ceshiHrl = Utils.findRequiredViewAsType(source, R.id.ceshiHrl, "field 'ceshiHrl'", CustomHorizontalScrollView.class);
    target.rankingNcl = Utils.findRequiredViewAsType(source, R.id.ranking_ncl, "field 'rankingNcl'", NestedScrollView.class);
    target.rankingNullPage = Utils.findRequiredViewAsType(source, R.id.ranking_null_page, "field 'rankingNullPage'", RelativeLayout.class);
    target.home_search_tv = Utils.findRequiredViewAsType(source, R.id.home_search_tv, "field 'home_search_tv'", LinearLayout.class);
    target.tv_ranking_xuewei = Utils.findRequiredViewAsType(source, R.id.tv_ranking_xuewei, "field 'tv_ranking_xuewei'", TextView.class);
    target.tv_ranking_country = Utils.findRequiredViewAsType(source, R.id.tv_ranking_country, "field 'tv_ranking_country'", TextView.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A second call throws instead of passing quietly, so a double unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so the view tree can be
    // freed while the fragment lives on. These fields must not be read after this point.
    target.hrardFl = null;
    target.rankingSearchTab = null;
    target.tvSearch = null;
    target.rankingTab = null;
    target.rankingLeftRv = null;
    target.rankingRightRv = null;
    target.refreshLayout = null;
    target.footerFoot = null;
    target.rankingHscl = null;
    target.ceshiHrl = null;
    target.rankingNcl = null;
    target.rankingNullPage = null;
    target.home_search_tv = null;
    target.tv_ranking_xuewei = null;
    target.tv_ranking_country = null;
    target.rl_country = null;
  }
}
