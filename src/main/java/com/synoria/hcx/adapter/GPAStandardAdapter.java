/*
 * Binds editable GPADengjiBean rows, each with a credit field and an achievement field, and writes
 * every edit straight back into the bean at the row's current position in getData(). Each bind
 * first detaches the watchers stored in the two fields' tags, then fills the fields from the bean,
 * then attaches fresh watchers and stores them in the tags. Because of this order, filling a
 * recycled row never fires a watcher, and each row writes only into the item it currently shows.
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

public class GPAStandardAdapter extends BaseQuickAdapter<GPADengjiBean, BaseViewHolder> {




    public GPAStandardAdapter() {
        super(R.layout.item_bk_gpa);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GPADengjiBean bean) {
        // Take off the watchers a previous bind left on these views before they are filled again.
        baseViewHolder.<EditText>getView(R.id.et_credit).removeTextChangedListener((TextWatcher) baseViewHolder.getView(R.id.et_credit).getTag(R.id.et_credit));
        baseViewHolder.<EditText>getView(R.id.et_achievement).removeTextChangedListener((TextWatcher) baseViewHolder.getView(R.id.et_achievement).getTag(R.id.et_achievement));
        //序号
        baseViewHolder.setText(R.id.rtv_name, "科目" + (baseViewHolder.getPosition() + 1));

        // Null or empty credit clears the field explicitly; otherwise a recycled row would keep
        // the previous item's text.
        if (!TextUtils.isEmpty(bean.getCredit())){
            baseViewHolder.setText(R.id.et_credit, bean.getCredit());

        }else {
            baseViewHolder.setText(R.id.et_credit, "");
        }
        if (!TextUtils.isEmpty(bean.getAchievement())){
            baseViewHolder.setText(R.id.et_achievement, bean.getAchievement());

        }else {

            baseViewHolder.setText(R.id.et_achievement, "");

        }


        EditText et_credit=baseViewHolder.getView(R.id.et_credit);
        EditText et_achievement= baseViewHolder.getView(R.id.et_achievement);




        // 输入内容同步回当前条目的数据
        TextWatcher achievementWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the edit happens, not when the row was bound, and the
                // text is trimmed, so typing " 3.5 " stores "3.5".
                getData().get(baseViewHolder.getPosition()).setAchievement(et_achievement.getText().toString().trim());


            }
        };
        et_achievement.addTextChangedListener(achievementWatcher);
        // The tag is keyed by the field's own id, and the removal at the top of the next bind
        // looks it up there.
        et_achievement.setTag(R.id.et_achievement, achievementWatcher);

        TextWatcher creditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData().get(baseViewHolder.getPosition()).setCredit(et_credit.getText().toString().trim());



            }
        };
        et_credit.addTextChangedListener(creditWatcher);
        et_credit.setTag(R.id.et_credit, creditWatcher);
    }

}
