/*
 * Connects PageGuideActivity's view fields to the views in its layout and releases them again,
 * following the ButterKnife Unbinder contract. A constructor looks up each view by id, casts it to
 * the expected type and stores it straight into the activity's fields. unbind later clears those
 * fields and the stored target, so it must follow a successful binding and can run only once.
 */
package com.synoria.hcx.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class PageGuideActivity_ViewBinding implements Unbinder {
    private PageGuideActivity target;

    /**
     * Binds against the activity's window decor view, so the activity's content must already be
     * set or the required lookups fail.
     */
    public PageGuideActivity_ViewBinding(PageGuideActivity pageGuideActivity) {
        this(pageGuideActivity, pageGuideActivity.getWindow().getDecorView());
    }

    public PageGuideActivity_ViewBinding(PageGuideActivity pageGuideActivity, View view) {
        this.target = pageGuideActivity;
        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name only labels that error.
        pageGuideActivity.pageGuideVp = Utils.findRequiredViewAsType(view, R.id.page_guide_vp, "field 'pageGuideVp'", ViewPager.class);
        pageGuideActivity.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        pageGuideActivity.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        pageGuideActivity.img3 = Utils.findRequiredViewAsType(view, R.id.img3, "field 'img3'", ImageView.class);
        pageGuideActivity.pageGuideNextImg = Utils.findRequiredViewAsType(view, R.id.page_guide_next_img, "field 'pageGuideNextImg'", ImageView.class);
        pageGuideActivity.intentBtn = Utils.findRequiredViewAsType(view, R.id.intent_btn, "field 'intentBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PageGuideActivity pageGuideActivity = this.target;
        // A null target means unbind already ran, so a second call ends in the
        // IllegalStateException below instead of clearing twice.
        if (pageGuideActivity != null) {
            this.target = null;
            pageGuideActivity.pageGuideVp = null;
            pageGuideActivity.img1 = null;
            pageGuideActivity.img2 = null;
            pageGuideActivity.img3 = null;
            pageGuideActivity.pageGuideNextImg = null;
            pageGuideActivity.intentBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
