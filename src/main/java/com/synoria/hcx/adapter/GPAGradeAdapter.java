/*
 * Binds one row per subject, with an editable credit field and a non-focusable grade field
 * registered as a child click, so grade picking is handled outside the adapter. Typed credits go
 * back into the matching GPADengjiBean through a TextWatcher kept in the field's tag, so the next
 * bind can remove it.
 */
package com.synoria.hcx.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.GPADengjiBean;

public class GPAGradeAdapter extends BaseQuickAdapter<GPADengjiBean, BaseViewHolder> {


    public GPAGradeAdapter() {
        super(R.layout.item_bk_gpa);
        addChildClickViewIds(R.id.et_achievement);
    }

    @Override
    protected void convert(BaseViewHolder holder, GPADengjiBean item) {
        // Example: the row at position 0 is labelled 科目1.
        holder.setText(R.id.rtv_name, "科目" + (holder.getPosition() + 1));
        // Detach the watcher from the previous bind before the text is reset.
        EditText creditField = holder.getView(R.id.et_credit);
        // Without this removal, every bind would add another watcher to the same EditText, and all
        // of them would fire on each change, including the setText calls below.
        Object oldWatcher = creditField.getTag(R.id.et_credit);
        if (oldWatcher instanceof TextWatcher) {
            creditField.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (!TextUtils.isEmpty(item.getCredit())) {
            holder.setText(R.id.et_credit, item.getCredit());
        } else {
            holder.setText(R.id.et_credit, "");
        }
        if (!TextUtils.isEmpty(item.getAchievement())) {
            holder.setText(R.id.et_achievement, item.getAchievement());
        } else {
            holder.setText(R.id.et_achievement, "");
        }
        EditText et_credit = holder.getView(R.id.et_credit);
        EditText et_achievement = holder.getView(R.id.et_achievement);
        // The grade field cannot take focus, so a tap goes to the child-click listener instead of
        // opening a keyboard; its arrow icon follows the item's isShow flag.
        et_achievement.setFocusable(false);
        et_achievement.setHint("选择等级");
        if (item.isShow()) {
            et_achievement.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_search_jiantou_up, 0);
        } else {
            et_achievement.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_search_jiantou_down, 0);
        }
        TextWatcher creditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The bean is looked up by the holder's position at the moment the text changes,
                // not at bind time, and receives the trimmed text.
                getData().get(holder.getPosition()).setCredit(et_credit.getText().toString().trim());

            }
        };
        et_credit.addTextChangedListener(creditWatcher);
        et_credit.setTag(R.id.et_credit, creditWatcher);


    }
}
