/*
 * Binds a SpecialtyListFragment's RecyclerView, three clickable header rows and three text views
 * inside a given root view, using ButterKnife's lookup helpers. Each of the three rows forwards
 * its clicks to the fragment's single onViewClicked method. A later unbind() nulls every field and
 * detaches the listeners, and can be called only once per binding.
 */
package com.synoria.hcx.ui.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class SpecialtyListFragment_ViewBinding implements Unbinder {
  private SpecialtyListFragment target;

  private View btnXueyuanNameView;

  private View btnXueweiNameView;

  private View btnZhuanyeNameView;

  /**
   * Takes no default root; the caller must pass the fragment's inflated view, and any id missing
   * from it makes construction throw IllegalStateException.
   */
  public SpecialtyListFragment_ViewBinding(final SpecialtyListFragment target, View source) {
    this.target = target;

    target.specialtyRv = Utils.findRequiredViewAsType(source, R.id.specialty_rv, "field 'specialtyRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_xueyuan_name, "field 'btnXueyuanName' and method 'onViewClicked'");
    target.btnXueyuanName = Utils.castView(view, R.id.btn_xueyuan_name, "field 'btnXueyuanName'", RelativeLayout.class);
    btnXueyuanNameView = view;
    // All three rows call the same onViewClicked, passing the tapped row, so the fragment must
    // tell them apart by id. A debounced tap on btn_xuewei_name, for example, arrives once,
    // carrying that RelativeLayout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xuewei_name, "field 'btnXueweiName' and method 'onViewClicked'");
    target.btnXueweiName = Utils.castView(view, R.id.btn_xuewei_name, "field 'btnXueweiName'", RelativeLayout.class);
    btnXueweiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuanye_name, "field 'btnZhuanyeName' and method 'onViewClicked'");
    target.btnZhuanyeName = Utils.castView(view, R.id.btn_zhuanye_name, "field 'btnZhuanyeName'", RelativeLayout.class);
    btnZhuanyeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pop_tv_xueyuan_name = Utils.findRequiredViewAsType(source, R.id.pop_tv_xueyuan_name, "field 'pop_tv_xueyuan_name'", TextView.class);
    target.pop_tv_xuewei_name = Utils.findRequiredViewAsType(source, R.id.pop_tv_xuewei_name, "field 'pop_tv_xuewei_name'", TextView.class);
    target.pop_tv_zhuanye_name = Utils.findRequiredViewAsType(source, R.id.pop_tv_zhuanye_name, "field 'pop_tv_zhuanye_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialtyListFragment target = this.target;
    // Rejects a repeat call, which would otherwise fail on the row views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialtyRv = null;
    target.btnXueyuanName = null;
    target.btnXueweiName = null;
    target.btnZhuanyeName = null;
    target.pop_tv_xueyuan_name = null;
    target.pop_tv_xuewei_name = null;
    target.pop_tv_zhuanye_name = null;

    // The kept raw views are used here because the fragment's own fields were nulled just above.
    btnXueyuanNameView.setOnClickListener(null);
    btnXueyuanNameView = null;
    btnXueweiNameView.setOnClickListener(null);
    btnXueweiNameView = null;
    btnZhuanyeNameView.setOnClickListener(null);
    btnZhuanyeNameView = null;
  }
}
