/*
 * Lets the user pick interest metrics from three fixed label groups, each shown as a wrapping
 * flexbox RecyclerView with its own adapter. initView finds the three lists and then seeds and
 * wires each group in turn. Every group's click handler toggles the tapped item's selected flag
 * and adds or removes its name in one shared titleList, so the list holds the selected names of
 * all three groups in the order they were picked. An owning screen reads that list through
 * getInterestData.
 */
package com.synoria.hcx.ui.new_school_database;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.QSRankingDataAdapter;
import com.synoria.hcx.adapter.THERankingDataAdapter;
import com.synoria.hcx.adapter.USRankingDataAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.CountryLabLeftBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class InteresDataFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View {
    /**
     * Each RecyclerView is bound to exactly one adapter below: rv_ranking_data to the QS adapter,
     * rv_tws_ranking_data to the THE adapter, and rv_us_ranking_data to the US adapter.
     */
    private RecyclerView rv_ranking_data, rv_tws_ranking_data, rv_us_ranking_data;
    private QSRankingDataAdapter qsRankingDataAdapter;
    private THERankingDataAdapter theRankingDataAdapter;
    private USRankingDataAdapter usRankingDataAdapter;
    /**
     * Seed lists for the three groups. Every item starts unselected, so titleList starts empty and
     * matches them.
     */
    private List<CountryLabLeftBean> qsRankingDataList = new ArrayList<>();
    private List<CountryLabLeftBean> theRankingDataList = new ArrayList<>();
    private List<CountryLabLeftBean> usRankingDataList = new ArrayList<>();
    /**
     * Names of the currently selected items from all three groups, shared by the three click
     * handlers. Labels in different groups carry different suffixes, so a name removed by one
     * handler never belongs to another group.
     */
    private List<String> titleList = new ArrayList<>();
    private String TAG = "InteresDataFragment";

    /**
     * Left empty; this fragment loads nothing from the network.
     */
    @Override
    protected void getNewsData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_interes_data;
    }

    @Override
    protected void initView(View v) {
        // The views must be found before the init methods run, because each of them sets a layout
        // manager and an adapter on its view.
        rv_ranking_data = v.findViewById(R.id.rv_ranking_data);
        rv_tws_ranking_data = v.findViewById(R.id.rv_tws_ranking_data);
        rv_us_ranking_data = v.findViewById(R.id.rv_us_ranking_data);
        // Called once per initView. Each call appends to its seed list, so running initView again
        // on the same instance would add the labels a second time.
        initQS();
        initTWS();
        initUS();
    }

    /**
     * Builds the two-item U.S. News group. It follows the same pattern as initTWS and initQS: seed
     * the list, hand it to the adapter, lay items out as wrapping rows, then attach the toggle
     * handler.
     */
    private void initUS() {
        usRankingDataAdapter = new USRankingDataAdapter();
        usRankingDataList.add(new CountryLabLeftBean("总体得分(U)", false));
        usRankingDataList.add(new CountryLabLeftBean("学生人数(U)", false));
        usRankingDataAdapter.setList(usRankingDataList);
        // Items flow left to right and wrap onto new lines, and items in a line are stretched to
        // the line's height.
        MyFlexboxLayoutManager myFlexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        myFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        myFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        myFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rv_us_ranking_data.setLayoutManager(myFlexboxLayoutManager);
        rv_us_ranking_data.setAdapter(usRankingDataAdapter);
        usRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item's current sel flag decides the branch. A selected item becomes
                // unselected and its name is dropped from titleList; an unselected item becomes
                // selected and its name is appended.
                if (usRankingDataAdapter.getData().get(position).isSel()) {
                    usRankingDataAdapter.getItem(position).setSel(false);
                    // Scans the whole shared list and removes any entry equal to the tapped item's
                    // name. For example, with ["A(Q)","B(U)"] and a tap on the selected "B(U)",
                    // the list ends as ["A(Q)"].
                    for (int i = 0; i < titleList.size(); i++) {
                        if (usRankingDataAdapter.getItem(position).getName().equals(titleList.get(i).toString())) {
                            titleList.remove(i);
                        }
                    }
                } else {
                    usRankingDataAdapter.getItem(position).setSel(true);
                    titleList.add(usRankingDataAdapter.getItem(position).getName());
                }
                // Redraws every item so the changed sel flag is shown.
                usRankingDataAdapter.notifyDataSetChanged();
                // Logs the shared selection as JSON after each tap.
                LogUtils.debug(TAG, new Gson().toJson(titleList));
            }
        });
    }

    /**
     * Builds the five-item group for the adapter in rv_tws_ranking_data. Taps update the same
     * titleList as the other two groups.
     */
    private void initTWS() {
        theRankingDataAdapter = new THERankingDataAdapter();
        theRankingDataList.add(new CountryLabLeftBean("学生人数(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("师生比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("国际生占比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("男生占比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("女生占比(T)", false));
        theRankingDataAdapter.setList(theRankingDataList);
        MyFlexboxLayoutManager myFlexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        myFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        myFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        myFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rv_tws_ranking_data.setLayoutManager(myFlexboxLayoutManager);
        rv_tws_ranking_data.setAdapter(theRankingDataAdapter);
        theRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (theRankingDataAdapter.getData().get(position).isSel()) {
                    theRankingDataAdapter.getItem(position).setSel(false);
                    for (int i = 0; i < titleList.size(); i++) {
                        if (theRankingDataAdapter.getItem(position).getName().equals(titleList.get(i).toString())) {
                            titleList.remove(i);
                        }
                    }
                } else {
                    theRankingDataAdapter.getItem(position).setSel(true);
                    titleList.add(theRankingDataAdapter.getItem(position).getName());
                }
                theRankingDataAdapter.notifyDataSetChanged();
                LogUtils.debug(TAG, new Gson().toJson(titleList));
            }
        });
    }

    /**
     * Builds the seven-item QS group. It uses the same layout and toggle logic as the other two
     * groups.
     */
    private void initQS() {
        qsRankingDataAdapter = new QSRankingDataAdapter();
        qsRankingDataList.add(new CountryLabLeftBean("总体得分(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("学术声誉(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("雇主声誉(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("师生比指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("国际教员指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("国际生指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("教员学术输出(Q)", false));
        qsRankingDataAdapter.setList(qsRankingDataList);
        MyFlexboxLayoutManager myFlexboxLayoutManager = new MyFlexboxLayoutManager(getActivity());
        myFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        myFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        myFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rv_ranking_data.setLayoutManager(myFlexboxLayoutManager);
        rv_ranking_data.setAdapter(qsRankingDataAdapter);
        qsRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same toggle as the other groups: deselect and remove the name, or select and
                // append it.
                if (qsRankingDataAdapter.getData().get(position).isSel()) {
                    qsRankingDataAdapter.getItem(position).setSel(false);
                    for (int i = 0; i < titleList.size(); i++) {
                        if (qsRankingDataAdapter.getItem(position).getName().equals(titleList.get(i).toString())) {
                            titleList.remove(i);
                        }
                    }
                } else {
                    qsRankingDataAdapter.getItem(position).setSel(true);
                    titleList.add(qsRankingDataAdapter.getItem(position).getName());
                }
                qsRankingDataAdapter.notifyDataSetChanged();
                LogUtils.debug(TAG, new Gson().toJson(titleList));
            }
        });
    }

    /**
     * Returns the field itself rather than a copy, so later taps in this fragment change the list
     * that a caller already holds.
     */
    public List<String> getInterestData() {
        return titleList;
    }

    /**
     * Network failures are ignored; nothing here issues requests.
     */
    @Override
    public void onFail(NetBaseStatus status) {

    }
}
