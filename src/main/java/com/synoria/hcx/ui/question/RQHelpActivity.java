/*
 * Collects a help request. Country, degree and question type are picked from a bottom popup grid
 * filled from presenter responses; name, phone, an optional email and a free-text field are typed
 * in. A tap on a picker asks the presenter for data, and the matching view callback sets popType
 * and opens the popup. The shared adapter's item listener then writes the chosen title into the
 * field selected by popType. Submitting validates the fields, asks for confirmation and sends the
 * request; on success the entered values are saved locally as JSON and the detail screen opens.
 */
package com.synoria.hcx.ui.question;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HelpQuestipnAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.QuestionItemBean;
import com.synoria.hcx.bean.RQHelpDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.RQHelpContract;
import com.synoria.hcx.http.presenter.RQhelpPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.BaseDialog;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class RQHelpActivity extends BaseActivity<RQHelpContract.View, RQhelpPresenter> implements RQHelpContract.View, View.OnClickListener {
    private TextView tv_country_choice, tv_xuewei_choice, tv_question_type;
    private Button help_up_btn;
    private ImageView img_finish;
    private EditText et_shijian, et_email, et_phonenumber, et_name;
    private LocalDao localDao;
    private List<QuestionItemBean> questionItemBean_Country = new ArrayList<>();
    private List<QuestionItemBean> questionItemBean_XueWei = new ArrayList<>();
    private List<QuestionItemBean> questionItemBean_QuestionType = new ArrayList<>();
    private String[] questionTypes={"GRE/GMAT","SAT/ACT","GPA","IELTS/TOEFL","实习/工作经验"};
    /**
     * Dictionary value of the chosen question type. It is sent in the request in place of the
     * displayed title, and stays null until a type is picked.
     */
    private String tv_question_type_value;
    private LinearLayout ll_body;
    /**
     * The popup currently or last shown; showPopwindow replaces it on every call.
     */
    private PopupWindow addRenPop;
    private ImageView img_close_dialog;
    /**
     * One adapter serves all three pickers; showPopwindow swaps in the list for the current picker
     * before showing it.
     */
    private HelpQuestipnAdapter helpQuestipnAdapter;
    /**
     * 1 for country, 2 for degree, 3 for question type; set by each data callback before the popup
     * opens, and read by the item listener to decide which field receives the choice.
     */
    private int popType;
    private FrameLayout flHeard;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_rqhelp, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        localDao = new LocalDao(this);
        flHeard = findViewById(R.id.fl_heard);
        // Shifts the header below the translucent status bar by the status bar height.
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        img_finish = findViewById(R.id.img_finish);
        tv_question_type = findViewById(R.id.tv_question_type);
        help_up_btn = findViewById(R.id.help_up_btn);
        et_shijian = (EditText) findViewById(R.id.et_shijian);
        et_email = (EditText) findViewById(R.id.et_email);
        et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
        et_name = (EditText) findViewById(R.id.et_name);
        help_up_btn.setOnClickListener(this);
        ll_body = (LinearLayout) findViewById(R.id.ll_body);
        tv_country_choice = (TextView) findViewById(R.id.tv_country_choice);
        tv_country_choice.setOnClickListener(this);
        tv_xuewei_choice = (TextView) findViewById(R.id.tv_xuewei_choice);
        tv_xuewei_choice.setOnClickListener(this);
        tv_question_type.setOnClickListener(this);
        img_finish.setOnClickListener(this);
        helpQuestipnAdapter = new HelpQuestipnAdapter();
        helpQuestipnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the flag on every item before setting the tapped one, so a single item
                // stays marked in the current list.
                for (int i = 0; i < helpQuestipnAdapter.getData().size(); i++) {
                    helpQuestipnAdapter.getData().get(i).setIsselecr(false);
                }
                helpQuestipnAdapter.getData().get(position).setIsselecr(true);
                if (popType == 1) {
                    tv_country_choice.setText(helpQuestipnAdapter.getData().get(position).getTitle());
                } else if (popType == 2) {
                    tv_xuewei_choice.setText(helpQuestipnAdapter.getData().get(position).getTitle());
                } else if (popType == 3) {
                    // Only the question type keeps a second value: the title is shown, and the
                    // dictionary value is kept for submission. Country and degree store only the
                    // title text.
                    tv_question_type_value = helpQuestipnAdapter.getData().get(position).getDictValue();
                    tv_question_type.setText(helpQuestipnAdapter.getData().get(position).getTitle());
                }
                helpQuestipnAdapter.notifyDataSetChanged();
                // Guards the dismiss in case no popup has been created yet.
                if (addRenPop != null) {
                    addRenPop.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                getFinishDialog();
                break;
            // Checks run in order and the first failure shows its tip and returns, so one message
            // appears per tap; with country and name both empty, only the country tip shows. The
            // phone must be non-empty and pass isChinaPhoneLegal. The email is checked only when
            // it is non-blank after trimming.
            case R.id.help_up_btn:
                if (TextUtils.isEmpty(tv_country_choice.getText().toString())) {
                    Tip.showTip(this, "请选择国家");
                    return;
                } else if (TextUtils.isEmpty(tv_xuewei_choice.getText().toString())) {
                    Tip.showTip(this, "请选择学位");
                    return;
                } else if (TextUtils.isEmpty(tv_question_type.getText().toString())) {
                    Tip.showTip(this, "请选择问题类型");
                    return;
                } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Tip.showTip(this, "请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(et_phonenumber.getText().toString())) {
                    Tip.showTip(this, "请输入联系电话");
                    return;
                } else if (!AppUtils.isChinaPhoneLegal(et_phonenumber.getText().toString())) {
                    Tip.showTip(this, "手机号格式错误");
                    return;
                } else if (!TextUtils.isEmpty(et_email.getText().toString().trim())) {
                    if (!AppUtils.isEmail(et_email.getText().toString().trim())) {
                        Tip.showTip(this, "邮箱格式错误");
                        return;
                    }
                }
                // The request goes out only from the right button of this confirmation dialog; the
                // left button just dismisses it.
                BaseDialog baseDialog = new BaseDialog(this, 2);
                baseDialog.setOnClickLeftListener(new BaseDialog.OnClickLeftListener() {
                    @Override
                    public void onLeftClick() {
                        baseDialog.dismiss();
                    }
                }).setOnClickRightListener(new BaseDialog.OnClickRightListener() {
                    @Override
                    public void onRightClick() {
                        baseDialog.dismiss();
                        // The progress shown here is closed either in getRQhelp on success or in
                        // closeDialog.
                        showProgress();
                        mPresenter.getRQhelp(tv_country_choice.getText().toString(), tv_xuewei_choice.getText().toString(), tv_question_type_value, et_name.getText().toString(), et_phonenumber.getText().toString(), et_email.getText().toString(), et_shijian.getText().toString());
                    }
                }).show();
                break;
            // These taps only ask the presenter for data; the popup appears when the matching
            // callback below runs.
            case R.id.tv_country_choice:
                mPresenter.getAllCountry();
                break;
            case R.id.tv_question_type:
                mPresenter.getQuestionType();
                break;
            case R.id.tv_xuewei_choice:
                mPresenter.getXueZhi();
                break;
            case R.id.img_close_dialog:
                addRenPop.dismiss();
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * Saves the values as displayed, including the question type title rather than the dictionary
     * value that was sent, then shows the server message, closes the progress, opens the detail
     * screen and finishes this one.
     */
    @Override
    public void getRQhelp(MsgCode msg) {
        RQHelpDetailBean rqHelpDetailBean = new RQHelpDetailBean(tv_country_choice.getText().toString(), tv_xuewei_choice.getText().toString(), tv_question_type.getText().toString(), et_name.getText().toString(), et_phonenumber.getText().toString(), et_email.getText().toString(), et_shijian.getText().toString());
        localDao.savaUserHelp(new Gson().toJson(rqHelpDetailBean));
        Tip.showTip(this, msg.getMsg());
        closeProgress();
        startActivity(new Intent(this, RQHelpDetailActivity.class));
        finish();
    }

    /**
     * Country items are built only from the first response; later calls reuse the cached items
     * with their selection flags and ignore the new list. If the first response has 30 countries,
     * every later popup shows those same 30.
     */
    @Override
    public void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeanList) {
        popType = 1;
        if (questionItemBean_Country.size() > 0) {
            showPopwindow(questionItemBean_Country, popType);
        } else {
            for (int i = 0; i < queryAllCoutryBeanList.size(); i++) {
                questionItemBean_Country.add(new QuestionItemBean(queryAllCoutryBeanList.get(i).getCountryName(), false, ""));
            }
            showPopwindow(questionItemBean_Country, popType);
        }

    }

    /**
     * Degree items are rebuilt from each response, so earlier selection flags are lost; their
     * dictionary value is left empty.
     */
    @Override
    public void getXueZhi(OrderTypeBean orderTypeBean) {
        popType = 2;
        questionItemBean_XueWei.clear();
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            questionItemBean_XueWei.add(new QuestionItemBean(orderTypeBean.getData().get(i).getDictLabel(), false, ""));
        }
        showPopwindow(questionItemBean_XueWei, popType);
    }

    /**
     * Rebuilt on each response like degrees, but keeps each entry's dictionary value for
     * submission.
     */
    @Override
    public void getQuestionType(OrderTypeBean orderTypeBean) {
        popType = 3;
        questionItemBean_QuestionType.clear();
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            questionItemBean_QuestionType.add(new QuestionItemBean(orderTypeBean.getData().get(i).getDictLabel(), false, orderTypeBean.getData().get(i).getDictValue()));
        }
        showPopwindow(questionItemBean_QuestionType, popType);

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    /**
     * Inflates a new popup on every call, hides its bottom button bar, and sets the title from
     * type. It shows the given list in three columns, dims the activity to 0.5 alpha until
     * dismissal, and anchors the popup at the bottom of ll_body.
     */
    private void showPopwindow(List<QuestionItemBean> questionItemBeanList, int type) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_ren, null);
        addRenPop = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrvCondition = inflate.findViewById(R.id.mhrv_condition);
        // dip2px(20) adds 20dp of bottom padding under the grid's last row.
        mhrvCondition.setPadding(0, 0, 0, dip2px(20));
        LinearLayout llBottom = inflate.findViewById(R.id.ll_bottom);
        llBottom.setVisibility(View.GONE);
        img_close_dialog = inflate.findViewById(R.id.img_close_dialog);
        img_close_dialog.setOnClickListener(this);
        TextView tvPopTitle = inflate.findViewById(R.id.tv_pop_title);
        TextView tvPopConfirm = inflate.findViewById(R.id.tv_pop_confirm);
        TextView tvPopReset = inflate.findViewById(R.id.tv_pop_reset);
        tvPopConfirm.setOnClickListener(this);
        tvPopReset.setOnClickListener(this);
        if (type == 1) {
            tvPopTitle.setText("选择国家");
        } else if (type == 2) {
            tvPopTitle.setText("选择学位");
        } else if (type == 3) {
            tvPopTitle.setText("选择问题类型");
        }
        mhrvCondition.setLayoutManager(new GridLayoutManager(this, 3));
        // The list is set on the shared adapter before it is attached, so the grid opens with the
        // current picker's items.
        helpQuestipnAdapter.setList(questionItemBeanList);
        mhrvCondition.setAdapter(helpQuestipnAdapter);
        addRenPop.setFocusable(true);
        // A background drawable together with outside touchability lets a tap outside the popup
        // dismiss it.
        addRenPop.setBackgroundDrawable(new BitmapDrawable());
        addRenPop.setOutsideTouchable(true);
        addRenPop.setClippingEnabled(false);
        addRenPop.setTouchable(true);
        setBackgroundAlpha(0.5f, RQHelpActivity.this);
        // Restores full opacity however the popup is dismissed: item tap, close image or outside
        // tap.
        addRenPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, RQHelpActivity.this);
            }
        });
        // The y offset equals the navigation bar height, which lifts the popup above that bar.
        addRenPop.showAtLocation(ll_body, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
    /**
     * Leave-confirmation dialog; it is created only by getFinishDialog when at least one field has
     * content.
     */
    private BaseDialog baseDialog1;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (baseDialog1 != null && baseDialog1.isShowing()) {
                baseDialog1.dismiss();
            } else if (baseDialog1 != null) {
                baseDialog1.show();
            } else {
                getFinishDialog();
            }
        }
        return false;
    }

    /**
     * Finishes at once when all seven fields are empty. Otherwise it asks first: the left button
     * finishes, and the right button keeps the user on the form.
     */
    private void getFinishDialog() {
        if (TextUtils.isEmpty(tv_country_choice.getText().toString())
                && TextUtils.isEmpty(tv_xuewei_choice.getText().toString())
                && TextUtils.isEmpty(tv_question_type.getText().toString())
                && TextUtils.isEmpty(et_name.getText().toString())
                && TextUtils.isEmpty(et_phonenumber.getText().toString())
                && TextUtils.isEmpty(et_email.getText().toString())
                && TextUtils.isEmpty(et_shijian.getText().toString())) {
            finish();
        } else {
            baseDialog1 = new BaseDialog(this, 3);
            baseDialog1.setOnClickLeftListener(new BaseDialog.OnClickLeftListener() {
                @Override
                public void onLeftClick() {
                    baseDialog1.dismiss();
                    finish();
                }
            }).setOnClickRightListener(new BaseDialog.OnClickRightListener() {
                @Override
                public void onRightClick() {
                    baseDialog1.dismiss();
                }
            }).show();
        }
    }
}
