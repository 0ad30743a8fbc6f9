/*
 * Pairs an empty view, which adds nothing to IBaseView, with an abstract presenter bound to that
 * view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;

public interface NullContract {
    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<NullContract.View> {
    }
}
