/*
 * Starts a payment through the WXAPI SDK and converts its responses into (code, message) pairs.
 * startWxPay stores the caller's PayCallback in the PayCallbackHolder singleton and leaves it
 * there after a successful send. If sending fails or the installed app's API level is too low, the
 * callback receives code 3 at once and is cleared. toPayResult maps an SDK response to a pair, and
 * postPayEvent broadcasts a result on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static Pair<Integer, String> toPayResult(BaseResp resp) {
        // Code 3 with a decoded message is the result for any response that is not a pay response.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{});

        // 5: pay command type
        if (resp.getType() == 5) {
            // errCode 0 maps to code 0, -1 (general error) to code 2 and -2 (user cancelled) to
            // code 1, each with its own decoded message.
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    // Any other errCode keeps code 3 and carries the SDK's errStr when it is
                    // non-empty.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }

        return Pair.create(code, message);
    }

    public static void postPayEvent(int code, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        // Both fields are set before posting, so every subscriber to PayResultEvent on the default
        // bus sees the code and message together.
        EventBus.getDefault().post(event);
    }

    public static void startWxPay(Activity activity, PayOrder order, PayCallback callback) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, order.appId, false);
        // Payment is attempted only when the installed app reports an API level of at least
        // 0x22000001.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 0x22000001;
        if (isPaySupported) {
            // The callback is stored before sendReq, so it is already in place when the send is
            // attempted.
            PayCallbackHolder.getInstance().setCallback(callback);

            // Every request field is copied from the order unchanged.
            PayReq req = new PayReq();
            req.appId = order.appId;
            req.partnerId = order.partnerId;

            req.prepayId = order.prepayId;
            req.packageValue = order.packageValue;
            req.nonceStr = order.nonceStr;
            req.timeStamp = order.timeStamp;
            req.sign = order.sign;

            boolean resultValue = msgApi.sendReq(req);

            // When sendReq returns false, code 3 is reported and the holder is cleared, so a stale
            // callback is not reused.
            if (resultValue != true) {
                PayCallbackHolder.getInstance().getCallback()
                        .onResult(
                                Pair.create(3,
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{})));
                PayCallbackHolder.getInstance().setCallback(null);
            }
        } else {
            // Too low an API level gets the same code 3 report and clearing, plus a decoded toast.
            PayCallbackHolder.getInstance().getCallback()
                    .onResult(Pair.create(3,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayCallbackHolder.getInstance().setCallback(null);
            ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
