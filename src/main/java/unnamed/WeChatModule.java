package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat module: log-in and pay through the WeChat app, and the answers its entry activity receives. */
public interface WeChatModule extends AppModule {
    void addCallback(CallbackListener callback);

    void onWxResponse(int pageType, BaseResp resp);

    void startWxPay(Context context, String params, PayListenerAlt payCallback);

    void startWxLogin(Context context, int pageType, CallbackListener callback);

    void deliverResult(int pageType, ConnectionConfig connectionConfig);

    /** Pays with the order parameters given by the server: a WeChat pay. */
    default void payWithKey(Context context, String payInfo, PayListenerAlt payCallback) {
        startWxPay(context, payInfo, payCallback);
    }
}
