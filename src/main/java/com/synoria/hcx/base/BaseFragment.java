/*
 * Supplies the shared lifecycle for screen fragments. onCreate builds the presenter from the
 * subclass's second type argument and attaches the fragment to it, onCreateView inflates
 * getLayout(), and onViewCreated binds ButterKnife fields, runs initView and then calls
 * getNewsData. Helpers cover a loading dialog, click throttling, status-bar styling and unit
 * conversion, and onDestroy undoes the setup.
 */
package com.synoria.hcx.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.NetworkUtile;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment counterpart of BaseActivity: the presenter comes from the type argument T, the content
 * from getLayout(); views are bound, initView runs, and data loads when a network is connected.
 */
public abstract class BaseFragment<V extends IBaseView, T extends BasePresenter<V>> extends Fragment implements IBaseView {

    /**
     * Set once in onCreate; it is null when getInstance could not build T, which onDestroy checks
     * for.
     */
    public T mPresenter;
    private AlertDialog dialog;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in BaseActivity, T needs an accessible no-argument constructor.
        mPresenter = getInstance(this, 1);
        // getActivity() fills both of attach's last two arguments; this runs before any view
        // exists, so subclasses can use the presenter from onCreateView onward.
        mPresenter.attach((V) this, getActivity(), getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView so that bound view fields are already set when
        // initView reads them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Runs after initView so the views exist when data arrives; when getConnectedType returns
        // -1, no load starts here.
        if (NetworkUtile.getConnectedType(getContext()) != -1) {
            getNewsData();
        }
    }

    public abstract int getLayout();

    /**
     * Subclasses override this one or the no-argument form, which it calls by default.
     */
    protected void initView(View view) {
        initView();
    }

    protected void initView() {
    }

    protected abstract void getNewsData();

    /**
     * Each call creates a new dialog and replaces the field, so closeProgress dismisses only the
     * most recent one.
     */
    public void showProgress() {
        // The content view is set only after show(), because the dialog installs its own layout
        // when first shown and would replace an earlier one.
        dialog = new AlertDialog.Builder(getContext(), 3).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.progress_dialog);
        window.setDimAmount(0f);
        LottieAnimationView lav_loading = window.findViewById(R.id.lav_loading);
        lav_loading.loop(true);
        lav_loading.setAnimation("loading_four.json");
        lav_loading.playAnimation();
        // Touches outside no longer dismiss the dialog; closeProgress or onDestroy does.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void closeProgress() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public int getStatusBarHeight() {
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the height at
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("CompatToolbar", "状态栏高度：" + height + "px");
        return height;
    }

    /**
     * Starts at 0, so the first isCanClick always passes; only accepted calls move it, so rejected
     * taps do not extend the window.
     */
    private long lastClickTime = 0;

    /** False within 500 ms of the last accepted call, as in BaseActivity. */
    protected boolean isCanClick() {
        // For example, after a call accepted at 10000 ms, a call at 10400 gives 400, which is not
        // over 500, so it returns false; a call at 10501 passes and resets the mark.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number:
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets the host activity draw behind a transparent status bar, as BaseActivity's does.
     *
     * @param isDarkTheme 是否深色主题，true为深色（状态栏字体为深色），false为浅色
     */
    protected void setTranslucentStatus(boolean isDarkTheme) {
        Window window = getActivity().getWindow();
        // The translucent flag would override setStatusBarColor, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isDarkTheme) {
            option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(option);
        // Without this flag the window ignores the status-bar colour set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Each step is guarded, so a fragment whose view was never created or whose presenter failed
     * to build skips what was never set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * For a subclass declared as BaseFragment<A, B>, index 1 yields B; null when it cannot be made.
     */
    public <P> P getInstance(Object o, int i) {
        // Reads the generic superclass of o's runtime class, so it works only when that class
        // extends BaseFragment directly with concrete arguments; a further subclass yields a plain
        // Class, the cast fails and null is returned.
        try {
            return ((Class<P>) ((ParameterizedType) (o.getClass()
                    .getGenericSuperclass())).getActualTypeArguments()[i])
                    .newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
