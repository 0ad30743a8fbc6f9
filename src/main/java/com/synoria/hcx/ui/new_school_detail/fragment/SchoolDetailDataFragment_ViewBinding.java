/*
 * Connects SchoolDetailDataFragment's fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up twenty views in the given root by resource id and
 * assigns each to the matching field of the target: two RecyclerViews, one WebView, one
 * LinearLayout and sixteen TextViews. unbind sets the same twenty fields back to null. The target
 * reference is the only state here, and clearing it lets unbind succeed once per binding.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class SchoolDetailDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to detect a repeated
   * call.
   */
  private SchoolDetailDataFragment target;

  /**
   * The root passed here must contain every listed id. findRequiredViewAsType throws as soon as
   * one view is missing or has another class, and names the field from its description string, so
   * a layout change that drops or retypes a view fails here rather than later as a null field.
   */
  public SchoolDetailDataFragment_ViewBinding(SchoolDetailDataFragment target, View source) {
    this.target = target;

    target.school_data_rv = Utils.findRequiredViewAsType(source, R.id.school_data_rv, "field 'school_data_rv'", RecyclerView.class);
    target.school_detail_lingyu_rv = Utils.findRequiredViewAsType(source, R.id.school_detail_lingyu_rv, "field 'school_detail_lingyu_rv'", RecyclerView.class);
    target.tv_bk_international_tuition = Utils.findRequiredViewAsType(source, R.id.tv_bk_international_tuition, "field 'tv_bk_international_tuition'", TextView.class);
    target.tv_bk_native_student_tuition = Utils.findRequiredViewAsType(source, R.id.tv_bk_native_student_tuition, "field 'tv_bk_native_student_tuition'", TextView.class);
    target.tv_by_international_student_tuition = Utils.findRequiredViewAsType(source, R.id.tv_by_international_student_tuition, "field 'tv_by_international_student_tuition'", TextView.class);
    target.tv_by_native_student_tuition = Utils.findRequiredViewAsType(source, R.id.tv_by_native_student_tuition, "field 'tv_by_native_student_tuition'", TextView.class);
    target.web_school_data_chart = Utils.findRequiredViewAsType(source, R.id.web_school_data_chart, "field 'web_school_data_chart'", WebView.class);
    target.ll_school_kemu = Utils.findRequiredViewAsType(source, R.id.ll_school_kemu, "field 'll_school_kemu'", LinearLayout.class);
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
    target.tv_academic = Utils.findRequiredViewAsType(source, R.id.tv_academic, "field 'tv_academic'", TextView.class);
    target.tv_employer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tv_employer'", TextView.class);
    target.tv_paperRatio = Utils.findRequiredViewAsType(source, R.id.tv_paperRatio, "field 'tv_paperRatio'", TextView.class);
    target.tv_nativeTeaRatio = Utils.findRequiredViewAsType(source, R.id.tv_nativeTeaRatio, "field 'tv_nativeTeaRatio'", TextView.class);
    target.tv_interTeaRatio = Utils.findRequiredViewAsType(source, R.id.tv_interTeaRatio, "field 'tv_interTeaRatio'", TextView.class);
    target.tv_bkratio = Utils.findRequiredViewAsType(source, R.id.tv_bkratio, "field 'tv_bkratio'", TextView.class);
    target.tv_sbratio = Utils.findRequiredViewAsType(source, R.id.tv_sbratio, "field 'tv_sbratio'", TextView.class);
    target.tv_interBkRatio = Utils.findRequiredViewAsType(source, R.id.tv_interBkRatio, "field 'tv_interBkRatio'", TextView.class);
    target.tv_interSbRatio = Utils.findRequiredViewAsType(source, R.id.tv_interSbRatio, "field 'tv_interSbRatio'", TextView.class);
    target.tv_subject_more = Utils.findRequiredViewAsType(source, R.id.tv_subject_more, "field 'tv_subject_more'", TextView.class);
    target.tv_school_elites_score = Utils.findRequiredViewAsType(source, R.id.tv_school_elites_score, "field 'tv_school_elites_score'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first because the field is cleared on the next line, while the target's
    // view fields still have to be released below.
    SchoolDetailDataFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree. This list must
    // name the same twenty fields the constructor sets, or an omitted view stays reachable after
    // unbind.
    target.school_data_rv = null;
    target.school_detail_lingyu_rv = null;
    target.tv_bk_international_tuition = null;
    target.tv_bk_native_student_tuition = null;
    target.tv_by_international_student_tuition = null;
    target.tv_by_native_student_tuition = null;
    target.web_school_data_chart = null;
    target.ll_school_kemu = null;
    target.tv_ratio = null;
    target.tv_academic = null;
    target.tv_employer = null;
    target.tv_paperRatio = null;
    target.tv_nativeTeaRatio = null;
    target.tv_interTeaRatio = null;
    target.tv_bkratio = null;
    target.tv_sbratio = null;
    target.tv_interBkRatio = null;
    target.tv_interSbRatio = null;
    target.tv_subject_more = null;
    target.tv_school_elites_score = null;
  }
}
