package unnamed;

/** The outcome of a bid or config request: the result, or the reason it failed. */
public interface BidCallback<T> {
    void onSuccess(T result);

    void onError(String message);

    /** A failure is reported as the error. */
    default void onFailure(String message) {
        onError(message);
    }
}
