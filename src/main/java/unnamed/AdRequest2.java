package unnamed;

/**
 * Callback of the app-state check (logout / privacy state): the check's result, or that it was
 * cancelled or failed. The callbacks go on to their other names, so a listener overrides the one it
 * uses: {@code onResult} to {@code onCheckResult}, {@code onCancel} to {@code onError} to
 * {@code onCallbackFailed}.
 */
public interface AdRequest2 {

    default void onResult(boolean result) {
        onCheckResult(result);
    }

    default void onCheckResult(boolean result) {
    }

    default void onCancel() {
        onError();
    }

    default void onError() {
        onCallbackFailed();
    }

    default void onCallbackFailed() {
    }
}
