/*
 * Builds one confirmation dialog layout whose texts and visible parts depend on a type fixed at
 * construction. onCreate inflates the layout, fetches the views, applies the type's texts, then
 * wires the two bottom buttons. Clicks only forward to the optional left and right listeners, so
 * the caller decides what each button does, including closing the dialog.
 */
package com.synoria.hcx.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoria.hcx.R;

public class BaseDialog extends Dialog {

    /**
     * Chooses the texts in refreshView; only 1, 2 and 3 change anything, and any other value
     * leaves the layout's own texts.
     */
    private int type;

    /**
     * 关闭对话框按钮
     */
    private ImageView imgCloseDialog;

    /**
     * 对话框 标题
     */
    private TextView tvDialogTitle;

    /**
     * 其它对话框内容
     */
    private TextView tvYinsi;

    /**
     * 返回测评按钮
     */
    private TextView tvFinishDialog;

    /**
     * 重新测评按钮
     */
    private TextView tvRestartDialog;

    public BaseDialog(Context context, int type) {
        super(context, R.style.DialogTheme);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_out_evaluting);
        // A touch outside the dialog does not cancel it, so the user has to use one of its
        // controls.
        setCanceledOnTouchOutside(false);
        // initView must run first, since refreshView and initEvent dereference the fields it fills
        // and would throw on null otherwise.
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        imgCloseDialog = (ImageView) findViewById(R.id.img_close_dialog);
        tvDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvYinsi = (TextView) findViewById(R.id.tv_yinsi);

        tvFinishDialog = (TextView) findViewById(R.id.tv_finish_dialog);
        tvRestartDialog = (TextView) findViewById(R.id.tv_restart_dialog);
    }

    private void refreshView() {
        switch (type) {
            // Type 1 keeps the close image and title visible and shows the agreement text with
            // "disagree" and "agree" buttons.
            case 1:
                tvFinishDialog.setText("不同意");
                tvRestartDialog.setText("同意");
                tvYinsi.setVisibility(View.VISIBLE);
                tvYinsi.setText("请您阅读并同意《用户协议》、《隐私政策》的全部条款，接受后可开始使用我们的服务");
                break;
            // Types 2 and 3 hide the close image and title and take their message from string
            // resources; they differ only in the left label and resource.
            case 2:
                tvFinishDialog.setText("返回编辑");
                tvRestartDialog.setText("确定");
                imgCloseDialog.setVisibility(View.GONE);
                tvDialogTitle.setVisibility(View.GONE);
                tvYinsi.setVisibility(View.VISIBLE);
                tvYinsi.setText(getContext().getResources().getString(R.string.tip_rq_help));
                break;
            case 3:
                tvFinishDialog.setText("取消");
                tvRestartDialog.setText("确定");
                imgCloseDialog.setVisibility(View.GONE);
                tvDialogTitle.setVisibility(View.GONE);
                tvYinsi.setVisibility(View.VISIBLE);
                tvYinsi.setText(getContext().getResources().getString(R.string.tip_rq_help_back));
                break;
        }
    }

    private void initEvent() {
        tvFinishDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown; with none set the click does nothing, and the dialog stays open either
                // way.
                if (onClickleftListener != null) {
                    onClickleftListener.onLeftClick();
                }
            }
        });

        tvRestartDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickrightListener != null) {
                    onClickrightListener.onRightClick();
                }
            }
        });
    }

    public OnClickLeftListener onClickleftListener;

    /**
     * Returns this so both listeners can be set in one chained call after construction.
     */
    public BaseDialog setOnClickLeftListener(OnClickLeftListener leftListener) {
        this.onClickleftListener = leftListener;
        return this;
    }

    public interface OnClickLeftListener {
        void onLeftClick();
    }

    public OnClickRightListener onClickrightListener;

    public BaseDialog setOnClickRightListener(OnClickRightListener rightListener) {
        this.onClickrightListener = rightListener;
        return this;
    }

    public interface OnClickRightListener {
        void onRightClick();
    }
}
