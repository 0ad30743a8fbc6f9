/*
 * Shows the user's saved booking contacts in a list, returns a chosen contact to the calling
 * screen, and opens ModifyContactsActivity to add or edit one. On every onResume the presenter's
 * getUserContactsData is requested. Its reply arrives in getContactsData, which replaces the
 * adapter's data, so the list refreshes whenever the user comes back from the edit screen. Tapping
 * a row sends the contact back through setResult and closes the screen. The edit and delete icons
 * on each row act on that row's contact. The edit screen is started with type "1" plus an id to
 * modify, or with "2" and an empty id to add.
 */
package com.synoria.hcx.ui.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ContactsListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AddContactsDetailBean;
import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.QueryContactsBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.PlaceorderContract;
import com.synoria.hcx.http.presenter.PlaceOrderPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsListActivity extends BaseActivity<PlaceorderContract.View, PlaceOrderPresenter> implements PlaceorderContract.View, View.OnClickListener {
    private TextView tvAddContacts;
    private RecyclerView rvContacts;
    private ContactsListAdapter contactsListAdapter;
    private List<AddContactsDetailBean> addContactsDetailBeans = new ArrayList<>();
    private String TAG = "AddContactsActivity";
    /**
     * Result code the caller receives together with the chosen contact, which is stored in the
     * "address" extra.
     */
    int RESULT_CODE = 101;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_list_contacts, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        setBtnRight("添加预定人");
        setBtnRightColor(R.color.color_4eb7dd);

        tvAddContacts = (TextView) findViewById(R.id.tv_add_contacts);
        rvContacts = (RecyclerView) findViewById(R.id.rv_contacts);
        tvAddContacts.setOnClickListener(this);

        contactsListAdapter = new ContactsListAdapter();
        // The adapter shows this view when its data is empty, for example before the first reply
        // arrives or after the last contact is deleted.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        contactsListAdapter.setEmptyView(view);
        TextView pageNullTv = (TextView) view.findViewById(R.id.page_null_tv);
        pageNullTv.setText("暂无数据");
        rvContacts.setAdapter(contactsListAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(mLayoutManager);
        contactsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.visa_tongzhi_img) {
                    // the notice icon has no action in this list
                } else if (view.getId() == R.id.item_img_modify_contacts) {
                    // position indexes the adapter's current data, so bean is the tapped row; type
                    // "1" tells the edit screen to load this existing contact by its id.
                    ContactsListBean.DataBean bean = contactsListAdapter.getData().get(position);
                    JumpUtils.JumpModifyContactsActivity(ContactsListActivity.this, "1", bean.getId() + "");
                } else if (view.getId() == R.id.item_img_delete_contacts) {
                    ContactsListBean.DataBean bean = contactsListAdapter.getData().get(position);
                    // The delete request is sent first, and the row is then removed locally
                    // without waiting for the reply; the full list is fetched again on the next
                    // onResume.
                    mPresenter.DeleteContacts(bean.getId() + "");
                    contactsListAdapter.remove(position);
                    contactsListAdapter.notifyDataSetChanged();
                }
            }
        });
        contactsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ContactsListBean.DataBean bean = contactsListAdapter.getItem(position);
                // putExtra adds the selected bean to the intent that started this activity and
                // returns that intent. The caller therefore gets back its own extras plus
                // "address".
                setResult(RESULT_CODE, getIntent().putExtra("address", bean));

                LogUtils.debug("OOOO", new Gson().toJson(bean));

                finish();
            }
        });


        // The right title button does the same as tv_add_contacts: it opens the edit screen in add
        // mode ("2" with an empty id).
        showRightTiele();
        rightTvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.JumpModifyContactsActivity(ContactsListActivity.this, "2", "");
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_contacts) {
            JumpUtils.JumpModifyContactsActivity(ContactsListActivity.this, "2", "");
        }
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    public void getPlaceOrder(PlaceOrderBean bean) {

    }

    @Override
    public void getAddressData() {
    }

    @Override
    public void getContactsData(ContactsListBean bean) {
        // setNewData replaces the whole list rather than appending to it; an empty list brings up
        // the empty view.
        contactsListAdapter.setNewData(bean.getData());
    }

    @Override
    public void getQueryContacts(QueryContactsBean bean) {
    }

    @Override
    public void getAgreement(AgreementBean bean) {
    }

    @Override
    public void getVisaDatas(VisadetailBean bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume instead of once in initView makes adds and edits saved in
        // ModifyContactsActivity appear as soon as the user returns.
        mPresenter.getUserContactsData();
    }


    @Override
    public void onFail(NetBaseStatus status) {

    }
}
