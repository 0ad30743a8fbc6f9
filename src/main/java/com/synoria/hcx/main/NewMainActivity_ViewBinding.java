/*
 * Binds the fourteen views that NewMainActivity marks with BindView by looking up each one by id
 * under a root view, and unbind clears them again. Each lookup is required and type-checked, so a
 * missing id or a view of another class fails at construction, with the quoted field name in the
 * message. unbind can run once per instance.
 */
package com.synoria.hcx.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.lHome = Utils.findRequiredViewAsType(source, R.id.l_home, "field 'lHome'", LinearLayout.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.lranking = Utils.findRequiredViewAsType(source, R.id.l_ranking, "field 'lranking'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessge = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessge'", TextView.class);
    target.lMessage = Utils.findRequiredViewAsType(source, R.id.l_message, "field 'lMessage'", LinearLayout.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.lMine = Utils.findRequiredViewAsType(source, R.id.l_mine, "field 'lMine'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so the activity no longer reaches its old view
    // tree.
    target.frameLayout = null;
    target.ivHome = null;
    target.tvHome = null;
    target.lHome = null;
    target.ivRanking = null;
    target.tvRanking = null;
    target.lranking = null;
    target.ivMessage = null;
    target.tvMessge = null;
    target.lMessage = null;
    target.ivMine = null;
    target.tvMine = null;
    target.lMine = null;
    target.ll = null;
  }
}
