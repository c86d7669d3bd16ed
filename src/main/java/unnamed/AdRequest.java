package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What a page asks an ad for: where it is shown (the position / placement id, under its several
 * names), the context or activity, the container it goes into, the listener told of its events,
 * and the options of the load.
 */
public class AdRequest {

    private Context context;
    private Activity activity;
    private String positionId;
    private ViewGroup container;
    private AdListener listener;
    private AdViewFactory viewCreator;
    private boolean preloadMode;
    private boolean enabled;
    private boolean ready;
    private boolean processing;
    private boolean backKeyEnabled;
    private boolean horizontalScreen;
    private boolean enforceCooldown;
    private boolean allowFinished;
    private boolean needSkip;
    private String extra;
    private String timestamp;
    private String thirdPartyId;
    private String thirdPositionId;
    private AdLoader preferredLoader;

    public Context getContext() {
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            this.context = activity;
        }
    }

    /** Takes the activity the ad is shown in. */
    public void setDataOf(Activity activity) {
        setActivity(activity);
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPlacementId() {
        return positionId;
    }

    public String getPlacement() {
        return positionId;
    }

    public void setPlacement(String placement) {
        this.positionId = placement;
    }

    public void setAdPosition(String position) {
        this.positionId = position;
    }

    public void setSlotId(String slotId) {
        this.positionId = slotId;
    }

    public void setType(String type) {
        this.positionId = type;
    }

    public void setAdKey(String adKey) {
        this.positionId = adKey;
    }

    /** The id the ad is reported under: its position id. */
    public String getAdId() {
        return positionId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The given listener becomes the one told of this request's ad events. */
    public void addListener(AdListener listener) {
        this.listener = listener;
    }

    public AdViewFactory getViewCreator() {
        return viewCreator;
    }

    public void setPreloadMode(boolean preloadMode) {
        this.preloadMode = preloadMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getReady() {
        return ready;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isBackKeyEnabled() {
        return backKeyEnabled;
    }

    public boolean isHorizontalScreen() {
        return horizontalScreen;
    }

    public boolean isEnforceCooldown() {
        return enforceCooldown;
    }

    public boolean isAllowFinished() {
        return allowFinished;
    }

    /** Whether the user may skip the ad when it is shown. */
    public void setNeedSkip(boolean needSkip) {
        this.needSkip = needSkip;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The tag the ad's events carry: the extra given with the request. */
    public String getTag() {
        return extra;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getThirdPositionId() {
        return thirdPositionId;
    }

    public AdLoader getPreferredLoader() {
        return preferredLoader;
    }
}
