/*
 * Shows the fragment_shopping_car layout and nothing else: view setup, data loading and failure
 * handling are all empty, and the fragment is wired to NullContract and NullPresenter.
 */
package com.synoria.hcx.ui.order;

import android.view.View;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;

public class ShoppingCarFragment extends BaseFragment<NullContract.View,NullPresenter>
        implements NullContract.View {

    /**
     * The factory returns a fresh instance with no arguments.
     */
    public static ShoppingCarFragment getInstance(){
        return  new ShoppingCarFragment();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public void onFail(NetBaseStatus data) {

    }
}
