/*
 * Drives an AdLoadController3 through one ad load attempt, keeping all of its state on that
 * controller. The runnable from getLoadTask marks the controller disabled, logs, records whether a
 * loader is ready, and then either schedules a check or posts another load task, depending on
 * useScheduledCheck. The stop, timeout and failure callbacks change the same controller flags and
 * reuse continueLoading to choose the next step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdCallback {

    private final AdLoadController3  controller;

    public AdLoadTask(AdLoadController3 controller) {
        this.controller = controller;
    }

    @Override
    public Runnable getLoadTask() {
        // Each call returns a new runnable, and nothing loads until the caller runs it.
        return () -> loadAd();
    }

    private void loadAd() {
        controller.isDisabled = true;
        DebugLog.infoWithFile(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + controller.log, controller.reversed);
        if (controller.useScheduledCheck) {
            AdLoader bestLoader = controller.findBestLoader();
            // In this branch, readiness means findBestLoader returned a loader; the other branch
            // asks hasAvailableLoader instead.
            controller.hasReadyLoader = bestLoader != null;
            controller.scheduleCheck();
        } else {
            controller.hasReadyLoader = controller.hasAvailableLoader();
            controller.postLoadTask();
        }
    }

    @Override
    public void onPrepare() {
        // Skip
    }

    @Override
    public boolean tryStop() {
        if (controller.delegate != null) {
            controller.delegate.onStop();
        } else {
            controller.fallbackEnabled = true;
            controller.loaded = true;
        }
        // A finished controller is not reported as stopped: loading moves on and false is
        // returned.
        if (controller.isFinished()) {
            continueLoading();
            return false;
        }
        return true;
    }

    @Override
    public void onTimeout() {
        this.controller.isDisabled = true;
        continueLoading();
    }

    @Override
    public void continueLoading() {
        // The ready flag is cleared before the next step, so that step does not see a stale ready
        // state.
        controller.hasReadyLoader = false;
        if (controller.useScheduledCheck) {
            controller.scheduleCheck();
        } else {
            controller.postLoadTask();
        }
    }

    @Override
    public void onFail() {
        // hasFailed lets this path run only once, and a true isChainReady2 skips it as well.
        if (!controller.hasFailed && !controller.isChainReady2()) {
            controller.hasFailed = true;
            DebugLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            controller.scheduleCheck();
        }
    }
}
