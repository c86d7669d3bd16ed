/*
 * Listener that WeChatModule.payWithKey receives from PayResponseHandler for pay type 1. A failure
 * is logged, forwarded as an ErrorInfo with the same code and message and sent as a pay event; a
 * success is logged, returned as a PayResult holding orderId and sent as an event with code 200.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

class PayCallbackB implements PayListenerAlt {
    public final PayResponseHandler handler;
    /**
     * Set from the order reply's key value and echoed back as the PayResult order id.
     */
    public final String orderId;

    public PayCallbackB(PayResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int errCode, String message) {
        long startTime = System.currentTimeMillis();
        AdLogger.reportErrorCode(errCode, message);
        handler.errorCallback.onError(new ErrorInfo(errCode, message));
        // The event records the failure code and message with the handler's pay type.
        InnerBuyServiceImpl.reportEventOf(handler.service, this.orderId, this.handler.payType, errCode, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdLogger.logEvent(orderId);
        FunctionInnerBuy.PayResult payImg = new FunctionInnerBuy.PayResult();
        payImg.setOrderId(orderId);
        handler.successCallback.onSuccess(payImg);
        // Success is recorded with code 200 and an empty message.
        InnerBuyServiceImpl.reportEventOf(handler.service, this.orderId, this.handler.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
