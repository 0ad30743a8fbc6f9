/*
 * Finds QuestionActivity's views by id, assigns them to the activity's fields, and wires eight of
 * them to target.onViewClicked; unbind undoes all of it. All binding happens in the constructor,
 * which throws through Utils if a required view is missing or has the wrong type, and the quoted
 * string names the field in that error. Each clickable view is also kept in a field here so unbind
 * can detach its listener. unbind works once; a second call throws IllegalStateException.
 */
package com.synoria.hcx.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the binding as
   * cleared.
   */
  private QuestionActivity target;

  /**
   * These are the only handles left for removing listeners once unbind has nulled the activity's
   * fields.
   */
  private View usRlView;
  private View ukRlView;
  private View canadaRlView;
  private View bkTvView;
  private View yjsTvView;
  private View bsTvView;
  private View callKefuImgView;
  private View rqHelpTvView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // Throws if us_tv is absent or is not a TextView.
    target.usTv = Utils.findRequiredViewAsType(source, R.id.us_tv, "field 'usTv'", TextView.class);
    target.usLine = Utils.findRequiredView(source, R.id.us_line, "field 'usLine'");
    // One local is reused for each clickable view: it is found generically, cast to the field's
    // type, stored, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.us_rl, "field 'usRl' and method 'onViewClicked'");
    target.usRl = Utils.castView(view, R.id.us_rl, "field 'usRl'", RelativeLayout.class);
    usRlView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once. All eight views share onViewClicked,
    // which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ukTv = Utils.findRequiredViewAsType(source, R.id.uk_tv, "field 'ukTv'", TextView.class);
    target.ukLine = Utils.findRequiredView(source, R.id.uk_line, "field 'ukLine'");
    view = Utils.findRequiredView(source, R.id.uk_rl, "field 'ukRl' and method 'onViewClicked'");
    target.ukRl = Utils.castView(view, R.id.uk_rl, "field 'ukRl'", RelativeLayout.class);
    ukRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.canadaTv = Utils.findRequiredViewAsType(source, R.id.canada_tv, "field 'canadaTv'", TextView.class);
    target.canadaLine = Utils.findRequiredView(source, R.id.canada_line, "field 'canadaLine'");
    view = Utils.findRequiredView(source, R.id.canada_rl, "field 'canadaRl' and method 'onViewClicked'");
    target.canadaRl = Utils.castView(view, R.id.canada_rl, "field 'canadaRl'", RelativeLayout.class);
    canadaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bkTv, yjsTv and bsTv are both fields and click targets, unlike usTv, ukTv and canadaTv,
    // whose clicks arrive through their parent RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.bk_tv, "field 'bkTv' and method 'onViewClicked'");
    target.bkTv = Utils.castView(view, R.id.bk_tv, "field 'bkTv'", TextView.class);
    bkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjs_tv, "field 'yjsTv' and method 'onViewClicked'");
    target.yjsTv = Utils.castView(view, R.id.yjs_tv, "field 'yjsTv'", TextView.class);
    yjsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_tv, "field 'bsTv' and method 'onViewClicked'");
    target.bsTv = Utils.castView(view, R.id.bs_tv, "field 'bsTv'", TextView.class);
    bsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so no separate handle is kept for them.
    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.yuyanTv = Utils.findRequiredViewAsType(source, R.id.yuyan_tv, "field 'yuyanTv'", TextView.class);
    target.yaoqiuTv = Utils.findRequiredViewAsType(source, R.id.yaoqiu_tv, "field 'yaoqiuTv'", TextView.class);
    target.rqTv = Utils.findRequiredViewAsType(source, R.id.rq_tv, "field 'rqTv'", TextView.class);
    target.questionRv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'questionRv'", RecyclerView.class);
    target.studentRv = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'studentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call_kefu_img, "field 'callKefuImg' and method 'onViewClicked'");
    target.callKefuImg = Utils.castView(view, R.id.call_kefu_img, "field 'callKefuImg'", ImageView.class);
    callKefuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rq_help_tv, "field 'rqHelpTv' and method 'onViewClicked'");
    target.rqHelpTv = Utils.castView(view, R.id.rq_help_tv, "field 'rqHelpTv'", TextView.class);
    rqHelpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quesyionImg = Utils.findRequiredViewAsType(source, R.id.quesyion_img, "field 'quesyionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else, so a repeated unbind reaches the null check and
    // throws.
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views from the bound layout.
    target.usTv = null;
    target.usLine = null;
    target.usRl = null;
    target.ukTv = null;
    target.ukLine = null;
    target.ukRl = null;
    target.canadaTv = null;
    target.canadaLine = null;
    target.canadaRl = null;
    target.bkTv = null;
    target.yjsTv = null;
    target.bsTv = null;
    target.xueliTv = null;
    target.yuyanTv = null;
    target.yaoqiuTv = null;
    target.rqTv = null;
    target.questionRv = null;
    target.studentRv = null;
    target.callKefuImg = null;
    target.rqHelpTv = null;
    target.quesyionImg = null;

    // Removing each listener drops the anonymous class that still references the activity.
    usRlView.setOnClickListener(null);
    usRlView = null;
    ukRlView.setOnClickListener(null);
    ukRlView = null;
    canadaRlView.setOnClickListener(null);
    canadaRlView = null;
    bkTvView.setOnClickListener(null);
    bkTvView = null;
    yjsTvView.setOnClickListener(null);
    yjsTvView = null;
    bsTvView.setOnClickListener(null);
    bsTvView = null;
    callKefuImgView.setOnClickListener(null);
    callKefuImgView = null;
    rqHelpTvView.setOnClickListener(null);
    rqHelpTvView = null;
  }
}
