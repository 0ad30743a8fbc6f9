/*
 * Binds the views of a MineFragment layout into the fragment's fields, sends clicks on fourteen of
 * them to the fragment's single onViewClicked(View) handler, and undoes all of it in unbind. The
 * constructor finds each view by id under the given root and casts it to the field's declared
 * widget class. For each clickable view it also stores the View in a private field, so its
 * listener can still be removed after the fragment's own field has been nulled. unbind works only
 * once after construction, because it clears target and a second call throws.
 */
package com.synoria.hcx.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

/**
 * Holds the bound fragment only between construction and unbind, and keeps one View per click
 * listener it attached.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. Null afterwards, which marks the bindings as
     * cleared and makes a repeated unbind throw.
     */
    private MineFragment target;

    /**
     * This and the thirteen View fields below each keep the exact view whose listener the
     * constructor set. unbind detaches listeners through them, not through the fragment's fields,
     * which it has already nulled by then.
     */
    private View view7f0903cb;

    private View view7f0903c8;

    private View view7f0903cc;

    private View view7f0903c7;

    private View view7f0903bc;

    private View view7f0903c9;

    private View view7f0903ca;

    private View view7f0903ce;

    private View view7f0903bd;

    private View view7f0903c3;

    private View view7f0904a7;

    private View view7f0904e5;

    private View view7f0904a8;

    private View view7f09037f;

    /**
     * source must contain every id listed below. Utils throws an IllegalStateException carrying
     * the quoted description when a view is missing or is not of the requested class, so the
     * layout and the fragment's field types must agree.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once as a plain View, cast into the typed
        // fragment field, kept in its private field, then given a listener.
        View view;
        target.mineHeardView = Utils.findRequiredViewAsType(source, R.id.mine_heard_view, "field 'mineHeardView'", RelativeLayout.class);
        // Lookup and cast are separate steps here so the untyped View can be kept for unbind.
        // Display-only views use the one-step findRequiredViewAsType instead.
        view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
        target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
        view7f0903cb = view;
        // A debouncing listener ignores a click that follows another too closely, so a fast double
        // tap reaches onViewClicked once. p0 is the clicked view, which lets the shared handler
        // tell the fourteen sources apart. The anonymous class captures target, so the view now
        // references the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are display-only: no listener and no private View field, so unbind only
        // nulls the fragment's references to them.
        target.mineUserImg = Utils.findRequiredViewAsType(source, R.id.mine_user_img, "field 'mineUserImg'", ImageView.class);
        target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
        target.mineAddTime = Utils.findRequiredViewAsType(source, R.id.mine_add_time, "field 'mineAddTime'", TextView.class);
        target.mineWeidenglu = Utils.findRequiredViewAsType(source, R.id.mine_weidenglu, "field 'mineWeidenglu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_message_ll, "field 'mineMessageLl' and method 'onViewClicked'");
        // Cast to ImageView, so the layout must declare this id as an ImageView or the cast
        // throws.
        target.mineMessageLl = Utils.castView(view, R.id.mine_message_ll, "field 'mineMessageLl'", ImageView.class);
        view7f0903c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_shoucang_ll, "field 'mineShoucangLl' and method 'onViewClicked'");
        target.mineShoucangLl = Utils.castView(view, R.id.mine_shoucang_ll, "field 'mineShoucangLl'", LinearLayout.class);
        view7f0903cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_liulan_ll, "field 'mineLiulanLl' and method 'onViewClicked'");
        target.mineLiulanLl = Utils.castView(view, R.id.mine_liulan_ll, "field 'mineLiulanLl'", LinearLayout.class);
        view7f0903c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The swipe-refresh container gets no click listener here, so unbind only clears the
        // fragment field.
        target.mineSrl = Utils.findRequiredViewAsType(source, R.id.mine_srl, "field 'mineSrl'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_all_order, "field 'mine_all_order' and method 'onViewClicked'");
        // Unlike the neighbouring order entries, which are LinearLayouts, this one is cast to
        // TextView. It still shares the same click handler.
        target.mine_all_order = Utils.castView(view, R.id.mine_all_order, "field 'mine_all_order'", TextView.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_paid_order, "field 'mine_paid_order' and method 'onViewClicked'");
        target.mine_paid_order = Utils.castView(view, R.id.mine_paid_order, "field 'mine_paid_order'", LinearLayout.class);
        view7f0903c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_refund_otder, "field 'mine_refund_otder' and method 'onViewClicked'");
        target.mine_refund_otder = Utils.castView(view, R.id.mine_refund_otder, "field 'mine_refund_otder'", LinearLayout.class);
        view7f0903ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_to_be_paid_order, "field 'mine_to_be_paid_order' and method 'onViewClicked'");
        target.mine_to_be_paid_order = Utils.castView(view, R.id.mine_to_be_paid_order, "field 'mine_to_be_paid_order'", LinearLayout.class);
        view7f0903ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_cancel_otder, "field 'mine_cancel_otder' and method 'onViewClicked'");
        target.mine_cancel_otder = Utils.castView(view, R.id.mine_cancel_otder, "field 'mine_cancel_otder'", LinearLayout.class);
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_cutomer_service_ll, "field 'mine_cutomer_service_ll' and method 'onViewClicked'");
        // Cast to RadioButton, but wired with a plain click listener rather than a checked-change
        // one, so a tap goes through onViewClicked like every other entry.
        target.mine_cutomer_service_ll = Utils.castView(view, R.id.mine_cutomer_service_ll, "field 'mine_cutomer_service_ll'", RadioButton.class);
        view7f0903c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another RadioButton. As above, only clicks are observed, not check-state changes.
        view = Utils.findRequiredView(source, R.id.rbt_pc_record, "field 'rbtPcRecord' and method 'onViewClicked'");
        target.rbtPcRecord = Utils.castView(view, R.id.rbt_pc_record, "field 'rbtPcRecord'", RadioButton.class);
        view7f0904a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole login row is clickable, not just the avatar or name inside it.
        view = Utils.findRequiredView(source, R.id.rl_mine_login, "field 'rlMineLogin' and method 'onViewClicked'");
        target.rlMineLogin = Utils.castView(view, R.id.rl_mine_login, "field 'rlMineLogin'", RelativeLayout.class);
        view7f0904e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_top_contacts, "field 'rbtTopContacts' and method 'onViewClicked'");
        target.rbtTopContacts = Utils.castView(view, R.id.rbt_top_contacts, "field 'rbtTopContacts'", RadioButton.class);
        view7f0904a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rq_help, "field 'llRqHelp' and method 'onViewClicked'");
        target.llRqHelp = Utils.castView(view, R.id.ll_rq_help, "field 'llRqHelp'", LinearLayout.class);
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status images and the unread marker are bound without listeners and are only nulled
        // in unbind.
        target.imgWaitPay = Utils.findRequiredViewAsType(source, R.id.img_wait_pay, "field 'imgWaitPay'", ImageView.class);
        target.img_have_in_hand = Utils.findRequiredViewAsType(source, R.id.img_have_in_hand, "field 'img_have_in_hand'", ImageView.class);
        target.img_completed = Utils.findRequiredViewAsType(source, R.id.img_completed, "field 'img_completed'", ImageView.class);
        target.img_refund = Utils.findRequiredViewAsType(source, R.id.img_refund, "field 'img_refund'", ImageView.class);
        // Found without a cast, so any View class at this id is accepted.
        target.viewUnreadMessage = Utils.findRequiredView(source, R.id.view_unread_message, "field 'viewUnreadMessage'");
    }

    /**
     * Runs in three phases. It clears target so a second call fails fast, nulls every fragment
     * field so the fragment stops referencing the views, then detaches each listener so the views
     * stop referencing the fragment through the captured target.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Thrown on any call after the first, since the line below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, including the display-only ones.
        // A field added to the constructor needs a matching line here.
        target.mineHeardView = null;
        target.mineSetting = null;
        target.mineUserImg = null;
        target.mineUserName = null;
        target.mineAddTime = null;
        target.mineWeidenglu = null;
        target.mineMessageLl = null;
        target.mineShoucangLl = null;
        target.mineLiulanLl = null;
        target.mineSrl = null;
        target.mine_all_order = null;
        target.mine_paid_order = null;
        target.mine_refund_otder = null;
        target.mine_to_be_paid_order = null;
        target.mine_cancel_otder = null;
        target.mine_cutomer_service_ll = null;
        target.rbtPcRecord = null;
        target.rlMineLogin = null;
        target.rbtTopContacts = null;
        target.llRqHelp = null;
        target.imgWaitPay = null;
        target.img_have_in_hand = null;
        target.img_completed = null;
        target.img_refund = null;
        target.viewUnreadMessage = null;

        // Listeners are removed through the private fields because the fragment's fields were
        // nulled above. Each private field is then nulled too, so this binding object also drops
        // the views.
        view7f0903cb.setOnClickListener(null);
        view7f0903cb = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
        view7f0903cc.setOnClickListener(null);
        view7f0903cc = null;
        view7f0903c7.setOnClickListener(null);
        view7f0903c7 = null;
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f0903c9.setOnClickListener(null);
        view7f0903c9 = null;
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f0903c3.setOnClickListener(null);
        view7f0903c3 = null;
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
        view7f0904a8.setOnClickListener(null);
        view7f0904a8 = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
    }
}
