/*
 * Shows a country tab strip, a grid of degree types and a list of entries that depend on both
 * selections. getNewsData asks the presenter for the countries and the degree types, and the
 * getAllCountry and getXueWei callbacks build the tabs and the degree grid. Choosing a tab or a
 * degree stores countryId or xuewei_type and calls getDiyDetail with both. The presenter delivers
 * that result to getDiyDate, which replaces the list. List rows can be expanded or collapsed in
 * place, or can open NewDiyDetailActivity with the row's id and sort type.
 */
package com.synoria.hcx.newdiy;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.DIyOneAdapter;
import com.synoria.hcx.adapter.DiyXueWeiAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewDiyTwoDetailBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueWeiTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewDiyOneContract;
import com.synoria.hcx.http.presenter.NewDiyOnePresenter;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class NewDIyActivity extends BaseActivity<NewDiyOneContract.View, NewDiyOnePresenter> implements NewDiyOneContract.View {
    private DIyOneAdapter dIyOneAdapter;
    private TabLayout diyCountryTab;
    private RecyclerView diyRv;
    private DiyXueWeiAdapter diyXueWeiAdapter;
    private RecyclerView diyXueweiRv;
    /**
     * Degree code sent with tab selections. It stays "0" until a degree cell is tapped, and then
     * holds the tapped cell's dictValue.
     */
    private String xuewei_type = "0";
    /**
     * Id of the selected country, as text; null until a tab has been selected.
     */
    private String countryId;

    @Override
    protected void getNewsData() {
        this.mPresenter.getAllCountry();
        this.mPresenter.getXueWei();
    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_diy, null);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        this.diyCountryTab = (TabLayout) findViewById(R.id.diy_country_tab);
        this.diyXueweiRv = (RecyclerView) findViewById(R.id.diy_xuewei_rv);
        this.diyRv = (RecyclerView) findViewById(R.id.diy_rv);
        this.diyXueWeiAdapter = new DiyXueWeiAdapter();
        this.dIyOneAdapter = new DIyOneAdapter();
        // Degree types sit in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.diyXueweiRv.setLayoutManager(gridLayoutManager);
        this.diyXueweiRv.setAdapter(this.diyXueWeiAdapter);
        this.diyXueWeiAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                         @Override
                                                         public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                                             // Single choice: every cell's ischick flag is
                                                             // cleared before the tapped one is set, and the full
                                                             // refresh repaints them all. The query then pairs
                                                             // the current countryId with the tapped cell's
                                                             // dictValue.
                                                             for (XueWeiTypeBean xueWeiTypeBean : NewDIyActivity.this.diyXueWeiAdapter.getData()) {
                                                                 xueWeiTypeBean.setIschick(false);
                                                             }
                                                             NewDIyActivity.this.xuewei_type = NewDIyActivity.this.diyXueWeiAdapter.getData().get(i).getDictValue();
                                                             NewDIyActivity.this.diyXueWeiAdapter.getItem(i).setIschick(true);
                                                             NewDIyActivity.this.diyXueWeiAdapter.notifyDataSetChanged();
                                                             NewDIyActivity.this.mPresenter.getDiyDetail(NewDIyActivity.this.countryId, NewDIyActivity.this.diyXueWeiAdapter.getData().get(i).getDictValue());
                                                         }
                                                     }
        );
        // The header takes adapter position 0, which shifts every data row down by one.
        this.dIyOneAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.heard_diy_view, null, false));
        this.dIyOneAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.short_null_page, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.diyRv.setLayoutManager(linearLayoutManager);
        this.diyRv.setAdapter(this.dIyOneAdapter);
        this.dIyOneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                           @Override
                                                           public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                                               // item_zhankai and item_diy_ZhuTi both toggle the
                                                               // row's iszhankai flag. The refresh targets i + 1
                                                               // because the header sits at position 0: tapping the
                                                               // first row (i = 0) refreshes position 1, the row
                                                               // itself, whereas using i would redraw the header.
                                                               if (view.getId() == R.id.item_zhankai) {
                                                                   if (NewDIyActivity.this.dIyOneAdapter.getData().get(i).isIszhankai()) {
                                                                       NewDIyActivity.this.dIyOneAdapter.getData().get(i).setIszhankai(false);
                                                                       NewDIyActivity.this.dIyOneAdapter.notifyItemChanged(i + 1);
                                                                   } else {
                                                                       NewDIyActivity.this.dIyOneAdapter.getData().get(i).setIszhankai(true);
                                                                       NewDIyActivity.this.dIyOneAdapter.notifyItemChanged(i + 1);
                                                                   }
                                                               } else if (view.getId() == R.id.item_lookdetail_tv) {
                                                                   // A row whose secondary title is null or empty shows
                                                                   // a tip instead of opening details. Otherwise the id
                                                                   // and sort type are passed as String extras, joined
                                                                   // with "" so the numbers arrive as text.
                                                                   if (TextUtils.isEmpty(NewDIyActivity.this.dIyOneAdapter.getData().get(i).getSecondaryTitle())) {
                                                                       Tip.showTip(NewDIyActivity.this, "暂无详情");
                                                                   } else {
                                                                       Intent intent = new Intent(NewDIyActivity.this, NewDiyDetailActivity.class);
                                                                       intent.putExtra("id", "" + NewDIyActivity.this.dIyOneAdapter.getData().get(i).getId());
                                                                       Log.d("BBB", NewDIyActivity.this.dIyOneAdapter.getData().get(i).getSortType() + "");
                                                                       intent.putExtra("type", "" + NewDIyActivity.this.dIyOneAdapter.getData().get(i).getSortType());
                                                                       NewDIyActivity.this.startActivity(intent);
                                                                   }
                                                               } else if (view.getId() == R.id.item_diy_ZhuTi) {
                                                                   if (NewDIyActivity.this.dIyOneAdapter.getData().get(i).isIszhankai()) {
                                                                       NewDIyActivity.this.dIyOneAdapter.getData().get(i).setIszhankai(false);
                                                                       NewDIyActivity.this.dIyOneAdapter.notifyItemChanged(i + 1);
                                                                   } else {
                                                                       NewDIyActivity.this.dIyOneAdapter.getData().get(i).setIszhankai(true);
                                                                       NewDIyActivity.this.dIyOneAdapter.notifyItemChanged(i + 1);
                                                                   }
                                                               }
                                                           }
                                                       }
        );
    }

    @Override
    public void getAllCountry(final List<QueryAllCoutryBean> list) {
        // getAddLog is requested each time the country list arrives.
        this.mPresenter.getAddLog();
        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added to an empty strip, so onTabSelected fires for index 0 during the loop below,
        // setting countryId and loading its entries without a tap.
        this.diyCountryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                        @Override
                                                        public void onTabReselected(TabLayout.Tab tab) {
                                                        }

                                                        @Override
                                                        public void onTabSelected(TabLayout.Tab tab) {
                                                            // Selection styling lives in each tab's custom view:
                                                            // a blue label and a marker made visible (0 is
                                                            // View.VISIBLE). Unselecting turns the label grey
                                                            // and hides the marker with 4 (View.INVISIBLE),
                                                            // which keeps its space.
                                                            View customView = tab.getCustomView();
                                                            ((TextView) customView.findViewById(R.id.home_tab_tv)).setTextColor(Color.parseColor("#0074E7"));
                                                            customView.findViewById(R.id.home_tab_img).setVisibility(0);
                                                            // The tab position indexes the same list the tabs
                                                            // were built from, so tab i maps to list entry i.
                                                            NewDIyActivity.this.countryId = String.valueOf(((QueryAllCoutryBean) list.get(tab.getPosition())).getId());
                                                            NewDIyActivity.this.mPresenter.getDiyDetail(NewDIyActivity.this.countryId, NewDIyActivity.this.xuewei_type);
                                                        }

                                                        @Override
                                                        public void onTabUnselected(TabLayout.Tab tab) {
                                                            View customView = tab.getCustomView();
                                                            ((TextView) customView.findViewById(R.id.home_tab_tv)).setTextColor(Color.parseColor("#333333"));
                                                            customView.findViewById(R.id.home_tab_img).setVisibility(4);
                                                        }
                                                    }
        );
        for (int i = 0; i < list.size(); i++) {
            TabLayout tabLayout = this.diyCountryTab;
            TabLayout.Tab newTab = tabLayout.newTab().setText(list.get(i).getCountryName());
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tab_diy_item_icon, null);
            TextView textView = (TextView) inflate.findViewById(R.id.home_tab_tv);
            View findViewById = inflate.findViewById(R.id.home_tab_img);
            textView.setText(list.get(i).getCountryName());
            ImageView imageView = (ImageView) inflate.findViewById(R.id.home_diy_logo_img);
            // A null or empty logo falls back to a bundled drawable. Otherwise the logo path is
            // appended to a fixed base address and loaded.
            if (TextUtils.isEmpty(list.get(i).getLogo())) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_alipay));
            } else {
                ImageUtil.loadImg(this, "https://www.studyapp.example/" + list.get(i).getLogo(), imageView);
            }
            // Tabs after the first start in the unselected style. The first keeps the inflated
            // look and is restyled by onTabSelected when it is selected. Its custom view is
            // attached before addTab, so that callback can find it.
            if (i != 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                findViewById.setVisibility(4);
            }
            newTab.setCustomView(inflate);
            this.diyCountryTab.addTab(newTab);
        }
        // Indicator color 0 is fully transparent, which leaves the custom marker as the only
        // selection cue.
        this.diyCountryTab.setSelectedTabIndicatorColor(0);
    }

    @Override
    public void getXueWei(List<XueWeiTypeBean> list) {
        ArrayList arrayList = new ArrayList();
        // Only the first two degree types are used, so the list must hold at least two or get
        // throws. The first is shown checked and the second unchecked. xuewei_type is not changed
        // here, so it stays "0" until a tap.
        arrayList.add(new XueWeiTypeBean(list.get(0).getDictLabel(), list.get(0).getDictValue(), true));
        arrayList.add(new XueWeiTypeBean(list.get(1).getDictLabel(), list.get(1).getDictValue(), false));
        this.diyXueWeiAdapter.setNewData(arrayList);
    }

    @Override
    public void getDiyDate(List<OneDIyItemBean> list) {
        // Replaces the whole list with the result of the latest getDiyDetail call.
        this.dIyOneAdapter.setNewData(list);
    }

    @Override
    public void closeDialog() {
    }

    @Override
    public void getTwoDeatail(NewDiyTwoDetailBean newDiyTwoDetailBean) {
    }
}
