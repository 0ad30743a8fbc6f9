/*
 * Shows a read-only list of required visa materials that the caller passes as a JSON array in the
 * "list" intent extra. It makes no network requests, so its data-load and failure hooks are empty.
 */
package com.synoria.hcx.ui.visa.new_visa;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.VisaMaterialsRequiredListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.VisaMaterialsRequiredBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.LogUtils;

import java.util.List;

public class VisaMaterialsRequiredListActivity extends BaseActivity< NullContract.View, NullPresenter>
    implements NullContract.View {

    private List<VisaMaterialsRequiredBean> visaMaterialsRequiredBeans;
    private RecyclerView rv_sxcl;
    private VisaMaterialsRequiredListAdapter visaMaterialsRequiredListAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_visa_materials_required_list, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        Intent intent = getIntent();
        if (intent != null) {
            // The TypeToken makes Gson decode into a List of beans rather than raw maps; a missing
            // extra yields null.
            visaMaterialsRequiredBeans = new Gson().fromJson(intent.getStringExtra("list"), new TypeToken<List<VisaMaterialsRequiredBean>>() {
            }.getType());
            // Logs the decoded list back as JSON under the tag "UUU".
            LogUtils.debug("UUU", new Gson().toJson(visaMaterialsRequiredBeans));
        }
        rv_sxcl =  findViewById(R.id.rv_sxcl);
        visaMaterialsRequiredListAdapter = new VisaMaterialsRequiredListAdapter();
        // The empty view is shown when the adapter has no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        visaMaterialsRequiredListAdapter.setEmptyView(emptyView);
        rv_sxcl.setLayoutManager(new LinearLayoutManager(this));
        rv_sxcl.setAdapter(visaMaterialsRequiredListAdapter);
        // The whole decoded list is set once, after the adapter is attached.
        visaMaterialsRequiredListAdapter.setList(visaMaterialsRequiredBeans);
    }

    /**
     * Left empty because all data arrives through the intent.
     */
    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }
}
