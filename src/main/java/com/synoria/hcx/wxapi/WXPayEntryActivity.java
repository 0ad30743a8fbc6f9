/*
 * Receives WeChat's payment reply and lets the SDK parse it. For pay responses, it posts
 * MessageEvent 1008 on the default EventBus, carrying the error code as text, such as "0" for
 * success. Other response types are ignored, and the screen finishes after each reply.
 */
package com.synoria.hcx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.utils.RQKey;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for payment: hands the pay result code to the pay screens as MessageEvent 1008 and
 * closes. The pay screens then ask the server for the order's state.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, RQKey.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the reply now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay commands count. The code is posted for every pay result, success or not, so
        // receivers must tell them apart by its value.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new MessageEvent(1008, String.valueOf(resp.errCode)));
        }
        finish();
    }
}
