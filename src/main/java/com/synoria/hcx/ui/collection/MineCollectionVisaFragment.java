/*
 * Lists the user's saved visa entries with pull-to-refresh, opening a detail screen when a row is
 * tapped and removing an entry when its delete is tapped. The first load and a refresh both call
 * the presenter's getVisa, whose result arrives in getVia. A delete tap records its row in
 * positionVisa and calls getVisaCollection, and getCollectionOrCanel later removes that row.
 */
package com.synoria.hcx.ui.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.VisaListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineCollectionVisaContract;
import com.synoria.hcx.http.presenter.MineCollectionVisaPresenter;
import com.synoria.hcx.utils.JumpUtils;

public class MineCollectionVisaFragment extends BaseFragment<MineCollectionVisaContract.View,MineCollectionVisaPresenter> implements MineCollectionVisaContract.View, LoadMoreModule {

    @BindView(R.id.mine_collection_case_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.mine_case_srl)
    SwipeRefreshLayout  mine_case_srl;
    private VisaListAdapter visaListAdapter;
    /**
     * Index of the row whose delete was tapped, used in getCollectionOrCanel.
     */
    private int positionVisa;

    public static MineCollectionVisaFragment getInstance() {
        return new MineCollectionVisaFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.mine_collection_case_layout;
    }

    @Override
    protected void initView(View view) {
        visaListAdapter = new VisaListAdapter();
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineCollectionRv.setAdapter(visaListAdapter);
        visaListAdapter.setType(1);
       /*空数据*/
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView pageNullTv = view2.findViewById(R.id.page_null_tv);
        // Replaces the empty page's default text before the page is handed to the adapter.
        pageNullTv.setText("暂无数据");
        visaListAdapter.setEmptyView(view2);
        /*下拉刷新*/
        mine_case_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh and the first load make the same call with no arguments, so both fetch
                // the same data.
                mPresenter.getVisa();
            }
        });
        /*adapter点击*/
        visaListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_item:/*item单条*/
                        // Tapping the row body opens the visa detail screen, with the row's id
                        // passed as text.
                        JumpUtils.JumpNewVisaDetailActivity(getActivity(),visaListAdapter.getData().get(position).getId()+"");
                        break;
                    case R.id.tv_item_detele:/*删除*/
                        positionVisa = position;
                        // The second argument is 1 here, and the row is removed only when the
                        // presenter reports back through getCollectionOrCanel.
                        mPresenter.getVisaCollection(visaListAdapter.getData().get(position).getId()+"",1);
                        break;
                }
            }
        });

    }

    @Override
    protected void getNewsData() {
        // No showProgress, so onFail only stops the refresh spinner.
        mPresenter.getVisa();
    }


    @Override
    public void onFail(NetBaseStatus status) {
        // Only stops the spinner, and the list keeps its earlier rows.
        mine_case_srl.setRefreshing(false);
    }

    @Override
    public void getVia(NewVisaListBean visaListBean) {/*获取数据列表*/
        // Turns pull-to-refresh back on and stops the spinner, after either the first load or a
        // swipe.
        mine_case_srl.setEnabled(true);
        mine_case_srl.setRefreshing(false);
        // Replaces all rows with the new result instead of appending them.
        visaListAdapter.setNewInstance(visaListBean.getRows());
    }

    @Override
    public void getCollectionOrCanel(MsgCode msgCode) {/*删除action*/
        // The msgCode reply is not read, so any call of this callback removes the stored row.
        visaListAdapter.removeAt(positionVisa);
        visaListAdapter.notifyDataSetChanged();
    }

}
