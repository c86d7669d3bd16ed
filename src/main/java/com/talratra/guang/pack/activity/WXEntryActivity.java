/*
 * Receives WeChat SDK callbacks. It creates an IWXAPI with the configured app id and lets it parse
 * the launching intent. Any response is forwarded, with tempFrom, to the WeChatModule from
 * ModuleRegistry, and then the page closes. Requests from WeChat are not handled and only close
 * the page.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WeChatModule;
import unnamed.ModuleRegistry;
import unnamed.SdkBootstrap;

/**
 * 微信登录 / 支付结果的回调页：把结果交给微信登录支付模块后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 发起登录的页面类型，回调时原样带回 */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SdkBootstrap.getConfig().getWeChatAppId(), true);
        // handleIntent returns false when the intent is not a WeChat callback, and the page then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatModule module = ModuleRegistry.getModule(WeChatModule.class);
        // With no registered module the response is dropped, but the page still closes.
        if (module != null) {
            module.onWxResponse(tempFrom, resp);
        }
        finish();
    }
}
