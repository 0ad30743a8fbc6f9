/*
 * Fills SystemDetailActivity's title, web view and time fields from the activity's views and
 * clears them on unbind.
 */
package com.synoria.hcx.ui.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class SystemDetailActivity_ViewBinding implements Unbinder {
  private SystemDetailActivity target;

  /**
   * The window's decor view is the search root, so ids are looked up across the whole window.
   */
  public SystemDetailActivity_ViewBinding(SystemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemDetailActivity_ViewBinding(SystemDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing, naming the quoted field, so a layout without
    // these views fails here and not later.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageDetailWeb = Utils.findRequiredViewAsType(source, R.id.message_detail_web, "field 'messageDetailWeb'", WebView.class);
    target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemDetailActivity target = this.target;
    // After the first call target is null, so a second call throws. The three fields are then
    // nulled and the activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageDetailWeb = null;
    target.messageDetailTime = null;
  }
}
