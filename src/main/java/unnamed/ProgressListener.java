package unnamed;

/**
 * Progress of a background job. A listener overrides what it follows; a stat buffer reacts to progress by
 * scheduling its next flush ({@link #schedule(int)}).
 */
public interface ProgressListener {
    default void onProgress(int progress) {
        schedule(progress);
    }

    default void schedule(int tag) {
    }

    default void onMessage(String message) {
    }

    default void onError(String error) {
    }

    default void onComplete() {
    }
}
