package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.IAdComponent;
import com.syvetor.basis.componentprovider.IAdManager;
import com.syvetor.basis.componentprovider.IAdProvider;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.IAdStatus;
import com.syvetor.basis.componentprovider.IAdSourceProvider;
import com.syvetor.basis.componentprovider.IAppProvider;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad module as the app sees it: started limited before the privacy consent (its configuration only, every
 * position blocked) and fully after it ({@link Sdk#init}); makes the slot controllers of the pages' ad requests;
 * tells the app's channel and, once its configuration is built, that it is ready. The pages' ads ({@link AdController})
 * and the web pages' layout ads are made here too.
 */
@Route(path = "/ad/provider/sdk")
public class AdSdkProvider implements IAdProvider, IAdSourceProvider, IAdService, IAppProvider, IAdManager, IAdComponent, IAdStatus {

    private volatile boolean limited = true;
    private final List<Runnable> readyCallbacks = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void setLimited(Context context, boolean limited) {
        this.limited = limited;
    }

    @Override
    public void initLimited(Context context, LaunchConfig launchConfig) {
        SdkBootstrap.getConfig();
        refreshState();
    }

    @Override
    public void initFull(Context context, LaunchConfig launchConfig) {
        if (limited) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        Sdk.init(application, ConfigHolder.newBuilder().setEnabled(DebugConfig.isDebug()).build());
    }

    @Override
    public AdController2 createFeedAd(AdRequest request) {
        return new AdSlotPresenter(request);
    }

    @Override
    public AdController2 createRewardAd(AdRequest request) {
        return new AdSlotPresenter(request);
    }

    @Override
    public AdController2 createAdWorker(AdRequest request) {
        return new AdSlotPresenter(request);
    }

    /** The page's ad of the request, its events told to the callback. */
    @Override
    public AdController createAd(AdRequest request, AdCallback callback) {
        return new AdController(request, new CallbackListener(callback));
    }

    /** A source is valid when it is a registered ad source of the app. */
    @Override
    public boolean isValidSource(String sourceId) {
        return sourceId != null && AdSourceRegistry.getSourceInfo(sourceId) != null;
    }

    @Override
    public AdController2 createAdController(AdRequest request, AdListener listener) {
        request.setAdListener(listener);
        return createAdWorker(request);
    }

    /** A web page's ad that goes into a frame of its own, placed when it is shown ({@link #showAd}). */
    @Override
    public AdController2 createLayoutAdController(Activity activity, JSONObject layout, AdListener listener) {
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setAdKey(layout.optString(StringDecoder.decode(new byte[0], new byte[0])));
        request.setContainer(new FrameLayout(activity));
        request.setAdListener(listener);
        return createAdWorker(request);
    }

    /** Puts the ad's frame over the page, as wide and high as the layout's shares of the screen, and shows it. */
    @Override
    public void showAd(Activity activity, JSONObject layout, AdController2 controller) {
        ViewGroup container = controller.getRequest().getContainer();
        if (container != null && container.getParent() == null) {
            double widthShare = layout.optDouble(StringDecoder.decode(new byte[0], new byte[0]), -1);
            double heightShare = layout.optDouble(StringDecoder.decode(new byte[0], new byte[0]), -1);
            int width = widthShare < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (ScreenUtils.getScreenWidth() * widthShare);
            int height = heightShare < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (ScreenUtils.getScreenHeight() * heightShare);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(container, new FrameLayout.LayoutParams(width, height));
        }
        controller.show(activity);
    }

    /** Tells an {@link AdCallback} the events of an {@link AdController}. */
    private static final class CallbackListener extends AdListener {
        private final AdCallback callback;

        CallbackListener(AdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdShown() {
            callback.onAdShowed();
        }

        @Override
        public void onAdExposed() {
            callback.onAdExposed();
        }

        @Override
        public void onAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onAdSkipped() {
            callback.onAdSkipped();
        }

        @Override
        public void onAdRewarded() {
            callback.onReward();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdDismissed() {
            callback.onAdDismissed();
        }

        @Override
        public void onAdTimeout() {
            callback.onTimeout();
        }

        @Override
        public void onAdError(String message) {
            callback.onAdFailed(message);
        }

        @Override
        public void onAdFailed(StatusInfo statusInfo) {
            callback.onAdShowFailed(statusInfo);
        }
    }

    /** Before the consent no position may show an ad; after it, the positions the global config closes. */
    @Override
    public boolean isAdBlocked(String placementId) {
        if (limited) {
            return true;
        }
        AdConfig8 config = AdConfigCache.loadSourceList();
        return config != null && config.closePositionList != null && config.closePositionList.contains(placementId);
    }

    /** The device id a debug build asks ads for stands as the id the SDK knows the device by. */
    @Override
    public void setTestDeviceId(String deviceId) {
        SdkBootstrap.addUserTag(deviceId);
    }

    /** The code of a request whose ad is ready to show. */
    @Override
    public int getReadyCode() {
        return AdRequestTask.STATUS_READY;
    }

    @Override
    public int getSDKVersionCode() {
        return Sdk.getVersionCode();
    }

    @Override
    public String getSDKVersionName() {
        return Sdk.getVersionName();
    }

    @Override
    public String getChannel() {
        return SdkBootstrap.getAppChannel();
    }

    /** Runs the callbacks waiting for the SDK once its configuration is there. */
    @Override
    public void refreshState() {
        if (!SdkBootstrap.isSdkReady()) {
            return;
        }
        List<Runnable> ready;
        synchronized (readyCallbacks) {
            ready = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (Runnable callback : ready) {
            MainThreadPoster.post(callback);
        }
    }

    @Override
    public void addReadyCallback(Runnable callback) {
        synchronized (readyCallbacks) {
            readyCallbacks.add(callback);
        }
        refreshState();
    }
}
