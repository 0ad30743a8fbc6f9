/*
 * Shows a major's detail screen with a collapsible introduction, a non-scrolling list of
 * recommended schools and a cart badge counter. Tapping an item's add-to-cart icon flips that
 * item's selected flag and changes carNum. An add plays a flying-image animation toward rlCar and
 * sets the badge text only when that animation ends. A removal sets the badge text at once. The
 * activity's own click handler serves both the back button and the expand/collapse toggle, and
 * isOpen is the only state it keeps between taps.
 */
package com.synoria.hcx.ui.major;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.RecommendSchoolAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.DemoBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.AnimManager;

import java.util.ArrayList;
import java.util.List;

public class MajorDetailActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private RelativeLayout rlHeard;
    private RelativeLayout rlTitle;
    private ImageView imgFinish;
    private TextView tvMajorTitle;
    private RelativeLayout rlCar;
    private ImageView imgCar;
    private TextView tvCarNum;
    private ImageView imgMajorLogo;
    private TextView tvMajorIntroduce;
    private TextView tvOpenAll;
    /**
     * False means the introduction counts as collapsed, so the first tap on tvOpenAll expands it.
     */
    private boolean isOpen = false;
    private RecyclerView rvSchool;
    private RecommendSchoolAdapter recommendSchoolAdapter;
    /**
     * Number of selected items shown in tvCarNum; it goes up by one on each add and down by one on
     * each removal.
     */
    private int carNum;
    /**
     * Rows handed to the adapter; the child-click handler reads and flips their selected flags
     * through the adapter's getData().
     */
    private List<DemoBean> conditionBeanList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_major_detail, null);
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    protected void initView() {
        // The status bar is set non-translucent and the base title is hidden, then rlHeard is
        // padded at the top by the status bar height so its content begins below the bar.
        setTranslucentStatus(false);
        hideTiele();
        rlHeard = findViewById(R.id.rl_heard);
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        rlTitle = findViewById(R.id.rl_title);
        imgFinish = findViewById(R.id.img_finish);
        tvMajorTitle = findViewById(R.id.tv_major_title);
        rlCar = findViewById(R.id.rl_car);
        imgCar = findViewById(R.id.img_car);
        tvCarNum = findViewById(R.id.tv_car_num);
        imgMajorLogo = findViewById(R.id.img_major_logo);
        tvMajorIntroduce = findViewById(R.id.tv_major_introduce);
        tvOpenAll = findViewById(R.id.tv_open_all);
        tvOpenAll.setOnClickListener(this);
        rvSchool = findViewById(R.id.rv_school);
        imgFinish.setOnClickListener(this);
        recommendSchoolAdapter = new RecommendSchoolAdapter();
        // Five entries with an empty string and the selected flag false, so the list opens with
        // five unselected rows.
        for (int i = 0; i < 5; i++) {
            conditionBeanList.add(new DemoBean("", false));
        }
        recommendSchoolAdapter.setList(conditionBeanList);
        rvSchool.setAdapter(recommendSchoolAdapter);
        // The overridden layout manager reports that it cannot scroll vertically, so the
        // RecyclerView never scrolls on its own.
        rvSchool.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //添加进购物车 动画实现
                if (view.getId() == R.id.item_img_add_car) {
                    // The item's selected flag picks add or remove; for example, with carNum at 2
                    // and an unselected item, carNum becomes 3, the flight starts, and the badge
                    // reads 3 only once the flight ends.
                    DemoBean conditionBean = recommendSchoolAdapter.getData().get(position);
                    ImageView startImg = view.findViewById(R.id.item_img_add_car);
                    if (!recommendSchoolAdapter.getData().get(position).isSel()) {
                        //加入购物车
                        carNum++;
                        // The badge is not written here; setAnimEnd in showAddShopCarAnim writes
                        // carNum after the flight.
                        showAddShopCarAnim(startImg);
                        conditionBean.setSel(true);
                    } else {
                        conditionBean.setSel(false);
                        // A removal plays no animation, so the badge text is set right here.
                        carNum--;
                        tvCarNum.setText(carNum + "");
                    }
                }
                // Runs after any child click, not only the cart icon, so the rows redraw with
                // their current selected state.
                recommendSchoolAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_open_all:
                // Collapsing caps the introduction at two lines, expanding lifts the cap with
                // Integer.MAX_VALUE, and the label text switches to match the new state.
                if (isOpen) {
                    tvMajorIntroduce.setMaxLines(2);
                    isOpen = false;
                    tvOpenAll.setText("展开全部");
                } else {
                    tvMajorIntroduce.setMaxLines(Integer.MAX_VALUE);
                    isOpen = true;
                    tvOpenAll.setText("收起");
                }
                break;
            default:
        }
    }

    @Override
    public void onFail(NetBaseStatus status) {
    }


    /**
     * Builds an AnimManager flight from startImg to rlCar that uses an image loaded from a fixed
     * URL. With a null startImg it returns at once, and the badge text then stays unchanged
     * because only setAnimEnd writes it.
     */
    public void showAddShopCarAnim(View startImg) {
        if (startImg == null)
            return;
        new AnimManager.Builder()
                .with(getActivity())
                .animModule(AnimManager.AnimModule.SMALL)
                .startView(startImg)
                .endView(rlCar)
                .imageUrl("http://203.0.113.241/rqfile/4513586985717541680234051742.png")
                .listener(new AnimManager.AnimListener() {
                    @Override
                    public void setAnimBegin(AnimManager am) {
                    }

                    @Override
                    public void setAnimEnd(AnimManager am) {
                        // On landing, the cart icon starts 20 pixels below its place and bounces
                        // back over 700 ms, then the badge shows the current carNum.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
                        translateAnimation.setInterpolator(new BounceInterpolator());
                        translateAnimation.setDuration(700);
                        imgCar.startAnimation(translateAnimation);
                        tvCarNum.setText(carNum + "");
                    }
                })
                .build()
                .startAnim();
    }
}
