/*
 * Connects the fragment's cailiao_rv field to the RecyclerView with that id, failing if the view
 * is missing or of another type, and clears the field on unbind.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class OrderCaiLiaoFragment_ViewBinding implements Unbinder {
    private OrderCaiLiaoFragment target;

    public OrderCaiLiaoFragment_ViewBinding(OrderCaiLiaoFragment target, View source) {
        this.target = target;

        target.cailiao_rv = Utils.findRequiredViewAsType(source, R.id.cailiao_rv, "field 'cailiao_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderCaiLiaoFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cailiao_rv = null;
    }
}
