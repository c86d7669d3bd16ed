package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Members declared in other parts of this class that are used here:
 *
 *   private void handleTimeout(AdLoader loader)
 *   private void showAd(Activity activity, int mode)
 *   private AdLoader selectBestLoader()
 *   private void requestAd()
 *   private void addFlag(int flag)
 *   private boolean hasFlag(int flag)
 *   private void resetFlags()
 *   public String getPositionKey()
 *   public String getPlacementId()
 *   public String getRetryCount()
 *   public boolean isFailed()
 *   public String getPositionId()
 *   public Settings2 getOrCreateSlot(String key)
 *   public boolean isBidBelowLimit(PositionConfigBean bean, AdLoader loader)
 *   public boolean isFlag1024()
 *   public String getRequestCountString()
 */
public class AdLoadManager2 {
    private Context appContext;
    private AdSlotState adCallback;
    private final String positionId;
    private AdFailCallback adCallback2;
    private boolean fromCache;
    private int retryCount;
    private int stateFlags = 0;
    private AdConfig activeRequest;
    private final AdRequestTask reporter;
    private boolean adShowing = false;
    private AdLoader currentLoader;
    private boolean hasPendingLoad;
    public String adPosition;
    private AdSource2 adDisplayer;
    private AdLoader cachedLoader = null;
    private StringBuilder logBuffer;
    private String logTag;
    private DataRecord callbackHolder;

    public int getChainLength() {
        long startTime = System.currentTimeMillis();
        AdConfig current = activeRequest;
        if (current instanceof AdLoadController3) {
            current = ((AdLoadController3) current).getNextAdapter();
        }
        int count = 0;
        while (current != null) {
            current = current.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean hasFlag128() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetState2() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(32);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = getAvailableLoader() != null && getAvailableLoader().isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Deprecated
    public void notifyStatus() {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap.isDebugMode()) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.onRequestFailed(adCallback != null ? adCallback.getPlacementId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCountFor(String key) {
        long startTime = System.currentTimeMillis();
        int size = getOrCreateSlot(key).getSize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void startLoad(Activity activity, int mode, AdSlotState slot) {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            this.adCallback = slot;
        }
        HandlerUtils.runOnMainThread(() -> showAd(activity, mode));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAdPending() {
        long startTime = System.currentTimeMillis();
        if (activeRequest != null) {
            if (activeRequest.isBidding()) {
                boolean pending = !isBidBelowLimit(null, getAvailableLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pending;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public NetworkResponse2 getConfig() {
        long startTime = System.currentTimeMillis();
        NetworkResponse2 response = reporter.getState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlag(1);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadForActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValueFor(String key, int value) {
        long startTime = System.currentTimeMillis();
        getOrCreateSlot(key).setLevel(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyLoader() {
        long startTime = System.currentTimeMillis();
        handleTimeout(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        DataRecord record = callbackHolder;
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616380L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = record.getScore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void resetStateMode2() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        buildPositionInfo().addLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag2048() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void clearPending() {
        long startTime = System.currentTimeMillis();
        addFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSource2 buildPositionInfo() {
        long startTime = System.currentTimeMillis();
        if (adDisplayer != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adDisplayer;
        }
        if (isFailed()) {
            adDisplayer = AdLoaderPool.createReSource(adPosition);
        } else if (isFlag1024()) {
            adDisplayer = AdLoaderPool.createOeCatalog(adPosition);
        } else {
            adDisplayer = AdLoaderPool.createQeSource(adPosition);
        }
        AdSource2 created = adDisplayer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    public AdConfig6 getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            AdConfig6 config = loader.getAdConfig();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isPositionEnabled(String key) {
        long startTime = System.currentTimeMillis();
        boolean visible = getOrCreateSlot(key).getVisible();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public AdLoader getAvailableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;
        if (activeRequest != null) {
            loader = activeRequest.takeFirstLoader();
        }
        if (loader != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + activeRequest.getPlacementId());
        }
        if (adShowing && (loader == null || loader.isExpired())) {
            loader = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean hasFlag4() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTextBuffer() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getCounterString() {
        long startTime = System.currentTimeMillis();
        String counter = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    public void setEnabledFor(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateSlot(key).getHandler().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        boolean autoLoad = hasPendingLoad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoLoad;
    }

    public AdLoader createBestLoader(boolean includeRe, boolean flag) {
        long startTime = System.currentTimeMillis();
        String posId = getPositionId();
        String requestCount = getRequestCountString();
        String counter = getCounterString();
        String retryText = getRetryCount();
        // Collect a candidate from each pool and take the first one after sorting
        List loaders = new ArrayList<>();
        if (includeRe) {
            loaders.add(AdLoaderPool.getReProvider().createReLoader(requestCount, flag));
        }
        loaders.add(AdLoaderPool.getNeProvider().createNeLoader(counter, getPlacementId(), getPositionKey(), flag));
        loaders.add(AdLoaderPool.getQeProvider().createQeLoader(posId, flag));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        if (BottomAdPoolManager.getInstance().isBottomAdEnabled(positionId, bean)) {
            loaders.add(AdLoaderPool.getOeProvider().createOeLoader(retryText));
        }
        Collections.sort(loaders, new AdLoaderComparator());
        AdLoader best = (AdLoader) loaders.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

}
