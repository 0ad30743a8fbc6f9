/*
 * Connects HomeFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id under source, checks its type and assigns the matching field;
 * Utils.findRequiredViewAsType names the field in its error when a view is missing or has another
 * type. unbind nulls the same fields and may run once per binding.
 */
package com.synoria.hcx.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * source must contain all fourteen ids, and any missing or mistyped view stops binding with an
   * exception.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeHeardFl = Utils.findRequiredViewAsType(source, R.id.home_heard_fl, "field 'homeHeardFl'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.homeGetflashRv = Utils.findRequiredViewAsType(source, R.id.home_getflash_rv, "field 'homeGetflashRv'", RecyclerView.class);
    target.imgHomeDiy = Utils.findRequiredViewAsType(source, R.id.img_home_diy, "field 'imgHomeDiy'", ImageView.class);
    target.imgHomeCase = Utils.findRequiredViewAsType(source, R.id.img_home_case, "field 'imgHomeCase'", ImageView.class);
    target.homeCaseMoreTv = Utils.findRequiredViewAsType(source, R.id.home_case_more_tv, "field 'homeCaseMoreTv'", TextView.class);
    target.home_nsr = Utils.findRequiredViewAsType(source, R.id.home_nsr, "field 'home_nsr'", NestedScrollView.class);
    target.tvHomeSchoolMore = Utils.findRequiredViewAsType(source, R.id.tv_home_school_more, "field 'tvHomeSchoolMore'", TextView.class);
    target.rvHomeSchool = Utils.findRequiredViewAsType(source, R.id.rv_home_school, "field 'rvHomeSchool'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.imgCustmoer_service = Utils.findRequiredViewAsType(source, R.id.img_custmoer_service, "field 'imgCustmoer_service'", ImageView.class);
    target.rvHomeTransformers = Utils.findRequiredViewAsType(source, R.id.rv_home_transformers, "field 'rvHomeTransformers'", RecyclerView.class);
    target.rvHomeVisa = Utils.findRequiredViewAsType(source, R.id.rv_home_visa, "field 'rvHomeVisa'", RecyclerView.class);
    target.tv_home_host_visa_more = Utils.findRequiredViewAsType(source, R.id.tv_home_host_visa_more, "field 'tv_home_host_visa_more'", TextView.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a second call fails at the check.
   * Afterwards the fragment's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHeardFl = null;
    target.tvSearch = null;
    target.homeGetflashRv = null;
    target.imgHomeDiy = null;
    target.imgHomeCase = null;
    target.homeCaseMoreTv = null;
    target.home_nsr = null;
    target.tvHomeSchoolMore = null;
    target.rvHomeSchool = null;
    target.ll_search = null;
    target.imgCustmoer_service = null;
    target.rvHomeTransformers = null;
    target.rvHomeVisa = null;
    target.tv_home_host_visa_more = null;
  }
}
