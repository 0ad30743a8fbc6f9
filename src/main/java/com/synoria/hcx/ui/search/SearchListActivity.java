/*
 * Shows search results for one term across four tabs, each backed by its own fragment in a pager.
 * The term arrives in the "searchName" extra and is shown in the search field. It is passed to a
 * fragment through setTitle whenever that fragment's tab is selected. A new keyboard search
 * updates searchName but refreshes only the tab in view; the other tabs pick up the new term the
 * next time they are selected. tabPosition is the shared state that routes both paths to the right
 * fragment.
 */
package com.synoria.hcx.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.NoScrollViewPager;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private EditText rtSearch;
    private TextView tvCancel;
    private TabLayout tabSearch;
    private NoScrollViewPager cvpSearch;
    private SearchSchoolFragment searchSchoolFragment;
    private SearchMajorFragment searchMajorFragment;
    private SearchVisaFragment searchVisaFragment;
    private SearchCaseFragment searchCaseFragment;
    private FmPagerAdapter fmPagerAdapter;
    private String searchName;
    /**
     * Tab labels; their order must match fragmentList in initTab and the case numbers in both
     * switch statements.
     */
    private String[] titles = {"院校", "专业", "签证", "资讯"};
    private List<Fragment> fragmentList;
    private LinearLayout llheard;
    /**
     * Index of the selected tab; onTabSelected updates it and the keyboard search handler reads
     * it.
     */
    private int tabPosition = 0;

    @Override
    protected View setContentLayoutView() {

        return getLayoutInflater().inflate(R.layout.activity_search_list, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        // Expects the launching intent to carry extras with searchName, as SearchActivity provides
        // for typed, history and hot terms; with no extras, getExtras returns null and this line
        // throws.
        searchName = getIntent().getExtras().getString("searchName");
        rtSearch = findViewById(R.id.rtSearch);
        tvCancel = findViewById(R.id.tvCancel);
        tabSearch = findViewById(R.id.tab_search);
        cvpSearch = findViewById(R.id.cvpSearch);
        llheard = findViewById(R.id.llheard);

        llheard.setPadding(0,getStatusBarHeight(),0,0);
        rtSearch.setText(searchName);
        initTab();

        rtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //点击搜索的时候隐藏软键盘
                    if (TextUtils.isEmpty(rtSearch.getText().toString().trim())){
                        Tip.showTip(SearchListActivity.this,"搜索内容不可为空");
                    }else {

                        searchName = rtSearch.getText().toString().trim();
                        // Only the fragment of the current tab searches again; any position
                        // without a case does nothing.
                        switch (tabPosition){
                            case 0:
                                searchSchoolFragment.setTitle(searchName);
                                break;
                            case 1:
                                searchMajorFragment.setTitle(searchName);
                                break;
                            case 2:
                                searchVisaFragment.setTitle(searchName);
                                break;
                            case 3:
                                searchCaseFragment.setTitle(searchName);
                                break;
                        }
                    }
                }
                return false;
            }
        });


        tvCancel.setOnClickListener(this);
    }

    private void initTab() {
        fragmentList = new ArrayList<>();
        searchSchoolFragment = new SearchSchoolFragment();
        searchMajorFragment = new SearchMajorFragment();
        searchVisaFragment = new SearchVisaFragment();
        searchCaseFragment = new SearchCaseFragment();

        fragmentList.add(searchSchoolFragment);
        fragmentList.add(searchMajorFragment);
        fragmentList.add(searchVisaFragment);
        fragmentList.add(searchCaseFragment);

        // These tabs are replaced when setupWithViewPager below fills the TabLayout from the pager
        // adapter, which is given the same titles.
        for (int i = 0; i < titles.length; i++) {
            tabSearch.addTab(tabSearch.newTab().setText(titles[i]));
        }


        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection inflates a fresh custom view showing the tab text in place of the
                // default view; onTabUnselected clears it again, so only the selected tab uses
                // this layout.
                tabPosition = tab.getPosition();
                tab.setCustomView(null);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                ((TextView) view.findViewById(R.id.home_tab_tv)).setText(tab.getText());


                tab.setCustomView(view);
                // Selecting a tab always reruns that tab's search with the current term, which for
                // SearchCaseFragment restarts from page 1, even if the tab already showed results
                // for that term.
                switch (tabPosition){
                    case 0:
                        searchSchoolFragment.setTitle(searchName);
                        break;
                    case 1:
                        searchMajorFragment.setTitle(searchName);
                        break;
                    case 2:
                        searchVisaFragment.setTitle(searchName);
                        break;
                    case 3:
                        searchCaseFragment.setTitle(searchName);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //隐藏tabLayout的indicator
        tabSearch.setSelectedTabIndicatorColor(0);

        // The listener is added before setupWithViewPager, so the selection made while the tabs
        // are being filled also reaches it.
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        tabSearch.setSelected(false);
        cvpSearch.setAdapter(fmPagerAdapter);
        tabSearch.setupWithViewPager(cvpSearch);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
        }
    }

}
