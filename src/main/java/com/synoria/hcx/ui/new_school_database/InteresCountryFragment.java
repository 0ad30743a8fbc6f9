/*
 * Shows a two-column picker: five continent labels on the left, and on the right the countries of
 * the selected continent, loaded through the presenter. getNewsData shows progress and asks the
 * presenter for country rows. getCountryData groups those rows by remark into a LinkedHashMap
 * keyed by continent name, and only then calls initLeft, which fills the left list, selects the
 * first label and wires label taps to swap the right list. Both steps use the adapters created in
 * initView. getCountryNameData passes on whatever the right adapter reports.
 */
package com.synoria.hcx.ui.new_school_database;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ChoiceCountryRightAdapter;
import com.synoria.hcx.adapter.CountryLeftLabAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.CountryLabLeftBean;
import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.InterestedCountriesContract;
import com.synoria.hcx.http.presenter.InterestedCountriesPresenter;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 兴趣国家选择
 */

public class InteresCountryFragment extends BaseFragment<InterestedCountriesContract.View,InterestedCountriesPresenter>implements InterestedCountriesContract.View {

    private RecyclerView rvLabelLeft;
    private RecyclerView rvCountryRight;
    private CountryLeftLabAdapter countryLeftLabAdapter;
    private ChoiceCountryRightAdapter choiceCountryRightAdapter;
    /**
     * 长度为5的列表
     */
    private List<CountryLabLeftBean> continentNameList=new ArrayList<>();

    private List<CountryLabLeftBean> countryLabLeftBeans=new ArrayList<>();

    /**
     * 每个洲对应的国家
     */
    private LinkedHashMap<String,List<InterestCountryBean.RowsBean>>map;

    /**
     * Both lists scroll vertically. The adapters start empty and are filled only once
     * getCountryData has run.
     */
    @Override
    protected void initView(View view) {
        rvLabelLeft=view.findViewById(R.id.rv_label_left);
        rvCountryRight=view.findViewById(R.id.rv_country_right);

        countryLeftLabAdapter=new CountryLeftLabAdapter();
        choiceCountryRightAdapter=new ChoiceCountryRightAdapter();

        rvLabelLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLabelLeft.setAdapter(countryLeftLabAdapter);

        rvCountryRight.setAdapter(choiceCountryRightAdapter);
        rvCountryRight.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Needs map already built, because it reads the first continent's rows from it straight away.
     * The first label is created selected, which matches the list shown on the right at start.
     */
    private void initLeft(){
        continentNameList.add(new CountryLabLeftBean("美洲",true));
        continentNameList.add(new CountryLabLeftBean("欧洲",false));
        continentNameList.add(new CountryLabLeftBean("亚洲",false));
        continentNameList.add(new CountryLabLeftBean("大洋洲",false));
        continentNameList.add(new CountryLabLeftBean("非洲",false));

        countryLeftLabAdapter.setList(continentNameList);

        // Item 0 is 美洲, so the right list starts with the rows whose remark is 美洲. That list may
        // be empty but is never missing, because getCountryData pre-creates the key.
        CountryLabLeftBean countryLabLeftBean=countryLeftLabAdapter.getItem(0);
        List<InterestCountryBean.RowsBean>countryList=map.get(countryLabLeftBean.getName());
        choiceCountryRightAdapter.setList(countryList);

        countryLeftLabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the selection and edge flags on every label first, so only the tapped
                // label and its direct neighbours carry marks afterwards.
                for (CountryLabLeftBean vo:countryLeftLabAdapter.getData()) {
                    vo.setSel(false);
                    vo.setBottom(false);
                    vo.setTop(false);
                }
                countryLeftLabAdapter.getItem(position).setSel(true);
                // Flags the neighbours of the tapped label. For example, tapping position 2 (亚洲)
                // sets top on 欧洲 at 1 and bottom on 大洋洲 at 3. At position 0 only the next label
                // gets bottom, and at position 4 only the previous one gets top.
                if (position==0){
                    countryLeftLabAdapter.getItem(position+1).setBottom(true);
                }else if (position==countryLeftLabAdapter.getData().size()-1){
                    countryLeftLabAdapter.getItem(position-1).setTop(true);
                }else {
                    countryLeftLabAdapter.getItem(position-1).setTop(true);
                    countryLeftLabAdapter.getItem(position+1).setBottom(true);
                }

                // Redraws every label, since up to three items changed flags.
                countryLeftLabAdapter.notifyDataSetChanged();
                CountryLabLeftBean countryLabLeftBean1=countryLeftLabAdapter.getItem(position);
                // The label's name is the map key, so label names must match the keys inserted in
                // getCountryData exactly.
                List<InterestCountryBean.RowsBean>countryList1=map.get(countryLabLeftBean1.getName());
                choiceCountryRightAdapter.setList(countryList1);
                // Scrolls back to the top so the new continent's list starts at its first country.
                rvCountryRight.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * The result comes back through getCountryData on success or onFail otherwise. Both close the
     * progress indicator.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.setInterestedCountries();
    }

    @Override
    public void getCountryData(InterestCountryBean bean) {
        closeProgress();
        // Seeding the five continent keys in label order fixes their order in the map, and
        // guarantees a list exists for every label even when no row carries that remark.
        map=new LinkedHashMap<>();
        map.put("美洲",new ArrayList<>());
        map.put("欧洲",new ArrayList<>());
        map.put("亚洲",new ArrayList<>());
        map.put("大洋洲",new ArrayList<>());
        map.put("非洲",new ArrayList<>());

        // Rows are grouped by getRemark. A remark outside the five names gets its own list added
        // after them, but no label looks that key up, so those rows never reach the right list.
        for (InterestCountryBean.RowsBean interestCountryB:bean.getRows()){
            if (map.containsKey(interestCountryB.getRemark())){
                map.get(interestCountryB.getRemark()).add(interestCountryB);
            }else {
                List<InterestCountryBean.RowsBean>beans=new ArrayList<>();
                beans.add(interestCountryB);
                map.put(interestCountryB.getRemark(),beans);
            }
        }
        // Called only after every row has been grouped, which satisfies initLeft's need for a
        // complete map.
        initLeft();
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_interes_country;
    }

    @Override
    public void onFail(NetBaseStatus msg) {
        closeProgress();
        // Only a fixed tip is shown. initLeft is not reached, so the lists keep whatever they held
        // before.
        Tip.showTip(getActivity(), "加载失败");
    }

    /**
     * Delegates straight to the right-hand adapter. This fragment keeps no separate record of the
     * chosen names.
     */
    public List<String> getCountryNameData(){
        List<String>countryNameData=choiceCountryRightAdapter.getCountryNameData();
        return countryNameData;
    }
}
