package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAdProvider;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.IAdSourceProvider;
import com.syvetor.basis.componentprovider.IAppProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad module as the app sees it: started limited before the privacy consent (its configuration only, every
 * position blocked) and fully after it ({@link Sdk#init}); makes the slot controllers of the pages' ad requests;
 * tells the app's channel and, once its configuration is built, that it is ready.
 */
@Route(path = "/ad/provider/sdk")
public class AdSdkProvider implements IAdProvider, IAdSourceProvider, IAdService, IAppProvider {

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
