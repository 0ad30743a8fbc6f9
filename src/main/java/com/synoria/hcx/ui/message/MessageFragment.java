/*
 * Previews the newest chat message on the message tab and opens the chat screen on tap. When
 * MyApplication.isChuShiHua is true, initView asks MQManager's local database for messages,
 * passing the current time and 1. On success it shows the first entry's content and time. The same
 * flag gates taps on messageLl: when it is set, the intent from MQIntentBuilder is started, and
 * otherwise a tip is shown.
 */
package com.synoria.hcx.ui.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyApplication;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;

import java.util.Date;
import java.util.List;

public class MessageFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View {
    @BindView(R.id.heard_fl)
    FrameLayout heardFl;
    private String TAG = "CESHI";
    /**
     * Content of the first returned message, stored by the database callback.
     */
    private String user_message = "";
    /**
     * Creation time of that message, formatted into messageTimeTv.
     */
    private long user_message_time;
    @BindView(R.id.message_ms_tv)
    TextView messageMsTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    private LocalDao localDao;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;

    /**
     * Each call returns a new fragment with no arguments attached.
     */
    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    protected void initView(View inflate) {
        localDao=new LocalDao(getActivity());
        // Top padding equal to the status bar height keeps the header below the bar.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        if (MyApplication.isChuShiHua) {
            MQManager.getInstance(getActivity()).getMQMessageFromDatabase(new Date().getTime(), 1, new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> list) {
                    // A null or empty result leaves both text views as the layout defines them.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    Log.d(TAG, list.get(0).getCreated_on() + "");
                    user_message = list.get(0).getContent();
                    user_message_time = list.get(0).getCreated_on();
                    // A creation time of 0 counts as missing, so TimeUtil.getData() fills the time
                    // view and stampToStr is skipped.
                    if (user_message_time == 0) {
                        messageTimeTv.setText(TimeUtil.getData());
                    } else {
                        messageTimeTv.setText(TimeUtil.stampToStr(user_message_time, ""));
                    }
                    messageMsTv.setText(list.get(0).getContent());

                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
        }
        messageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // 获取 MQIntentBuilder
                if(MyApplication.isChuShiHua){
                    // Reached only when MyApplication.isChuShiHua is true; otherwise the else
                    // branch shows a tip and no screen opens.
                    Intent intent = new MQIntentBuilder(getActivity()).build();
                startActivity(intent);
                }else {
                    Tip.showTip(getActivity(),"数据初始化中,请退出重新打开示例APP");
                }

            }
        });



    }


    /**
     * Failures are ignored; this class starts no presenter request of its own.
     */
    @Override
    public void onFail(NetBaseStatus status) {
    }
}
