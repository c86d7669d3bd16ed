package unnamed;

/** Told why a request failed. */
public interface ErrorCallback {
    void onError(ErrorInfo errorInfo);
}
