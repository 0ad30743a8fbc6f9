/*
 * Links CaseDetailActivity's view fields to the views under a given root and sends clicks on four
 * of them to onViewClicked. The constructor looks up each id, assigns the field and, for clickable
 * views, keeps the view and sets a listener. unbind undoes all of this and may run once only.
 */
package com.synoria.hcx.ui.casepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
    private CaseDetailActivity target;

    private View caseDetailLikeTvView;
    private View imgFinishView;
    private View shoucangImgView;
    private View btnShareView;

    public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
        this.target = target;

        // The findRequired and castView helpers throw when an id is missing or has the wrong type,
        // naming the field in the message.
        View view;
        target.caseDetailTabRv = Utils.findRequiredViewAsType(source, R.id.case_detail_tab_rv, "field 'caseDetailTabRv'", RecyclerView.class);
        target.caseDetailWeb = Utils.findRequiredViewAsType(source, R.id.case_detail_web, "field 'caseDetailWeb'", WebView.class);
        target.caseDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.case_detail_time_tv, "field 'caseDetailTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.case_detail_like_tv, "field 'caseDetailLikeTv' and method 'onViewClicked'");
        target.caseDetailLikeTv = Utils.castView(view, R.id.case_detail_like_tv, "field 'caseDetailLikeTv'", TextView.class);
        // Each clickable view is kept in its own field so unbind can remove its listener after the
        // target's fields are cleared.
        caseDetailLikeTvView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.caseTuijianRv = Utils.findRequiredViewAsType(source, R.id.case_tuijian_rv, "field 'caseTuijianRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoucang_img, "field 'shoucangImg' and method 'onViewClicked'");
        target.shoucangImg = Utils.castView(view, R.id.shoucang_img, "field 'shoucangImg'", ImageView.class);
        shoucangImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hrardFl = Utils.findRequiredViewAsType(source, R.id.hrard_fl, "field 'hrardFl'", FrameLayout.class);
        target.web_tv = Utils.findRequiredViewAsType(source, R.id.web_tv, "field 'web_tv'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CaseDetailActivity target = this.target;
        // target is nulled before clearing, so a second call throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.caseDetailTabRv = null;
        target.caseDetailWeb = null;
        target.caseDetailTimeTv = null;
        target.caseDetailLikeTv = null;
        target.caseTuijianRv = null;
        target.imgFinish = null;
        target.shoucangImg = null;
        target.hrardFl = null;
        target.web_tv = null;
        target.tv_title = null;
        target.btnShare = null;

        // Removing the listeners drops each view's reference back to the activity through target.
        caseDetailLikeTvView.setOnClickListener(null);
        caseDetailLikeTvView = null;
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        shoucangImgView.setOnClickListener(null);
        shoucangImgView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
