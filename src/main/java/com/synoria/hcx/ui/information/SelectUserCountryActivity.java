/*
 * Shows an alphabetically sorted list of country names read from the bundled country.json asset,
 * and submits the tapped name as a profile update. initView finds the views, then initData builds
 * the adapter, wires the letter side bar and fills the list; the item click listener is attached
 * only after that, because the adapter exists only once initData has run. A tap shows progress and
 * calls the presenter with update code "2". On success getUserUpData shows a tip and closes the
 * screen; onFail only hides the progress.
 */
package com.synoria.hcx.ui.information;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CountryListDataAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CountryBean;
import com.synoria.hcx.bean.CountryListDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.UserUpDataContract;
import com.synoria.hcx.http.presenter.UserUpDataPresenter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.SideBar;
import com.synoria.hcx.utils.Tip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

public class SelectUserCountryActivity extends BaseActivity<UserUpDataContract.View, UserUpDataPresenter> implements UserUpDataContract.View {


    private RecyclerView listView;
    private SideBar sideBar;
    private CountryListDataAdapter countryListDataAdapter;
    /**
     * Sorted country entries that back both the adapter and the side-bar lookup; the side bar
     * scrolls by index into this list, so its order must match what the adapter displays.
     */
    private ArrayList<CountryBean> list;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_select_user_country, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        listView = (RecyclerView) findViewById(R.id.listView);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        // Must run before the listener below is set, since initData is where
        // countryListDataAdapter is created.
        initData();

        countryListDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    showProgress();
                    // Takes the name from the adapter's current data at the tapped position and
                    // sends it with code "2", the same code UserInformationActivity passes when
                    // opening its nationality editor.
                    mPresenter.getUserUp(countryListDataAdapter.getData().get(position).getName(), "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    private void initData() {
        list = new ArrayList<>();
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Kept as a local so the side-bar callback can call LinearLayoutManager's
        // scrollToPositionWithOffset.
        LinearLayoutManager llm = (LinearLayoutManager) listView.getLayoutManager();
        countryListDataAdapter = new CountryListDataAdapter();
        listView.setAdapter(countryListDataAdapter);
        /**
         * 设置字母导航栏点击回调
         */
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {

            @Override
            public void onSelectStr(int postion, String selectStr) {
                // Linear scan for the first entry whose first letter matches, ignoring case; e.g.
                // selecting "C" puts the first country starting with c at the top with offset 0.
                // If no country has that letter, nothing scrolls.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        llm.scrollToPositionWithOffset(i, 0);
                        llm.setStackFromEnd(false);
                        return;
                    }
                }
            }
        });
        try {
            // An IOException while opening or reading the asset leaves list empty, and the sort
            // and adapter calls below still run, giving an empty list.
            String json = ConvertUtils.toString(getAssets().open("country.json"));
            Gson gson = new Gson();
            CountryListDataBean dataBean = gson.fromJson(json, CountryListDataBean.class);
            for (int i = 0; i < dataBean.getData().size(); i++) {
                list.add(new CountryBean(dataBean.getData().get(i).getName()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses CountryBean's natural ordering; sorting must happen before the adapter calls so
        // that list indices match the displayed positions the side bar scrolls to.
        Collections.sort(list);
        countryListDataAdapter.setDataList(list);
        countryListDataAdapter.setList(list);

    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getUserUpData() {
        closeProgress();
        Tip.showTip(getActivity(),"更新成功");
        finish();

    }

    @Override
    public void closeDialog() {

    }


    @Override
    public void onFail(@NonNull NetBaseStatus netBaseStatus) {
        closeProgress();
    }
}
