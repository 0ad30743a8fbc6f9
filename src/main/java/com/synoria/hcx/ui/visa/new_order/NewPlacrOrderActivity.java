/*
 * Shows an order form for one visa product, checks the travel date and contact the user enters,
 * and submits the order through the presenter. getNewsData asks for the product detail using the
 * "id" extra. getVisaDatas stores the attr7 and attr8 flags, the price and the earliest date the
 * user may pick, and it asks for contacts only when attr8 is 1; getContactsData then puts those
 * contacts into the flexbox list. A contact can be chosen by tapping it, by automatic selection
 * when there is a single contact, or by the result from the contacts screen; each path sets
 * linkID, linkManId and the four contact text views, and the buy button reads them back to build
 * one PlaceOrderJsonBean. When the order succeeds, getPlaceOrder opens the payment screen, and
 * while the page scrolls the header fades from transparent to white.
 */
package com.synoria.hcx.ui.visa.new_order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ContactsAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.bean.NewContactsBean;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.PlaceOrderJsonBean;
import com.synoria.hcx.bean.QueryContactsBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.PlaceorderContract;
import com.synoria.hcx.http.presenter.PlaceOrderPresenter;
import com.synoria.hcx.ui.contacts.ContactsListActivity;
import com.synoria.hcx.ui.visa.new_pay.NewPayActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.ObservableScrollView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback and also as the click and scroll listener for its own
 * widgets.
 */
public class NewPlacrOrderActivity extends BaseActivity<PlaceorderContract.View, PlaceOrderPresenter> implements PlaceorderContract.View, View.OnClickListener, ObservableScrollView.ScrollViewListener {


    private LinearLayout ll_travel_information;
    private LinearLayout ll_personal_information;
    private LinearLayout ll_end_time;
    private TextView tv_end_time;
    private TextView tv_choice_time;
    private RelativeLayout ll_chuxing_time;
    private RecyclerView order_contacts_rv;
    private TextView tv_buy_visa;
    private TextView tv_bottom_visa_price;
    private ObservableScrollView slvTextResult;
    private FrameLayout heard_fl;
    /**
     * Header height in pixels, measured after the first layout pass; it is 0 until then and is the
     * scroll distance over which the header becomes opaque.
     */
    private int imageHeight;
    private ImageView imgFinish;
    private TextView tvVisaTitle;
    private TextView tvChanceRen;
    private TextView tvVisaPricr;
    private LinearLayout llAddRen;
    private WebView webXuzhi;
    private ContactsAdapter contactsAdapter;
    /**
     * Backing list given to the adapter through setNewData; it is cleared and rebuilt on every
     * contacts response.
     */
    private List<NewContactsBean> nameBeanList = new ArrayList<>();
    private TextView tvHeardTitle;
    /**
     * Number of days the deadline comes before the picked travel date, taken from the product
     * detail.
     */
    private int daysInAdvance;
    /**
     * Today plus daysInAdvance as a dash-separated year-month-day string; it stays null until the
     * detail arrives, and the date picker will not open while it is null.
     */
    private String delayDate;
    private TextView tvUsername;
    private TextView tvIdNumber;
    private TextView tvPhone;
    private TextView tvEmail;
    /**
     * Id of the chosen contact that is sent with the order; it is empty until a contact is chosen.
     */
    private String linkID = "";
    /**
     * User id of the chosen contact, passed as the last argument of PlaceOrderJsonBean.
     */
    private String linkManId;
    private String userId;
    private LinearLayout ll_add_ren;
    private String visaId;
    /**
     * A value of 1 shows the travel section and makes the travel date required on buy.
     */
    private int attr7;
    /**
     * A value of 1 shows the personal section, loads contacts and makes the contact fields
     * required on buy.
     */
    private int attr8;
    /**
     * Cleared and refilled with exactly one entry on each buy click.
     */
    private List<PlaceOrderJsonBean> placeOrderJsonBeans = new ArrayList<>();
    private String productName;
    private LinearLayout ll_xinxi;
    /**
     * Request code used to open the contacts list; onActivityResult compares against the literal
     * 1, which matches this value.
     */
    private static final int REQUEST_CODE = 1;
    private static final int RESULT_CODE = 101;
    private String documentsDeadline;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_placr_order, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        ll_travel_information = (LinearLayout) findViewById(R.id.ll_travel_information);
        ll_personal_information = (LinearLayout) findViewById(R.id.ll_personal_information);
        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        ll_chuxing_time = (RelativeLayout) findViewById(R.id.ll_chuxing_time);
        tv_buy_visa = (TextView) findViewById(R.id.tv_buy_visa);
        order_contacts_rv = (RecyclerView) findViewById(R.id.order_contacts_rv);
        tv_bottom_visa_price = (TextView) findViewById(R.id.tv_bottom_visa_price);
        slvTextResult = (ObservableScrollView) findViewById(R.id.slv_text_result);
        tv_choice_time = (TextView) findViewById(R.id.tv_choice_time);
        heard_fl = (FrameLayout) findViewById(R.id.heard_fl);
        ll_add_ren = (LinearLayout) findViewById(R.id.ll_add_ren);
        // Pads the header by the status bar height so its content sits below the status bar while
        // the header itself extends under it.
        heard_fl.setPadding(0, getStatusBarHeight(), 0, 0);

