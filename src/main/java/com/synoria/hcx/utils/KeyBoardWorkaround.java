/*
 * Resizes the activity's content child by hand when the visible window area changes. solve reads
 * the decor view, the status bar height and the layout params of the first child of
 * android.R.id.content. It then registers a global layout listener that shares those fields. On
 * each layout pass, the listener compares the visible height with the last height it accepted,
 * then swaps width and height for a rotation, restores them after one, or shrinks or restores the
 * height for the keyboard.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听可见区域变化，在软键盘弹出/收起及横竖屏切换时调整内容视图的尺寸。
 */

public class KeyBoardWorkaround {

    private View rootView;
    private int statusBarHeight;
    private FrameLayout.LayoutParams frameLayoutParams;

    private int initWidth;
    private int initHeight;

    private int rootViewVisibleHeight;

    private final String TAG = "KeyBoardWorkaround";

    private boolean hasInit = false;
    private boolean hasRotate = false;

    public KeyBoardWorkaround() {

    }

    /**
     * Call this only after the content view is set, since it reads child 0 of the content frame;
     * each call adds one more listener.
     */
    public void solve(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);

        FrameLayout content = ((FrameLayout) activity.findViewById(android.R.id.content));
        final View mChildOfContent = content.getChildAt(0);

        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int usableHeightNow = r.height();
                if (!hasInit) {
                    initHeight = r.height();
                    initWidth = r.width();
                    hasInit = !hasInit;
                }

                // The first layout pass only records a baseline height and returns.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = usableHeightNow;
                    return;
                }

                //屏幕可见高度没有变化
                if (rootViewVisibleHeight == usableHeightNow) {
                    return;
                }

                //横屏（只检测了width）
                if (usableHeightNow == initWidth) {
                    rootViewVisibleHeight = usableHeightNow;
                    frameLayoutParams.height = initWidth;
                    frameLayoutParams.width = initHeight;
                    mChildOfContent.requestLayout();
                    hasRotate = true;
                    return;
                }

                //从横屏切回竖屏
                if (hasRotate) {
                    rootViewVisibleHeight = usableHeightNow;
                    frameLayoutParams.height = initHeight;
                    frameLayoutParams.width = initWidth;
                    mChildOfContent.requestLayout();
                    hasRotate = false;
                    return;
                }
                //软键盘升起，调整屏幕大小
                if (rootViewVisibleHeight - usableHeightNow > 200) {

                    //4.4以上系统
                    if (Build.VERSION.SDK_INT >= 19) {
                        frameLayoutParams.height = usableHeightNow + statusBarHeight;
                    } else {
                        frameLayoutParams.height = usableHeightNow;
                    }
                    mChildOfContent.requestLayout();
                    rootViewVisibleHeight = usableHeightNow;
                } else if (usableHeightNow - rootViewVisibleHeight > 200) {//软键盘被收起
                    // Restores the first recorded height rather than using the new visible height.
                    frameLayoutParams.height = initHeight;
                    mChildOfContent.requestLayout();
                    rootViewVisibleHeight = usableHeightNow;
                }
            }

        });

    }
}
