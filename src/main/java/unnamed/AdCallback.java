package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Callback between an ad request and what runs it: the steps of a load task (start, prepare, timeout,
 * continue, stop, finish), the position config arriving, and the ad's own events. Every step does
 * nothing unless the task or listener overrides it (the ad callbacks shared with {@link AdListener4}
 * come from there); {@link #cancel()} and {@link #notifyFinished()}
 * go to {@link #onCancel()} and {@link #onLoadComplete()}.
 */
public interface AdCallback extends AdListener4 {

    default void cancel() {
        onCancel();
    }

    default void notifyFinished() {
        onLoadComplete();
    }

    /**
     * Whether the chain's stop goes on: each task answers through its own check ({@link #tryStop()},
     * {@link #canContinue()} or {@link #canLoad()}); the ones it doesn't override answer false.
     */
    default boolean isActive() {
        return tryStop() || canContinue() || canLoad();
    }

    /** The task to run when the chain's wait runs out: the one the task gives under its own name. */
    default Runnable getTimeoutTask() {
        Runnable task = getLoadTask();
        if (task == null) {
            task = createStartTask();
        }
        if (task == null) {
            task = createTask();
        }
        return task;
    }

    default void onResult(boolean success, String message) {
    }

    default boolean canContinue() {
        return false;
    }

    default boolean canLoad() {
        return false;
    }

    default void start() {
    }

    default void load() {
    }

    default void requestAds() {
    }

    default Runnable createStartTask() {
        return null;
    }

    default Runnable createTask() {
        return null;
    }

    default Runnable getLoadTask() {
        return null;
    }

    default void onPrepare() {
    }

    default void onTimeout() {
    }

    default void continueLoading() {
    }

    default boolean tryStop() {
        return false;
    }

    default void onCancel() {
    }

    default void onFail() {
    }

    default void onLoadComplete() {
    }

    default void updateLoaderState() {
    }

    default void finishOrFallback() {
    }

    default void onConfigLoaded(PositionConfigBean config) {
    }

    default void reportError(int code, String message) {
    }

    default void onAdReady() {
    }

    default void onAdShowFailed(StatusInfo statusInfo) {
    }

    default void onAdDismissed() {
    }

    default void onAdSkipped() {
    }

    default void onAdCompleted() {
    }
}
