/*
 * Connects AgreementActivity's agreementWeb field to the WebView with id agreement_web and clears
 * it again on unbind.
 */
package com.synoria.hcx.ui.agreement;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Looks the view up in the activity's window decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.agreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreementWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementWeb = null;
  }
}
