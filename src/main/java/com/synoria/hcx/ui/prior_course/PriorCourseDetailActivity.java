/*
 * Shows a course detail screen filled entirely from lists built in code: a study-duration grid
 * where one option can be selected, a horizontal row of enrollment requirements, and a grid of
 * required materials. Nothing is requested over the network, and getNewsData and onFail do
 * nothing. onClick uses the views that initView looks up, and serves three ids: expanding or
 * collapsing the introduction WebView, opening the cost dialog, and closing that dialog through
 * its own close image.
 */
package com.synoria.hcx.ui.prior_course;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.EnrollmentRequirementsDataAdapter;
import com.synoria.hcx.adapter.MajorMaterialsRequiredAdapter;
import com.synoria.hcx.adapter.StudyDurationItemAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PriorCourseDetailActivity  extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    private ImageView imgCar;
    private TextView tvCarNum;
    private WebView tvMajorDetailIntroduction;
    private TextView tvStudyDuration,tvGpa;
    /**
     * majorMaterial is the three-column grid of required materials; the other two lists back the
     * duration grid and the requirement row.
     */
    private RecyclerView rvStudyDuration, rvEnrollmentRequirements,majorMaterial;
    private List<HomeConditionBean> studyDurationList = new ArrayList<>();
    private List<MsgCode> msgCodeList = new ArrayList<>();
    private StudyDurationItemAdapter studyDurationItemAdapter;
    private EnrollmentRequirementsDataAdapter enrollmentRequirementsDataAdapter;
    private MajorMaterialsRequiredAdapter majorMaterialsRequiredAdapter;
    private ImageView imgTripartiteCost;
    /**
     * Refers to the most recently built cost dialog; each tap on the cost image replaces it, and
     * the close-image case dismisses whichever instance it points to.
     */
    private Dialog dialog;
    /**
     * True while the introduction is expanded; it starts false, so the first tap on the toggle
     * text takes the expand branch.
     */
    private boolean isOpen=false;
    private RelativeLayout rlHeard,rlCar;
    private ImageView imgPriorCourseLogo;
    private TextView tvPriorCourseName,tvPriorCourseEnName,tvOpenMajorIntroduction, tvSalesVolumes;
    private List<String> stringList = new ArrayList<>();;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_prior_course_detail, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        rlHeard = findViewById(R.id.rl_heard);
        rlCar = findViewById(R.id.rl_car);
        imgCar = findViewById(R.id.img_car);
        tvCarNum = findViewById(R.id.tv_car_num);
        // Pushes the header down by the status bar height so its contents sit below the
        // translucent status bar.
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        imgPriorCourseLogo = findViewById(R.id.img_prior_course_logo);
        tvPriorCourseName = findViewById(R.id.tv_prior_course_name);
        tvPriorCourseEnName = findViewById(R.id.tv_prior_course_en_name);
        tvSalesVolumes= findViewById(R.id.tv_sales_volumes);
        imgTripartiteCost = findViewById(R.id.img_tripartite_cost);
        tvStudyDuration = findViewById(R.id.tv_study_duration);
        rvStudyDuration = findViewById(R.id.rv_study_duration);
        tvGpa = findViewById(R.id.tv_gpa);
        rvEnrollmentRequirements = findViewById(R.id.rv_enrollment_requirements);
        tvMajorDetailIntroduction = findViewById(R.id.tv_major_detail_introduction);
        tvOpenMajorIntroduction = findViewById(R.id.tv_open_major_introduction);
        majorMaterial = findViewById(R.id.major_material);
        // Both clickable views route to this activity's onClick, which tells them apart by id.
        tvOpenMajorIntroduction.setOnClickListener(this);
        imgTripartiteCost.setOnClickListener(this);
        // Must run after rvStudyDuration is looked up above, because it attaches the adapter and
        // layout manager to that view.
        initStudyDuration();
        enrollmentRequirementsDataAdapter= new EnrollmentRequirementsDataAdapter();
        rvEnrollmentRequirements.setAdapter(enrollmentRequirementsDataAdapter);
        rvEnrollmentRequirements.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        
        // Five requirement entries, each with the index 0 to 4 appended to its label and used as
        // its code.
        for(int i=0;i<5;i++) {
            msgCodeList.add(new MsgCode("雅思分数"+i, i));

        }
        enrollmentRequirementsDataAdapter.setList(msgCodeList);
        majorMaterialsRequiredAdapter = new MajorMaterialsRequiredAdapter();
        majorMaterial.setAdapter(majorMaterialsRequiredAdapter);
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own; the six items below fill two rows of three.
        majorMaterial.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        for(int i=0;i<6;i++){
            stringList.add("1");
        }
        majorMaterialsRequiredAdapter.setList(stringList);
    }

    /**
     * Builds 12 options labelled with a fixed prefix plus the numbers 1 to 12, shows them in four
     * columns (three rows of four) without inner scrolling, and keeps a single selection on tap.
     */
    private void initStudyDuration() {
        for (int i = 0; i < 12; i++) {
            studyDurationList.add(new HomeConditionBean("", "2023-" + (i + 1), 0, false, 0));
        }
        studyDurationItemAdapter = new StudyDurationItemAdapter();
        rvStudyDuration.setAdapter(studyDurationItemAdapter);
        rvStudyDuration.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        studyDurationItemAdapter.setList(studyDurationList);
        studyDurationItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every option before marking the tapped one leaves one selected: tapping
                // position 5 after position 2 leaves only 5 set.
                for (HomeConditionBean option : studyDurationItemAdapter.getData()) {
                    option.setSelect(false);
                }
                studyDurationItemAdapter.getData().get(position).setSelect(true);
                // A full refresh is used because two rows change on each tap, the old selection
                // and the new one.
                studyDurationItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_major_introduction:
                if (isOpen){
                    // The cast requires the WebView's parent to be a LinearLayout; any other
                    // parent type throws ClassCastException here.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMajorDetailIntroduction.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Collapsed state: 85dp converted to pixels for the current screen density.
                    params.height = AppUtils.dip2px(85, getActivity());
                    tvMajorDetailIntroduction.setLayoutParams(params);
                    isOpen = false;
                    tvOpenMajorIntroduction.setText("展开全部");
                }else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMajorDetailIntroduction.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Expanded state: WRAP_CONTENT lets the WebView take the full height of its
                    // content.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvMajorDetailIntroduction.setLayoutParams(params);
                    isOpen = true;
                    tvOpenMajorIntroduction.setText("收起全部");
                }
                break;
            // This id belongs to the dialog layout; the listener is attached in
            // initTripartiteCost, so this case only fires while a dialog exists.
            case R.id.img_close_dialog:
                dialog.dismiss();
                break;
            case R.id.img_tripartite_cost:
                initTripartiteCost();
                break;
        }
    }

    /**
     * Each call inflates and shows a new dialog. Back and touches outside are both set not to
     * cancel it, so it closes only through its close image.
     */
    public void initTripartiteCost() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tripartite_cost, null);
        dialog.setContentView(inflate);
        // The lookup goes through the dialog, and only works after setContentView has attached the
        // inflated layout.
        ImageView imgCloseDialog = dialog.findViewById(R.id.img_close_dialog);
        imgCloseDialog.setOnClickListener(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
