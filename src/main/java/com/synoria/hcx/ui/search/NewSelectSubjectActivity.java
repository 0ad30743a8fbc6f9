/*
 * Runs a two-pane subject picker in which the left list shows top-level fields and the right list
 * shows the subjects of whichever field is active. Picks are kept as names in subjectNameList,
 * across every field, in the order they were made. The presenter loads the field data, and
 * getFieldData builds both panes from it. Clicks on subjects, on the per-field "select all" row
 * and on the popup chips all edit the same beans and subjectNameList, then refresh both adapters
 * and the counter text. Confirming sends the chosen names back to the caller as a JSON array.
 */
package com.synoria.hcx.ui.search;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SelectCountryPopAdapter;
import com.synoria.hcx.adapter.SubjectLeftLabAdapter;
import com.synoria.hcx.adapter.SubjectRightLabAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeFieldDataBean;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.bean.SubjectLabLeftBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SubjectContract;
import com.synoria.hcx.http.presenter.SubjectPresenter;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so loaded field data arrives through getFieldData and failures
 * through onFail. It also handles every click for the bottom bar and the popup.
 */
public class NewSelectSubjectActivity extends BaseActivity<SubjectContract.View, SubjectPresenter> implements
        SubjectContract.View, View.OnClickListener {

    private RecyclerView rvLabelLeft;
    private RecyclerView rvCountryRight;
    /**
     * Left-pane field beans, each carrying its own list of subject beans; filled once by
     * getFieldData.
     */
    private List<SubjectLabLeftBean> fieldLists = new ArrayList<>();
    private SubjectLeftLabAdapter subjectLeftLabAdapter;
    private SubjectRightLabAdapter subjectRightLabAdapter;
    /**
     * Created again on each showPopwindow call, so it stays null until the popup has been opened
     * once.
     */
    private PopupWindow popCountry;
    /**
     * Counter inside the popup, separate from the bottom-bar tvCountryNum even though both use the
     * same id in their own layouts.
     */
    private TextView tv_country_num;
    private TextView tv_all_clean;
    private SelectCountryPopAdapter selectCountryPopAdapter;
    private LinearLayout llBottom;
    private TextView tvCountryNum;
    private TextView tvConfirmCountry;
    private LinearLayout itemSelectAll;
    private ImageView itemImgSelectAll;
    /**
     * Names chosen across all fields; drives the "已选科目(n)" counters and the returned result.
     */
    private List<String> subjectNameList = new ArrayList<>();
    private TextView tvSubjectName;
    /**
     * Index of the field whose subjects the right pane shows; 0 matches the first field that
     * getFieldData displays.
     */
    private int itemPosition = 0;

    @Override
    protected View setContentLayoutView() {
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // any container.
        return this.getLayoutInflater().inflate(R.layout.activity_new_select_subject, null);
    }

    @Override
    protected void initView() {
        //延伸布局到状态栏
        setTranslucentStatus(true);
        // Every view is looked up before the adapters and listeners below use them.
        rvLabelLeft = findViewById(R.id.rv_label_left);
        rvCountryRight = findViewById(R.id.rv_country_right);
        llBottom = findViewById(R.id.ll_bottom);
        tvCountryNum = findViewById(R.id.tv_country_num);
        tvConfirmCountry = findViewById(R.id.tv_confirm_country);
        itemSelectAll = findViewById(R.id.item_select_all);
        itemImgSelectAll = findViewById(R.id.item_img_select_all);
        tvSubjectName = findViewById(R.id.tv_subject_name);
        tvCountryNum.setOnClickListener(this);
        itemSelectAll.setOnClickListener(this);
        tvConfirmCountry.setOnClickListener(this);
        selectCountryPopAdapter = new SelectCountryPopAdapter();
        subjectLeftLabAdapter = new SubjectLeftLabAdapter();
        rvLabelLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLabelLeft.setAdapter(subjectLeftLabAdapter);
        subjectRightLabAdapter = new SubjectRightLabAdapter();
        rvCountryRight.setAdapter(subjectRightLabAdapter);
        rvCountryRight.setLayoutManager(new LinearLayoutManager(this));
        subjectLeftLabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Remembered so that later subject and select-all clicks act on this field.
                itemPosition = position;
                tvSubjectName.setText(subjectLeftLabAdapter.getData().get(position).getName());
                itemImgSelectAll.setSelected(subjectLeftLabAdapter.getData().get(itemPosition).isSelAll());
                // Clears every item's highlight flags first, so only the new selection and its two
                // neighbours end up flagged.
                for (SubjectLabLeftBean bean : subjectLeftLabAdapter.getData()) {
                    bean.setSel(false);
                    bean.setBottom(false);
                    bean.setTop(false);
                }
                subjectLeftLabAdapter.getItem(position).setSel(true);
                // Neighbours get top or bottom flags; with 5 items, clicking 2 sets top on item 1
                // and bottom on item 3. Clicking 0 in a one-item list flags nothing, and clicking
                // the last item flags only its predecessor.
                if (position == 0) {
                    if (subjectLeftLabAdapter.getData().size() > 1) {
                        subjectLeftLabAdapter.getItem(position + 1).setBottom(true);
                    }
                } else if (position == subjectLeftLabAdapter.getData().size() - 1) {
                    subjectLeftLabAdapter.getItem(position - 1).setTop(true);
                } else {
                    subjectLeftLabAdapter.getItem(position - 1).setTop(true);
                    subjectLeftLabAdapter.getItem(position + 1).setBottom(true);
                }
                subjectLeftLabAdapter.notifyDataSetChanged();
                // 设置右侧内容
                subjectRightLabAdapter.setList(subjectLeftLabAdapter.getData().get(position).getSubjectRightBean());
                subjectRightLabAdapter.notifyDataSetChanged();
                LogUtils.debug("ssssss", new Gson().toJson(subjectLeftLabAdapter.getData().get(position).getSubjectRightBean()));
                // Scrolls the new subject list back to its top.
                rvCountryRight.smoothScrollToPosition(0);
            }
        });

        subjectRightLabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the select icon toggles a subject; other child clicks just refresh the
                // list.
                if (view.getId() == R.id.item_img_select) {
                    SubjectLabLeftBean.SubjectRightBean rightBean = subjectRightLabAdapter.getData().get(position);
                    rightBean.setSel(!rightBean.isSel());
                    if (rightBean.isSel()) {
                        subjectNameList.add(rightBean.getSubjectName());
                    } else {
                        // List.remove(Object) drops the first matching name. Unselecting any
                        // subject also clears the field's select-all flag.
                        subjectNameList.remove(rightBean.getSubjectName());
                        subjectLeftLabAdapter.getData().get(itemPosition).setSelAll(false);
                    }
                    // Counts the selected subjects in the current field; with 4 subjects where 3
                    // were already picked, picking the fourth gives 4 == 4 and marks the field
                    // select-all.
                    int countryNum = 0;
                    for (int i = 0; i < subjectRightLabAdapter.getData().size(); i++) {
                        if (subjectRightLabAdapter.getData().get(i).isSel()) {
                            countryNum++;
                        }
                    }
                    LogUtils.debug("cccc", "countryNum" + countryNum);
                    LogUtils.debug("cccc", "subjectRightLabAdapter.getData().size()" + subjectRightLabAdapter.getData().size());
                    if (countryNum == subjectRightLabAdapter.getData().size()) {
                        subjectLeftLabAdapter.getData().get(itemPosition).setSelAll(true);
                    }
                    subjectLeftLabAdapter.notifyDataSetChanged();
                    itemImgSelectAll.setSelected(subjectLeftLabAdapter.getData().get(itemPosition).isSelAll());
                    tvCountryNum.setText("已选科目(" + subjectNameList.size() + ")");
                }
                subjectRightLabAdapter.notifyDataSetChanged();
                LogUtils.debug("llll", new Gson().toJson(subjectNameList));
            }
        });

        selectCountryPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a chip in the popup unselects that subject name in every field, because
                // the name is compared across all groups.
                String data = selectCountryPopAdapter.getData().get(position);
                for (int i = 0; i < fieldLists.size(); i++) {
                    for (int j = 0; j < fieldLists.get(i).getSubjectRightBean().size(); j++) {
                        if (data.equals(fieldLists.get(i).getSubjectRightBean().get(j).getSubjectName())) {
                            fieldLists.get(i).getSubjectRightBean().get(j).setSel(false);
                        }
                    }
                    // Clears select-all on every field, since removing any name leaves at least
                    // one field incomplete. The icon therefore ends up showing false.
                    fieldLists.get(i).setSelAll(false);
                    itemImgSelectAll.setSelected(fieldLists.get(i).isSelAll());
                }
                subjectNameList.remove(data);
                // Removes the chip from the popup's own list as well as from subjectNameList.
                selectCountryPopAdapter.remove(data);
                tvCountryNum.setText("已选科目(" + subjectNameList.size() + ")");
                subjectLeftLabAdapter.notifyDataSetChanged();
                subjectRightLabAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The progress indicator is closed again in getFieldData on success or in onFail on error.
        showProgress();
        mPresenter.setFieldData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_select_all:
                // The icon and the field's flag are both set to the inverse of the current
                // select-all state. The branch below then reads that flag back to decide whether
                // to select or unselect.
                itemImgSelectAll.setSelected(!subjectLeftLabAdapter.getData().get(itemPosition).isSelAll());
                fieldLists.get(itemPosition).setSelAll(!subjectLeftLabAdapter.getData().get(itemPosition).isSelAll());
                subjectLeftLabAdapter.notifyDataSetChanged();
                if (subjectLeftLabAdapter.getData().get(itemPosition).isSelAll()) {
                    // Each subject name of the field is first removed from subjectNameList and
                    // then added once, so selecting all never duplicates names that were already
                    // picked.
                    for (int i = 0; i < subjectLeftLabAdapter.getData().get(itemPosition).getSubjectRightBean().size(); i++) {
                        // 首先判断已选列表是否存在，存在就先移除
                        if (subjectNameList.size() > 0) {
                            for (int j = 0; j < subjectNameList.size(); j++) {
                                if (subjectLeftLabAdapter.getData().get(itemPosition).getSubjectRightBean().get(i).getSubjectName().equals(subjectNameList.get(j))) {
                                    subjectNameList.remove(subjectNameList.get(j));
                                }
                            }
                        }
                        // The right adapter's index i is used as the field's subject index, which
                        // matches because the right pane shows the list of the field at
                        // itemPosition.
                        subjectRightLabAdapter.getData().get(i).setSel(true);
                        subjectNameList.add(subjectLeftLabAdapter.getData().get(itemPosition).getSubjectRightBean().get(i).getSubjectName());
                    }
                } else {
                    // Unselecting all removes this field's names but leaves picks from other
                    // fields untouched.
                    for (int i = 0; i < subjectLeftLabAdapter.getData().get(itemPosition).getSubjectRightBean().size(); i++) {
                        // 首先判断已选列表是否存在，存在就先移除
                        if (subjectNameList.size() > 0) {
                            for (int j = 0; j < subjectNameList.size(); j++) {
                                if (subjectLeftLabAdapter.getData().get(itemPosition).getSubjectRightBean().get(i).getSubjectName().equals(subjectNameList.get(j))) {
                                    subjectNameList.remove(subjectNameList.get(j));
                                }
                            }
                        }
                        subjectRightLabAdapter.getData().get(i).setSel(false);
                    }
                }
                subjectRightLabAdapter.notifyDataSetChanged();
                LogUtils.debug("llll", subjectLeftLabAdapter.getData().get(itemPosition).getName());
                tvCountryNum.setText("已选科目(" + subjectNameList.size() + ")");
                LogUtils.debug("llll", new Gson().toJson(subjectNameList));
                break;
            // Only reachable from the popup, since its listener is attached in showPopwindow.
            case R.id.tv_all_clean:
                if (subjectNameList.size() <= 0) {
                    Tip.showTip(this, "您未选择科目");
                    return;
                }
                subjectNameList.clear();
                // Resets every subject and every field flag, not only those of the visible field.
                for (int i = 0; i < fieldLists.size(); i++) {
                    for (int j = 0; j < fieldLists.get(i).getSubjectRightBean().size(); j++) {
                        fieldLists.get(i).getSubjectRightBean().get(j).setSel(false);
                    }
                    fieldLists.get(i).setSelAll(false);
                    itemImgSelectAll.setSelected(fieldLists.get(i).isSelAll());
                }
                tvCountryNum.setText("已选科目(" + subjectNameList.size() + ")");
                // Updates the popup counter as well, then closes the popup.
                tv_country_num.setText("已选科目(" + subjectNameList.size() + ")");
                subjectRightLabAdapter.notifyDataSetChanged();
                subjectLeftLabAdapter.notifyDataSetChanged();
                popCountry.dismiss();
                break;
            case R.id.tv_confirm_country:
                getSelCountryData();
                break;
            case R.id.tv_country_num:
                // Opens the chip popup only when something is selected; otherwise a tip is shown.
                if (subjectNameList != null && subjectNameList.size() > 0) {
                    showPopwindow(subjectNameList);
                } else {
                    Tip.showTip(this, "暂无选中科目");
                }
                break;
            case R.id.tv_pop_confirm_country:
                // Returns the result first; finish has already been requested when the popup is
                // dismissed.
                getSelCountryData();
                popCountry.dismiss();
                break;
            default:
                break;
        }

    }


    @Override
    public void closeDialog() {

    }

    @Override
    public void onFail(NetBaseStatus status) {
        // Only hides the progress indicator; no data is loaded, so both panes stay empty.
        closeProgress();
    }

    @Override
    public void getFieldData(List<HomeFieldDataBean.DataBean> fieldData) {
        closeProgress();
        // Entries with parentId 0 become left-pane fields; only index 0 passes true as the third
        // constructor argument.
        for (int i = 0; i < fieldData.size(); i++) {
            if (fieldData.get(i).getParentId() == 0) {
                if (i == 0) {
                    fieldLists.add(new SubjectLabLeftBean(fieldData.get(i).getSubjectName(), fieldData.get(i).getId(), true));
                } else {
                    fieldLists.add(new SubjectLabLeftBean(fieldData.get(i).getSubjectName(), fieldData.get(i).getId(), false));
                }
            }
        }

        // Groups child entries, those with a non-zero parentId, under each field whose
        // getParentId() equals the child's parentId. Every field scans the whole response, so cost
        // is fields × entries.
        for (int j = 0; j < fieldLists.size(); j++) {
            SubjectLabLeftBean bean = fieldLists.get(j);
            List<SubjectLabLeftBean.SubjectRightBean> subjectRightBeanList = new ArrayList<>();
            for (int k = 0; k < fieldData.size(); k++) {
                HomeFieldDataBean.DataBean rightBean = fieldData.get(k);
                if (rightBean.getParentId() != 0) {
                    if (bean.getParentId() == rightBean.getParentId()) {
                        subjectRightBeanList.add(new SubjectLabLeftBean.SubjectRightBean(rightBean.getSubjectName(), rightBean.getSubjectEnName(), rightBean.getId(), false));
                    }
                }
            }
            bean.setSubjectRightBean(subjectRightBeanList);
        }
        // Shows the first field's subjects, select-all state and name, matching itemPosition's
        // initial 0.
        subjectLeftLabAdapter.setList(fieldLists);
        subjectRightLabAdapter.setList(fieldLists.get(0).getSubjectRightBean());
        itemImgSelectAll.setSelected(fieldLists.get(0).isSelAll());
        tvSubjectName.setText(fieldLists.get(0).getName());
    }

    private void showPopwindow(List<String> subjectList) {
        // Builds a fresh popup each call, reusing the single chip adapter and filling it with the
        // current list.
        View conditionPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_country, null);
        popCountry = new PopupWindow(conditionPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView rvCondition = conditionPopupView.findViewById(R.id.mhrv_condition);
        rvCondition.setAdapter(selectCountryPopAdapter);
        // Chips are laid out three per row.
        rvCondition.setLayoutManager(new GridLayoutManager(this, 3));
        selectCountryPopAdapter.setList(subjectList);
        tv_country_num = conditionPopupView.findViewById(R.id.tv_country_num);
        tv_country_num.setText("已选科目(" + subjectList.size() + ")");
        tv_all_clean = conditionPopupView.findViewById(R.id.tv_all_clean);
        tv_all_clean.setOnClickListener(this);
        TextView tvConfirm = conditionPopupView.findViewById(R.id.tv_pop_confirm_country);
        tvConfirm.setOnClickListener(this);
        popCountry.setFocusable(true);
        // A background together with outside touchability lets a tap outside close the popup.
        popCountry.setBackgroundDrawable(new BitmapDrawable());
        popCountry.setOutsideTouchable(true);
        popCountry.setClippingEnabled(false);
        popCountry.setTouchable(true);
        //添加pop窗口关闭事件
        setBackgroundAlpha(0.5f, this);//设置屏幕透明度
        popCountry.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, NewSelectSubjectActivity.this);//设置屏幕透明度
            }
        });
        // Anchored at the screen bottom and lifted by the navigation bar height, so the popup sits
        // above that bar.
        popCountry.showAtLocation(rvLabelLeft, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    /**
     * Result code handed to setResult, in place of the standard RESULT_OK.
     */
    private int RESULT_Subject_CODE = 102;

    public void getSelCountryData() {
        Intent intent = new Intent();
        // Returns the picked names as a JSON array string, e.g. ["A","B"], under the key
        // "resultData", then closes the screen.
        intent.putExtra("resultData", new Gson().toJson(subjectNameList));
        setResult(RESULT_Subject_CODE, intent);
        finish();
    }

    @Override
    public void getSubjectCountryRankingData(SubjectCountryRankingBean rankingBean) {

    }
}
