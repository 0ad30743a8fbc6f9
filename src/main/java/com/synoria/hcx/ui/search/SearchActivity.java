/*
 * Lets the user enter a search term, keeps a short list of past terms and shows fixed hot terms.
 * Every path ends by opening SearchListActivity with the term in the "searchName" extra. initView
 * wires the views, builds the history and hot lists, then calls getHistoryData to fill the history
 * from storage. A keyboard search records the term through putHistory, which writes the list as
 * JSON through LocalDao, and then reloads it with getHistoryData. The searchHistory field is
 * shared by these methods and by the clear button.
 */
package com.synoria.hcx.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchHistoryAdapter;
import com.synoria.hcx.adapter.SearchHotAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private TextView tvCancelSearch;
    private RelativeLayout rlHeard;
    private EditText etSearch;
    private ImageView imgHistoryClear;
    private RecyclerView rvHistory,rvHotHistory;
    private RelativeLayout rl_search;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHotAdapter searchHotAdapter;
    /**
     * Created in initView before any history read or write; every history method goes through it.
     */
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_search, null);
    }

    @Override
    protected void initView() {

        setTranslucentStatus(true);
        hideTiele();
        localDao = new LocalDao(this);
        rlHeard =  findViewById(R.id.rl_heard);
        tvCancelSearch = findViewById(R.id.tv_cancel_search);
        // Top padding equals the status bar height so the header is not drawn under the
        // translucent status bar set just above.
        rlHeard.setPadding(0,getStatusBarHeight(),0,0);
        etSearch =  findViewById(R.id.et_search);
        imgHistoryClear = findViewById(R.id.img_history_clear);
        rvHistory = findViewById(R.id.rv_history);
        rvHotHistory = findViewById(R.id.rv_hot_history);
        rl_search = findViewById(R.id.rl_search);

        imgHistoryClear.setOnClickListener(this);
        tvCancelSearch.setOnClickListener(this);
        etSearch.requestFocus();

        // initHistory must run before getHistoryData, because getHistoryData calls setList on the
        // adapter that initHistory creates.
        initHistory();
        initHot();
        getHistoryData();
        /*
        初始化搜索框的键盘搜索事件
         */
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //点击搜索的时候隐藏软键盘
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        Tip.showTip(SearchActivity.this,"搜索内容不可为空");
                    }else {
                        // Records the term, then reloads the list from storage so the screen shows
                        // the stored, de-duplicated order rather than the in-memory list.
                        putHistory(etSearch.getText().toString().trim());
                        getHistoryData();
                        Bundle bundle = new Bundle();
                        bundle.putString("searchName", etSearch.getText().toString().trim());
                        JumpUtils.skip(SearchActivity.this, SearchListActivity.class, false, bundle);
                    }
                }
                // Returning false leaves the action unconsumed, for the search action and for
                // every other action id.
                return false;
            }
        });
    }
    /**
     * Holds the list last read by getRecord and changed by putHistory; it is null before
     * getHistoryData runs and may be null whenever getRecord returns null.
     */
    private List<String> searchHistory;
    /*
    初始化搜索历史记录
     */
    private void initHistory(){
        searchHistoryAdapter = new SearchHistoryAdapter();
        rvHistory.setAdapter(searchHistoryAdapter);
        // ROW with WRAP lays the terms out left to right like tags, starting a new line when a row
        // is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvHistory.setLayoutManager(flexboxLayoutManager);

        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A history tap opens the results with the stored term but does not move that term
                // to the top of the history.
                bundle.putString("searchName", ((String)searchHistoryAdapter.getData().get(position)).trim());
                JumpUtils.skip(SearchActivity.this, SearchListActivity.class, false, bundle);
            }
        });
    }

    private List<String> searchHotTitle = new ArrayList<>();
    /*
        初始化搜索热词
         */
    private void initHot(){
        // Five fixed terms; they are never stored and the history clear button does not affect
        // them.
        searchHotTitle.add("美国");
        searchHotTitle.add("英国");
        searchHotTitle.add("加拿大");
        searchHotTitle.add("澳大利亚");
        searchHotTitle.add("新西兰");
        searchHotAdapter = new SearchHotAdapter();
        rvHotHistory.setAdapter(searchHotAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvHotHistory.setLayoutManager(flexboxLayoutManager);
        searchHotAdapter.setList(searchHotTitle);

        searchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("searchName", searchHotAdapter.getData().get(position).trim());
                JumpUtils.skip(SearchActivity.this, SearchListActivity.class, false, bundle);
            }
        });

    }

    /**
     * Puts the query at index 0 and keeps at most 10 entries before duplicates are dropped, then
     * saves the de-duplicated list as JSON. With a null or empty list it starts a new list holding
     * only the query. Example: stored [b, a] and query a gives [a, b, a], which is saved as [a,
     * b]. With 10 stored entries the last one is dropped first, so a repeated query can leave 9
     * saved entries.
     */
    public void putHistory(String query) {
        if (!(searchHistory != null && searchHistory.size() > 0)) {
            searchHistory = new ArrayList<>();
            searchHistory.add(query);
        } else {
            if (searchHistory.size() < 10) {
                //如果查询记录长度小于10的时候直接将查询内容添加当查询历史最顶端
                searchHistory.add(0, query);
            } else {
                //如果查询的纪录达到10条的时候就删除最后面的纪录添加当前查询进去
                searchHistory.remove(searchHistory.size() - 1);
                searchHistory.add(0, query);
            }
        }
        String replace = new Gson().toJson(removeDuplicateWithOrder(searchHistory));
        localDao.saveRecord(replace);
    }

    /**
     * Reloads searchHistory from storage and shows rl_search only when at least one term is
     * stored; when none is, the adapter keeps whatever list it already had.
     */
    public void getHistoryData(){
        searchHistory = getRecord();
        if (searchHistory != null && searchHistory.size() > 0) {
            searchHistoryAdapter.setList(searchHistory);
            rl_search.setVisibility(View.VISIBLE);
        }else {
            rl_search.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first occurrence of each element in the original order, using a HashSet to record
     * what has been seen. Elements are compared by equals, so terms that differ only in case both
     * stay. An empty list gives an empty list.
     */
    public List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * Parses the JSON written by putHistory back into a list of strings; Gson returns null for a
     * null record, and getHistoryData treats that as an empty history.
     */
    public List<String> getRecord() {
        Gson gson = new Gson();
        Type founder = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(localDao.getVideoRecord(), founder);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_history_clear:
                // Removes the stored record and empties both the in-memory list and the adapter;
                // searchHistory must already be non-null when this runs.
                localDao.remove(LocalDao.KEY_VIDEO);
                searchHistory.clear();
                searchHistoryAdapter.setList(null);
                break;
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Calls the base hideInput on every stop, which includes leaving this screen for
        // SearchListActivity.
        hideInput();
    }
}
