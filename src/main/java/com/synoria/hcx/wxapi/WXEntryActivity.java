/*
 * Receives WeChat's reply intent and hands it to the SDK. On a successful sign-in response, it
 * posts MessageEvent 1001 with the authorization code on the default EventBus for the waiting
 * screen. Other responses and all requests are dropped. The screen finishes right after handling,
 * so it never stays visible.
 */
package com.synoria.hcx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.utils.RQKey;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for sign-in: hands an accepted authorization's code to the waiting screen as
 * MessageEvent 1001 and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created for the app's WeChat id before parsing, and is reused by
        // onNewIntent.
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
        // Cancelled or refused sign-ins post nothing, so the waiting screen hears only of success.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent(1001, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
