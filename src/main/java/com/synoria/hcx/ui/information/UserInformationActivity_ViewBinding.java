/*
 * Wires UserInformationActivity's view fields to the inflated layout and sends every row click to
 * its single onViewClicked(View) method. Every lookup is required, so binding must happen after
 * the layout is set and fails on any missing id. Each clickable view is also kept in a view_ field
 * so that unbind can detach its listener. unbind then nulls the activity's fields and may run only
 * once.
 */
package com.synoria.hcx.ui.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

/**
 * Binds the annotated views of UserInformationActivity and routes its click targets, as the other *_ViewBinding classes do.
 */
public class UserInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value afterwards marks the binding as already released.
     */
    private UserInformationActivity target;

    /**
     * The clickable views, kept only so that unbind can remove the listeners set on them.
     */
    private View view_up_name;
    private View view_up_phone;
    private View view_up_cguojia;
    private View view_up_country;
    private View view_up_address;
    private View view_up_eml;
    private View view_up_myphone;
    private View view_del_cache;
    private View view_user_upimg;
    private View view_uese_head_portrait;
    private View view_ll_bindWX;
    private View view_ll_cancel_account;

    /**
     * Binds against the window's decor view, so the activity must have set its content view first.
     */
    public UserInformationActivity_ViewBinding(UserInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable row repeats the same three steps: a required lookup, a typed cast into the
     * activity field, and a debounced listener that forwards to onViewClicked.
     */
    public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception raised when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.user_upimg, "field 'userUpimg' and method 'onViewClicked'");
        target.userUpimg = Utils.castView(view, R.id.user_upimg, "field 'userUpimg'", ImageView.class);
        view_user_upimg = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one is
        // re-enabled on the next main-thread pass. This guard is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All targets funnel into one method, so onViewClicked must switch on p0's id.
                target.onViewClicked(p0);
            }
        });
        // Both image views forward to the same handler, so a tap on either reaches onViewClicked
        // with its own id.
        view = Utils.findRequiredView(source, R.id.uese_head_portrait, "field 'ueseHeadPortrait' and method 'onViewClicked'");
        target.ueseHeadPortrait = Utils.castView(view, R.id.uese_head_portrait, "field 'ueseHeadPortrait'", ImageView.class);
        view_uese_head_portrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Value labels are bound without listeners; only the LinearLayout row next to each label
        // takes clicks.
        target.getName = Utils.findRequiredViewAsType(source, R.id.get_name, "field 'getName'", TextView.class);
        // The found view is used twice: it is cast into upName and kept in view_up_name for
        // unbind.
        view = Utils.findRequiredView(source, R.id.up_name, "field 'upName' and method 'onViewClicked'");
        target.upName = Utils.castView(view, R.id.up_name, "field 'upName'", LinearLayout.class);
        view_up_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getPhone = Utils.findRequiredViewAsType(source, R.id.get_phone, "field 'getPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_phone, "field 'upPhone' and method 'onViewClicked'");
        target.upPhone = Utils.castView(view, R.id.up_phone, "field 'upPhone'", LinearLayout.class);
        view_up_phone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getGuojia = Utils.findRequiredViewAsType(source, R.id.get_guojia, "field 'getGuojia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_cguojia, "field 'upCguojia' and method 'onViewClicked'");
        target.upCguojia = Utils.castView(view, R.id.up_cguojia, "field 'upCguojia'", LinearLayout.class);
        view_up_cguojia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getCountry = Utils.findRequiredViewAsType(source, R.id.get_country, "field 'getCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_country, "field 'upCountry' and method 'onViewClicked'");
        target.upCountry = Utils.castView(view, R.id.up_country, "field 'upCountry'", LinearLayout.class);
        view_up_country = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getAddress = Utils.findRequiredViewAsType(source, R.id.get_address, "field 'getAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_address, "field 'upAddress' and method 'onViewClicked'");
        target.upAddress = Utils.castView(view, R.id.up_address, "field 'upAddress'", LinearLayout.class);
        view_up_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getEml = Utils.findRequiredViewAsType(source, R.id.get_eml, "field 'getEml'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_eml, "field 'upEml' and method 'onViewClicked'");
        target.upEml = Utils.castView(view, R.id.up_eml, "field 'upEml'", LinearLayout.class);
        view_up_eml = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getMyhone = Utils.findRequiredViewAsType(source, R.id.get_myhone, "field 'getMyhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.up_myphone, "field 'upMyphone' and method 'onViewClicked'");
        target.upMyphone = Utils.castView(view, R.id.up_myphone, "field 'upMyphone'", LinearLayout.class);
        view_up_myphone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // get_cache is a plain label, while del_cache below is the clickable row and is bound like
        // the others.
        target.getCache = Utils.findRequiredViewAsType(source, R.id.get_cache, "field 'getCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.del_cache, "field 'delCache' and method 'onViewClicked'");
        target.delCache = Utils.castView(view, R.id.del_cache, "field 'delCache'", LinearLayout.class);
        view_del_cache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout and the tvBingWX label get no listener here; any refresh handling is
        // set up by the activity.
        target.userInfoSrl = Utils.findRequiredViewAsType(source, R.id.user_info_srl, "field 'userInfoSrl'", SwipeRefreshLayout.class);
        target.tvBingWX = Utils.findRequiredViewAsType(source, R.id.tv_bingWX, "field 'tvBingWX'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bindWX, "field 'llBindWX' and method 'onViewClicked'");
        target.llBindWX = Utils.castView(view, R.id.ll_bindWX, "field 'llBindWX'", LinearLayout.class);
        view_ll_bindWX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last bound row. Any id added to onViewClicked needs its own block like this
        // one, plus matching clean-up in unbind.
        view = Utils.findRequiredView(source, R.id.ll_cancel_account, "field 'llCancelAccount' and method 'onViewClicked'");
        target.llCancelAccount = Utils.castView(view, R.id.ll_cancel_account, "field 'llCancelAccount'", LinearLayout.class);
        view_ll_cancel_account = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything this binding set up, in two passes: first the activity's fields, then
     * the listeners.
     */
    @Override
    public void unbind() {
        UserInformationActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call cannot redo the clean-up.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.userUpimg = null;
        target.ueseHeadPortrait = null;
        target.getName = null;
        target.upName = null;
        target.getPhone = null;
        target.upPhone = null;
        target.getGuojia = null;
        target.upCguojia = null;
        target.getCountry = null;
        target.upCountry = null;
        target.getAddress = null;
        target.upAddress = null;
        target.getEml = null;
        target.upEml = null;
        target.getMyhone = null;
        target.upMyphone = null;
        target.getCache = null;
        target.delCache = null;
        target.userInfoSrl = null;
        target.tvBingWX = null;
        target.llBindWX = null;
        target.llCancelAccount = null;
        // Removing each listener drops the anonymous listener, which captured the activity, from
        // the view; the view_ field is then nulled as well.
        view_up_name.setOnClickListener(null);
        view_up_name = null;
        view_up_phone.setOnClickListener(null);
        view_up_phone = null;
        view_up_cguojia.setOnClickListener(null);
        view_up_cguojia = null;
        view_up_country.setOnClickListener(null);
        view_up_country = null;
        view_up_address.setOnClickListener(null);
        view_up_address = null;
        view_up_eml.setOnClickListener(null);
        view_up_eml = null;
        view_up_myphone.setOnClickListener(null);
        view_up_myphone = null;
        view_del_cache.setOnClickListener(null);
        view_del_cache = null;
        view_user_upimg.setOnClickListener(null);
        view_user_upimg = null;
        view_uese_head_portrait.setOnClickListener(null);
        view_uese_head_portrait = null;
        view_ll_bindWX.setOnClickListener(null);
        view_ll_bindWX = null;
        view_ll_cancel_account.setOnClickListener(null);
        view_ll_cancel_account = null;
    }
}
