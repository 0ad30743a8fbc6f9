/*
 * Lists subjects grouped under top-level fields shown as tabs. getNewsData asks the presenter for
 * all fields, and getFieldData receives them as one flat list. In that list, entries with parentId
 * 0 become tabs and the rest point to their field through parentId. Selecting a tab looks up its
 * field by name, stores the field's id and title, and fills the adapter with the entries whose
 * parentId equals that id. Tapping the header or a row opens SubjectRankingActivity with an id
 * string and a title in the intent.
 */
package com.synoria.hcx.ui.subject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HomeFieldListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeFieldDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.bean.SubjectTabBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SubjectContract;
import com.synoria.hcx.http.presenter.SubjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity<SubjectContract.View, SubjectPresenter> implements SubjectContract.View, View.OnClickListener {

    /**
     * Top-level field names in response order, one tab per entry.
     */
    private List<MsgCode> fieldLists = new ArrayList<>();
    private TextView tvFieldName;
    private TextView tvFieldEnname;
    private HomeFieldListAdapter homeFieldListAdapter;
    private TabLayout tabField;
    private RecyclerView rvField;
    /**
     * Name of the selected tab's field, set in onTabSelected; it stays null until a tab is
     * selected.
     */
    private String title;
    /**
     * Children of the selected field; the same instance is cleared and refilled on each selection
     * and then given to the adapter.
     */
    private List<SubjectTabBean> subjectList = new ArrayList<>();
    private RelativeLayout rl_field_head;
    /**
     * Id of the selected field, matched against children's parentId and sent by the header click;
     * it is 0 until a tab is selected.
     */
    private int id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_subject, null);
    }

    @Override
    protected void initView() {
        tabField = (TabLayout) findViewById(R.id.tab_field);
        rvField = (RecyclerView) findViewById(R.id.rv_field);
        tvFieldName = (TextView) findViewById(R.id.tv_field_name);
        tvFieldEnname = (TextView) findViewById(R.id.tv_field_enname);
        rl_field_head = (RelativeLayout) findViewById(R.id.rl_field_head);
        rl_field_head.setOnClickListener(this);
        setTranslucentStatus(true);
        setTvTitle("学科");
        homeFieldListAdapter = new HomeFieldListAdapter();
        rvField.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is shown whenever the adapter has no rows, such as a field without
        // children.
        View view = LayoutInflater.from(this).inflate(R.layout.default_null_page, null);
        homeFieldListAdapter.setEmptyView(view);
        rvField.setAdapter(homeFieldListAdapter);
        homeFieldListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(SubjectActivity.this, SubjectRankingActivity.class);
                // The value is concatenated into a String because SubjectRankingActivity reads it
                // with getStringExtra and parses it with Integer.valueOf.
                intent.putExtra("id", "" + homeFieldListAdapter.getData().get(position).getParentId());
                intent.putExtra("title", homeFieldListAdapter.getData().get(position).getSubjectName());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void getNewsData() {
        // The progress dialog is closed again in getFieldData, onFail or closeDialog.
        showProgress();
        mPresenter.setFieldData();
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
    }

    @Override
    public void getFieldData(List<HomeFieldDataBean.DataBean> homeFieldDataBean) {
        closeProgress();
        //给Tab选项卡设置点击监听
        tabField.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当Tab选项卡被选中的时候
                //更改字体颜色
                View view = tab.getCustomView();
                TextView tvTab = (TextView) view.findViewById(R.id.home_tab_tv);
                tvTab.setTextColor(Color.parseColor("#51B8DE"));
                ImageView imgTab = (ImageView) view.findViewById(R.id.home_tab_img);
                imgTab.setVisibility(View.VISIBLE);
                // The trimmed tab text is the lookup key, so a tab matches only a field whose
                // getSubjectName equals it exactly.
                title = tvTab.getText().toString().trim();
                tvFieldName.setText(title);
                // Clears the old field's children so they do not mix with the new ones.
                if (subjectList.size() != 0) {
                    subjectList.clear();
                }
                // Finds the field by name, then scans the whole list again for its children; for
                // example a tab whose field has id 7 collects every entry with parentId 7.
                for (int i = 0; i < homeFieldDataBean.size(); i++) {
                    if (title.equals(homeFieldDataBean.get(i).getSubjectName())) {
                        tvFieldEnname.setText(homeFieldDataBean.get(i).getSubjectEnName());
                        id = homeFieldDataBean.get(i).getId();
                        for (int j = 0; j < homeFieldDataBean.size(); j++) {
                            if (id == homeFieldDataBean.get(j).getParentId()) {
                                subjectList.add(new SubjectTabBean(homeFieldDataBean.get(j).getSubjectName(), homeFieldDataBean.get(j).getSubjectEnName(), homeFieldDataBean.get(j).getId()));
                            }
                        }
                    }
                }
                homeFieldListAdapter.setList(subjectList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //当Tab选项卡没有被选中的时候
                View view = tab.getCustomView();
                TextView tvTab = (TextView) view.findViewById(R.id.home_tab_tv);
                // Restores the unselected look that the added tabs other than the first start
                // with.
                tvTab.setTextColor(Color.parseColor("#333333"));
                ImageView imgTab = (ImageView) view.findViewById(R.id.home_tab_img);
                imgTab.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //当Tab选项被重新选中的时候
            }
        });
        for (int i = 0; i < homeFieldDataBean.size(); i++) {
            // ParentId 0 marks a top-level field, so only those entries become tabs.
            if (homeFieldDataBean.get(i).getParentId() == 0) {
                fieldLists.add(new MsgCode(homeFieldDataBean.get(i).getSubjectName(), homeFieldDataBean.get(i).getParentId()));
            }
        }
        for (int i = 0; i < fieldLists.size(); i++) {
            TabLayout.Tab tab = tabField.newTab().setText(fieldLists.get(i).getMsg());
            //将自定义的view设置到tab上
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);

            TextView tvTabText = (TextView) view.findViewById(R.id.home_tab_tv);
            ImageView imgTabIcon = (ImageView) view.findViewById(R.id.home_tab_img);
            tvTabText.setText(fieldLists.get(i).getMsg());
            // The first tab keeps the layout's default, selected styling because adding it selects
            // it; the rest start gray with the icon hidden.
            if (i != 0) {
                //除第一个外默认显示为未选中状态
                tvTabText.setTextColor(Color.parseColor("#333333"));
                imgTabIcon.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(view);
            //添加到tablayout中
            tabField.addTab(tab);
        }

        //隐藏指示器
        tabField.setSelectedTabIndicatorColor(0);

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void getSubjectCountryRankingData(SubjectCountryRankingBean subjectCountryRankingBean) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the ranking for the currently selected field, using the id and title stored by
            // onTabSelected.
            case R.id.rl_field_head:
                Intent intent = new Intent(this, SubjectRankingActivity.class);
                intent.putExtra("id", "" + id);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
        }
    }
}
