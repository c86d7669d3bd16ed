package unnamed;

/**
 * Result of an asynchronous request: the value on success, the reason on failure.
 * onFailure, onFail, onResult(message) and onError(code, message) all end in onError(message).
 */
public interface ResultCallback3<T> {

    void onSuccess(T result);

    default void onError(String error) {
    }

    default void onError(int code, String error) {
        onError(error);
    }

    default void onFailure(String error) {
        onError(error);
    }

    default void onFail(String error) {
        onError(error);
    }

    /** A message in place of the result: the request gave no value. */
    default void onResult(String message) {
        onError(message);
    }
}
