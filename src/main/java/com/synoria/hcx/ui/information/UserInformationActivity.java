/*
 * Displays and edits the signed-in user's profile: it loads the user record through the presenter,
 * fills the text rows, and sends each row tap to an editor screen, an address picker, the avatar
 * dialog, cache clearing, account cancellation or WeChat bind/unbind. Changes are shown by
 * reloading the profile, which happens on pull-to-refresh, in onResume and after logout and
 * binding callbacks. A new avatar goes from getImg's dialog to the picker, then onActivityResult
 * uploads the first chosen path and getUpImg saves the returned URL. WeChat binding chains
 * wxLogin, an EventBus code event, access token, user info and phone binding, each step started by
 * the previous callback.
 */
package com.synoria.hcx.ui.information;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.City;
import com.synoria.hcx.bean.County;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MineUserDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.Province;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.bean.UserOrderNumberBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.HttpsHelp;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineUserDataContract;
import com.synoria.hcx.http.presenter.MineUserDataPresenter;
import com.synoria.hcx.ui.cancellation.CancellationActivity;
import com.synoria.hcx.utils.AddressPicker;
import com.synoria.hcx.utils.CleanDataUtils;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.ImageFactory;
import com.synoria.hcx.utils.ImagePrickerUtil;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PermissionUtil;
import com.synoria.hcx.utils.RQKey;
import com.synoria.hcx.utils.Tip;
import com.synoria.hcx.utils.UploadUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInformationActivity extends BaseActivity<MineUserDataContract.View, MineUserDataPresenter> implements MineUserDataContract.View, PermissionUtil.OnRequestPermissionsResultCallbacks, View.OnClickListener {

    @BindView(R.id.user_upimg)
    ImageView userUpimg;
    @BindView(R.id.uese_head_portrait)
    ImageView ueseHeadPortrait;
    @BindView(R.id.get_name)
    TextView getName;
    @BindView(R.id.up_name)
    LinearLayout upName;
    @BindView(R.id.get_phone)
    TextView getPhone;
    @BindView(R.id.up_phone)
    LinearLayout upPhone;
    @BindView(R.id.get_guojia)
    TextView getGuojia;
    @BindView(R.id.up_cguojia)
    LinearLayout upCguojia;
    @BindView(R.id.get_country)
    TextView getCountry;
    @BindView(R.id.up_country)
    LinearLayout upCountry;
    @BindView(R.id.get_address)
    TextView getAddress;
    @BindView(R.id.up_address)
    LinearLayout upAddress;
    @BindView(R.id.get_eml)
    TextView getEml;
    @BindView(R.id.up_eml)
    LinearLayout upEml;
    @BindView(R.id.get_myhone)
    TextView getMyhone;
    @BindView(R.id.up_myphone)
    LinearLayout upMyphone;
    @BindView(R.id.get_cache)
    TextView getCache;
    @BindView(R.id.del_cache)
    LinearLayout delCache;
    @BindView(R.id.user_info_srl)
    SwipeRefreshLayout userInfoSrl;
    @BindView(R.id.tv_bingWX)
    TextView tvBingWX;
    @BindView(R.id.ll_bindWX)
    LinearLayout llBindWX;
    @BindView(R.id.ll_cancel_account)
    LinearLayout llCancelAccount;
    private Dialog dialog;
    private TextView dialog_finish;
    private TextView dialog_photograph;
    private TextView dialog_album;
    /**
     * onActivityResult accepts the literal requestCode 101, matching this value, with any result
     * code.
     */
    private final int REQUEST_CODE_CAMERA = 101;
    private ArrayList<Media> select;   //select获取url
    public final static int RC_CHOOSE_PHOTO = 2;
    private String TAG = "AAAA";
    private HttpsHelp httpHelp;
    /**
     * Profile from the latest getUserData call; null until the first load returns, which is why
     * the edit rows fall back to an empty string.
     */
    private MineUserDataBean.DataBean dataBean;
    /**
     * Phone number from the latest profile load, sent with WeChat bind and unbind requests; null
     * before the first load.
     */
    private String mobilePhone;
    private IWXAPI mAPI;
    private String unionid;
    private LocalDao localDao;

    /**
     * True when the loaded profile has no union id, so a tap on the WeChat row starts binding;
     * false sends an unbind. It defaults to false, so a tap before the first load takes the unbind
     * branch.
     */
    private boolean isBind;
    private String unionId;
    /**
     * Paths from the most recent picker result; cleared on each result so only the newest
     * selection is used.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_user_information, null);

    }

    @Override
    protected void initView() {
        localDao = new LocalDao(this);
        setTranslucentStatus(true);
        // Registered here and unregistered in onDestroy, so receiveWechatCode only gets events
        // during that span.
        EventBus.getDefault().register(this);
        // The WeChat API object created here is what wxLogin uses for the installed-app check and
        // to send the auth request.
        mAPI = WXAPIFactory.createWXAPI(this, RQKey.WECHAT_APP_ID, false);
        mAPI.registerApp(RQKey.WECHAT_APP_ID);

        ImageUtil.loadCircleImageView(this, ueseHeadPortrait, R.mipmap.img_preloading);
        //权限申请
        final String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // Asks for camera and storage permissions up front with request code 101; the answers
        // arrive through onRequestPermissionsResult and are only logged.
        PermissionUtil.requestPerssions(this, REQUEST_CODE_CAMERA, perms[0], perms[1], perms[2]);
        PermissionUtil.getCameraPermissions(this, REQUEST_CODE_CAMERA);
        httpHelp = new HttpsHelp(this);
        // Shows the current cache size; the cache-clearing row recomputes it after clearing.
        getCache.setText(CleanDataUtils.getTotalCacheSize(this));
        userInfoSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the profile; getUserData or onFail then stops the
                // spinner.
                mPresenter.getUserData(localDao.getUserID());
            }
        });

    }

    @Override
    protected void getNewsData() {
        // onResume issues the same request, so several responses may arrive and each one simply
        // overwrites the views.
        mPresenter.getUserData(localDao.getUserID());
    }


    @Override
    public void getUserData(MineUserDataBean dataBean) {
        // Keeps the data object for the edit rows and the phone number for the WeChat requests.
        this.dataBean = dataBean.getData();
        mobilePhone = dataBean.getData().getMobilePhone();
        userInfoSrl.setEnabled(true);
        userInfoSrl.setRefreshing(false);
        // A null or empty union id counts as not bound: the row shows the unbound label and isBind
        // is set so the next tap starts binding.
        if (TextUtils.isEmpty(dataBean.getData().getUnionId())) {
            tvBingWX.setText("未绑定");
            isBind = true;
        } else {
            isBind = false;
            tvBingWX.setText("已绑定");
        }
        // Each row is overwritten only when its field is non-null, so a null field leaves whatever
        // text the row already showed.
        if (dataBean.getData().getNickName() != null)
            getName.setText("" + dataBean.getData().getNickName());

        if (dataBean.getData().getMobilePhone() != null)
            getPhone.setText(dataBean.getData().getMobilePhone());

        if (dataBean.getData().getCountry() != null)
            getGuojia.setText("" + dataBean.getData().getCountry());

        // Only the province is checked, so a null city with a known province shows the province
        // followed by "null".
        if (dataBean.getData().getProvince() != null)
            getCountry.setText(dataBean.getData().getProvince() + " " + dataBean.getData().getCity());

        if (dataBean.getData().getAddress() != null)
            getAddress.setText("" + dataBean.getData().getAddress());

        if (dataBean.getData().getEmail() != null)
            getEml.setText("" + dataBean.getData().getEmail());

        if (dataBean.getData().getPhonenumber() != null)
            getMyhone.setText("" + dataBean.getData().getPhonenumber());

        // The avatar is loaded from the server base URL plus the relative path stored in the
        // profile.
        ImageUtil.loadCircleIStringmageView(this, ueseHeadPortrait, "https://www.studyapp.example/" + dataBean.getData().getAvatar());


    }

    @Override
    public void getOutLog(MsgCode msgCode, int key) {
        // A logout result only triggers a reload; msgCode and key are not read.
        mPresenter.getUserData(localDao.getUserID());
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void getUserUpData() {
        closeDialog();
        closeProgress();
    }

    @Override
    public void clearToken() {

    }

    @Override
    public void getMessageNumber(MsgDataBean bean) {

    }

    @Override
    public void getUserNumber(UserOrderNumberBean bean) {

    }

    @Override
    public void getUpImg(UpImgBean upImgBean) {
        // Shows the uploaded image right away, then saves its relative URL into the profile with
        // update code "5"; the progress shown in onActivityResult is closed by the later
        // callbacks, not here.
        ImageUtil.loadCircleIStringmageView(this, ueseHeadPortrait, "https://www.studyapp.example/" + upImgBean.getData().getUrl());
        mPresenter.getUpUserData(upImgBean.getData().getUrl(), "5");


    }

    @Override
    public void getWXAccess(WechatAccessBean wechatAccessBean) {
        // Second step of binding: access token and open id are exchanged for the WeChat user info.
        mPresenter.getWXUserinfo(wechatAccessBean.getAccess_token(), wechatAccessBean.getOpenid());
    }


    /**
     * 获取微信用户信息
     */
    @Override
    public void getWXUserInfo(WechatUserInfo wechatUserInfo) {
        // Third step: keeps the union id and binds it to the phone number from the last profile
        // load; the third argument 1 is passed through unchanged.
        unionid = wechatUserInfo.getUnionid();
        mPresenter.BingingPhone(mobilePhone, wechatUserInfo.getUnionid(), 1);
    }

    @Override
    public void getBindingPhone(WXLoginDataBean wxLoginDataBean) {
        //拿到绑定结果
        mPresenter.getUserData(localDao.getUserID());
    }




    @Override
    public void onFail(@NonNull NetBaseStatus netBaseStatus) {
        // Stops the pull-to-refresh spinner for any failed request.
        userInfoSrl.setEnabled(true);
        userInfoSrl.setRefreshing(false);
    }


    @OnClick({R.id.up_name, R.id.up_phone, R.id.up_cguojia, R.id.up_country, R.id.up_address, R.id.up_eml,
            R.id.up_myphone, R.id.del_cache, R.id.user_upimg, R.id.uese_head_portrait, R.id.ll_bindWX, R.id.ll_cancel_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bindWX:
                // 用户之前没有绑定，这里发起绑定
                if (isBind)
                    wxLogin();
                else {
                    // 用户之前已经绑定，这里解除绑定
                    mPresenter.getWxUnBond(mobilePhone);
                }
                break;
            case R.id.ll_cancel_account:
                // The activity finishes after starting cancellation, so going back from that
                // screen does not return here.
                startActivity(new Intent(this, CancellationActivity.class));
                finish();
                break;
            case R.id.uese_head_portrait:
                getImg();
                break;
            case R.id.user_upimg:
                getImg();
                break;


            case R.id.del_cache:
                // Clears first and then re-reads the size, so the row shows what is left after
                // clearing.
                CleanDataUtils.clearAllCache(this);
                Tip.showTip(this, "清除成功");
                getCache.setText(CleanDataUtils.getTotalCacheSize(this));
                break;

            case R.id.up_name:
                // Every edit row opens the same editor with a field code ("1" name, "2"
                // nationality, "3" address, "4" email, "8" the second phone) and the current
                // value, or "" when the profile has not loaded yet.
                JumpUtils.JumpUserUpData(this, "1", dataBean == null ? "" : dataBean.getNickName());
                break;

            case R.id.up_phone:
                // The phone row only shows a message; no editor opens for it.
                Tip.showTip(this, "陆续开放中。。。");
                break;

            case R.id.up_cguojia:
                /**
                 * 填写国籍
                 */
                JumpUtils.JumpUserUpData(this, "2", dataBean == null ? "" : dataBean.getCountry());

                break;

            case R.id.up_country:
                // Province and city are chosen with a picker here instead of the editor screen.
                prepareData();

                break;

            case R.id.up_address:
                JumpUtils.JumpUserUpData(this, "3", dataBean == null ? "" : dataBean.getAddress());

                break;

            case R.id.up_eml:
                JumpUtils.JumpUserUpData(this, "4", dataBean == null ? "" : dataBean.getEmail());

                break;

            case R.id.up_myphone:
                JumpUtils.JumpUserUpData(this, "8", dataBean == null ? "" : dataBean.getPhonenumber());

                break;

            default:
                break;
        }


    }

    /**
     * Builds a province/city picker from the bundled city.json asset with the county column
     * hidden. A pick updates the row text at once and sends two separate updates, province with
     * code "6" and city with code "7". Any exception while reading or parsing the asset is
     * swallowed, so in that case the picker just does not open.
     */
    public void prepareData() {
        try {
            ArrayList<Province> data = new ArrayList<>();
            String json = ConvertUtils.toString(getAssets().open("city.json"));
            Gson gson = new Gson();
            Province[] provinces = gson.fromJson(json, Province[].class);
            for (int i = 0; i < provinces.length; i++) {
                data.add(provinces[i]);
            }
            AddressPicker picker = new AddressPicker(this, data);
            picker.setHideCounty(true);
            picker.setHideProvince(false);
            picker.setSubmitTextColor(getResources().getColor(R.color.color_0074E7));
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    getCountry.setText(province.getName() + " " + city.getName() + " ");
                    showProgress();
                    // The two updates are independent requests; both share the single progress
                    // indicator shown just above.
                    mPresenter.getUpUserData(province.getName(), "6");
                    mPresenter.getUpUserData(city.getName(), "7");
                }
            });
            picker.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionUtil with this activity as callback, which leads to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        for (String str : perms) {
            // Granted permissions are only logged; nothing else depends on them here.
            Log.e(TAG, "同意:" + str);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        for (String str : perms) {
            Log.e(TAG, "拒绝:" + str);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts request 101 with any result code, or request 102 only with result code 19901026.
        // If data is null, select becomes null and nothing is uploaded.
        if (requestCode == 101 || (requestCode == 102 && resultCode == 19901026)) {
            select = data == null ? null : data.<Media>getParcelableArrayListExtra("select_result");
            if (list != null) {
                list.clear();
            }
            // Collects every selected path but uploads only the first; e.g. with two photos
            // picked, list holds both and list.get(0) is sent.
            if (select != null && select.size() > 0) {
                for (Media p : select) {
                    list.add(p.path);
                    Log.d(TAG, p.path);
                }
                showProgress();
                Log.d("FILE==", list.get(0).toString());
                mPresenter.getUpImg(list.get(0).toString());
            }
    } }

    /**
     * Scales the file through ImageFactory.ratio with 480 by 480 limits, writes the result to
     * temp.jpg in the cache directory, and uploads that file with the stored user token through
     * the UploadUtils singleton. Each call overwrites the same temp.jpg. A successful upload is
     * only logged, and a failure shows a tip.
     */
    public void UpImg(String FILE) {
        ImageFactory factory = new ImageFactory();
        try {
            Bitmap bitmap = factory.ratio(FILE, 480f, 480f);
            factory.storeImage(bitmap, getCacheDir().getPath() + "/temp.jpg");

            UploadUtils.getInstance().uploadFile(getCacheDir().getPath() + "/temp.jpg", "file", "https://www.studyapp.example/api/res/customer/uploadFileFtp", null,localDao.getUserToken());
            UploadUtils.getInstance().setOnUploadProcessListener(new UploadUtils.OnUploadProcessListener() {
                @Override
                public void uploadInit(long sum) {

                }

                @Override
                public void uploadProcess(int sumProcess) {

                }

                @Override
                public void uploadSuccess(String result) {
                    Log.d(TAG, result.toString());

                }

                @Override
                public void uploadFail(String error) {
                    // The failure tip is the only feedback; no progress was shown for this upload.
                    Tip.showTip(UserInformationActivity.this,"上传失败！");
                }
            });


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a new dialog with three actions on every call, and their clicks go to this activity's
     * onClick; the dialog field is replaced each time, so onClick always dismisses the most recent
     * one.
     */
    public void getImg() {
        dialog = new Dialog(UserInformationActivity.this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.up_heardimg_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        dialog_finish = (TextView) dialog.findViewById(R.id.dialog_finish);
        dialog_photograph = (TextView) dialog.findViewById(R.id.dialog_photograph);
        dialog_album = (TextView) dialog.findViewById(R.id.dialog_album);


        dialog_finish.setOnClickListener(this);
        dialog_photograph.setOnClickListener(this);
        dialog_album.setOnClickListener(this);


        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽高

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的布局参数
        lp.width = (int) (d.getWidth() * 0.80); // 宽度为屏幕的80%
        dialog.getWindow().setAttributes(lp); // 设置布局参数
        dialog.getWindow().setGravity(Gravity.CENTER); // 设置布局显示位置
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_photograph:
                // Starts the camera capture and closes the choice dialog.
                ImagePrickerUtil.Photograph(this);
                dialog.dismiss();

                break;
            case R.id.dialog_album:
                // Opens the album picker with the arguments 1, -1 and 100 and closes the choice
                // dialog.
                ImagePrickerUtil.AlbumSelection(this, 1, -1, 100);
                dialog.dismiss();
                break;
            case R.id.dialog_finish:
                dialog.dismiss();
                break;
            default:

                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        /**
         *  每次进来（或者用户在登录页面绑定手机完成后）
         *  都从服务器查询一下
         */
        mPresenter.getUserData(localDao.getUserID());

    }


    /**
     * 微信登录
     */
    public void wxLogin() {
        // Without the WeChat app installed only a tip is shown; otherwise an auth request with the
        // snsapi_userinfo scope is sent, and receiveWechatCode picks up the returned code.
        if (!mAPI.isWXAppInstalled()) {
            Tip.showTip(UserInformationActivity.this, "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mAPI.sendReq(req);
        }
    }

    /**
     * 微信登录完回来触发的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWechatCode(MessageEvent event) {
        // Every event type other than 1001 is ignored; the event message starts the access-token
        // step of the binding chain.
        if (event.getEventType() != 1001)
            return;
        mPresenter.getWXAccess(event.getEventMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
