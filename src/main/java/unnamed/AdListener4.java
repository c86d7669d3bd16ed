package unnamed;

/**
 * Callbacks of one ad: load, show, click, video and close. Every callback does nothing unless a
 * listener overrides it, so a listener takes only the events it cares about.
 */
public interface AdListener4 {

    default void onAdFailed(String message) {
    }

    /** A failure reported without a message. */
    default void onAdFailed() {
        onAdFailed(null);
    }

    default void onAdLoaded() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdShowed() {
    }

    default void onAdShow() {
    }

    default void onAdExposed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoFinish() {
    }

    default void onClose() {
    }

    default void onVideoComplete() {
    }

    default void onComplete() {
    }

    default void onFailed() {
    }

    default void onPageDismissed() {
    }

    default void onVideoStart() {
    }

    default void onReward() {
    }

    default void onAdPaused() {
    }

    default void onAdReleased() {
    }

    default void onAdPrepared() {
    }

    default void onAdDestroyed() {
    }

    default void onExposed() {
    }

    default void onDismissed() {
    }

    default void onAdExposure() {
    }

    default void onVideoClosed() {
    }

    default void onShow() {
    }

    default void onReset() {
    }

    default void onAdError() {
    }

    default void onAdClosing() {
    }

    default void onAdClick() {
    }

    default void onDismiss() {
    }

    default void onAdVideoPlayStart() {
    }

    default void onAdVideoPlayEnd() {
    }

    default void onVideoCompleted() {
    }

    default void onRewardFinish() {
    }

    default void onAdPresent() {
    }

    /** The splash countdown is about to run out. */
    default void onAdTick() {
    }
}
