/*
 * Connects WeChat login and payment to the app's listeners. startWxLogin files a listener in one
 * of two lists by page type, then answers at once from the stored user, answers with a failure
 * config when a required package is missing, or sends an auth request. startWxPay turns JSON order
 * parameters into a PayReq and keeps its listener in payCallback until onWxResponse maps the pay
 * result and clears it. Non-pay responses and login results go through responseRouter, which is
 * built from the two lists and the proxy set via addCallback and is asked for a callback by page
 * type.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatLoginPayManager extends ApplicationHolder implements WeChatModule {
    private final List<CallbackListener> loginCallbacks = new ArrayList<>();
    private final List<CallbackListener> secondaryCallbacks = new ArrayList<>();
    private WxCallbackProxy callbackRegistry = new WxCallbackProxy();
    /**
     * Built in a field initializer from the lists and proxy above, so it must stay declared after
     * them; declared earlier, it would receive null references.
     */
    private final CallbackRouter responseRouter = new CallbackRouter(loginCallbacks, secondaryCallbacks, callbackRegistry);
    /**
     * Holds at most one pending pay listener: set just before a pay request is sent, reset to null
     * once a result is delivered or sending fails.
     */
    private PayListenerAlt payCallback;

    @Override
    public void addCallback(CallbackListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Updates the same proxy object the router was built with, so the new delegate takes
        // effect without rebuilding responseRouter.
        callbackRegistry.setDelegate(callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWxResponse(int pageType, BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        // type 5 is a pay response
        if (resp.getType() == 5 && payCallback != null) {
            int code = -1;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Maps SDK codes to this module's codes: 0 (ok) gives 0, -2 (user cancel) gives 1, -1
            // (common error) gives 2, and any other value gives 3 with errStr when it is
            // non-empty. For example, errCode -5 with an empty errStr gives code 3 and the
            // built-in message.
            switch (resp.errCode) {
                case -2:
                    code = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 0:
                    code = 0;
                    break;
                default:
                    code = 3;
                    msg = resp.errStr == null || "".equals(resp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    break;
                case -1:
                    code = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
            if (code == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(code, msg);
            }
            // Cleared after one delivery so a repeated pay response is not reported twice; with
            // payCallback null, such a response falls through to the router instead.
            payCallback = null;
        } else {
            // Also reached by a pay-type response that arrives with no pending listener.
            responseRouter.getCallback(pageType).onResp(resp);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startWxPay(Context context, String params, PayListenerAlt payCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Parsed before the install check, so malformed params throw here even when the package is
        // missing.
        AppWXPayBean bean = JSON.parseObject(params, AppWXPayBean.class);
        // When the package checked here is absent, the listener gets code 2 at once and is never
        // stored.
        if (!PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payCallback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616990L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app id comes from the order parameters, not from SdkBootstrap's config as in
        // startWxLogin, and signature checking is off.
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // the installed WeChat client must support the pay API
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so the asynchronous onWxResponse can find it; a later call
            // replaces any listener still pending, and the replaced listener never hears back.
            this.payCallback = payCallback;
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerId;
            request.prepayId = bean.prepayId;
            request.packageValue = bean.replacePackage;
            request.nonceStr = bean.nonceStr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            // A false return means the request was not sent, so the listener gets code 3 now and
            // is cleared.
            if (!api.sendReq(request)) {
                this.payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            payCallback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616991L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int toTempFromCode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Collapses any input to 1 or 2: 1 stays 1, and every other value, such as 0 or 3, becomes
        // 2.
        int next = i == 1 ? 1 : 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    @Override
    public void startWxLogin(Context context, int pageType, CallbackListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Page type 1 goes to secondaryCallbacks and every other value to loginCallbacks; the
        // listener is added before any branch, so it is kept even when the result is delivered
        // immediately.
        if (pageType == 1) {
            this.secondaryCallbacks.add(callback);
        } else {
            this.loginCallbacks.add(callback);
        }
        UserService userService = ModuleRegistry.getModule(UserService.class);
        // A logged-in user with stored info is reported straight away with no WeChat request; a
        // logged-in user whose info is null falls through to the normal flow.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                reportLoggedInUser(pageType, userInfo);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171616990L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ConnectionConfig config = new ConnectionConfig();
            // Count -1 marks failure here and in deliverResult, against 0 for the logged-in
            // result.
            config.setCount(-1);
            config.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.warn(null, config.getPath());
            deliverResult(pageType, config);
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(context, SdkBootstrap.getConfig().getWeChatAppId(), true);
            SendAuth.Req request = new SendAuth.Req();
            request.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.state = StringDecoder.decode(new byte[]{}, new byte[]{});
            api.sendReq(request);
            // A static field set after sendReq, so a second login request overwrites the page type
            // of the first.
            WXEntryActivity.tempFrom = pageType;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoggedInUser(int pageType, UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        ConnectionConfig config = new ConnectionConfig();
        config.setCount(0);
        // Copies the stored profile into the config: sex into version, avatar URL into key, WeChat
        // name into name, access token into title, union id into label and open id into user.
        ConnectionConfig.Settings2 settings2 = new ConnectionConfig.Settings2();
        settings2.setVersion(userInfo.getSex());
        settings2.setKey(userInfo.getHeadImgUrl());
        settings2.setName(userInfo.getWeixinName());
        config.setSettings(settings2);
        config.setTitle(userInfo.getAccessToken());
        config.setLabel(userInfo.getWeixinUnionId());
        config.setUser(userInfo.getWeixinOpenId());
        config.setEnabled(true);
        DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverResult(pageType, config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResult(int pageType, ConnectionConfig connectionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null config is replaced by a count -1 failure config, so the callback never receives
        // null.
        if (connectionConfig == null) {
            connectionConfig = new ConnectionConfig();
            connectionConfig.setCount(-1);
            connectionConfig.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Routing depends only on pageType; the router decides which registered listener receives
        // the result.
        responseRouter.getCallback(pageType).onResult(connectionConfig);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616990L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
