/*
 * Wires ForgetePasswordTwoActivity's two password inputs, its button and two error labels to their
 * layout views, and sends button clicks to onViewClicked. The one-argument constructor searches
 * the activity's decor view; unbind may run only once and clears every field and detaches the
 * click listener.
 */
package com.synoria.hcx.ui.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

/**
 * Binds the annotated views of ForgetePasswordTwoActivity and routes its click targets, as the other *_ViewBinding classes do.
 */
public class ForgetePasswordTwoActivity_ViewBinding implements Unbinder {
    private ForgetePasswordTwoActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View view_forget_password_btn;

    public ForgetePasswordTwoActivity_ViewBinding(ForgetePasswordTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetePasswordTwoActivity_ViewBinding(final ForgetePasswordTwoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field from its description string,
        // when the id is absent or the view has another type.
        target.forgetOnePassword = Utils.findRequiredViewAsType(source, R.id.forget_one_password, "field 'forgetOnePassword'", EditText.class);
        target.forgetTwoPassword = Utils.findRequiredViewAsType(source, R.id.forget_two_password, "field 'forgetTwoPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forget_password_btn, "field 'forgetPasswordBtn' and method 'onViewClicked'");
        target.forgetPasswordBtn = Utils.castView(view, R.id.forget_password_btn, "field 'forgetPasswordBtn'", TextView.class);
        view_forget_password_btn = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // the next main-thread pass, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.forgetPsdOneError = Utils.findRequiredViewAsType(source, R.id.forget_psd_one_error, "field 'forgetPsdOneError'", TextView.class);
        target.forgetPsdTwoError = Utils.findRequiredViewAsType(source, R.id.forget_psd_two_error, "field 'forgetPsdTwoError'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetePasswordTwoActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetOnePassword = null;
        target.forgetTwoPassword = null;
        target.forgetPasswordBtn = null;
        target.forgetPsdOneError = null;
        target.forgetPsdTwoError = null;
        // The listener holds the activity, so removing it drops the view's reference back to it.
        view_forget_password_btn.setOnClickListener(null);
        view_forget_password_btn = null;
    }
}
