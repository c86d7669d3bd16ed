package unnamed;

/** Result of a payment. */
public interface PayListener {
    void onSuccess();

    void onFailure(int errCode, String message);
}
