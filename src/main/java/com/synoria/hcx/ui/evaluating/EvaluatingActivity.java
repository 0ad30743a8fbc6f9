/*
 * Runs a step-by-step visa questionnaire. Each question is fetched through the presenter by bank
 * id and shown with optional HTML remarks and a picture. It is answered from an inline list when
 * it has two or fewer options, or from a drop-down popup when it has more. Every fetched question
 * is appended to dataBeanList, which acts as a history stack: its size gives the question number,
 * the back button pops it, and the selection flags kept on its options become the answers. An
 * option's next bank id sets the flow (-1 shows a fail dialog, 0 gathers all selected options and
 * offers submission, any other value fetches that question), and dialogType tells the shared
 * dialog buttons in onClick which action to take.
 */
package com.synoria.hcx.ui.evaluating;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.VisaMoreOptionAdapter;
import com.synoria.hcx.adapter.VisaTwoOptionAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.TestDataBean;
import com.synoria.hcx.bean.VisaEavluatingDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaEvaluatingContract;
import com.synoria.hcx.http.presenter.VisaEavluatingPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.DensityUtil;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract's view and as the click listener for the back-step text, back arrow,
 * result link, choice box and finish dialog buttons, all told apart by view id in onClick.
 */
public class EvaluatingActivity extends BaseActivity<VisaEvaluatingContract.View, VisaEavluatingPresenter> implements VisaEvaluatingContract.View, View.OnClickListener {

