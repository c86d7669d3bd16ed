package unnamed;

/**
 * The fuller ad listener: besides the callbacks of {@link AdLoadListener} it takes the status reports
 * (config, load request, errors with code and message) and the ad events (reward verified...).
 * Every callback does nothing unless overridden; a failure given with a status also reaches
 * {@link #onAdFailed(String)} with its message.
 */
public interface AdErrorListener extends AdLoadListener {

    default void onAdFailed(StatusInfo2 status) {
        onAdFailed(status != null ? status.getMessage() : null);
    }

    default void onAdHide() {
    }

    default void onAdComplete() {
    }

    default void onAdStart() {
    }

    default void onAdReady() {
    }

    default void onAdCompleted() {
    }

    default void onAdRewarded() {
    }

    default void onAdStarted() {
    }

    default void onAdCloseRequest() {
    }

    default void onAdVideoStart() {
    }

    default void onAdPrepareShow() {
    }

    default void onAdConfigured(StatusInfo2 status) {
    }

    default void onAdLoadRequested(StatusInfo2 status) {
    }

    default void onError(StatusInfo2 status) {
    }

    default void onAdError(StatusInfo2 status) {
    }

    default void onAdShowError(StatusInfo2 status) {
    }

    default void onAdRenderFailed(StatusInfo2 status) {
    }

    default void onStatusChanged(StatusInfo2 status) {
    }

    default void onStatusReported(StatusInfo2 status) {
    }

    default void onAdReward(StatusInfo2 status) {
    }

    default void onAdDisplay(StatusInfo2 status) {
    }

    default void onAdEvent(AdEvent event) {
    }

    default void onExtraRewardVerified(AdEvent event) {
    }

    default void onAdRewardEarned(AdEvent event) {
    }
}
