package com.synoria.hcx.ui.mine;

import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.MineUserDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.bean.UserOrderNumberBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineUserDataContract;
import com.synoria.hcx.http.presenter.MineUserDataPresenter;
import com.synoria.hcx.utils.BadgeViewUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MineDialog;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;

public class MineFragment extends BaseFragment<MineUserDataContract.View, MineUserDataPresenter> implements MineUserDataContract.View {
    @BindView(R.id.mine_user_img)
    ImageView mineUserImg;
    @BindView(R.id.mine_weidenglu)
    TextView mineWeidenglu;
    @BindView(R.id.mine_user_name)
    TextView mineUserName;
    @BindView(R.id.mine_add_time)
    TextView mineAddTime;
    @BindView(R.id.mine_heard_view)
    RelativeLayout mineHeardView;
    @BindView(R.id.mine_message_ll)
    ImageView mineMessageLl;
    @BindView(R.id.mine_setting)
    ImageView mineSetting;
    @BindView(R.id.rl_mine_login)
    RelativeLayout rlMineLogin;
    @BindView(R.id.mine_liulan_ll)
    LinearLayout mineLiulanLl;
    @BindView(R.id.mine_shoucang_ll)
    LinearLayout mineShoucangLl;
    @BindView(R.id.mine_cutomer_service_ll)
    RadioButton mine_cutomer_service_ll;
    @BindView(R.id.img_wait_pay)
    ImageView imgWaitPay;
    @BindView(R.id.img_have_in_hand)
    ImageView img_have_in_hand;
    @BindView(R.id.img_completed)
    ImageView img_completed;
    @BindView(R.id.img_refund)
    ImageView img_refund;
    @BindView(R.id.mine_all_order)
    TextView mine_all_order;
    @BindView(R.id.mine_to_be_paid_order)
    LinearLayout mine_to_be_paid_order;
    @BindView(R.id.mine_cancel_otder)
    LinearLayout mine_cancel_otder;
    @BindView(R.id.mine_paid_order)
    LinearLayout mine_paid_order;
    @BindView(R.id.mine_refund_otder)
    LinearLayout mine_refund_otder;
    @BindView(R.id.view_unread_message)
    View viewUnreadMessage;
    @BindView(R.id.mine_srl)
    SwipeRefreshLayout mineSrl;
    @BindView(R.id.ll_rq_help)
    LinearLayout llRqHelp;
    @BindView(R.id.rbt_top_contacts)
    RadioButton rbtTopContacts;
    @BindView(R.id.rbt_pc_record)
    RadioButton rbtPcRecord;
    private boolean islogin;//判断是否已经登录
    private LocalDao localDao;
    private String img_url;

