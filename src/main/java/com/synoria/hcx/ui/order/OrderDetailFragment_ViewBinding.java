/*
 * Connects OrderDetailFragment's annotated view fields to the views in an inflated layout, using
 * the ButterKnife Unbinder contract. The constructor looks up each id in the source view and casts
 * it to the field's type through Utils.findRequiredViewAsType. unbind clears the same fields and
 * can run only once per instance.
 */
package com.synoria.hcx.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoria.hcx.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private OrderDetailFragment target;

  /**
   * source must be the fragment's inflated layout. findRequiredViewAsType fails when an id is
   * absent or the view has a different type, with the quoted field text naming the field in the
   * error.
   */
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.tv_contacts_phone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone, "field 'tv_contacts_phone'", TextView.class);
    target.tv_contacts_email = Utils.findRequiredViewAsType(source, R.id.tv_contacts_email, "field 'tv_contacts_email'", TextView.class);
    target.order_process_rv = Utils.findRequiredViewAsType(source, R.id.order_process_rv, "field 'order_process_rv'", RecyclerView.class);
    target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);
    target.img_visa_logo = Utils.findRequiredViewAsType(source, R.id.img_visa_logo, "field 'img_visa_logo'", ImageView.class);
    target.tv_visa_title = Utils.findRequiredViewAsType(source, R.id.tv_visa_title, "field 'tv_visa_title'", TextView.class);
    target.tv_visa_price = Utils.findRequiredViewAsType(source, R.id.tv_visa_price, "field 'tv_visa_price'", TextView.class);
    target.tv_visa_price_two = Utils.findRequiredViewAsType(source, R.id.tv_visa_price_two, "field 'tv_visa_price_two'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.item_order_refund_tv = Utils.findRequiredViewAsType(source, R.id.item_order_refund_tv, "field 'item_order_refund_tv'", TextView.class);
    target.item_order_zaici_pay_tv = Utils.findRequiredViewAsType(source, R.id.item_order_zaici_pay_tv, "field 'item_order_zaici_pay_tv'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // Field names and layout ids differ here: tv_choice_time is bound to tv_yuji_time, and
    // tv_end_time below is bound to tv_jiezhi_time.
    target.tv_choice_time = Utils.findRequiredViewAsType(source, R.id.tv_yuji_time, "field 'tv_choice_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_jiezhi_time, "field 'tv_end_time'", TextView.class);
    target.yudingrenxinxi = Utils.findRequiredViewAsType(source, R.id.yudingrenxinxi, "field 'yudingrenxinxi'", LinearLayout.class);
    target.ll_xingchengxinxi = Utils.findRequiredViewAsType(source, R.id.ll_xingchengxinxi, "field 'll_xingchengxinxi'", RelativeLayout.class);
  }

  /**
   * Drops every view reference so the fragment holds none of them after its view is gone.
   */
  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from here on.
    this.target = null;

    target.tv_contacts_name = null;
    target.tv_contacts_phone = null;
    target.tv_contacts_email = null;
    target.order_process_rv = null;
    target.tv_id_number = null;
    target.img_visa_logo = null;
    target.tv_visa_title = null;
    target.tv_visa_price = null;
    target.tv_visa_price_two = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.item_order_refund_tv = null;
    target.item_order_zaici_pay_tv = null;
    target.rl_bottom = null;
    target.tv_choice_time = null;
    target.tv_end_time = null;
    target.yudingrenxinxi = null;
    target.ll_xingchengxinxi = null;
  }
}
