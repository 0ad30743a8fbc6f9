/*
 * Binds FeedbackActivity's seven view fields and routes clicks on the two type buttons and the
 * submit button to its onViewClicked, which tells them apart by view id. unbind clears the fields
 * and removes the three listeners, and it may run only once.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
/**
 * The three clickable views are kept so unbind can detach their listeners later.
 */
private View btnYinshangView;
    private View btnYijianView;
    private View feedBackTijiaoView;

    /**
     * With no root given, views are searched in the activity window's decor view.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.btn_yinshang, "field 'btnYinshang' and method 'onViewClicked'");
        target.btnYinshang = Utils.castView(view, R.id.btn_yinshang, "field 'btnYinshang'", TextView.class);
        {
            this.btnYinshangView = view;
            // Each listener captures the target activity; DebouncingOnClickListener filters rapid
            // repeat clicks before forwarding to onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = Utils.findRequiredView(source, R.id.btn_yijian, "field 'btnYijian' and method 'onViewClicked'");
        target.btnYijian = Utils.castView(view, R.id.btn_yijian, "field 'btnYijian'", TextView.class);
        {
            this.btnYijianView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        // The four text fields get no listener, so only the fields are set and no view is kept for
        // them.
        target.feedBackEtName = Utils.findRequiredViewAsType(source, R.id.feed_back_et_name, "field 'feedBackEtName'", EditText.class);
        target.feedBackEtLianxi = Utils.findRequiredViewAsType(source, R.id.feed_back_et_lianxi, "field 'feedBackEtLianxi'", EditText.class);
        target.feedBackEtEml = Utils.findRequiredViewAsType(source, R.id.feed_back_et_eml, "field 'feedBackEtEml'", EditText.class);
        target.feedBackEtNeirong = Utils.findRequiredViewAsType(source, R.id.feed_back_et_neirong, "field 'feedBackEtNeirong'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feed_back_tijiao, "field 'feedBackTijiao' and method 'onViewClicked'");
        target.feedBackTijiao = Utils.castView(view, R.id.feed_back_tijiao, "field 'feedBackTijiao'", TextView.class);
        {
            this.feedBackTijiaoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Throws on a second call, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnYinshang = null;
        target.btnYijian = null;
        target.feedBackEtName = null;
        target.feedBackEtLianxi = null;
        target.feedBackEtEml = null;
        target.feedBackEtNeirong = null;
        target.feedBackTijiao = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer keep it reachable.
        btnYinshangView.setOnClickListener(null);
        btnYinshangView = null;
        btnYijianView.setOnClickListener(null);
        btnYijianView = null;
        feedBackTijiaoView.setOnClickListener(null);
        feedBackTijiaoView = null;
    }
}
