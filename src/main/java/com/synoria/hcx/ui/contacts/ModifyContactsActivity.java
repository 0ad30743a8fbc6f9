/*
 * Form for adding or editing one booking contact, with the mode chosen by the "type" intent extra.
 * With "1" the screen is in edit mode: it asks the presenter for the contact with the given "id",
 * and getQueryContacts fills the fields from the reply. Any other value starts an empty add form.
 * Saving validates the name, the phone and the ID number length, then calls UpDataContacts in edit
 * mode or getAddressData in add mode. The presenter's getAddressData() callback closes the screen.
 */
package com.synoria.hcx.ui.contacts;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoria.hcx.R;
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
import com.synoria.hcx.utils.Tip;

import java.util.Arrays;
import java.util.List;

public class ModifyContactsActivity extends BaseActivity<PlaceorderContract.View, PlaceOrderPresenter> implements PlaceorderContract.View, View.OnClickListener {
    private EditText tvAddcontactsName;
    private EditText tvAddcontactsPhone;
    private EditText tvAddcontactsEmail, tv_addcontacts_address;
    private TextView tvPreservationContacts;
    private TextView tvTitleContacts, tv_addcontacts_idnumber;
    private ImageView  img_finish;
    private FrameLayout  heardFl;
    private String type;
    private String id;
    private AddContactsDetailBean addContactsDetailBean;
    String[] IDCARD = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_modify_contacts, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        heardFl = (FrameLayout) findViewById(R.id.heard_fl);
        // With a translucent status bar, content is drawn under it. Padding the header by the
        // status bar's height keeps the header's own views below it.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);

        tvAddcontactsName = (EditText) findViewById(R.id.tv_addcontacts_name);
        tvAddcontactsPhone = (EditText) findViewById(R.id.tv_addcontacts_phone);
        tvAddcontactsEmail = (EditText) findViewById(R.id.tv_addcontacts_email);
        tvPreservationContacts = (TextView) findViewById(R.id.tv_preservation_contacts);
        tv_addcontacts_address = (EditText) findViewById(R.id.tv_addcontacts_address);
        tv_addcontacts_idnumber = (TextView) findViewById(R.id.tv_addcontacts_idnumber);
        tvPreservationContacts.setOnClickListener(this);

        img_finish = (ImageView) findViewById(R.id.img_finish);
        img_finish.setOnClickListener(this);
        tvTitleContacts = (TextView) findViewById(R.id.tv_title_contacts);
        Intent intent = getIntent();
        // Callers must always pass "type". If the extra is missing, getStringExtra gives null and
        // the equals check below throws.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");

        if (type.equals("1")) {
            tvTitleContacts.setText("修改预定人信息");
            // The query reply comes back asynchronously in getQueryContacts; until then the fields
            // stay empty.
            mPresenter.QueryCOntactsData(id);
        } else {
            tvTitleContacts.setText("添加预定人");
        }


        final List<String> idCardList = Arrays.asList(IDCARD);
        // ID number filter: digits only, x/X allowed only as the last character
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = 0; i < source.toString().length(); i++) {
                    if (!idCardList.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                    if (tv_addcontacts_idnumber.getText().toString().length() < 17) {
                        if ("x".equals(String.valueOf(source.charAt(i))) || "X".equals(String.valueOf(source.charAt(i)))) {
                            return "";
                        }
                    }
                }
                return null;
            }
        };

        // When the ID field gains focus, any text containing "*" is cleared completely, so the
        // user types a full number instead of editing what was loaded.
        tv_addcontacts_idnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (tv_addcontacts_idnumber.getText().toString().indexOf("*")!=-1)
                tv_addcontacts_idnumber.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_preservation_contacts:
                // The checks run in order and stop at the first failure: an empty name, then an
                // empty phone, then an ID shorter than 18 characters. A 15-character ID is
                // rejected, while 18 or more passes; the phone and email are not checked for
                // format.
                if (TextUtils.isEmpty(tvAddcontactsName.getText().toString())) {
                    Tip.showTip(this, "姓名不可为空");
                } else if (TextUtils.isEmpty(tvAddcontactsPhone.getText().toString())) {
                    Tip.showTip(this, "手机号不可为空");
                } else if (tv_addcontacts_idnumber.getText().toString().length() < 18) {
                    Tip.showTip(this, "身份证号不规范");
                } else {
                    // Uses the same type flag read in initView; edit mode also sends the id that
                    // came with the intent.
                    if (type.equals("1")) {
                        mPresenter.UpDataContacts(id, tvAddcontactsName.getText().toString(), tvAddcontactsPhone.getText().toString(), tvAddcontactsEmail.getText().toString(), "暂时注释", tv_addcontacts_idnumber.getText().toString());
                    } else {
                        // Add mode. On success the presenter calls getAddressData() below, which
                        // closes this screen.
                        mPresenter.getAddressData(tvAddcontactsName.getText().toString(), tvAddcontactsPhone.getText().toString(), tvAddcontactsEmail.getText().toString(), "暂时注释", tv_addcontacts_idnumber.getText().toString());
                    }
                }
                break;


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
        // Closing returns the user to the contact list, whose onResume fetches the list again and
        // shows the saved contact.
        finish();
    }

    @Override
    public void getContactsData(ContactsListBean bean) {

    }

    @Override
    public void getQueryContacts(QueryContactsBean bean) {
        // Each field is overwritten from bean.getData(), replacing anything the user typed before
        // the reply arrived.
        tvAddcontactsName.setText(bean.getData().getLinkman());
        tvAddcontactsPhone.setText(bean.getData().getPhoneNum());
        tvAddcontactsEmail.setText(bean.getData().getEmail());
        tv_addcontacts_idnumber.setText(bean.getData().getIdNumber());
        tv_addcontacts_address.setText(bean.getData().getLinkAdd() + "");

    }

    @Override
    public void getAgreement(AgreementBean bean) {

    }

    @Override
    public void getVisaDatas(VisadetailBean bean) {

    }

    @Override
    public void onFail(NetBaseStatus state) {

    }


}
