/*
 * Fills MessageFragment's four view fields from a given root view and clears them again on unbind.
 */
package com.synoria.hcx.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each field is looked up by id under source and cast to its type; findRequiredViewAsType throws
   * when the view is absent, and its message names the quoted field.
   */
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.heardFl = Utils.findRequiredViewAsType(source, R.id.heard_fl, "field 'heardFl'", FrameLayout.class);
    target.messageMsTv = Utils.findRequiredViewAsType(source, R.id.message_ms_tv, "field 'messageMsTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind throw. The four fields are then set to null so
    // the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heardFl = null;
    target.messageMsTv = null;
    target.messageTimeTv = null;
    target.messageLl = null;
  }
}
