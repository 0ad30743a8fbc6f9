/*
 * Base presenter that holds a weak reference to its view, plus the Context, the Activity and an
 * HttpsHelp built in attach. attach must run before getView or httpHelp is used. detach clears the
 * view reference. Disposables go into a CompositeDisposable that is created lazily, and
 * unSubscribe disposes it and drops it.
 */
package com.synoria.hcx.base;

import android.app.Activity;
import android.content.Context;

import com.synoria.hcx.http.HttpsHelp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    /**
     * Weak so the presenter does not keep a finished activity alive.
     */
    protected WeakReference<V> mReference;
    protected HttpsHelp httpHelp;
    protected Context mContext;
    protected Activity mActivity;
    private CompositeDisposable compositeDisposable;

    protected V getView() {
        // Returns null after detach or once the view is collected, so callers must check.
        return mReference.get();
    }

    @Override
    public void attach(V iBaseView, Context mContext, Activity mActivity) {
        this.mReference = new WeakReference<V>(iBaseView);
        this.httpHelp = new HttpsHelp(mContext);
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    @Override
    public void detach() {
        if (mReference != null) {
            mReference.clear();
        }
    }


    /**
     * javabean 去重
     */
    public List removeDuplicateWithOrder(List list) {
        // Keeps the first occurrence of each element in order, using equals and hashCode. For
        // example, [a, b, a, c] gives [a, b, c].
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Nulled so the next addDisposablea starts a fresh container.
            compositeDisposable = null;
        }
    }

    public void addDisposablea(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

}
