/*
 * Generated ButterKnife binder that assigns the fragment's three annotated views from the inflated
 * layout and clears them again on unbind.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class SchoolDetailApplyFragment_ViewBinding implements Unbinder {
  private SchoolDetailApplyFragment target;

  public SchoolDetailApplyFragment_ViewBinding(SchoolDetailApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the required view id is absent from the source view, naming the field
    // in the message.
    target.school_chengji_rv = Utils.findRequiredViewAsType(source, R.id.school_chengji_rv, "field 'school_chengji_rv'", RecyclerView.class);
    target.web_school_apply = Utils.findRequiredViewAsType(source, R.id.web_school_apply, "field 'web_school_apply'", WebView.class);
    target.rv_apply_time = Utils.findRequiredViewAsType(source, R.id.rv_apply_time, "field 'rv_apply_time'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolDetailApplyFragment target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school_chengji_rv = null;
    target.web_school_apply = null;
    target.rv_apply_time = null;
  }
}
