/*
 * Shows the user's saved majors in a pull-to-refresh list where each row offers only a delete
 * action. getNewsData and a swipe both show the progress dialog and call getCollectionZhuanYe. The
 * presenter answers through getMineCollectionZhuanYe or onFail, and each of these closes the
 * dialog. A delete tap stores its row in positionMajor and calls Cancelcollection, and
 * getMajorCancelCollectionData then removes that row.
 */
package com.synoria.hcx.ui.collection;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.MineCollectionZhuanYeAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.presenter.MineCollectionZhuanYePresenter;

public class MineCollectionZhuanYeFragment extends BaseFragment<MineCollectionZhuanYeContract.View, MineCollectionZhuanYePresenter> implements MineCollectionZhuanYeContract.View {

    @BindView(R.id.mine_collection_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.collectio_srl)
    SwipeRefreshLayout collectioSrl;
    private MineCollectionZhuanYeAdapter mineCollectionZhuanYeAdapter;

    /**
     * Row of the last delete tap, read when the cancel result arrives.
     */
    private int positionMajor;
    public static MineCollectionZhuanYeFragment getInstance() {

        return new MineCollectionZhuanYeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.mine_collection_zhuanye_layout;
    }

    @Override
    protected void initView(View view) {
        mineCollectionZhuanYeAdapter = new MineCollectionZhuanYeAdapter();
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        // The empty page is set before the adapter is attached, and it shows whenever the adapter
        // holds no rows.
        mineCollectionZhuanYeAdapter.setEmptyView(nullView);
        mineCollectionRv.setAdapter(mineCollectionZhuanYeAdapter);


        /*下拉刷新*/
        collectioSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the school and visa lists, a refresh here also shows the progress dialog,
                // which the success or failure callback closes.
                showProgress();
                //刷新
                mPresenter.getCollectionZhuanYe();
            }
        });
        /*adapter的单击删除*/
        mineCollectionZhuanYeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete child is handled, and other child clicks do nothing.
                switch (view.getId()){
                    case R.id.tv_item_detele:/*删除*/
                        positionMajor = position;
                        // Passes the id as getId returns it, where the school and visa lists turn
                        // it into text first.
                        mPresenter.Cancelcollection(mineCollectionZhuanYeAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getCollectionZhuanYe();
    }

    @Override
    public void getMineCollectionZhuanYe(NewZhuanYeBean bean) {
        closeProgress();
        collectioSrl.setEnabled(true);
        collectioSrl.setRefreshing(false);
        // Replaces the whole list with the returned rows.
        mineCollectionZhuanYeAdapter.setNewData(bean.getRows());
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean bean) {/*close删除成功*/
        // Removes the stored row. A failure goes to onFail instead and leaves the row in place.
        mineCollectionZhuanYeAdapter.removeAt(positionMajor);
        mineCollectionZhuanYeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        collectioSrl.setRefreshing(false);
    }


}
