/*
 * Binds the school detail screen's views to the fields of a SchoolDetailActivity and wires two of
 * them to its click handler, using ButterKnife's lookup helpers. The constructor looks up every
 * field by resource id and casts it to its declared type, then attaches listeners to the close
 * image and the shoucang image. Both listeners forward to the same onViewClicked method. A later
 * unbind() call nulls every field, detaches both listeners and marks the binding spent, so it can
 * run only once per binding.
 */
package com.synoria.hcx.ui.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.CustomViewPager;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and the null is how a
   * second unbind() is detected and rejected.
   */
  private SchoolDetailActivity target;

  /**
   * The raw view behind imgFinish, kept only so unbind() can remove its click listener after the
   * activity's own field has been nulled.
   */
  private View imgFinishView;

  /**
   * Same role as imgFinishView, for the schoolShoucang click target.
   */
  private View schoolShoucangView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups find nothing and throw.
   */
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup searches source by id and throws IllegalStateException if the view is
   * missing or is not of the requested class. The first failure stops binding and leaves the
   * fields assigned before it set. Layout ids and field types must therefore stay in step with the
   * activity.
   */
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    // The quoted description is used only to build the error message when the lookup fails; it
    // does not affect which view is found.
    target.schoolDetailHeardimg = Utils.findRequiredViewAsType(source, R.id.school_detail_heardimg, "field 'schoolDetailHeardimg'", ImageView.class);
    target.schoolDetailName = Utils.findRequiredViewAsType(source, R.id.school_detail_name, "field 'schoolDetailName'", TextView.class);
    target.schoolDetailEnnameTv = Utils.findRequiredViewAsType(source, R.id.school_detail_enname_tv, "field 'schoolDetailEnnameTv'", TextView.class);
    target.schoolDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.school_detail_address_tv, "field 'schoolDetailAddressTv'", TextView.class);
    target.heardRl = Utils.findRequiredViewAsType(source, R.id.heard_rl, "field 'heardRl'", RelativeLayout.class);
    target.schoolDetailTabRv = Utils.findRequiredViewAsType(source, R.id.school_detail_tab_rv, "field 'schoolDetailTabRv'", RecyclerView.class);
    target.schoolDetailLeftRankingTv = Utils.findRequiredViewAsType(source, R.id.school_detail_left_ranking_tv, "field 'schoolDetailLeftRankingTv'", TextView.class);
    target.schoolDetailRightRankingTv = Utils.findRequiredViewAsType(source, R.id.school_detail_right_ranking_tv, "field 'schoolDetailRightRankingTv'", TextView.class);
    target.caseDetailTab = Utils.findRequiredViewAsType(source, R.id.case_detail_tab, "field 'caseDetailTab'", TabLayout.class);
    // The cast is to the app's CustomViewPager, so the layout must declare that exact class (or a
    // subclass) at this id; a plain pager there makes the lookup throw.
    target.schoolDetailCvp = Utils.findRequiredViewAsType(source, R.id.school_detail_cvp, "field 'schoolDetailCvp'", CustomViewPager.class);
    target.detailGuojixueshengzhanbi = Utils.findRequiredViewAsType(source, R.id.detail_guojixueshengzhanbi, "field 'detailGuojixueshengzhanbi'", TextView.class);
    target.detailGuojijiaoshizhanbi = Utils.findRequiredViewAsType(source, R.id.detail_guojijiaoshizhanbi, "field 'detailGuojijiaoshizhanbi'", TextView.class);
    target.detailXueshushengyu = Utils.findRequiredViewAsType(source, R.id.detail_xueshushengyu, "field 'detailXueshushengyu'", TextView.class);
    target.detailGuzhushengyu = Utils.findRequiredViewAsType(source, R.id.detail_guzhushengyu, "field 'detailGuzhushengyu'", TextView.class);
    target.detailShishengbi = Utils.findRequiredViewAsType(source, R.id.detail_shishengbi, "field 'detailShishengbi'", TextView.class);
    target.detailJiaoxueyuyan = Utils.findRequiredViewAsType(source, R.id.detail_jiaoxueyuyan, "field 'detailJiaoxueyuyan'", TextView.class);
    target.detailJiaoyuanyinyonglv = Utils.findRequiredViewAsType(source, R.id.detail_jiaoyuanyinyonglv, "field 'detailJiaoyuanyinyonglv'", TextView.class);
    target.detailZonghedefen = Utils.findRequiredViewAsType(source, R.id.detail_zonghedefen, "field 'detailZonghedefen'", TextView.class);
    target.detailXuexiaorenshu = Utils.findRequiredViewAsType(source, R.id.detail_xuexiaorenshu, "field 'detailXuexiaorenshu'", TextView.class);
    target.detailBiyebilv = Utils.findRequiredViewAsType(source, R.id.detail_biyebilv, "field 'detailBiyebilv'", TextView.class);
    target.detailGuojishengxuefei = Utils.findRequiredViewAsType(source, R.id.detail_guojishengxuefei, "field 'detailGuojishengxuefei'", TextView.class);
    target.detailBenguoshengxuefei = Utils.findRequiredViewAsType(source, R.id.detail_benguoshengxuefei, "field 'detailBenguoshengxuefei'", TextView.class);
    target.detailZhusufeiyong = Utils.findRequiredViewAsType(source, R.id.detail_zhusufeiyong, "field 'detailZhusufeiyong'", TextView.class);
    target.detailQitafeiyong = Utils.findRequiredViewAsType(source, R.id.detail_qitafeiyong, "field 'detailQitafeiyong'", TextView.class);
    target.detailBkYasichengji = Utils.findRequiredViewAsType(source, R.id.detail_bk_yasichengji, "field 'detailBkYasichengji'", TextView.class);
    target.detailBkTuofuchengji = Utils.findRequiredViewAsType(source, R.id.detail_bk_tuofuchengji, "field 'detailBkTuofuchengji'", TextView.class);
    target.detailBkSatchengji = Utils.findRequiredViewAsType(source, R.id.detail_bk_satchengji, "field 'detailBkSatchengji'", TextView.class);
    target.detailBkAct = Utils.findRequiredViewAsType(source, R.id.detail_bk_act, "field 'detailBkAct'", TextView.class);
    target.detailBkPingjunfen = Utils.findRequiredViewAsType(source, R.id.detail_bk_pingjunfen, "field 'detailBkPingjunfen'", TextView.class);
    target.detailYjsYasichengji = Utils.findRequiredViewAsType(source, R.id.detail_yjs_yasichengji, "field 'detailYjsYasichengji'", TextView.class);
    target.detailYjsTuofuchengji = Utils.findRequiredViewAsType(source, R.id.detail_yjs_tuofuchengji, "field 'detailYjsTuofuchengji'", TextView.class);
    target.detailYjsGre = Utils.findRequiredViewAsType(source, R.id.detail_yjs_gre, "field 'detailYjsGre'", TextView.class);
    target.detailYjsGrezuowen = Utils.findRequiredViewAsType(source, R.id.detail_yjs_grezuowen, "field 'detailYjsGrezuowen'", TextView.class);
    target.detailYjsGmat = Utils.findRequiredViewAsType(source, R.id.detail_yjs_gmat, "field 'detailYjsGmat'", TextView.class);
    target.detailYjsGmatzuowen = Utils.findRequiredViewAsType(source, R.id.detail_yjs_gmatzuowen, "field 'detailYjsGmatzuowen'", TextView.class);
    target.detailYjsPingjunfen = Utils.findRequiredViewAsType(source, R.id.detail_yjs_pingjunfen, "field 'detailYjsPingjunfen'", TextView.class);
    target.detailBsYasichengji = Utils.findRequiredViewAsType(source, R.id.detail_bs_yasichengji, "field 'detailBsYasichengji'", TextView.class);
    target.detailBsTuofuchengji = Utils.findRequiredViewAsType(source, R.id.detail_bs_tuofuchengji, "field 'detailBsTuofuchengji'", TextView.class);
    target.detailBsGre = Utils.findRequiredViewAsType(source, R.id.detail_bs_gre, "field 'detailBsGre'", TextView.class);
    target.detailBsGrezuowen = Utils.findRequiredViewAsType(source, R.id.detail_bs_grezuowen, "field 'detailBsGrezuowen'", TextView.class);
    target.detailBsGmat = Utils.findRequiredViewAsType(source, R.id.detail_bs_gmat, "field 'detailBsGmat'", TextView.class);
    target.detailBsGmatzuowen = Utils.findRequiredViewAsType(source, R.id.detail_bs_gmatzuowen, "field 'detailBsGmatzuowen'", TextView.class);
    target.detailBsPingjunfen = Utils.findRequiredViewAsType(source, R.id.detail_bs_pingjunfen, "field 'detailBsPingjunfen'", TextView.class);
    target.detailZhaoshengshujuTv = Utils.findRequiredViewAsType(source, R.id.detail_zhaoshengshuju_tv, "field 'detailZhaoshengshujuTv'", TextView.class);
    target.dateLlOne = Utils.findRequiredViewAsType(source, R.id.date_ll_one, "field 'dateLlOne'", LinearLayout.class);
    target.detailRlGuojishengzhajnbi = Utils.findRequiredViewAsType(source, R.id.detail_rl_guojishengzhajnbi, "field 'detailRlGuojishengzhajnbi'", RelativeLayout.class);
    target.detailRlGuojijiaoshibili = Utils.findRequiredViewAsType(source, R.id.detail_rl_guojijiaoshibili, "field 'detailRlGuojijiaoshibili'", RelativeLayout.class);
    target.detailRlXueshushengyu = Utils.findRequiredViewAsType(source, R.id.detail_rl_xueshushengyu, "field 'detailRlXueshushengyu'", RelativeLayout.class);
    target.detailRlGuzhushengyu = Utils.findRequiredViewAsType(source, R.id.detail_rl_guzhushengyu, "field 'detailRlGuzhushengyu'", RelativeLayout.class);
    target.detailRlShishengbi = Utils.findRequiredViewAsType(source, R.id.detail_rl_shishengbi, "field 'detailRlShishengbi'", RelativeLayout.class);
    target.detailRlJiaoyuanyinyonglv = Utils.findRequiredViewAsType(source, R.id.detail_rl_jiaoyuanyinyonglv, "field 'detailRlJiaoyuanyinyonglv'", RelativeLayout.class);
    target.detailRlZhaoshengyuyan = Utils.findRequiredViewAsType(source, R.id.detail_rl_zhaoshengyuyan, "field 'detailRlZhaoshengyuyan'", RelativeLayout.class);
    target.detailRlZonghedefen = Utils.findRequiredViewAsType(source, R.id.detail_rl_zonghedefen, "field 'detailRlZonghedefen'", RelativeLayout.class);
    target.detailRlXuexiaorenshu = Utils.findRequiredViewAsType(source, R.id.detail_rl_xuexiaorenshu, "field 'detailRlXuexiaorenshu'", RelativeLayout.class);
    target.detailRlBiyebilv = Utils.findRequiredViewAsType(source, R.id.detail_rl_biyebilv, "field 'detailRlBiyebilv'", RelativeLayout.class);
    target.detailRlGuojishengxuefei = Utils.findRequiredViewAsType(source, R.id.detail_rl_guojishengxuefei, "field 'detailRlGuojishengxuefei'", RelativeLayout.class);
    target.detailRlBenguoshengxuefei = Utils.findRequiredViewAsType(source, R.id.detail_rl_benguoshengxuefei, "field 'detailRlBenguoshengxuefei'", RelativeLayout.class);
    target.detailRlZhusufeiyong = Utils.findRequiredViewAsType(source, R.id.detail_rl_zhusufeiyong, "field 'detailRlZhusufeiyong'", RelativeLayout.class);
    target.detailRlQitaweizhi = Utils.findRequiredViewAsType(source, R.id.detail_rl_qitaweizhi, "field 'detailRlQitaweizhi'", RelativeLayout.class);
    target.dateLlTwo = Utils.findRequiredViewAsType(source, R.id.date_ll_two, "field 'dateLlTwo'", LinearLayout.class);
    target.detailXuexiaoshujuTv = Utils.findRequiredViewAsType(source, R.id.detail_xuexiaoshuju_tv, "field 'detailXuexiaoshujuTv'", TextView.class);
    target.dateImgLineOne = Utils.findRequiredViewAsType(source, R.id.date_img_line_one, "field 'dateImgLineOne'", ImageView.class);
    target.dateImgLineTwo = Utils.findRequiredViewAsType(source, R.id.date_img_line_two, "field 'dateImgLineTwo'", ImageView.class);
    // Reused for the two views that need both a typed field and a listener, because the untyped
    // View has to be kept as well as cast.
    View view;
    // Finds the view untyped first so the same object can be stored in imgFinishView for unbind();
    // the description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // ButterKnife's debouncing listener calls doClick instead of a plain onClick and drops rapid
    // repeated taps, so one burst of taps reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through unchanged, so onViewClicked receives this ImageView for
        // img_finish. Because both listeners share that method, it has to branch on the view's id.
        // The listener captures target, which keeps the activity reachable from the view until
        // unbind() detaches it.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as for img_finish, for the school_shoucang view.
    view = Utils.findRequiredView(source, R.id.school_shoucang, "field 'schoolShoucang' and method 'onViewClicked'");
    target.schoolShoucang = Utils.castView(view, R.id.school_shoucang, "field 'schoolShoucang'", ImageView.class);
    schoolShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heardFl = Utils.findRequiredViewAsType(source, R.id.heard_fl, "field 'heardFl'", FrameLayout.class);
    target.schoolDetailNsl = Utils.findRequiredViewAsType(source, R.id.school_detail_nsl, "field 'schoolDetailNsl'", NestedScrollView.class);
    target.dateImgLineThree = Utils.findRequiredViewAsType(source, R.id.date_img_line_three, "field 'dateImgLineThree'", ImageView.class);
  }

  /**
   * Clears everything the constructor set, so the views no longer point back into the activity.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fields below can still be nulled
    // through the local while the binding itself already reads as cleared.
    SchoolDetailActivity target = this.target;
    // A second unbind() on the same binding fails here instead of calling setOnClickListener on
    // the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind() and touches them gets a NullPointerException.
    target.schoolDetailHeardimg = null;
    target.schoolDetailName = null;
    target.schoolDetailEnnameTv = null;
    target.schoolDetailAddressTv = null;
    target.heardRl = null;
    target.schoolDetailTabRv = null;
    target.schoolDetailLeftRankingTv = null;
    target.schoolDetailRightRankingTv = null;
    target.caseDetailTab = null;
    target.schoolDetailCvp = null;
    target.detailGuojixueshengzhanbi = null;
    target.detailGuojijiaoshizhanbi = null;
    target.detailXueshushengyu = null;
    target.detailGuzhushengyu = null;
    target.detailShishengbi = null;
    target.detailJiaoxueyuyan = null;
    target.detailJiaoyuanyinyonglv = null;
    target.detailZonghedefen = null;
    target.detailXuexiaorenshu = null;
    target.detailBiyebilv = null;
    target.detailGuojishengxuefei = null;
    target.detailBenguoshengxuefei = null;
    target.detailZhusufeiyong = null;
    target.detailQitafeiyong = null;
    target.detailBkYasichengji = null;
    target.detailBkTuofuchengji = null;
    target.detailBkSatchengji = null;
    target.detailBkAct = null;
    target.detailBkPingjunfen = null;
    target.detailYjsYasichengji = null;
    target.detailYjsTuofuchengji = null;
    target.detailYjsGre = null;
    target.detailYjsGrezuowen = null;
    target.detailYjsGmat = null;
    target.detailYjsGmatzuowen = null;
    target.detailYjsPingjunfen = null;
    target.detailBsYasichengji = null;
    target.detailBsTuofuchengji = null;
    target.detailBsGre = null;
    target.detailBsGrezuowen = null;
    target.detailBsGmat = null;
    target.detailBsGmatzuowen = null;
    target.detailBsPingjunfen = null;
    target.detailZhaoshengshujuTv = null;
    target.dateLlOne = null;
    target.detailRlGuojishengzhajnbi = null;
    target.detailRlGuojijiaoshibili = null;
    target.detailRlXueshushengyu = null;
    target.detailRlGuzhushengyu = null;
    target.detailRlShishengbi = null;
    target.detailRlJiaoyuanyinyonglv = null;
    target.detailRlZhaoshengyuyan = null;
    target.detailRlZonghedefen = null;
    target.detailRlXuexiaorenshu = null;
    target.detailRlBiyebilv = null;
    target.detailRlGuojishengxuefei = null;
    target.detailRlBenguoshengxuefei = null;
    target.detailRlZhusufeiyong = null;
    target.detailRlQitaweizhi = null;
    target.dateLlTwo = null;
    target.detailXuexiaoshujuTv = null;
    target.dateImgLineOne = null;
    target.dateImgLineTwo = null;
    target.imgFinish = null;
    target.schoolShoucang = null;
    target.heardFl = null;
    target.schoolDetailNsl = null;
    target.dateImgLineThree = null;

    // Uses the kept raw views because target.imgFinish and target.schoolShoucang are already null.
    // Removing the listeners stops these views from calling back into the activity and drops their
    // reference to it.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    schoolShoucangView.setOnClickListener(null);
    schoolShoucangView = null;
  }
}
