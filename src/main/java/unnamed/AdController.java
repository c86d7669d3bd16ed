/*
 * Wraps an ad worker from the component manager's ad service and adds a load timeout, debug-mode
 * simulations and a tip or dialog shown when the ad displays. Callers' listeners are wrapped in
 * AdListenerProxy, which forwards callbacks and cancels the pending timeout posted by loadAd when
 * the load succeeds, fails or times out. The timedOut flag links the two: once onTimeout has
 * reported an error, the worker's next error or timeout is swallowed and the flag cleared. The
 * show methods store a tip text or dialog config that the proxy uses up in onAdDisplayed, so they
 * must be set before the worker displays.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController {
    /**
     * Worker created by the ad service in every constructor; all load, show and lifecycle calls go
     * to it.
     */
    private final AdController2 loader;
    /**
     * Stays null after the AdRequest-only constructor until setAdListener runs; the private notify
     * helpers check for that.
     */
    private AdListenerProxy listener;

    /**
     * The no-arg Handler binds to the looper of the thread that builds this object; it carries
     * only the load-timeout runnable, so clearing all its callbacks cancels that timeout.
     */
    private Handler handler = new Handler();

    /**
     * Set by onTimeout after it has already reported an error, so the proxy drops exactly one
     * later error or timeout from the worker and then clears the flag.
     */
    private boolean timedOut = false;

    // 暂存 tip 和 dialog 配置信息，等到 onAdDisplayed 回调时再展示
    private String tipText;
    private Dialog2.Config dialogConfig = null;

    /**
     * Calls the base class and then the caller's listener for every overridden callback, adding
     * timeout bookkeeping and the tip and dialog display.
     */
    public class AdListenerProxy extends AdListener {
        private final AdController2 loader;
        private final AdListener listener;
        public AdListenerProxy(AdController2 adLoader, AdListener delegate) {
            loader = adLoader;
            listener = delegate;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // A finished load cancels the pending timeout so onTimeout cannot report an error
            // afterwards.
            AdController.this.getHandler().removeCallbacksAndMessages(null);
            listener.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }

        @Override
        public void onAdTimeout() {
            super.onAdTimeout();
            AdController.this.getHandler().removeCallbacksAndMessages(null);
            // Trace: loadAd(5000) expires, onTimeout reports an error through this proxy while the
            // flag is still false, then sets it; when the worker later reports its own timeout,
            // this branch clears the flag and hides the duplicate.
            if (AdController.this.isTimedOut()) {
                AdController.this.setTimedOut(false);
                return;
            }
            listener.onAdTimeout();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            listener.onAdExposed();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            listener.onAdClosed();
        }

        @Override
        public void onAdError(String s) {
            super.onAdError(s);
            AdController.this.getHandler().removeCallbacksAndMessages(null);
            // Same one-shot suppression as onAdTimeout; onTimeout calls this method before it sets
            // the flag, so its own error still reaches the caller.
            if (AdController.this.isTimedOut()) {
                AdController.this.setTimedOut(false);
                return;
            }
            listener.onAdError(s);
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            listener.onAdSkipped();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            listener.onAdShown();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            listener.onAdDismissed();
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();
            // 更新广告数量统计
            if (loader.getRequest() != null && loader.getRequest().getPositionId() != null) {
                AppPrefs.INSTANCE.incrementCounterFor(loader.getRequest().getPositionId());
            }

            // 更新 tipBar
            if (!TextUtils.isEmpty(AdController.this.getTipText())) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView adTipView = new AdTipView(topActivity);
                    adTipView.bind(getAdParam().getPositionId(), AdController.this.getTipText(), null);
                    adTipView.show(getAdParam().getPositionId());
                }
                AdController.this.setTipText(null);
            }

            // 更新 dialog
            if (AdController.this.getDialogConfig() != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Dialog2 dialog = new Dialog2(topActivity);
                    dialog.show(AdController.this.getDialogConfig());
                }
                AdController.this.setDialogConfig(null);
            }

            // The caller hears of the display only after the tip and dialog have been handled.
            listener.onAdDisplayed();
        }

        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            listener.onAdRewarded();
        }

        @Override
        public void onAdFailed(StatusInfo errorInfo) {
            super.onAdFailed(errorInfo);
            listener.onAdFailed(errorInfo);
        }
    }

    /**
     * Leaves listener null and registers no proxy; callbacks and timeout handling need
     * setAdListener.
     */
    public AdController(AdRequest adRequest) {
        this.loader = ComponentManager.Companion.getInstance().getAdService().createAdWorker(adRequest);
    }

    public AdController(Context context, String posId, AdListener listener) {
        AdRequest adParam = new AdRequest();
        adParam.setContext(context);
        adParam.setPositionId(posId);
        this.loader = ComponentManager.Companion.getInstance().getAdService().createAdWorker(adParam);
        // The worker gets the proxy, not the raw listener, so timeout cancellation and the tip and
        // dialog run on its callbacks.
        this.listener = new AdListenerProxy(this.loader, listener);
        this.loader.setListener(this.listener);
    }

    public AdController(Context context, String posId, ViewGroup bannerContainer, AdListener listener) {
        AdRequest adParam = new AdRequest();
        adParam.setContext(context);
        adParam.setPositionId(posId);
        adParam.setBannerContainer(bannerContainer);
        this.loader = ComponentManager.Companion.getInstance().getAdService().createAdWorker(adParam);
        this.listener = new AdListenerProxy(this.loader, listener);
        this.loader.setListener(this.listener);
    }

    public AdController(AdRequest adParam, AdListener listener) {
        this.loader = ComponentManager.Companion.getInstance().getAdService().createAdWorker(adParam);
        this.listener = new AdListenerProxy(this.loader, listener);
        this.loader.setListener(this.listener);
    }

    /**
     * Creates a worker and calls show() on it, at once on the calling thread when delayMs is zero
     * or less, otherwise after delayMs on the main thread; no reference to the worker is kept.
     */
    public static void preloadAd(AdRequest adParam, int delayMs) {
        if (delayMs > 0) {
            MainThreadPoster.postDelayed(()->{
                ComponentManager.Companion.getInstance().getAdService().createAdWorker(adParam).show();
            }, delayMs);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdWorker(adParam).show();
        }
    }

    /**
     * Runs on the handler when loadAd's timeout elapses; the error passes through the proxy first
     * and the flag is set after, so the caller gets this error and the worker's next error or
     * timeout is suppressed.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Debug-only: fakes a successful display through the proxy, so the display counter and any
     * stored tip or dialog are handled as for a real ad.
     */
    private void reloadAndShowOnce() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdExposed();
        }
    }

    /**
     * Debug-only: reports a simulated platform error through the proxy.
     */
    private void notifyError() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same simulated display as reloadAndShowOnce, used by showDialog.
     */
    private void reloadAndShowAgain() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdExposed();
        }
    }

    /**
     * Debug-only: reports a simulated timeout through onAdTimeout, so it is dropped if timedOut is
     * still set from an earlier load.
     */
    private void notifyClosed() {
        if (listener != null) {
            listener.onAdTimeout();
        }
    }

    /**
     * Same simulated display, used by showWithTip.
     */
    private void reloadAndShowLater() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdExposed();
        }
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public Handler getHandler() {
        return handler;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public Dialog2.Config getDialogConfig() {
        return dialogConfig;
    }

    public void setDialogConfig(Dialog2.Config dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    /**
     * Returns the worker's request, which the proxy also reads for the position id.
     */
    public AdRequest getAdParam() {
        return this.loader.getRequest();
    }

    public void release() {
        this.loader.release();
    }

    public boolean isLoaded() {
        return this.loader.isLoaded();
    }

    public void pauseAd() {
        this.loader.pause();
    }

    /**
     * Clearing first means an earlier timeout cannot fire during this load.
     */
    public void loadAd(long timeout) {
        handler.removeCallbacksAndMessages(null);
        // In debug mode a MediaStoreProperties value can force a simulated timeout, or the drama
        // debug switch a simulated error, each 2000 ms later; the worker is then not loaded and no
        // timeout is armed.
        if (DebugConfig.isDebugEnabled()) {
            String debugAdError = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugAdError.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 模拟广告平台超时
                MainThreadPoster.postDelayed(()->{
                    notifyClosed();
                }, 2000);
                return;
            }
            if (DramaDebug.isDebugSwitchOn()) {
                // 模拟广告平台广告错误
                MainThreadPoster.postDelayed(()->{
                    notifyError();
                }, 2000);
                return;
            }
        }
        loader.load();
        // Reset before arming the new timer so suppression left from a previous load cannot
        // swallow this load's first error.
        timedOut = false;
        // Example: loadAdWithDefaultTimeout passes 5000; if none of onAdLoaded, onAdError or
        // onAdTimeout reaches the proxy within 5000 ms, onTimeout fires.
        handler.postDelayed(() ->{
            onTimeout();
        }, timeout);
    }

    public void loadAdWithDefaultTimeout() {
        loadAd(5000);
    }

    public void showLoaded() {
        this.loader.showLoaded();
    }

    /**
     * Uses the no-activity show() and does nothing when AppSettings reports the feature disabled.
     */
    public void showIfReady() {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            this.loader.show();
        }
    }

    /**
     * Passes a null tip, which also clears a tip left by an earlier call.
     */
    public void showAd(Activity context) {
        this.showWithTip(context, null);
    }

    public void showWithDialog(Activity context, String tipText, Dialog2.Config config) {
        // A show request cancels any pending load timeout, as the ad is past loading.
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            // A debug property can replace the real show with a simulated display 1 ms later; tip
            // and config are then not stored, so the proxy sees whatever an earlier call left.
            String debugAdDisplay = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugAdDisplay.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 模拟广告平台广告展示成功
                MainThreadPoster.postDelayed(()->{
                    reloadAndShowOnce();
                }, 1);
                return;
            }
        }
        // Stored before show so they are in place when the worker calls onAdDisplayed; a null
        // config means no dialog.
        this.setTipText(tipText);
        this.setDialogConfig(config);
        this.loader.show(context);
    }

    public void showDialog(Activity context, String dialogTitle) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String debugAdDisplay = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugAdDisplay.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 模拟广告平台广告展示成功
                MainThreadPoster.postDelayed(()->{
                    reloadAndShowAgain();
                }, 1);
                return;
            }
        }
        // The config is stored before its fields are set; since the same instance is stored, the
        // proxy still sees duration and content when it shows the dialog.
        Dialog2.Config dialogBuilder = new Dialog2.Config();
        this.setDialogConfig(dialogBuilder);
        dialogBuilder.duration = -1;
        dialogBuilder.content = dialogTitle;
        this.loader.show(context);
    }

    public void showWithTip(Activity context, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String debugAdDisplay = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugAdDisplay.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 模拟广告平台广告展示成功
                MainThreadPoster.postDelayed(()->{
                    reloadAndShowLater();
                }, 1);
                return;
            }
        }
        // Only the tip is replaced; a dialog config stored by an earlier call stays and is shown
        // too.
        this.setTipText(tipText);
        this.loader.show(context);
    }

    public void closeAd() {
        this.loader.close();
    }

    /**
     * Returns the same worker AdSource as getAdInfo and getProvider.
     */
    public AdSource getAdConfig() {
        return this.loader.getAdSource();
    }

    /** What is known of the loaded ad (source id, eCPM...). */
    public AdSource getAdInfo() {
        return this.loader.getAdSource();
    }

    /** The ad source (network) the ad comes from. */
    public AdSource getProvider() {
        return this.loader.getAdSource();
    }

    /** Readies a new load: no timeout pending from an earlier one. */
    public void init() {
        // Does the reset half of loadAd without loading or arming a timer.
        handler.removeCallbacksAndMessages(null);
        timedOut = false;
    }

    /**
     * Loads without the timeout or debug simulations that loadAd adds.
     */
    public void load() {
        this.loader.load();
    }

    /** Before the ad shows, the load's timeout no longer applies. */
    public void prepareShow() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows directly, storing no tip or dialog and leaving any pending timeout armed.
     */
    public void show(Activity activity) {
        this.loader.show(activity);
    }

    public void close() {
        this.loader.close();
    }

    public void destroy() {
        this.loader.destroy();
    }

    /**
     * Returns the proxy, not the listener the caller passed in.
     */
    public AdListener getAdListener() {
        return this.listener;
    }

    // 全屏广告按钮位置 (FullScreenAdConstant), 由解锁流程按运营方式设置
    private int fullScreenAdButtonPosition;

    public void setFullScreenAd(int buttonPosition) {
        this.fullScreenAdButtonPosition = buttonPosition;
    }

    public int getFullScreenAd() {
        return this.fullScreenAdButtonPosition;
    }

    /**
     * Unlike the constructors, registers the proxy on the worker's request through addListener
     * instead of setListener, and replaces the proxy the private notify helpers use.
     */
    public void setAdListener(AdListener listener) {
        this.listener = new AdListenerProxy(this.loader, listener);
        this.loader.getRequest().addListener(this.listener);
    }
}
