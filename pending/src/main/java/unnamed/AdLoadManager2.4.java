package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** @noinspection ALL */
public class AdLoadManager2 {

    private static final int FLAG_BIT_2 = 2;
    private final String adUnit;
    private static final int FLAG_BIT_1 = 1;
    private boolean hasPendingLoad;
    private String logTag;
    private int stateFlags = 0;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private AdWaterfall activeRequest;
    private int retryCount;
    private boolean fromCache;
    private String adSlotId;
    private Context appContext;
    private final String positionId;
    private String cacheKey;
    private final AdRequestTask reporter;
    private long lastRequestUptime;
    private AdListener3 adCallback2;
    private AdSlotState adCallback;
    private long cacheTime;
    private long expireTime;
    private static final int FLAG_BIT_4 = 4;
    private static final int BUFFER_LIMIT = 2048;
    private final AtomicBoolean loadingFlag;
    private static final int BUFFER_SIZE_MEDIUM = 1024;
    private static final int RETRY_LIMIT = 16;
    /** @noinspection unused */
    private LabelHolder adStrategy;
    /** 广告回调监听器 */
    private CompositeAdListener adListener;
    private DataRecord callbackHolder;
    private AdLoader currentLoader;
    private BottomAdPoolItemHolder loaderListener;
    /** @noinspection unused*/
    private List<AdListener4> adLoadListeners = new CopyOnWriteArrayList<>();
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5 * 1000;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private void loadWithConfig(PositionConfigBean confirmedBean, AdLoader currentLoader, String label) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheSettings params = new CacheSettings();
        params.setPageStore(this);
        params.setUrl(positionId);
        params.setCallback(adListener);
        params.setContext(appContext);
        params.setSource(adCallback);
        params.setTag(confirmedBean.getStgId());
        params.setSize(confirmedBean.getAdPositionType());
        params.setLabel(label);
        params.setPriority(currentLoader.getPriority() == 0 ? 0 : 1);

