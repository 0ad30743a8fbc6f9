/*
 * Connects AboutActivity's aboutTv field to the about_tv view and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and unbind may run only once.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class AboutActivity_ViewBinding implements Unbinder
{
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source)
    {
        this.target = target;

        // Throws if about_tv is missing from the layout or is not a TextView.
        target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    }

    @Override
    public void unbind()
    {
        AboutActivity target = this.target;
        // A second unbind finds target already null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutTv = null;
    }
}