    public static MineFragment getInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        localDao = new LocalDao(getActivity());
        islogin = localDao.isUerLogin();
        mineHeardView.setPadding(0, getStatusBarHeight(), 0, 0);
        if (islogin) {
            mineWeidenglu.setVisibility(View.GONE);
            mineUserName.setVisibility(View.VISIBLE);
        } else {
            mineUserName.setVisibility(View.GONE);
            mineAddTime.setText("登录后可享受更多权限");
            mineWeidenglu.setVisibility(View.VISIBLE);
        }
        ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);

        mineSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                islogin = localDao.isUerLogin();
                if (islogin) {
                    mPresenter.getUserData(localDao.getUserID());
                    mPresenter.getUserOrderNum();
                    mPresenter.getMessageNum();
                    ImageUtil.loadCircleIStringmageView(getActivity(), mineUserImg, img_url);
                    mineWeidenglu.setVisibility(View.GONE);
                    mineUserName.setVisibility(View.VISIBLE);
                } else {
                    mineSrl.setEnabled(true);
                    mineSrl.setRefreshing(false);

                    mineUserName.setVisibility(View.GONE);
                    mineWeidenglu.setVisibility(View.VISIBLE);
                    ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);
        islogin = localDao.isUerLogin();
        if (islogin) {
            mPresenter.getUserData(localDao.getUserID());
            mPresenter.getUserOrderNum();
            mPresenter.getMessageNum();
            ImageUtil.loadCircleIStringmageView(getActivity(), mineUserImg, img_url);
            mineWeidenglu.setVisibility(View.GONE);
            mineUserName.setVisibility(View.VISIBLE);
        } else {
            mineUserName.setVisibility(View.GONE);
            mineAddTime.setText("登录后可享受更多权限");
            mineWeidenglu.setVisibility(View.VISIBLE);
            ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);
            BadgeViewUtils.setBadgeViewNum(0, imgWaitPay, getActivity(), 1);
            BadgeViewUtils.setBadgeViewNum(0, img_have_in_hand, getActivity(), 2);
            BadgeViewUtils.setBadgeViewNum(0, img_completed, getActivity(), 3);
            BadgeViewUtils.setBadgeViewNum(0, img_refund, getActivity(), 4);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void getNewsData() {

    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }


    @Override
    public void getUserData(MineUserDataBean userData) {
        mineSrl.setEnabled(true);
        mineSrl.setRefreshing(false);
        img_url = "https://www.studyapp.example/" + userData.getData().getAvatar();
        mineUserName.setText(TextUtils.isEmpty(userData.getData().getNickName()) ? "" : userData.getData().getNickName());
        mineAddTime.setText("Hi,今天是你加入荣侨的第" + TimeUtil.dateDiff(userData.getData().getCreateTime(), TimeUtil.getData()) + "天了");
        ImageUtil.loadCircleIStringmageView(getActivity(), mineUserImg, "https://www.studyapp.example/" + userData.getData().getAvatar());
    }

    @Override
    public void getWXAccess(WechatAccessBean accessBean) {

    }

    @Override
    public void getWXUserInfo(WechatUserInfo wechatUserInfo) {

    }

    @Override
    public void getBindingPhone(WXLoginDataBean wxLoginDataBean) {

    }

    @Override
    public void closeDialog() {
        mineSrl.setEnabled(true);
        mineSrl.setRefreshing(false);
    }


    @Override
    public void getUserNumber(UserOrderNumberBean userData) {
        BadgeViewUtils.setBadgeViewNum(userData.getData().getPendingPaymentCount(), imgWaitPay, getActivity(), 1);
        BadgeViewUtils.setBadgeViewNum(userData.getData().getHaveInHandCount(), img_have_in_hand, getActivity(), 2);
        BadgeViewUtils.setBadgeViewNum(userData.getData().getRefundCount(), img_refund, getActivity(), 4);

    }

    @Override
    public void getMessageNumber(MsgDataBean userData) {
        if (userData.getData() > 0) {
            if (localDao.getMessaheList()) {
                if (localDao.getMessageNum() == userData.getData()) {
                    viewUnreadMessage.setVisibility(View.GONE);
                } else {
                    localDao.saveMessageNumber(userData.getData());
                    viewUnreadMessage.setVisibility(View.VISIBLE);
                }
            } else {
                localDao.saveMessageNumber(userData.getData());
                viewUnreadMessage.setVisibility(View.VISIBLE);
            }
        } else {
            viewUnreadMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearToken() {
        localDao.remove(LocalDao.KEY_USERID);
        localDao.remove(LocalDao.KEY_Token);
        localDao.remove(LocalDao.KEY_MOBILEPHONE);

        mineUserName.setVisibility(View.GONE);
        mineAddTime.setText("登录后可享受更多权限");
        mineWeidenglu.setVisibility(View.VISIBLE);
        ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);
    }

    @Override
    public void getOutLog(MsgCode msgCode, int type) {
        if (msgCode.getCode() == 200) {
            Tip.showTip(getActivity(), msgCode.getMsg());
            localDao.remove(LocalDao.KEY_USERID);
            localDao.remove(LocalDao.KEY_Token);
            localDao.remove(LocalDao.KEY_MOBILEPHONE);
            mineUserName.setVisibility(View.GONE);
            mineAddTime.setText("登录后可享受更多权限");
            mineWeidenglu.setVisibility(View.VISIBLE);
            ImageUtil.loadCircleImageView(getActivity(), mineUserImg, R.mipmap.icon_me_avatar);
        } else {
            Tip.showTip(getActivity(), msgCode.getMsg());
        }
    }

    @OnClick({R.id.rl_mine_login, R.id.mine_message_ll, R.id.mine_setting, R.id.mine_liulan_ll, R.id.mine_shoucang_ll, R.id.mine_cutomer_service_ll, R.id.mine_all_order, R.id.mine_to_be_paid_order, R.id.mine_cancel_otder, R.id.mine_paid_order, R.id.mine_refund_otder, R.id.ll_rq_help, R.id.rbt_top_contacts, R.id.rbt_pc_record})
    public void onViewClicked(View view) {
        islogin = localDao.isUerLogin();
        switch (view.getId()) {
            case R.id.rl_mine_login:
                if (islogin) {
                    JumpUtils.JumpSetting(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_message_ll:
                if (islogin) {
                    JumpUtils.JumpSystemMessage(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_setting:
                if (islogin) {
                    JumpUtils.JumpUserSettingActivity(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_liulan_ll:
                if (islogin) {
                    JumpUtils.JumpMineHistory(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_shoucang_ll:
                if (islogin) {
                    JumpUtils.JumpMineCollection(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_cutomer_service_ll:
                JumpUtils.JumpCustomerServiceActivity(getActivity());
                break;
            case R.id.mine_all_order:
                if (islogin) {
                    JumpUtils.JumpOrderActivity(getActivity(), 0);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_to_be_paid_order:
                if (islogin) {
                    JumpUtils.JumpOrderActivity(getActivity(), 1);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_cancel_otder:
                if (islogin) {
                    JumpUtils.JumpOrderActivity(getActivity(), 3);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_paid_order:
                if (islogin) {
                    JumpUtils.JumpOrderActivity(getActivity(), 2);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.mine_refund_otder:
                if (islogin) {
                    JumpUtils.JumpOrderActivity(getActivity(), 4);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.ll_rq_help:
                if (islogin) {
                    JumpUtils.JumpRQHelpActivity(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.rbt_top_contacts:
                if (islogin) {
                    JumpUtils.JumpAddContactsActivity(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
            case R.id.rbt_pc_record:
                if (islogin) {
                    JumpUtils.JumpPcRecordActivity(getActivity());
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
                break;
        }
    }

    private void showDialog(String title, String content, String confirm, int type) {
        MineDialog dialog = new MineDialog(getActivity(), title, content, confirm);
        dialog.setOnClickBottomListener(new MineDialog.OnClickBottomListener() {
            /**
             * 点击确定按钮事件
             */
            @Override
            public void onPositiveClick() {
                if (type == 1) {
                    mPresenter.getLogOut(localDao.getUserToken());
                } else {
                    JumpUtils.JumpLogin(getActivity());
                }
                dialog.dismiss();
            }

            /**
             * 点击取消按钮事件
             */
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void getUpImg(UpImgBean bean) {

    }

    @Override
    public void getUserUpData() {

    }
}
