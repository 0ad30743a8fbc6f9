/*
 * Wires MainActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * takes any root view. Each lookup goes through Utils.findRequiredViewAsType, passing the field
 * name so that a missing id or wrong view type can be reported. unbind drops the target and nulls
 * every field, and it can succeed only once.
 */
package com.synoria.hcx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The activity's content must already be set, since every id is searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Names and types here must match MainActivity's @BindView fields; renaming or retyping a
    // field there breaks this assignment.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ivOneSmall = Utils.findRequiredViewAsType(source, R.id.iv_one_small, "field 'ivOneSmall'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.lHome = Utils.findRequiredViewAsType(source, R.id.l_home, "field 'lHome'", LinearLayout.class);
    target.ivTwoSmall = Utils.findRequiredViewAsType(source, R.id.iv_two_small, "field 'ivTwoSmall'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.lRanking = Utils.findRequiredViewAsType(source, R.id.l_ranking, "field 'lRanking'", LinearLayout.class);
    target.ivThreeSmall = Utils.findRequiredViewAsType(source, R.id.iv_three_small, "field 'ivThreeSmall'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.lMessage = Utils.findRequiredViewAsType(source, R.id.l_message, "field 'lMessage'", LinearLayout.class);
    target.ivFourSmall = Utils.findRequiredViewAsType(source, R.id.iv_four_small, "field 'ivFourSmall'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.lMine = Utils.findRequiredViewAsType(source, R.id.l_mine, "field 'lMine'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.frameLayout = null;
    target.ivOneSmall = null;
    target.ivOne = null;
    target.tvOne = null;
    target.lHome = null;
    target.ivTwoSmall = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.lRanking = null;
    target.ivThreeSmall = null;
    target.ivThree = null;
    target.tvThree = null;
    target.lMessage = null;
    target.ivFourSmall = null;
    target.ivFour = null;
    target.tvFour = null;
    target.lMine = null;
    target.ll = null;
  }
}
