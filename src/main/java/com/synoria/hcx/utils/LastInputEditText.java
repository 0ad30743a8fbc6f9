/*
 * An EditText whose caret is moved back to the end of the text whenever it is placed anywhere
 * else.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {



    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // 光标始终保持在文本末尾
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