    /**
     * Request mode passed to getVisaType: 1 for the first question (by lxQuestionId, also on
     * restart), 2 once an option has been picked and its next bank id is requested.
     */
    private int type;
    private VisaTwoOptionAdapter visaTwoOptionAdapter;
    private VisaMoreOptionAdapter visaMoreOptionAdapter;
    private TextView tvSubject;
    private WebView tv_remarks;
    private RecyclerView rv_two_option;
    private LinearLayout llTwoOption;
    private RelativeLayout llMoreOption;
    private RelativeLayout llChoiceBox;
    private TextView tvLlChoiceTitle;
    private RecyclerView rv_more_option;
    private Dialog dialog;
    private TextView tv_finish_dialog, tv_restart_dialog;
    private TextView tv_view_results, tv_up;
    /**
     * History of fetched questions, newest last; the option objects inside it carry the isSel
     * flags that later become the submitted answers.
     */
    private List<VisaEavluatingDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Answers built from dataBeanList when an option with next bank id 0 is picked, then handed to
     * the result screen.
     */
    private List<TestDataBean> testDataBeans = new ArrayList<>();
    private FrameLayout fl_heard;
    private ImageView img_evaluating_down;
    /**
     * Id of the first question from the launching intent, kept so a restart can fetch it again.
     */
    private String lxQuestionId;
    private ImageView picture;//第一步是图片
    private ImageView imgBack;
    /**
     * Single popup reused by getMoreDialog; its content view is inflated again each time it opens.
     */
    private PopupWindow mPopupWindow;
    /**
     * Which finish dialog is open: 0 failed test, 1 leave confirmation, 2 submit prompt; read by
     * the dialog button cases in onClick.
     */
    private int dialogType;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_evaluating, null);
    }

    /**
     * Whether the multi-option popup is open; toggled by the choice box and reset by the popup's
     * dismiss listener.
     */
    boolean isSel = false;


    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        setTvTitle("加拿大技术签证评测");

        Intent intent = getIntent();
        // Without an intent nothing is requested. Progress shown here is closed in
        // getVisaEvaluatingOneData or onFail.
        if (intent != null) {
            lxQuestionId = intent.getStringExtra("lxQuestionId");
            type = 1;
            showProgress();
            mPresenter.getVisaType(lxQuestionId, type);
        }
        initID();
        visaMoreOptionAdapter = new VisaMoreOptionAdapter();
        // Picking an option clears every other flag so each question keeps one selected option,
        // shows its label in the choice box, then branches on its next bank id.
        visaMoreOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < visaMoreOptionAdapter.getData().size(); i++) {
                    visaMoreOptionAdapter.getData().get(i).setSel(false);
                }
                type = 2;
                visaMoreOptionAdapter.getData().get(position).setSel(true);
                tvLlChoiceTitle.setText(visaMoreOptionAdapter.getData().get(position).getLabel());
                tvLlChoiceTitle.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                // -1 ends the test as failed; the fail dialog offers going back or restarting.
                if (visaMoreOptionAdapter.getData().get(position).getNextQuestionBankId() == -1) {
                    dialogType = 0;
                    tv_view_results.setVisibility(View.GONE);
                    getFinishDialog(dialogType);
                } else if (visaMoreOptionAdapter.getData().get(position).getNextQuestionBankId() == 0) {
                    // 收集所有已选答案前先清空，避免重复提交
                    testDataBeans.clear();
                    // Walks every question still in the history and keeps each selected option;
                    // e.g. three questions with one selected option each give three TestDataBean
                    // entries. Questions popped by the back button are no longer in the list, so
                    // their answers are left out.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        for (int j = 0; j < dataBeanList.get(i).getOptionList().size(); j++) {
                            if (dataBeanList.get(i).getOptionList().get(j).isSel()) {
                                testDataBeans.add(new TestDataBean(dataBeanList.get(i).getOptionList().get(j).getLxQuestionId(),
                                        dataBeanList.get(i).getOptionList().get(j).getLxQuestionBankId(),
                                        dataBeanList.get(i).getOptionList().get(j).getId(), dataBeanList.get(i).getOptionList().get(j).getValue(),
                                        dataBeanList.get(i).getOptionList().get(j).getGoal()));
                            }
                        }

                    }
                    dialogType = 2;
                    getFinishDialog(dialogType);
                } else {
                    showProgress();
                    tv_view_results.setVisibility(View.GONE);
                    // Any other value is the next question's bank id, sent as a string with type
                    // 2.
                    mPresenter.getVisaType(visaMoreOptionAdapter.getData().get(position).getNextQuestionBankId() + "", type);
                }
                visaMoreOptionAdapter.notifyDataSetChanged();
                // Closes the popup after any choice; its dismiss listener then resets isSel and
                // the choice box look.
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * Binds views, wires click handlers and sets up the two-option list and the remarks WebView.
     * It also creates the popup that the drop-down handler dismisses, so it must run before any
     * option is picked.
     */
    private void initID() {
        picture = findViewById(R.id.img_picture);//第一步是图片
        tv_view_results = findViewById(R.id.tv_view_results);
        imgBack = findViewById(R.id.img_finish);
        fl_heard = findViewById(R.id.fl_heard);
        img_evaluating_down = findViewById(R.id.img_evaluating_down);
        img_evaluating_down.setSelected(false);
        rv_two_option = findViewById(R.id.rv_two_option);
        tv_up = findViewById(R.id.tv_up);
        tv_remarks = findViewById(R.id.tv_remarks);
        tvSubject = findViewById(R.id.tv_subject);
        llTwoOption = findViewById(R.id.ll_two_option);
        llMoreOption = findViewById(R.id.ll_more_option);
        llChoiceBox = findViewById(R.id.ll_choice_box);
        tvLlChoiceTitle = findViewById(R.id.tv_ll_choice_title);
        // Pushes the header below the status bar, since initView makes the status bar translucent.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0);
        llChoiceBox.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tv_view_results.setOnClickListener(this);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoLists holds only the current question's picture path, so the viewer opens
                // at index 0.
                new PhotoShowDialog(getContext(), photoLists, 0, 1).show();
            }
        });
        visaTwoOptionAdapter = new VisaTwoOptionAdapter();
        rv_two_option.setLayoutManager(new LinearLayoutManager(this));
        rv_two_option.setAdapter(visaTwoOptionAdapter);
        mPopupWindow = new PopupWindow();

        tv_remarks.getSettings().setSupportZoom(false);//不支持缩放
        tv_remarks.getSettings().setBuiltInZoomControls(false);//不显示放大缩小
        tv_remarks.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        tv_remarks.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        // Same flow as the drop-down handler, without the choice box title and popup dismissal,
        // for questions with two or fewer options.
        visaTwoOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 2;
                for (int i = 0; i < visaTwoOptionAdapter.getData().size(); i++) {
                    visaTwoOptionAdapter.getData().get(i).setSel(false);
                }
                visaTwoOptionAdapter.getData().get(position).setSel(true);
                if (visaTwoOptionAdapter.getData().get(position).getNextQuestionBankId() == -1) {
                    tv_view_results.setVisibility(View.GONE);
                    dialogType = 0;
                    getFinishDialog(dialogType);
                } else if (visaTwoOptionAdapter.getData().get(position).getNextQuestionBankId() == 0) {
                    // 收集所有已选答案前先清空，避免重复提交
                    testDataBeans.clear();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        for (int j = 0; j < dataBeanList.get(i).getOptionList().size(); j++) {
                            if (dataBeanList.get(i).getOptionList().get(j).isSel()) {
                                testDataBeans.add(new TestDataBean(dataBeanList.get(i).getOptionList().get(j).getLxQuestionId(),
                                        dataBeanList.get(i).getOptionList().get(j).getLxQuestionBankId(),
                                        dataBeanList.get(i).getOptionList().get(j).getId(), dataBeanList.get(i).getOptionList().get(j).getValue(),
                                        dataBeanList.get(i).getOptionList().get(j).getGoal()));
                            }
                        }

                    }
                    dialogType = 2;
                    getFinishDialog(dialogType);
                } else {
                    tv_view_results.setVisibility(View.GONE);
                    showProgress();
                    mPresenter.getVisaType(visaTwoOptionAdapter.getData().get(position).getNextQuestionBankId() + "", type);
                }
                visaTwoOptionAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Picture path of the question on screen; cleared and refilled whenever a question with a
     * picture is shown, and left as is when it has none.
     */
    private List<String> photoLists = new ArrayList<>();

    /**
     * 接口获取到数据
     */
    @Override
    public void getVisaEvaluatingOneData(VisaEavluatingDataBean dataBean) {
        // Ends the spinner started before getVisaType.
        closeProgress();
        if (!TextUtils.isEmpty(dataBean.getData().getRemark())) {
            // The remark HTML goes through AppUtils.replacementInfo with the '/rqfile' path and
            // the host prefix, then through setWebVIewImage. It is loaded as text/html with a null
            // base URL.
            String replacementInfo = AppUtils.replacementInfo(new StringBuilder(dataBean.getData().getRemark()), "/rqfile", "https://www.app-host.example/", "");
            tv_remarks.setVisibility(View.VISIBLE);
            tv_remarks.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(replacementInfo), "text/html", "utf-8", null);
        } else {
            tv_remarks.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPicture())) {
            picture.setVisibility(View.VISIBLE);
            // The stored picture is a relative path; the host is prepended only for display, while
            // photoLists keeps the bare path.
            ImageUtil.displayR(this, "https://www.app-host.example/" + dataBean.getData().getPicture(), picture);
            if (photoLists != null) {
                photoLists.clear();
            }
            photoLists.add(dataBean.getData().getPicture());
        } else {
            picture.setVisibility(View.GONE);
        }
        // Resets the choice box to its placeholder text and grey colour, since the new question
        // has no selection yet.
        tvLlChoiceTitle.setText("请选择");
        tvLlChoiceTitle.setTextColor(getResources().getColor(R.color.color_666666));
        // Appending makes the history size the question number: the third fetched question shows
        // as '3、' plus its text, and the back-step text appears from the second question on.
        dataBeanList.add(dataBean.getData());
        LogUtils.debug("OOOOO", dataBeanList.size() + "");
        if (dataBeanList.size() > 1) {
            tv_up.setVisibility(View.VISIBLE);
        } else {
            tv_up.setVisibility(View.GONE);
        }
        tvSubject.setText(dataBeanList.size() + "、" + dataBean.getData().getDescribe());
        if (dataBean.getData().getOptionList() != null) {
            // More than two options use the popup list; two or fewer, including one or zero, use
            // the inline list. A null option list leaves both panels as they were.
            if (dataBean.getData().getOptionList().size() > 2) {
                llTwoOption.setVisibility(View.GONE);
                llMoreOption.setVisibility(View.VISIBLE);
                visaMoreOptionAdapter.setList(dataBean.getData().getOptionList());
            } else {
                llTwoOption.setVisibility(View.VISIBLE);
                llMoreOption.setVisibility(View.GONE);
                visaTwoOptionAdapter.setList(dataBean.getData().getOptionList());
            }
        }
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus error) {
        // Only stops the spinner; the current question and the history stay unchanged.
        closeProgress();
    }

    @Override
    public void onClick(View v) {
        VisaEavluatingDataBean.DataBean bean;
        switch (v.getId()) {
            case R.id.tv_view_results:
                // Opens the result screen with the answers last collected and closes this one.
                JumpUtils.JumpEvaluatinResultgActivity(this, testDataBeans, "0", null);
                finish();
                break;
            case R.id.tv_up:
                // The first question can't be popped.
                if (dataBeanList.size() <= 1) {
                    return;
                }
                tv_view_results.setVisibility(View.GONE);
                // Drops the current question and redraws the previous one from stored data, with
                // no network call. E.g. with 3 entries this leaves 2, shows '2、…' and keeps the
                // back-step text visible; going from 2 to 1 hides it.
                dataBeanList.remove(dataBeanList.size() - 1);

                if (dataBeanList.size() <= 1) {
                    tv_up.setVisibility(View.GONE);
                }

                bean = dataBeanList.get(dataBeanList.size() - 1);
                tvSubject.setText(dataBeanList.size() + "、" + bean.getDescribe());
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    String replacementInfo = AppUtils.replacementInfo(new StringBuilder(bean.getRemark()), "/rqfile", "https://www.app-host.example/", "");
                    tv_remarks.setVisibility(View.VISIBLE);
                    tv_remarks.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(replacementInfo), "text/html", "utf-8", null);
                } else {
                    tv_remarks.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getPicture())) {
                    picture.setVisibility(View.VISIBLE);
                    ImageUtil.displayR(this, "https://www.app-host.example/" + bean.getPicture(), picture);
                    if (photoLists != null) {
                        photoLists.clear();
                    }
                    photoLists.add(bean.getPicture());
                } else {
                    picture.setVisibility(View.GONE);
                }
                if (bean.getOptionList() != null) {
                    if (bean.getOptionList().size() > 2) {
                        llTwoOption.setVisibility(View.GONE);
                        llMoreOption.setVisibility(View.VISIBLE);
                        // The option flags survive in the history, so the earlier choice is shown
                        // again in the choice box.
                        for (int i = 0; i < bean.getOptionList().size(); i++) {
                            if (bean.getOptionList().get(i).isSel()) {
                                tvLlChoiceTitle.setText(bean.getOptionList().get(i).getLabel());
                                tvLlChoiceTitle.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                            }
                        }
                        visaMoreOptionAdapter.setList(bean.getOptionList());
                        visaMoreOptionAdapter.notifyDataSetChanged();
                    } else {
                        llTwoOption.setVisibility(View.VISIBLE);
                        llMoreOption.setVisibility(View.GONE);
                        visaTwoOptionAdapter.setList(bean.getOptionList());
                        visaTwoOptionAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.img_finish:
                // The back arrow asks for confirmation through dialog type 1 instead of closing at
                // once.
                dialogType = 1;
                getFinishDialog(dialogType);
                break;
            case R.id.ll_choice_box:
                // Toggles the popup; the arrow's selected state and the box background follow the
                // open state.
                if (isSel) {
                    img_evaluating_down.setSelected(false);
                    isSel = false;
                    llChoiceBox.setBackgroundResource(R.drawable.drawable_f8f8f8_radius);
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                } else {
                    img_evaluating_down.setSelected(true);
                    llChoiceBox.setBackgroundResource(R.drawable.drawable_f8f8f8_box);
                    isSel = true;
                    getMoreDialog();
                }
                break;
            case R.id.img_close_dialog:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_restart_dialog:
                if (dialog != null && dialog.isShowing()) {
                    // Right button: type 1 leaves, type 0 clears the history and fetches the first
                    // question again with type 1, type 2 submits testDataBeans to the result
                    // screen.
                    if (dialogType == 1) {
                        dialog.dismiss();
                        finish();
                    } else if (dialogType == 0) {
                        dataBeanList.clear();
                        dialog.dismiss();
                        type = 1;
                        showProgress();
                        mPresenter.getVisaType(lxQuestionId, type);
                    } else if (dialogType == 2) {
                        JumpUtils.JumpEvaluatinResultgActivity(this, testDataBeans, "0", null);
                        dialog.dismiss();
                        finish();
                    }
                }
                break;
            case R.id.tv_finish_dialog:
                if (dialog != null && dialog.isShowing()) {
                    // The left button leaves only on the fail dialog; for the other types it just
                    // closes the dialog.
                    if (dialogType == 0) {
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the drop-down under the choice box each time it opens: 90% of the screen wide (972
     * px on a 1080 px screen), content height, focusable, closed by outside touches, with the
     * shared more-option adapter in a MaxHeightRecyclerView. The dismiss listener puts isSel, the
     * box background and the arrow back to closed however the popup was dismissed.
     */
    public void getMoreDialog() {
        mPopupWindow.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluating_more, null));
        mPopupWindow.setWidth((int) (DensityUtil.getScreenWidth() * 0.9));
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        MaxHeightRecyclerView rv = mPopupWindow.getContentView().findViewById(R.id.rv_more_option);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(visaMoreOptionAdapter);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isSel = false;
                llChoiceBox.setBackgroundResource(R.drawable.drawable_f8f8f8_radius);
                img_evaluating_down.setSelected(false);
            }
        });
        // Shown 13 dp below the box, converted by dip2px.
        mPopupWindow.showAsDropDown(llChoiceBox, dip2px(0), dip2px(13));
    }


    /**
     * dialog弹窗
     */
    public void getFinishDialog(int type) {
        // Builds a new Dialog on every call and stores it in the dialog field, so onClick acts on
        // the latest one. The parameter shadows the type field and carries the dialogType value.
        dialog = new Dialog(this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_out_evaluting);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Both buttons and the close icon go to this activity's onClick, which tells them apart by
        // id.
        tv_finish_dialog = dialog.findViewById(R.id.tv_finish_dialog);
        tv_restart_dialog = dialog.findViewById(R.id.tv_restart_dialog);
        ImageView img_close_dialog = dialog.findViewById(R.id.img_close_dialog);
        TextView tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_finish_dialog.setOnClickListener(this);
        tv_restart_dialog.setOnClickListener(this);
        img_close_dialog.setOnClickListener(this);
        // Type 1 is the leave confirmation, 0 the failed-test notice (the only one with a close
        // icon), 2 the submit prompt; any other value keeps the layout's own texts.
        if (type == 1) {
            tv_dialog_title.setText("确定要退出测评吗？");
            tv_finish_dialog.setText("取消");
            tv_restart_dialog.setText("确定");
            img_close_dialog.setVisibility(View.GONE);
        } else if (type == 0) {
            tv_dialog_title.setText("根据您的回答，您目前不能通过 我们的测试？");
            tv_finish_dialog.setText("返回首页");
            tv_restart_dialog.setText("重新测评");
            img_close_dialog.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_dialog_title.setText("测试已完成，是否提交查看评测结果");
            tv_finish_dialog.setText("取消");
            tv_restart_dialog.setText("提交");
            img_close_dialog.setVisibility(View.GONE);
        }
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 85% of the display width, e.g. 918 px on a 1080 px display.
        lp.width = (int) (display.getWidth() * 0.85);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