        AdLoadManager2 pageStore = currentLoader.getAdLoadManager();
        if(pageStore != null) {
            pageStore.hasPendingLoad = true;
            if (pageStore.hasFlag4() || pageStore.isFailed()) {
                if (pageStore.isFailed()) {
                    currentLoader.getStatistics().setModuleId(confirmedBean.getModuleId());
                    currentLoader.getStatistics().setModuleName(confirmedBean.getModuleName());
                    currentLoader.getStatistics().setAdPosName(confirmedBean.getAdPosName());
                    currentLoader.getStatistics().setAdPositionType(confirmedBean.getAdPositionType());
                    currentLoader.getStatistics().setAdPositionTypeName(confirmedBean.getAdPositionTypeName());
                }
            }else {
                if (confirmedBean.isLocalCacheConfig()) {
                    currentLoader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else {
                    currentLoader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        activeRequest = ChainedAdLoader2.create(params, currentLoader);
        hasPendingLoad = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadStatus());

        reporter.applyStrategyMode(confirmedBean);
        activeRequest.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchResult() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            this.deliverResult();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadLocalCache(PositionConfigBean confirmedBean, AdLoader currentLoader) {
        long currentTimeMillis = System.currentTimeMillis();

        CacheSettings params = new CacheSettings();
        params.setPageStore(this);
        params.setUrl(positionId);
        params.setCallback(adListener);
        params.setContext(appContext);
        params.setSource(adCallback);
        params.setTag(confirmedBean.getStgId());
        params.setSize(confirmedBean.getAdPositionType());
        params.setPriority(currentLoader.getPriority() == 0 ? 0 : 1);
        params.setLabel(currentLoader.getLabel());

        activeRequest = ChainedAdLoader2.create(params, currentLoader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadStatus());

        reporter.applyLocalCacheMode(confirmedBean);
        activeRequest.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            this.runLoadAd();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setSlotId(AdLoadManager2 manager, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.cacheKey = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener3 getAdCallback(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 callback = manager.adCallback2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdRequestTask getReporter(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestTask requestTask = manager.reporter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTask;
    }

    private void reportChainStatus(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall current = activeRequest;
        boolean showRequest = current instanceof AdLoadController3;
        boolean hasNormalChain = false;
        boolean isHighEcpmChain = false;

        // walk the chain until both kinds of level have been seen
        while(current != null) {
            if (current.getLevel() < 2) {
                if (!isHighEcpmChain) {
                    isHighEcpmChain = true;
                }
            } else if (!hasNormalChain) {
                hasNormalChain = true;
            }

            if (isHighEcpmChain && hasNormalChain) {
                break;
            }
            current = current.getNext();
        }

        String status = hasNormalChain
                ? showRequest
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})
                : showRequest
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});

        getOrCreateSlot(slotId).setLabel(status);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem != null) {
            String slotId = SlotManager6.getSessionId();
            this.getOrCreateSlot(slotId).setTimeout(expireTime);
            if(highEcpmItem.isSuccess()){
                AdFailureCallback adFailureCallback = new AdFailureCallback(this, slotId);
                adFailureCallback.onPositionConfigReady(highEcpmItem);
            }else {
                AdFailureCallback adFailureCallback = new AdFailureCallback(this, slotId);
                adFailureCallback.onStatus(-1, highEcpmItem.errorMsg);
            }
        } else if (this.adListener != null) {
            this.adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isFromCache(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cached = manager.fromCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public static String getPositionId(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = manager.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void loadFromLocalConfig(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadLocalCache(bean, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeCompletion(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.stop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unregisterListener() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadingFlag.compareAndSet(true, false);
        if (!this.fromCache) {
            AdLoadCoordinator.getInstance().failRequests(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startLoadWithSource(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader, String label) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadWithConfig(bean, loader, label);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean confirmedBean, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsRecord record = new SettingsRecord();
        AdSlotState slotState = adCallback;
        if (slotState != null) {
            record.setPlacementId(slotState.getPlacementId());
            record.setPositionId(positionId);
            record.setCategory(adCallback.getPlacementId());
            record.setPayload(adCallback.getJsonData());
        }

        if(confirmedBean == null){
            confirmedBean = AdConfigCache.getPositionConfig(positionId);
        }

        if (confirmedBean != null) {
            record.setCpAdPosId(confirmedBean.getCpAdPosId());
            record.setVAdPosId(confirmedBean.getVAdPosId());
            record.setVadPosName(confirmedBean.getVadPosName());
            record.setAdPosName(confirmedBean.getAdPosName());
            record.setAdPositionType(confirmedBean.getAdPositionType());
            record.setAdPositionTypeName(confirmedBean.getAdPositionTypeName());
            record.setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            record.setTag2(String.valueOf(retryCount));
            record.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setStgId(confirmedBean.getStgId());
            record.setAuthor(confirmedBean.getStgName());
            record.setPath(confirmedBean.getCrowdId());
            record.setSummary2(confirmedBean.getModuleId());
            record.setNote(confirmedBean.getModuleName());
            record.setMaxRetries(confirmedBean.getEcpmLimit());
            record.setAdSlotId(adSlotId);
        }

        SlotManager6.sendReport(record, this.getConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRequestResult(StatusInfo2 result) {
        long currentTimeMillis = System.currentTimeMillis();
        this.reporter.onLoadResult(this, getAvailableLoader(), result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags |= flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportState(SettingsRecord record, NetworkResponse2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setPredictIdList(response.getAuthToken());
        if (this.hasFlag4()) {
            record.setAdsPosCount(3);
        } else if (this.isFailed()) {
            record.setAdsPosCount(4);
        } else if (!this.checkLoadedFlag() && !isRetryFlagSet()) {
            record.setAdsPosCount(0);
        } else if (this.isRetryPending()) {
            record.setAdsPosCount(1);
        } else if (this.hasFlag512()) {
            record.setAdsPosCount(2);
        } else if (this.hasFlag2048()) {
            record.setAdsPosCount(2);
        } else {
            record.setAdsPosCount(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void onResultReceived(AdLoadManager2 manager, StatusInfo2 result) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.runAsync(result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdWaterfall getAdChain(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall chain = manager.activeRequest;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }
}
