/*
 * Shows one visa product and collects contact details for an order on it. getNewsData sends the
 * "id" extra to the presenter, and getVisaDatas fills the product card when the detail arrives.
 * onResume asks for the user's contacts each time the screen comes back, and getContactsData loads
 * the answer into the flex-wrapped contacts list. A tap on a contact, or a contact returned from
 * ContactsListActivity, copies its name, phone, email and address into the editable form. The
 * place-order button runs its checks in a fixed order, and getPlaceOrder moves on to the confirm
 * screen and closes this one.
 */
package com.synoria.hcx.ui.order;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseDetailAdapter;
import com.synoria.hcx.adapter.ContactsAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.NewContactsBean;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.QueryContactsBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.PlaceorderContract;
import com.synoria.hcx.http.presenter.PlaceOrderPresenter;
import com.synoria.hcx.ui.contacts.ContactsListActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderActivity extends BaseActivity<PlaceorderContract.View, PlaceOrderPresenter> implements PlaceorderContract.View, View.OnClickListener {
    private ImageView visa_lab_img;
    private TextView visa_xuzhi_tv;
    private EditText tv_contacts_address;
    private RecyclerView visa_lable_rv;
    private TextView visa_ProductDescribe_tv;
    private TextView visa_data_price;
    private ImageView visa_data_img;
    private ImageView visa_data_country_img;
    private TextView visa_data_country_tv;
    private TextView visa_data_title_tv;
    private RecyclerView orderContactsRv;
    private ContactsAdapter contactsAdapter;
    private ImageView visaTongzhiImg;
    private EditText tvContactsName;
    private EditText tvContactsPhone;
    private EditText tvContactsEmail;
    private TextView placeOrderTv;
    private TextView visa_data_num_tv;
    /**
     * Backing list for contactsAdapter. getContactsData clears and refills it, then hands this
     * same list to setNewData, so the field and the adapter share one list.
     */
    private List<NewContactsBean> nameBeanList = new ArrayList<>();
    /**
     * Agreement toggle state. Only a click on visa_tongzhi_img flips it, together with that
     * image's selected state, and the place-order check stops while it is false.
     */
    private boolean isclick = false;
    /**
     * Read once in initView from LocalDao, so the login check in onClick uses this snapshot for
     * the life of the activity.
     */
    private boolean islogin;
    private String id;
    private int ADDRESS = -1;
    private CaseDetailAdapter orderItemLableAdapter;
    /**
     * Label names for the horizontal label strip, filled in getVisaDatas with one NameBean per
     * product label, in order.
     */
    private List<NameBean> tabnamebean = new ArrayList<>();
    /**
     * Request code for ContactsListActivity. onActivityResult uses the result only when this code
     * and RESULT_CODE both match, so the list screen must return 101 with an "address" extra.
     */
    private static final int REQUEST_CODE = 1;
    private static final int RESULT_CODE = 101;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_place_order, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        islogin = new LocalDao(PlaceOrderActivity.this).isUerLogin();
        visa_lab_img = (ImageView) findViewById(R.id.visa_lab_img);
        visa_xuzhi_tv = (TextView) findViewById(R.id.visa_xuzhi_tv);
        tv_contacts_address = findViewById(R.id.tv_contacts_address);
        visa_lable_rv = (RecyclerView) findViewById(R.id.visa_lable_rv);
        visa_ProductDescribe_tv = (TextView) findViewById(R.id.visa_ProductDescribe_tv);
        visa_data_price = (TextView) findViewById(R.id.visa_data_price);
        visa_data_img = (ImageView) findViewById(R.id.visa_data_img);
        visa_data_country_img = (ImageView) findViewById(R.id.visa_data_country_img);
        visa_data_country_tv = (TextView) findViewById(R.id.visa_data_country_tv);
        visa_data_title_tv = (TextView) findViewById(R.id.visa_data_title_tv);
        orderContactsRv = (RecyclerView) findViewById(R.id.order_contacts_rv);

        visaTongzhiImg = findViewById(R.id.visa_tongzhi_img);
        visaTongzhiImg.setOnClickListener(this);
        // Starts unselected so that the image matches isclick being false.
        visaTongzhiImg.setSelected(false);

        tvContactsName = findViewById(R.id.tv_contacts_name);
        tvContactsPhone = findViewById(R.id.tv_contacts_phone);
        tvContactsEmail = findViewById(R.id.tv_contacts_email);
        placeOrderTv = findViewById(R.id.place_order_tv);
        visa_data_num_tv = findViewById(R.id.visa_data_num_tv);
        placeOrderTv.setOnClickListener(this);

        contactsAdapter = new ContactsAdapter();
        visa_xuzhi_tv.setOnClickListener(this);

        // Nested scrolling is off, so the contacts list moves with the page's scrolling parent and
        // does not scroll by itself.
        orderContactsRv.setNestedScrollingEnabled(false);
        // Rows run left to right and wrap to a new line when full, so contacts appear as wrapping
        // chips rather than a single row.
        FlexboxLayoutManager flexManager = new FlexboxLayoutManager(this);
        flexManager.setFlexDirection(FlexDirection.ROW);
        flexManager.setFlexWrap(FlexWrap.WRAP);
        flexManager.setAlignItems(AlignItems.STRETCH);

        orderContactsRv.setLayoutManager(flexManager);
        orderContactsRv.setAdapter(contactsAdapter);

        contactsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // the last item opens the contacts list
                if (position == contactsAdapter.getData().size() - 1) {
                    Intent intent = new Intent(PlaceOrderActivity.this, ContactsListActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // Every item's selection flag is cleared before the tapped one is set, so at
                    // most one contact is marked. The whole list is redrawn because two rows
                    // change: the old selection and the new one.
                    for (NewContactsBean nameBean : contactsAdapter.getData()) {
                        nameBean.setSel(false);
                    }
                    contactsAdapter.getItem(position).setSel(true);
                    contactsAdapter.notifyDataSetChanged();
                    // Copies the chosen contact into the form fields. The user can still edit
                    // them, and later checks read these fields, not the bean.
                    tv_contacts_address.setText(contactsAdapter.getData().get(position).getAddress());
                    tvContactsEmail.setText(contactsAdapter.getData().get(position).getEml());
                    tvContactsName.setText(contactsAdapter.getData().get(position).getName());
                    tvContactsPhone.setText(contactsAdapter.getData().get(position).getNum());
                }
            }

        });

        orderItemLableAdapter = new CaseDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal, so product labels sit side by side in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        visa_lable_rv.setLayoutManager(manager);
        visa_lable_rv.setAdapter(orderItemLableAdapter);

        //状态栏
        setTranslucentStatus(true);

    }

    @Override
    protected void getNewsData() {
        Intent intent = getIntent();
        // The product id is passed to the presenter unchanged; a missing extra gives null.
        id = intent.getStringExtra("id");
        mPresenter.getVisaDetailData(id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_order_tv:
                // Checks stop at the first failure and show one tip: login, then agreement, then
                // empty name, empty phone, phone format, and empty email, in that order.
                if (!islogin) {
                    Tip.showTip(PlaceOrderActivity.this, "请先登录");
                } else {
                    if (!isclick) {
                        Tip.showTip(PlaceOrderActivity.this, "您未同意政策");
                    } else {
                        if (TextUtils.isEmpty(tvContactsName.getText())) {
                            Tip.showTip(PlaceOrderActivity.this, "联系人姓名不可为空");
                        } else {
                            if (TextUtils.isEmpty(tvContactsPhone.getText())) {
                                Tip.showTip(PlaceOrderActivity.this, "联系手机号不可为空");
                            } else {
                                // A phone number that is not empty must also pass
                                // AppUtils.isChinaPhoneLegal before the email is checked.
                                if (!AppUtils.isChinaPhoneLegal(tvContactsPhone.getText().toString())) {
                                    Tip.showTip(PlaceOrderActivity.this, "手机号格式不正确");
                                } else {
                                    if (TextUtils.isEmpty(tvContactsEmail.getText())) {
                                        Tip.showTip(PlaceOrderActivity.this, "联系人邮箱姓名不可为空");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.visa_tongzhi_img:
                // Each tap flips isclick and the image's selected state together, so the two stay
                // in step.
                if (isclick) {
                    visaTongzhiImg.setSelected(false);
                    isclick = false;
                } else {
                    visaTongzhiImg.setSelected(true);
                    isclick = true;
                }
                break;
            case R.id.visa_xuzhi_tv:
                JumpUtils.JumpAgreement(getActivity(), "7");
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The contacts list must put a serializable ContactsListBean.DataBean under "address".
            // Its linkman, phone, email and address overwrite the four form fields.
            ContactsListBean.DataBean content = (ContactsListBean.DataBean) data.getSerializableExtra("address");
            tvContactsName.setText(content.getLinkman());
            tvContactsPhone.setText(content.getPhoneNum());
            tvContactsEmail.setText(content.getEmail());
            tv_contacts_address.setText(content.getLinkAdd());
        }
    }

    @Override
    public void getVisaDatas(VisadetailBean bean) {
        visa_data_num_tv.setText("已售：" + bean.getData().getManualSold());
        // The image shows only when hotStatus equals 1; any other value hides it.
        if (bean.getData().getHotStatus() == 1) {
            visa_lab_img.setVisibility(View.VISIBLE);
        } else {
            visa_lab_img.setVisibility(View.GONE);
        }
        visa_data_title_tv.setText(bean.getData().getProductName());
        visa_data_country_tv.setText(bean.getData().getCountryName());
        // Exact string match on the country name. Only two names get their own icon; any other
        // name, including an empty one, gets the icon_ynzz_canada image.
        if (bean.getData().getCountryName().equals("美国")) {
            ImageUtil.displayBD(PlaceOrderActivity.this, R.mipmap.icon_ynzz_us, visa_data_country_img);
        } else if (bean.getData().getCountryName().equals("英国")) {
            ImageUtil.displayBD(PlaceOrderActivity.this, R.mipmap.icon_ynzz_uk, visa_data_country_img);
        } else {
            ImageUtil.displayBD(PlaceOrderActivity.this, R.mipmap.icon_ynzz_canada, visa_data_country_img);
        }
        // productUrl is a relative path appended to a fixed base address.
        ImageUtil.displayYS(PlaceOrderActivity.this, "https://www.app-host.example/" + bean.getData().getProductUrl(), visa_data_img);
        // The same text is built twice so that indexOf finds matching positions in the span. For
        // example, price 299 gives "¥299/服务费用": "/" sits at index 4 and the text is 9 chars long,
        // so chars 4 to 8 are shrunk to 0.7 size and "¥299" keeps full size.
        String text = "¥" + bean.getData().getProductPrice() + "/服务费用";
        SpannableString spannableString = new SpannableString("¥" + bean.getData().getProductPrice() + "/服务费用");
        spannableString.setSpan(new RelativeSizeSpan(0.7f), text.indexOf("/"), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        visa_data_price.setText(spannableString);
        // The product info arrives as HTML, and Html.fromHtml turns its tags into styled text.
        visa_ProductDescribe_tv.setText(Html.fromHtml(bean.getData().getProductInfoTel()));
        // When the label list is null, the label adapter keeps whatever data it had.
        if (bean.getData().getLxProductLableList() != null) {
            for (int i = 0; i < bean.getData().getLxProductLableList().size(); i++) {
                tabnamebean.add(new NameBean(bean.getData().getLxProductLableList().get(i).getProductLable()));
            }
            orderItemLableAdapter.setNewData(tabnamebean);
        }
    }


    @Override
    public void getAddressData() {

    }

    @Override
    public void getQueryContacts(QueryContactsBean bean) {

    }

    @Override
    public void getAgreement(AgreementBean bean) {
    }

    @Override
    public void getContactsData(final ContactsListBean bean) {
        // The shared list is emptied and the adapter is told at once, so it never draws stale rows
        // while the list is refilled.
        nameBeanList.clear();
        contactsAdapter.notifyDataSetChanged();
        if (bean.getData().size() != 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
            }
        }

        // The click handler treats the last entry as the contacts-list opener, so two or more
        // entries means at least one real contact. The first one is marked and its fields fill the
        // form.
        if (nameBeanList.size() >= 2) {
            nameBeanList.get(0).setSel(true);
            tv_contacts_address.setText(nameBeanList.get(0).getAddress());
            tvContactsEmail.setText(nameBeanList.get(0).getEml());
            tvContactsName.setText(nameBeanList.get(0).getName());
            tvContactsPhone.setText(nameBeanList.get(0).getNum());
        }
        contactsAdapter.setNewData(nameBeanList);
    }

    @Override
    public void getPlaceOrder(PlaceOrderBean bean) {
        // The new order number goes to the confirm screen, and finish removes this screen from the
        // back stack.
        JumpUtils.JumpConfirmOrderActivity(PlaceOrderActivity.this, bean.getData().getOrderNumber());
        finish();
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ContactsListActivity, so the contacts
        // list is fetched again each time.
        mPresenter.getUserContactsData();
    }
}
