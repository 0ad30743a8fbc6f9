/*
 * Shows a shopping cart of majors grouped by school, built from a bundled asset rather than the
 * network. initView reads car.json, parses it with Gson into CarBean entries that each hold school
 * entries holding major entries, and hands the result to CarListAdapter. The activity keeps a
 * count and name list of selected majors in selNum and stringList, plus an isAllSel flag mirrored
 * by the select-all icon. Tapping that icon sets every school and major flag at once in onClick.
 * Changes reported through the adapter's listener are handled by isAllDataSel, which rescans the
 * whole tree.
 */
package com.synoria.hcx.ui.shopping_cart;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.shopping_cart.CarListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CarBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.ConvertUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private TextView tvHint;
    private RecyclerView rvShoppingCart;
    private RelativeLayout rlBottom;
    private LinearLayout llCommodityAllSel;
    private ImageView imgSelAll;
    private LinearLayout llSelNum;
    private TextView tvSelNum;
    private TextView tvSelPrice;
    private List<CarBean> carBeanList = new ArrayList<>();
    private String json;
    private CarListAdapter carListAdapter;
    /**
     * Same parsed list given to the adapter; isAllDataSel reads flags from this field, while
     * onClick reads and writes them through carListAdapter.getData().
     */
    private List<CarBean> list;

    /**
     * Mirrors the select-all icon and decides which branch onClick takes, so every path that
     * changes the icon also updates this flag.
     */
    private boolean isAllSel = false;
    /**
     * Count of selected majors, with their names in stringList; both are rebuilt from zero on
     * every full pass rather than adjusted per tap.
     */
    private int selNum = 0;
    private List<String> stringList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shopping_cart, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        tvHint = findViewById(R.id.tv_hint);
        rvShoppingCart = findViewById(R.id.rv_shopping_cart);
        rlBottom = findViewById(R.id.rl_bottom);
        llCommodityAllSel = findViewById(R.id.ll_commodity_all_sel);
        imgSelAll = findViewById(R.id.img_sel_all);
        llSelNum = findViewById(R.id.ll_sel_num);
        tvSelNum = findViewById(R.id.tv_sel_num);
        tvSelPrice = findViewById(R.id.tv_sel_price);
        imgSelAll.setOnClickListener(this);
        // If the asset cannot be read, the stack trace is printed and json stays null.
        try {
            json = ConvertUtils.toString(this.getAssets().open("car.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures ArrayList<CarBean> so Gson builds CarBean
        // elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<CarBean>>() {
        }.getType();
        List<CarBean> list = gson.fromJson(json, listType);
        //创建适配器
        carListAdapter = new CarListAdapter();
        //设置布局管理器
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        rvShoppingCart.setAdapter(carListAdapter);
        //设置数据源
        carListAdapter.setList(list);

        // Stores the parsed list in the field, since the local declared above shadows it.
        this.list = list;


        // Whenever the adapter fires this callback, the select-all state, count and name list are
        // recomputed from the whole list.
        carListAdapter.setListener(new CarListAdapter.onListener() {

            @Override
            public void OnListener() {
                isAllDataSel();
            }
        });
    }

    @Override
    protected void getNewsData() {


    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_sel_all) {
            if (isAllSel) {
                //已选中，改为未选中
                selNum = 0;
                stringList.clear();

                tvSelNum.setText("已选" + selNum + "个专业");
                String stringList1 = new Gson().toJson(stringList);
                Log.d("CVCCC", stringList1);
                imgSelAll.setSelected(false);
                isAllSel = false;
                // Walks cart, school and major levels and clears the school flag and every major
                // flag.
                for (int i = 0; i < carListAdapter.getData().size(); i++) {
                    for (int j = 0; j < carListAdapter.getData().get(i).getSchoolData().size(); j++) {
                        carListAdapter.getData().get(i).getSchoolData().get(j).setIsSelect(false);
                        for (int k = 0; k < carListAdapter.getData().get(i).getSchoolData().get(j).getMajorData().size(); k++) {
                            carListAdapter.getData().get(i).getSchoolData().get(j).getMajorData().get(k).setMajorIsSelect(false);
                        }
                    }
                }


            } else {
                //已取消，改为选中

                imgSelAll.setSelected(true);
                isAllSel = true;
                // Counts while setting flags; for example two schools with 3 and 2 majors give
                // selNum 5 and five names in stringList.
                selNum = 0;
                stringList.clear();
                for (int i = 0; i < carListAdapter.getData().size(); i++) {
                    for (int j = 0; j < carListAdapter.getData().get(i).getSchoolData().size(); j++) {
                        carListAdapter.getData().get(i).getSchoolData().get(j).setIsSelect(true);
                        for (int k = 0; k < carListAdapter.getData().get(i).getSchoolData().get(j).getMajorData().size(); k++) {
                            carListAdapter.getData().get(i).getSchoolData().get(j).getMajorData().get(k).setMajorIsSelect(true);
                            String majorName = carListAdapter.getData().get(i).getSchoolData().get(j).getMajorData().get(k).getMajorName();
                            stringList.add(majorName);
                            selNum = selNum + 1;
                        }
                    }
                }
                tvSelNum.setText("已选" + selNum + "个专业");
                String stringList1 = new Gson().toJson(stringList);
                Log.d("CVCCC", stringList1);

            }
            // A single full refresh after all flags change, so every row redraws with its new
            // state.
            carListAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Returns true only when every major and every school flag is set; a list with no schools
     * leaves the flag true, so the icon shows as selected.
     */
    private boolean isAllDataSel() {
        selNum = 0;
        stringList.clear();
        boolean flag = true;

        for (int i = 0; i < list.size(); i++) {
            CarBean carBean = list.get(i);
            for (int j = 0; j < carBean.getSchoolData().size(); j++) {
                CarBean.SchoolDataBean schoolDataBean = carBean.getSchoolData().get(j);
                for (int k = 0; k < schoolDataBean.getMajorData().size(); k++) {
                    CarBean.SchoolDataBean.MajorDataBean majorDataBean = schoolDataBean.getMajorData().get(k);
                    // An unselected major clears the flag and is skipped, so only selected majors
                    // are counted; for example majors A selected and B not give selNum 1, names
                    // ["A"] and flag false.
                    if (!majorDataBean.getMajorIsSelect()) {
                        flag = false;
                        continue;
                    }
                    selNum = selNum + 1;
                    stringList.add(majorDataBean.getMajorName());
                }
                // The school's own flag is checked too, so an unselected school clears the flag
                // even when all its majors are selected.
                if (!schoolDataBean.getIsSelect()) {
                    flag = false;
                    continue;
                }

            }
        }
        // Syncing the icon and isAllSel here makes the next select-all tap take the correct
        // branch.
        imgSelAll.setSelected(flag);
        isAllSel = flag;
        tvSelNum.setText("已选" + (selNum) + "个专业");

        String stringList1 = new Gson().toJson(stringList);
        Log.d("CVCCC", stringList1);
        return flag;
    }
}
