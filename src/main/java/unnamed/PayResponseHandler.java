/*
 * Handles the server's reply to startPay's order request and launches the payment. It reads a key
 * value, encrypted pay info and an expire time from the reply, stores the expire time through the
 * service, decrypts the pay info and dispatches by payType: 1 goes to WeChatModule.payWithKey with
 * PayCallbackB, 2 goes to AlipayService.payByAlipay with PayCallbackA. Its fields are public final
 * so those listeners can reach the service, the callbacks and the pay type.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

class PayResponseHandler implements Callbacks.SuccessListener {
    public final InnerBuyServiceImpl service;
    public final ErrorCallback errorCallback;
    /**
     * Already mapped by startPay, so 0 has become 1 by the time it is stored here.
     */
    public final int payType;
    public final Callback2 successCallback;
    public final Activity activity;

    public PayResponseHandler(InnerBuyServiceImpl service, ErrorCallback errorCallback, int payType, Callback2 successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject payOrder) {
        long startTime = System.currentTimeMillis();
        // A null reply is reported as error -1 and no payment starts.
        if (payOrder == null) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616999L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String imagesKey = payOrder.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String payInfo = payOrder.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = payOrder.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The expire time is stored before decryption, so it is kept even if the payment never
        // starts.
        InnerBuyServiceImpl.persistExpireTimeOf(service, expireTime);

        //解密密钥，并且唤起支付
        try {
            payInfo = StringCipher.decrypt(payInfo);
            // startPay only lets 0, 1 or 2 through and maps 0 to 1, so one of these two branches
            // runs.
            if (payType == 1) {
                ModuleRegistry.getModule(WeChatModule.class).payWithKey(InnerBuyServiceImpl.getApplication(service), payInfo, new PayCallbackB(this, imagesKey));
            } else if (payType == 2) {
                ModuleRegistry.getModule(AlipayService.class).payByAlipay(activity, payInfo, imagesKey, new PayCallbackA(this, imagesKey));
            }
        } catch (Exception e) {
            // A failure in decryption or in starting the payment is logged and reported as error
            // -1.
            AdLogger.reportErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object res) {
        long startTime = System.currentTimeMillis();
        // The reply is expected to be a JSONObject; another type throws ClassCastException.
        handleResponse((JSONObject) res);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
