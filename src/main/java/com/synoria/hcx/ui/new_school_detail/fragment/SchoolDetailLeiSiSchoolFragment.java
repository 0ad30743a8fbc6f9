/*
 * Pager page for the school-detail screen. getNewsData requests visa types from VisaListPresenter,
 * and the reply in getViaseType registers this fragment's root view with the CustomViewPager under
 * its stored position. vp is used without a check, so setVp has to be called before that reply
 * arrives. Failures and the remaining view callbacks are ignored.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaListContract;
import com.synoria.hcx.http.presenter.VisaListPresenter;
import com.synoria.hcx.utils.CustomViewPager;

public class SchoolDetailLeiSiSchoolFragment extends BaseFragment<VisaListContract.View, VisaListPresenter> implements VisaListContract.View {
    private CustomViewPager vp;
    private int id,position;

    /**
     * Stores the pager and this page's index for use when the visa-type reply comes back.
     */
    public void setVp(CustomViewPager vp, int position,int id) {
        this.vp = vp;
        this.position = position;
        this.id = id;
    }

    @Override
    protected void getNewsData() {
        mPresenter.getVisaType();
    }

    @Override
    public void onFail(NetBaseStatus msg) {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_school_major_introducel;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void getVisaData(NewVisaListBean bean) {

    }

    @Override
    public void getEvaluating(OrderTypeBean bean) {

    }

    @Override
    public void getViaseType(VisaTypeBean bean) {
        // Only the arrival of the reply matters here; the bean is ignored, and getView() is mapped
        // to position, for example page 1.
        vp.setObjectForPosition(getView(), position);
    }


}
