package unnamed;

/** Result of a payment (the WeChat pay flow). */
public interface PayListenerAlt {
    void onSuccess();

    void onFailure(int errCode, String message);
}
