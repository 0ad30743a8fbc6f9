/*
 * Runs the visa list page: a hot list of at most three items, a full list, and two filter bars for
 * country and visa type. getNewsData requests both lists with empty filters, and the presenter
 * answers through getHostVisaData and getVisaData. Tapping a filter bar stores searchType and
 * requests condition data, and getVisaSearchCountryData then opens a popup with a multi-select
 * grid. Confirm joins the selected ids with commas, reloads the full list with them and closes the
 * popup. The selection lives in the static countryList and is emptied whenever the popup is
 * dismissed.
 */
package com.synoria.hcx.ui.visa;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HostVisaListAdapter;
import com.synoria.hcx.adapter.NewVisaListAdapter;
import com.synoria.hcx.adapter.VisaSearchConditionAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.VisaListSearchCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewVisaListContract;
import com.synoria.hcx.http.presenter.NewVisaListPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.ObservableScrollView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 签证
 */
public class VisaFragment extends BaseFragment<NewVisaListContract.View, NewVisaListPresenter> implements NewVisaListContract.View,View.OnClickListener {

    private ObservableScrollView slvTextResult;
    private RelativeLayout rlHotVisa;
    private TextView tvHostVisa;
    private RecyclerView rvHoseVisa;
    private RelativeLayout rlSearchCountry;
    private TextView tvVisaCountry;
    private ImageView imgVisaCountry;
    private RelativeLayout rlSearchType;
    private TextView tvVisaType;
    private ImageView imgVisaType;
    private ImageView imgPingceRukou;
    private RecyclerView rvVisa;
    private ImageView img_close_dialog;

    /**
     * Static, so it is shared by every VisaFragment instance and outlives any one of them. It
     * holds the ids of the checked conditions as strings, in the order they were picked.
     */
    private static List<String> countryList = new ArrayList<>();

    private NewVisaListAdapter newVisaListAdapter;
    private PopupWindow addRenPop;
    private HostVisaListAdapter hostVisaListAdapter;
    private VisaSearchConditionAdapter visaSearchConditionAdapter;
    /**
     * Set in onClick before the condition request; showPopwindow and the confirm branch both read
     * it later.
     */
    private int searchType;//0国家  1类型

    private LocalDao localDao;

