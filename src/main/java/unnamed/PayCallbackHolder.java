package unnamed;

/** Keeps the callback of the WeChat payment in progress until the WeChat app answers. */
public class PayCallbackHolder {
    private static final PayCallbackHolder INSTANCE = new PayCallbackHolder();

    private volatile PayCallback callback;

    private PayCallbackHolder() {
    }

    public static PayCallbackHolder getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
