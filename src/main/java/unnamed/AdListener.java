/*
 * Five events have several names here: loaded, shown, closed, failure with a message and failure
 * with a status. Each name of such an event calls the other names through pass, and one bit per
 * event in passing stops those calls from looping, so a subclass overriding any one name runs once
 * per event whichever name the caller used. The other callbacks are plain no-ops and pass nothing
 * on.
 */
package unnamed;

/**
 * Listener an ad page gives to an ad request: loading, showing, clicks, reward, video, close and failures.
 * Every callback does nothing here; a listener overrides the ones it needs.
 * The ad stack, the pages and the compare loader call one event under different names (loaded: onAdLoaded,
 * onLoaded, onFinish, and onAdLoadFailed, where the radar shows its loaded ad; ...): each of them passes the
 * event on to its other names, so that a listener hears it once, under the name it overrides.
 */
public class AdListener {

    public void onAdLoaded() {
        // Say a subclass overrides onLoaded and the caller uses this name: the LOADED bit is set,
        // onLoaded runs the override, onFinish reaches pass again, sees the bit and returns, and
        // onAdLoadFailed is empty unless overridden.
        pass(LOADED, () -> { onLoaded(); onFinish(); onAdLoadFailed(); });
    }

    public void onAdClicked() {
    }

    /**
     * Closed has three names; the two others are called here, and neither calls back while CLOSED
     * is set.
     */
    public void onAdClosed() {
        pass(CLOSED, () -> { onClosed(); onClose(); });
    }

    public void onAdDismissed() {
    }

    public void onAdDisplayed() {
    }

    public void onAdExposed() {
    }

    public void onAdExposure() {
    }

    public void onAdRewarded() {
    }

    public void onAdShowed() {
        pass(SHOWN, () -> { onAdShown(); onShown(); onShow(); });
    }

    public void onAdShown() {
        pass(SHOWN, () -> { onAdShowed(); onShown(); onShow(); });
    }

    public void onAdSkipped() {
    }

    public void onAdTimeout() {
    }

    public void onAdReady() {
    }

    public void onAdPause() {
    }

    public void onAdShow() {
    }

    public void onAdComplete() {
    }

    public void onAdClick() {
    }

    public void onAdLoadFailed() {
    }

    public void onAdShowToast() {
    }

    public void onSkippedVideo() {
    }

    public void onRewardEarned() {
    }

    public void onVideoStart() {
    }

    public void onVideoComplete() {
    }

    public void onStart() {
    }

    public void onPrepare() {
    }

    public void onLoaded() {
        pass(LOADED, () -> { onAdLoaded(); onFinish(); onAdLoadFailed(); });
    }

    public void onShown() {
        pass(SHOWN, () -> { onAdShowed(); onAdShown(); onShow(); });
    }

    public void onClosed() {
        pass(CLOSED, () -> { onAdClosed(); onClose(); });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onReady() {
    }

    public void onShow() {
        pass(SHOWN, () -> { onAdShowed(); onAdShown(); onShown(); });
    }

    public void onDismiss() {
    }

    public void onFinish() {
        pass(LOADED, () -> { onAdLoaded(); onLoaded(); onAdLoadFailed(); });
    }

    public void onClick() {
    }

    public void onClose() {
        pass(CLOSED, () -> { onAdClosed(); onClosed(); });
    }

    public void onClicked() {
    }

    public void onDestroyed() {
    }

    public void onExposed() {
    }

    public void onSkipped() {
    }

    public void onError() {
    }

    /**
     * Failure with a message has five names, and each of them gets the same message unchanged,
     * which may be null.
     */
    public void onAdFailed(String message) {
        pass(FAILED, () -> { onAdError(message); onError(message); onFailed(message); onLoadFail(message); });
    }

    public void onAdError(String message) {
        pass(FAILED, () -> { onAdFailed(message); onError(message); onFailed(message); onLoadFail(message); });
    }

    public void onError(String message) {
        pass(FAILED, () -> { onAdFailed(message); onAdError(message); onFailed(message); onLoadFail(message); });
    }

    public void onFailed(String message) {
        pass(FAILED, () -> { onAdFailed(message); onAdError(message); onError(message); onLoadFail(message); });
    }

    public void onLoadFail(String message) {
        pass(FAILED, () -> { onAdFailed(message); onAdError(message); onError(message); onFailed(message); });
    }

    /**
     * Failure with a status has its own bit, FAILED_STATUS, so it neither blocks nor is blocked by
     * a message failure being passed on; onAdStatus and onStateChanged stay outside this group.
     */
    public void onAdFailed(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdError(statusInfo); onError(statusInfo); onFailed(statusInfo); onAdShowFailed(statusInfo); onStatusInfo(statusInfo); });
    }

    public void onAdError(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdFailed(statusInfo); onError(statusInfo); onFailed(statusInfo); onAdShowFailed(statusInfo); onStatusInfo(statusInfo); });
    }

    public void onAdShowFailed(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdFailed(statusInfo); onAdError(statusInfo); onError(statusInfo); onFailed(statusInfo); onStatusInfo(statusInfo); });
    }

    public void onAdStatus(StatusInfo statusInfo) {
    }

    public void onStatusInfo(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdFailed(statusInfo); onAdError(statusInfo); onError(statusInfo); onFailed(statusInfo); onAdShowFailed(statusInfo); });
    }

    public void onError(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdFailed(statusInfo); onAdError(statusInfo); onFailed(statusInfo); onAdShowFailed(statusInfo); onStatusInfo(statusInfo); });
    }

    public void onFailed(StatusInfo statusInfo) {
        pass(FAILED_STATUS, () -> { onAdFailed(statusInfo); onAdError(statusInfo); onError(statusInfo); onAdShowFailed(statusInfo); onStatusInfo(statusInfo); });
    }

    public void onStateChanged(StatusInfo statusInfo) {
    }

    public void notifyResult(boolean success, String message) {
    }

    /**
     * One power of two per event, so several events can be passed on at once: during a FAILED pass
     * (2), a SHOWN event (8) still passes on and leaves passing at 10.
     */
    private static final int LOADED = 1, FAILED = 2, FAILED_STATUS = 4, SHOWN = 8, CLOSED = 16;
    /**
     * Bits of the events whose names are being called right now; zero when none is.
     */
    private int passing;

    /** Calls the event's other names, unless the event is already being passed on. */
    private void pass(int event, Runnable otherNames) {
        // A nested call of the same event ends here, including an override that calls super, and
        // this breaks the cycle between the names.
        if ((passing & event) != 0) {
            return;
        }
        passing |= event;
        try {
            otherNames.run();
        } finally {
            // Cleared in finally, so an override that throws does not leave the bit set and
            // silence later calls of the event: 8 & ~8 gives 0 again.
            passing &= ~event;
        }
    }
}
