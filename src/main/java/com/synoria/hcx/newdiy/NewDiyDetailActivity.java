/*
 * Shows the detail screen for one DIY entry: initView reads the id and type extras, asks the
 * presenter for that entry's detail, and sets up a header and a RecyclerView list. The
 * getTwoDeatail callback puts the child title in the header and hands the content list to the
 * adapter. Tapping one of four child views in a row changes that row's isclick flag and redraws
 * only that row. The back image closes the screen.
 */
package com.synoria.hcx.newdiy;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.NewDIYDetailAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewDiyTwoDetailBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueWeiTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewDiyOneContract;
import com.synoria.hcx.http.presenter.NewDiyOnePresenter;

import java.util.List;

public class NewDiyDetailActivity extends BaseActivity<NewDiyOneContract.View, NewDiyOnePresenter> implements NewDiyOneContract.View, View.OnClickListener {

    private RecyclerView rvDiyDetail;
    private FrameLayout heardFl;
    private TextView heardTitle;
    private ImageView imgFinish;
    /**
     * Shared by initView, the row click listener and getTwoDeatail; it holds the row data that the
     * click handler changes in place.
     */
    private NewDIYDetailAdapter newDIYDetailAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_diydetail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        // The request goes out before the views are looked up, but getTwoDeatail writes to
        // heardTitle and newDIYDetailAdapter, which are only assigned below, so its result must
        // not arrive before initView returns.
        mPresenter.getDiyTwoDetail(id);

        heardFl = findViewById(R.id.heard_fl);
        // Pushes the header contents down by the status bar height so they are not drawn under the
        // translucent status bar.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        imgFinish = findViewById(R.id.img_finish);
        heardTitle = findViewById(R.id.heard_title);
        rvDiyDetail = findViewById(R.id.rv_diy_detail);

        imgFinish.setOnClickListener(this);

        newDIYDetailAdapter = new NewDIYDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvDiyDetail.setLayoutManager(manager);
        // The type extra must be a decimal integer string; parseInt throws NumberFormatException
        // if it is missing or not a number.
        newDIYDetailAdapter.setType(Integer.parseInt(type));
        rvDiyDetail.setAdapter(newDIYDetailAdapter);

        newDIYDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // item_zhankai and item_diy_ZhuTi clear the row's isclick flag, while
                // item_img_zhankai and item_rl_shouqi set it; notifyItemChanged rebinds only that
                // position, so the row redraws in its new state.
                if (view.getId() == R.id.item_zhankai) {
                    newDIYDetailAdapter.getData().get(position).setIsclick(false);
                    newDIYDetailAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.item_img_zhankai) {
                    newDIYDetailAdapter.getData().get(position).setIsclick(true);
                    newDIYDetailAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.item_diy_ZhuTi) {
                    newDIYDetailAdapter.getData().get(position).setIsclick(false);
                    newDIYDetailAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.item_rl_shouqi) {
                    newDIYDetailAdapter.getData().get(position).setIsclick(true);
                    newDIYDetailAdapter.notifyItemChanged(position);
                }

            }
        });

    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void getDiyDate(List<OneDIyItemBean> list) {

    }

    @Override
    public void getTwoDeatail(NewDiyTwoDetailBean newDiyTwoDetailBean) {
        heardTitle.setText(newDiyTwoDetailBean.getData().getChildTitle());
        // setNewData replaces the adapter's whole list rather than appending, so a repeated
        // callback shows only the latest content.
        newDIYDetailAdapter.setNewData(newDiyTwoDetailBean.getData().getContentList());
    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> allCountryBeanList) {

    }

    @Override
    public void getXueWei(List<XueWeiTypeBean> queryXueWeiBeanList) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }
}
