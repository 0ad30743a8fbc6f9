/*
 * Shows the user's saved schools in a pull-to-refresh list and lets them open or remove an entry.
 * getNewsData starts the first load and a swipe repeats it, and the presenter answers with
 * getScholl or onFail. A delete tap stores the row position in schoolPosition and asks the
 * presenter to drop the entry. getCollect later removes that stored row, so the position must
 * still match the row when the answer comes back.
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
import com.synoria.hcx.adapter.MineCollectionSchoolAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineCollectionContract;
import com.synoria.hcx.http.presenter.MineCollectionPresenter;
import com.synoria.hcx.utils.JumpUtils;

public class MineCollectionSchoolFragment extends BaseFragment<MineCollectionContract.View,MineCollectionPresenter> implements MineCollectionContract.View {


    @BindView(R.id.mine_collection_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.collectio_srl)
    SwipeRefreshLayout collectioSrl;
    private MineCollectionSchoolAdapter mineCollectionSchoolAdapter;
    /**
     * Row index of the last delete tap, read back in getCollect once the presenter answers.
     */
    private int schoolPosition;

    public static MineCollectionSchoolFragment getInstance() {

        return new MineCollectionSchoolFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.mine_collection_layout;
    }

    @Override
    protected void initView(View view) {
        mineCollectionSchoolAdapter = new MineCollectionSchoolAdapter();
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineCollectionRv.setAdapter(mineCollectionSchoolAdapter);
        // The adapter decides what type 1 changes.
        mineCollectionSchoolAdapter.setType(1);
        // Inflated with no parent, and shown by the adapter whenever it holds no rows, for example
        // after the last row is deleted.
        View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        mineCollectionSchoolAdapter.setEmptyView(nullView);
        /*下拉刷新*/
        collectioSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh sends 1 as the second argument, where getNewsData sends 0, and shows
                // only the swipe spinner with no progress dialog.
                mPresenter.getSchool("1",1);
            }
        });
        /*item*/
        mineCollectionSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_left:/*学校详情*/
                        JumpUtils.JumpSchoolDetail(getActivity(),mineCollectionSchoolAdapter.getData().get(position).getId()+"");
                        break;
                    case R.id.tv_item_detele:/*删除*/
                        schoolPosition = position;
                        // Only the request is sent here, and the row stays until getCollect runs,
                        // so a failed request leaves the list unchanged.
                        mPresenter.getCollect(0,mineCollectionSchoolAdapter.getData().get(position).getId()+"",1);
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getSchool("1",0);
    }


    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        collectioSrl.setRefreshing(false);
    }

    @Override
    public void getCase(HomeGetFlashListBean caseBean) {

    }


    @Override
    public void getScholl(MineCollectionSchoolBean mineCollectionSchoolBean) {
        closeProgress();
        // Turns pull-to-refresh back on and stops its spinner, whether the load came from
        // getNewsData or from a swipe.
        collectioSrl.setEnabled(true);
        collectioSrl.setRefreshing(false);
        // Replaces the whole list with the returned rows instead of appending them.
        mineCollectionSchoolAdapter.setNewInstance(mineCollectionSchoolBean.getRows());
    }

    @Override
    public void getCollect() {/*单个删除*/
        // Removes the row saved at tap time, so a tap on row 2 removes index 2 from the adapter's
        // data.
        mineCollectionSchoolAdapter.removeAt(schoolPosition);
        mineCollectionSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeDialog() {

    }


}
