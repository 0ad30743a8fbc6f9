/*
 * The dialog's views are built only in onCreate, so the texts given to the constructor are bound
 * on first show. The listener may be set before or after show, because the click handlers read the
 * field at click time. Touching outside does not close it, though the back key still can, since
 * setCancelable is left unchanged.
 */
package com.synoria.hcx.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synoria.hcx.R;

/**
 * Confirm dialog with a title, a message, a "取消" button and a confirm button whose text is
 * given. The buttons only call the listener; the listener dismisses the dialog.
 */
public class MineDialog extends Dialog {

    private final String title;
    private final String message;
    private final String confirm;
    private OnClickBottomListener onClickBottomListener;

    public MineDialog(Context context, String title, String message, String confirm) {
        // The layout dialog_mine must hold all four ids looked up in onCreate, or findViewById
        // returns null and onCreate throws.
        super(context, R.style.DialogTheme);
        this.title = title;
        this.message = message;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mine);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_mine_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_mine_dialog_content)).setText(message);
        TextView tvConfirm = findViewById(R.id.tv_mine_dialog_confirm);
        tvConfirm.setText(confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener both buttons do nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.tv_mine_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained on the constructor before show().
     */
    public MineDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
