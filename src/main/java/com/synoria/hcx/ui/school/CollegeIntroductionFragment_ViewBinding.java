/*
 * Connects the fragment's three view fields to views found by id under the given root view, and
 * sets them back to null on `unbind`. Each lookup fails at binding time if the id is missing or
 * the view has a different type. After the first `unbind`, a second call throws.
 */
package com.synoria.hcx.ui.school;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class CollegeIntroductionFragment_ViewBinding implements Unbinder {
  private CollegeIntroductionFragment target;

  public CollegeIntroductionFragment_ViewBinding(CollegeIntroductionFragment target, View source) {
    this.target = target;

    target.introdutionWeb = Utils.findRequiredViewAsType(source, R.id.introdution_web, "field 'introdutionWeb'", WebView.class);
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.ranking_null_page = Utils.findRequiredViewAsType(source, R.id.ranking_null_page, "field 'ranking_null_page'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollegeIntroductionFragment target = this.target;
    // `target` is nulled on the first call, so a repeated `unbind` is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introdutionWeb = null;
    target.tabRv = null;
    target.ranking_null_page = null;
  }
}