    public static VisaFragment getInstance() {
        VisaFragment fragment = new VisaFragment();
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // Used only to check whether a user is logged in before opening the evaluation entry.
        localDao = new LocalDao(getActivity());
        slvTextResult = (ObservableScrollView) view.findViewById(R.id.slv_text_result);
        rlHotVisa = (RelativeLayout) view.findViewById(R.id.rl_hot_visa);
        tvHostVisa = (TextView) view.findViewById(R.id.tv_host_visa);
        rvHoseVisa = (RecyclerView) view.findViewById(R.id.rv_hose_visa);
        rlSearchCountry = (RelativeLayout) view.findViewById(R.id.rl_search_country);
        tvVisaCountry = (TextView) view.findViewById(R.id.tv_visa_country);
        imgVisaCountry = (ImageView) view.findViewById(R.id.img_visa_country);
        rlSearchType = (RelativeLayout) view.findViewById(R.id.rl_search_type);
        tvVisaType = (TextView) view.findViewById(R.id.tv_visa_type);
        imgVisaType = (ImageView) view.findViewById(R.id.img_visa_type);
        rvVisa = (RecyclerView) view.findViewById(R.id.rv_visa);
        imgPingceRukou = (ImageView) view.findViewById(R.id.img_pingce_rukou);

        rlSearchCountry.setOnClickListener(this);
        rlSearchType.setOnClickListener(this);
        imgPingceRukou.setOnClickListener(this);

        hostVisaListAdapter = new HostVisaListAdapter();
        rvHoseVisa.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHoseVisa.setAdapter(hostVisaListAdapter);
        hostVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data; the numeric id is turned into a
                // string by concatenating it with "".
                JumpUtils.JumpNewVisaDetailActivity(getActivity(),hostVisaListAdapter.getData().get(position).getId()+"");
            }
        });

        newVisaListAdapter = new NewVisaListAdapter();
        rvVisa.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // 禁止rvVisa滑动
                return false;
            }

        });
        rvVisa.setAdapter(newVisaListAdapter);

        // A single adapter is shared by every popup that is opened; showPopwindow replaces its
        // data each time.
        visaSearchConditionAdapter = new VisaSearchConditionAdapter();
        newVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpNewVisaDetailActivity(getActivity(),newVisaListAdapter.getData().get(position).getId()+"");
            }
        });
        // Toggles one condition: the bean's sel flag drives the check mark, and countryList
        // mirrors it. Example: tapping id 7 adds "7", tapping it again removes "7". remove takes a
        // String here, so it deletes by value rather than by index.
        visaSearchConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (visaSearchConditionAdapter.getData().get(position).isSel()){
                    visaSearchConditionAdapter.getData().get(position).setSel(false);
                    countryList.remove(visaSearchConditionAdapter.getData().get(position).getId()+"");
                }else {
                    countryList.add(visaSearchConditionAdapter.getData().get(position).getId()+"");
                    visaSearchConditionAdapter.getData().get(position).setSel(true);
                }
                visaSearchConditionAdapter.notifyDataSetChanged();
            }
        });



    }

    @Override
    protected void getNewsData() {
            // This progress indicator is closed only in getVisaData, or in onFail when that list
            // fails; getHostVisaData leaves it alone.
            showProgress();

        // Both lists start unfiltered: empty country ids and empty type ids.
        mPresenter.getHostProductList("","",2);//2hot
        mPresenter.getProductList("","",3);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_visa;
    }

    @Override
    public void getVisaSearchCountryData(VisaListSearchCountryBean bean) {
        // Uses the searchType stored when the bar was tapped, so the popup title and the later
        // confirm branch both follow the last bar tapped.
        showPopwindow(bean,searchType);

    }

    @Override
    public void getHostVisaData(NewVisaListDataBean bean) {
        // Rows that are null or empty hide the whole hot section instead of showing an empty grid.
        if (bean.getRows()!=null&&bean.getRows().size()!=0){
            rlHotVisa.setVisibility(View.VISIBLE);
            // At most three items fit the 3-column grid. Example: five rows show items 0 to 2
            // through a subList view.
            if (bean.getRows().size()>3){
                hostVisaListAdapter.setList(bean.getRows().subList(0,3));
            }else {
                hostVisaListAdapter.setList(bean.getRows());
            }

        }else {
            rlHotVisa.setVisibility(View.GONE);
        }



    }

    @Override
    public void getVisaData(NewVisaListDataBean bean) {
        closeProgress();
        // Replaces the full list with exactly the returned rows, which also clears any earlier
        // filtered result.
        newVisaListAdapter.setList(bean.getRows());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id belongs to the popup's close icon. Dismissing the popup triggers onDismiss,
            // which empties countryList and restores the background alpha.
            case R.id.img_close_dialog:
                if (addRenPop!=null){
                    addRenPop.dismiss();
                }
                break;
            case R.id.img_pingce_rukou:
                // The evaluation entry needs a logged-in user; otherwise the login screen opens
                // instead.
                if (localDao.isUerLogin()) {

                JumpUtils.JumpEvaluatingActivity(getActivity(),"1");

                }else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }

                break;

            case R.id.rl_search_country:
                // Country bar: searchType 0 decides both the popup title and which argument of
                // getProductList gets the ids.
                searchType = 0;

                mPresenter.getProduceCountryData(searchType);
                break;

            case R.id.rl_search_type:
                searchType = 1;
                mPresenter.getProduceCountryData(searchType);

                break;

            // Unchecks every condition and empties countryList but leaves the popup open so the
            // user can choose again.
            case R.id.tv_pop_reset://重置
                if (countryList!=null)
                countryList.clear();
                for (int i = 0; i < visaSearchConditionAdapter.getData().size(); i++) {
                    visaSearchConditionAdapter.getData().get(i).setSel(false);
                }
                visaSearchConditionAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_pop_confirm://确定
                // With nothing selected, a tip is shown and the method returns before dismissing,
                // so the popup stays open.
                if (countryList.size() == 0) {
                    Tip.showTip(getActivity(), "请选择筛选条件");
                    return;
                }
                // Joins the ids with commas and no trailing separator. Example: "3" then "8" gives
                // "3,8".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < countryList.size(); i++) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(countryList.get(i));
                }
                // Closed by getVisaData on success or by onFail.
                showProgress();
                // Country ids go in the first argument and type ids in the second. The chosen bar
                // is highlighted and the other reset.
                if (searchType==0){
                    tvVisaCountry.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                    imgVisaCountry.setSelected(true);
                    tvVisaType.setTextColor(getResources().getColor(R.color.color_333333));
                    imgVisaType.setSelected(false);
                    mPresenter.getProductList(builder.toString(),"",3);

                }else {
                    tvVisaCountry.setTextColor(getResources().getColor(R.color.color_333333));
                    imgVisaCountry.setSelected(false);
                    tvVisaType.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                    imgVisaType.setSelected(true);
                    mPresenter.getProductList("",builder.toString(),3);
                }

                // Dismissing runs onDismiss, which empties countryList; the id string has already
                // been built, so the request is not affected.
                addRenPop.dismiss();

                break;
        }
    }



    /**
     * 弹出popwindow
     */
    private void showPopwindow(VisaListSearchCountryBean bean,int searchType) {

        // A new PopupWindow is built on every open and replaces the previous one in addRenPop.
        View viewer = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_ren, null);
        addRenPop = new PopupWindow(viewer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrvCondition =viewer.findViewById(R.id.mhrv_condition);
        // Stored in a field so that onClick can match the close icon's id; it is rebound to the
        // newest popup each time.
        img_close_dialog =viewer.findViewById(R.id.img_close_dialog);
        TextView tvPopTitle =viewer.findViewById(R.id.tv_pop_title);
        // The searchType parameter hides the field; 1 gives the visa-type title, and any other
        // value gives the country title.
        if (searchType==1){
            tvPopTitle.setText("签证类型");
        }else {
            tvPopTitle.setText("选择国家");
        }
        img_close_dialog.setOnClickListener(this);
        TextView tvPopConfirm =viewer.findViewById(R.id.tv_pop_confirm);
        TextView tvPopReset =viewer.findViewById(R.id.tv_pop_reset);
        tvPopConfirm.setOnClickListener(this);
        tvPopReset.setOnClickListener(this);
        mhrvCondition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mhrvCondition.setAdapter(visaSearchConditionAdapter);
        // Shows the conditions just fetched; each bean's sel flag comes from the new data, while
        // countryList was emptied when the last popup closed.
        visaSearchConditionAdapter.setList(bean.getRows());
        // Focusable and outside-touchable with a background drawable set, so a tap outside the
        // popup or the back key dismisses it and runs onDismiss.
        addRenPop.setFocusable(true);
        addRenPop.setBackgroundDrawable(new BitmapDrawable());
        addRenPop.setOutsideTouchable(true);
        addRenPop.setClippingEnabled(false);
        addRenPop.setTouchable(true);
        // Dims the activity to half opacity while the popup is shown; onDismiss sets it back to 1.
        AppUtils.setBackgroundAlpha(0.5f, getActivity());
        addRenPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (countryList!=null)
                countryList.clear();
                AppUtils.setBackgroundAlpha(1f, getActivity());

            }
        });
        // slvTextResult only provides the window to attach to. The popup sits at the bottom of the
        // screen, raised by the navigation bar height so that the bar does not cover it.
        addRenPop.showAtLocation(slvTextResult, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    @Override
    public void onFail(NetBaseStatus error) {
        // Any failed request closes the progress indicator, whichever call opened it.
        closeProgress();
    }
}
