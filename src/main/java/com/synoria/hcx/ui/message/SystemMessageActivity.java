/*
 * Lists system notices and opens SystemDetailActivity for a tapped entry. getNewsData shows
 * progress and asks the presenter for page pageNum. getMessage closes progress and replaces the
 * adapter's rows with the response. An empty-state view with a no-data image stands in whenever
 * the adapter has no rows.
 */
package com.synoria.hcx.ui.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SystemMessageAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.SystemMessageBean;
import com.synoria.hcx.bean.SystemMessageDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SystemMessageContract;
import com.synoria.hcx.http.presenter.SystemMessagePresenter;
import com.synoria.hcx.utils.LocalDao;

public class SystemMessageActivity extends BaseActivity<SystemMessageContract.View, SystemMessagePresenter> implements SystemMessageContract.View {
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Page number sent to the presenter; it starts at 1 and nothing in this class changes it.
     */
    private int pageNum=1;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_system_message, null);
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getMessage(pageNum);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        LocalDao localDao = new LocalDao(this);
        // LocalDao.setMessageList runs each time this screen is set up.
        localDao.setMessageList();
        systemMessageAdapter = new SystemMessageAdapter();
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setAdapter(systemMessageAdapter);
        // Inflated without a parent, given the no-data icon, and handed to the adapter to show
        // while the list has no rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.default_null_page, null);
        ImageView icon = (ImageView) inflate.findViewById(R.id.cll_comp_icon);
        icon.setImageResource(R.mipmap.img_data_null);
        systemMessageAdapter.setEmptyView(inflate);
        systemMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SystemMessageActivity.this,SystemDetailActivity.class);
                // The id is sent as a String because SystemDetailActivity reads it with
                // getStringExtra.
                intent.putExtra("id",""+systemMessageAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
    }

    @Override
    public void getDetail(SystemMessageDetailBean demoBean) {

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void getMessage(SystemMessageBean messageBean) {
        closeProgress();
        // setNewData replaces the list and does not append, so each response shows only its own
        // rows.
        systemMessageAdapter.setNewData(messageBean.getRows());
    }
}
