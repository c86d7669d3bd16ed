package unnamed;

/**
 * Listener an ad page gives to an ad request: loading, showing, clicks, reward, video, close and failures.
 * Every callback does nothing here; a listener overrides the ones it needs.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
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
    }

    public void onAdShown() {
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
    }

    public void onShown() {
    }

    public void onClosed() {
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
    }

    public void onDismiss() {
    }

    public void onFinish() {
    }

    public void onClick() {
    }

    public void onClose() {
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

    public void onAdFailed(String message) {
    }

    public void onAdError(String message) {
    }

    public void onError(String message) {
    }

    public void onFailed(String message) {
    }

    public void onLoadFail(String message) {
    }

    public void onAdFailed(StatusInfo statusInfo) {
    }

    public void onAdError(StatusInfo statusInfo) {
    }

    public void onAdShowFailed(StatusInfo statusInfo) {
    }

    public void onAdStatus(StatusInfo statusInfo) {
    }

    public void onStatusInfo(StatusInfo statusInfo) {
    }

    public void onError(StatusInfo statusInfo) {
    }

    public void onFailed(StatusInfo statusInfo) {
    }

    public void onStateChanged(StatusInfo statusInfo) {
    }

    public void notifyResult(boolean success, String message) {
    }
}