        ll_add_ren.setOnClickListener(this);
        tvVisaTitle = (TextView) findViewById(R.id.tv_visa_title);
        tvChanceRen = (TextView) findViewById(R.id.tv_chance_ren);
        tvVisaPricr = (TextView) findViewById(R.id.tv_visa_pricr);


        webXuzhi = (WebView) findViewById(R.id.web_xuzhi);
        imgFinish = (ImageView) findViewById(R.id.img_finish);

        tvHeardTitle = (TextView) findViewById(R.id.tv_heard_title);

        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvIdNumber = (TextView) findViewById(R.id.tv_id_number);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        imgFinish.setOnClickListener(this);
        tv_buy_visa.setOnClickListener(this);
        tvChanceRen.setOnClickListener(this);
        ll_xinxi = (LinearLayout) findViewById(R.id.ll_xinxi);
        ll_chuxing_time = (RelativeLayout) findViewById(R.id.ll_chuxing_time);
        ll_chuxing_time.setOnClickListener(this);
        // The listener removes itself so the height is read only once. The scroll listener is
        // attached only after that point, so onScrollChanged never works with an unmeasured height
        // of 0.
        heard_fl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heard_fl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heard_fl.getHeight();
                slvTextResult.setScrollViewListener(NewPlacrOrderActivity.this);
            }
        });

        contactsAdapter = new ContactsAdapter();
        // Contacts are laid out as chips in rows that wrap.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置方向 左右或者上下
        manager.setFlexDirection(FlexDirection.ROW);
        // 设置显示方式 是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        // 设置子元素对齐方式
        manager.setAlignItems(AlignItems.STRETCH);
        order_contacts_rv.setLayoutManager(manager);

        order_contacts_rv.setAdapter(contactsAdapter);
        // Keeps a single selection: every item is cleared, the tapped one is marked, and its id,
        // user id and fields are copied into the views and fields that the buy button reads.
        contactsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (NewContactsBean bean : contactsAdapter.getData()) {
                    bean.setSel(false);

                }
                ll_xinxi.setVisibility(View.VISIBLE);
                contactsAdapter.getItem(position).setSel(true);
                contactsAdapter.notifyDataSetChanged();
                linkID = contactsAdapter.getData().get(position).getId();
                linkManId = contactsAdapter.getData().get(position).getLinkmanId();
                tvIdNumber.setText(contactsAdapter.getData().get(position).getIdCard());
                tvEmail.setText(contactsAdapter.getData().get(position).getEml());
                tvUsername.setText(contactsAdapter.getData().get(position).getName());
                tvPhone.setText(contactsAdapter.getData().get(position).getNum());
            }
        });

    }

    @Override
    protected void getNewsData() {
        // If the intent is null, visaId stays null and is passed to the detail request as it is.
        Intent intent = getIntent();
        if (intent != null) {
            visaId = intent.getStringExtra("id");
        }
        mPresenter.getVisaDetailData(visaId);
        mPresenter.getCollectFlash(8L);
    }

    /**
     * 出行时间
     */
    public void selectFixDate() {
        // Both dates are parsed by splitting on "-" and reading parts 0 to 2, so each string needs
        // at least three numeric parts or parseInt or the array index will throw.
        String nowTime = TimeUtil.getcurrentYMD();
        String[] split = (nowTime.split("-"));
        /**
         *  delayDate 延后N天的时间
         *  nowTime  现在的时间
         */

        if (delayDate == null) {
            // Without product detail there is no lower bound yet, so no picker is shown.
            return;
        }
        String[] split1 = delayDate.split("-");
        int nowyear = Integer.parseInt(split[0]);//现在的年份
        int nowMonth = Integer.parseInt(split[1]);//现在的月份
        int nowDay = Integer.parseInt(split[2]);//现在的日
        int delayyear = Integer.parseInt(split1[0]);//延后的年份
        int delayMonth = Integer.parseInt(split1[1]);//延后的月份
        int delayDay = Integer.parseInt(split1[2]);//延后的日
        final DatePicker picker = new DatePicker(NewPlacrOrderActivity.this);
        picker.setCanceledOnTouchOutside(true);

        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(NewPlacrOrderActivity.this, 10));
        picker.setTopPadding(15);

        // Picks are limited to the range from delayDate to the fixed end, and the picker opens on
        // the earliest allowed day; for example, with daysInAdvance 3 it opens three days from
        // today.
        picker.setRangeStart(delayyear, delayMonth, delayDay);//延后N天的年月日
        picker.setRangeEnd(2099, 12, 30);
        picker.setSelectedItem(delayyear, delayMonth, delayDay);//延后N天的年月日
        picker.setResetWhileWheel(false);
        picker.setLineColor(0XFF000000);
        // On confirm, writes the chosen date and shows a deadline computed with TimeUtil.addDays
        // using -daysInAdvance; with daysInAdvance 7, the deadline is the picked date moved by -7
        // days.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // Clears the hint so that only the picked text shows, in the normal text colour.
                tv_choice_time.setHint("");
                tv_choice_time.setText(year + "-" + month + "-" + day);
                tv_choice_time.setTextColor(getResources().getColor(R.color.color_333333));
                //设置截止日期
                ll_end_time.setVisibility(View.VISIBLE);
                tv_end_time.setText(TimeUtil.addDays(year + "-" + month + "-" + day, -daysInAdvance));
            }
        });

        // Each wheel callback rebuilds the title from the value just scrolled and the other two
        // current selections, so the title shows the pending date before it is confirmed.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {

                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());

            }

            @Override
            public void onDayWheeled(int index, String day) {

                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);

            }
        });


        picker.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                //返回
                finish();
                break;
            // The chosen contact comes back through onActivityResult.
            case R.id.tv_chance_ren:
                //更换联系人
                startActivityForResult(new Intent(this, ContactsListActivity.class),REQUEST_CODE);
                break;
            case R.id.ll_add_ren:
                //添加联系人弹窗
                showPopwindow();
                break;
            case R.id.ll_chuxing_time:
                //出行时间
                selectFixDate();
                break;
            // Checks the travel date only when attr7 is 1 and the contact fields only when attr8
            // is 1. The first failing check shows a tip and returns without submitting. An ID
            // number shorter than 18 characters is rejected, and the phone number must pass
            // AppUtils.isChinaPhoneLegal.
            case R.id.tv_buy_visa:
                //购买
                if (attr7 == 1) {
                    //旅游信息
                    if (TextUtils.isEmpty(tv_choice_time.getText().toString())) {
                        Tip.showTip(this, "预计出行日期不可为空");
                        return;
                    }
                }
                if (attr8 == 1) {
                    //个人信息
                    if (TextUtils.isEmpty(tvUsername.getText())) {
                        Tip.showTip(this, "联系人姓名不可为空");
                        return;
                    } else if (TextUtils.isEmpty(tvIdNumber.getText().toString())) {
                        Tip.showTip(this, "身份证号不可为空");
                        return;
                    } else if (tvIdNumber.getText().toString().length() < 18) {
                        Tip.showTip(this, "身份证号格式不正确");
                        return;
                    } else if (TextUtils.isEmpty(tvPhone.getText())) {
                        Tip.showTip(this, "联系手机号不可为空");
                        return;
                    } else if (!AppUtils.isChinaPhoneLegal(tvPhone.getText().toString())) {

                        Tip.showTip(this, "手机号格式不正确");
                        return;
                    }
                }
                // Clearing first keeps repeated taps from building up entries, so each request
                // carries one order.
                if (placeOrderJsonBeans != null) {
                    placeOrderJsonBeans.clear();
                }
                LogUtils.debug("PPPPP", "userCode====" + linkManId);
                LogUtils.debug("PPPPP", "linkId====" + linkID);
                // Every value is read from the views, so when a section is hidden its fields are
                // sent as whatever those views hold, which may be empty text.
                placeOrderJsonBeans.add(new PlaceOrderJsonBean(visaId,
                        linkID,//联系人ID
                        tvUsername.getText().toString(),
                        tvPhone.getText().toString(),
                        tvEmail.getText().toString(),
                        tv_choice_time.getText().toString(),//出發日期
                        tv_end_time.getText().toString(),
                        linkManId));//userCode
                mPresenter.PlaceOrder(placeOrderJsonBeans);
                break;
            default:
                break;
        }
    }

    @Override
    public void getVisaDatas(VisadetailBean visadetailBean) {

        // The flags are stored for the validation in the buy click.
        attr7 = visadetailBean.getData().getAttr7();
        attr8 = visadetailBean.getData().getAttr8();
        if (visadetailBean.getData().getAttr7() == 1) {
            ll_travel_information.setVisibility(View.VISIBLE);
        } else {
            ll_travel_information.setVisibility(View.GONE);
        }
        if (visadetailBean.getData().getAttr8() == 1) {
            // Contacts are requested only when the personal section is needed.
            mPresenter.getUserContactsData();
            ll_personal_information.setVisibility(View.VISIBLE);
        } else {
            ll_personal_information.setVisibility(View.GONE);
        }
        productName = visadetailBean.getData().getProductName();
        tvVisaTitle.setText(visadetailBean.getData().getProductName());
        // The price is shown with a yuan sign in the header card and without it in the bottom bar.
        tvVisaPricr.setText("¥" + visadetailBean.getData().getProductPrice());
        tv_bottom_visa_price.setText(visadetailBean.getData().getProductPrice() + "");
        //提前办理的天数
        daysInAdvance = visadetailBean.getData().getDaysInAdvance();
        // Lower bound for the date picker: today moved forward by daysInAdvance.
        delayDate = TimeUtil.addDays(TimeUtil.getcurrentYMD(), visadetailBean.getData().getDaysInAdvance());
    }

    @Override
    public void getContactsData(ContactsListBean contactsListBean) {
        // The list is rebuilt from scratch, and the numeric contact id is turned into a string.
        nameBeanList.clear();
        contactsAdapter.notifyDataSetChanged();
        if (contactsListBean.getData().size() != 0) {
            for (int i = 0; i < contactsListBean.getData().size(); i++) {
                nameBeanList.add(new NewContactsBean(contactsListBean.getData().get(i).getLinkman(),
                        contactsListBean.getData().get(i).getPhoneNum(),
                        contactsListBean.getData().get(i).getEmail(),
                        contactsListBean.getData().get(i).getLinkAdd(),
                        contactsListBean.getData().get(i).getIdNumber(),
                        contactsListBean.getData().get(i).getUserId(),
                        contactsListBean.getData().get(i).getId() + ""
                ));
            }

        }
        // Exactly one contact is selected and shown automatically, and zero contacts hide the
        // detail block. With two or more, no item is marked here and the detail fields keep their
        // earlier values.
        if (nameBeanList.size() == 1) {
            ll_xinxi.setVisibility(View.VISIBLE);
            nameBeanList.get(0).setSel(true);
            tvIdNumber.setText(nameBeanList.get(0).getIdCard());
            tvEmail.setText(nameBeanList.get(0).getEml());
            tvUsername.setText(nameBeanList.get(0).getName());
            tvPhone.setText(nameBeanList.get(0).getNum());
            linkID = nameBeanList.get(0).getId();
            linkManId = nameBeanList.get(0).getLinkmanId();
        } else if (nameBeanList.size() < 1) {
            ll_xinxi.setVisibility(View.GONE);

        }
        // Gives the adapter this same list instance as its data.
        contactsAdapter.setNewData(nameBeanList);

    }

    @Override
    public void getAddressData() {

    }

    @Override
    public void getQueryContacts(QueryContactsBean queryContactsBean) {

    }

    @Override
    public void getPlaceOrder(PlaceOrderBean placeOrderBean) {
        // Passes the product title, order number, order sum as a string and order time to the
        // payment screen. It then finishes, so going back does not return to the submitted form.
        Intent intent = new Intent(this, NewPayActivity.class);


        intent.putExtra("title", productName);
        intent.putExtra("orderNumber", placeOrderBean.getData().getOrderNumber());
        intent.putExtra("price", placeOrderBean.getData().getOrderSum() + "");
        intent.putExtra("orderTime", placeOrderBean.getData().getOrderTime());
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getAgreement(AgreementBean agreementBean) {
        // Empty contents leave the WebView as it is.
        if (!TextUtils.isEmpty(agreementBean.getData().getContents())) {
            String html = agreementBean.getData().getContents();
            // Adds width="100%" to every img tag so images scale to the WebView width; the HTML is
            // loaded with no base URL as UTF-8 text/html.
            String html1 = html.replace("<img", "<img  width=\"100%\"");
            webXuzhi.loadDataWithBaseURL(null, html1, "text/html", "UTF-8", null);
        }
    }

    private void showPopwindow() {
        // The popup spans the full width and is 400dp tall. Being focusable with a background and
        // outside touch lets a tap outside dismiss it.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_ren, null);

        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(400));
        // 设置PopupWindow的背景
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        // Dims the activity while the popup is open, and the dismiss listener sets it back to full
        // opacity.
        setBackgroundAlpha(0.5f, this);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, NewPlacrOrderActivity.this);
            }
        });

        // Anchored at the bottom and raised by the navigation bar height so it sits above that
        // bar.
        popupWindow.showAtLocation(heard_fl,
                Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // There are three bands. At the top, y ≤ 0, the header is nearly transparent (alpha 1 of
        // 255) with a white back icon and title. Within the header height, alpha is
        // 255·y/imageHeight; for example, a 200 px header with y 50 gives scale 0.25 and alpha
        // 63.75, which is cut to 63. Past the header height, the header is opaque white.
        if (y <= 0) {
            heard_fl.setBackgroundColor(Color.argb((int) 1, 255, 255, 255));

            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
            tvHeardTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (y > 0 && y <= imageHeight) {
            tvHeardTitle.setTextColor(getResources().getColor(R.color.color_333333));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            heard_fl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            tvHeardTitle.setTextColor(getResources().getColor(R.color.color_333333));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heard_fl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Contacts are requested again on every return, whatever the result.
        super.onActivityResult(requestCode, resultCode, intent);
        mPresenter.getUserContactsData();
        // 携带数据返回
        if (requestCode == 1 && resultCode == 101) {


            ContactsListBean.DataBean bean = (ContactsListBean.DataBean) intent.getSerializableExtra("address");
            ll_xinxi.setVisibility(View.VISIBLE);
            linkID = bean.getId() + "";
            linkManId = bean.getUserId();
            tvIdNumber.setText(bean.getIdNumber());
            tvEmail.setText(bean.getEmail());
            tvUsername.setText(bean.getLinkman());
            tvPhone.setText(bean.getPhoneNum());

            mPresenter.getUserContactsData();
        }
    }
}
