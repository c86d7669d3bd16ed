package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class SettingsRecord extends BaseAdConfig {
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;
    public static final int ORDER_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int NONE = -1;
    public static final int STEP_TWO = 2;
    public static final int ORDER_THREE = 3;
    public static final int KIND_ZERO = 0;
    public static final int ORDER_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int ORDER_FOUR = 4;
    public static final int STEP_ONE = 1;
    public static final String TEXT_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FOURTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FIFTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_SIXTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_SEVENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_EIGHTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_NINTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_TENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ELEVENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_TWELFTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_THIRTEENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FOURTEENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FIFTEENTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double baseEcpm;
    private String sourceId;
    private String sourceName;
    private String traceId;
    private String adSourceType;
    private Long requestTimestamp;
    private int retryCount;
    private long requestDuration;
    private String placementId;
    private String sdkVersion;
    private String appVersion;
    private String networkType;
    private double floorPrice;
    private boolean bidding;
    private String requestId;
    private String adUnitId;
    private String errorMessage;
    private Boolean hitCache;
    private Double expectedEcpm;
    private String adSourceName;
    private String extraInfo;
    private boolean preloaded;
    private Double actualEcpm;
    private int priority;
    private String sceneName;
    private String predictId;
    private String groupId;
    private String adStyle;
    private String materialType;
    private boolean shown;
    private int errorCode;
    private double winPrice;
    private long startUptime;
    private String packageName;
    private String channel;
    private JSONObject extraJson;
    private int bidType;
    private String bucketId;
    private String strategyVersion;
    private String dataSource;
    private long loadCost;
    private int adCount;
    private String adTitle;
    private String sourceRequestId;
    private boolean configFromCache;
    private String loadMode;
    private String adDescription;
    private String adIcon;
    private String userTag;
    private int loadIndex;
    private int tierIndex;
    private String abTestId;
    private int cacheCount;
    private int failCount;
    private Boolean fromCache;
    private String renderType;
    private String templateId;
    private int sourceCount;
    private int showCount;
    private String creativeId;
    private String landingPage;
    private String appName;
    private String appPackage;
    private String sessionId;
    private String resultCode;
    private long showTime;
    private String clickId;
    private String stgName;
    private long clickTime;
    private String reason;
    private List<String> tags;
    private String vendorName;
    private int sdkType;
    private String adFormat;
    private String adLabel;
    private int timeout;
    private String cacheKey;
    private String adSource;
    private int parallelCount;
    private String ecpmLevel;
    private String bidResult;
    private boolean usePresetCache;
    private int adStatus;
    private boolean clicked;
    @Deprecated
    private String legacyId;
    private String positionTag;
    private int autoStrategyType;
    private List<String> sourceList;
    private String requestSource;
    private int waterfallSize;
    private boolean timedOut;
    private String orderId;
    private double revenue;
    private String closeReason;
    private Boolean winner;
    private long cacheExpireTime;
    private String errorDetail;
    private long finishTime;
    private long fillTime = -1L;
    private double bidEcpm = -1.0;
    private double thresholdEcpm = -1.0;
    private double secondPrice = -1.0;
    private double lossPrice = -1.0;
    private int loadedCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rank = -1;
    private int sourceIndex = -1;
    private Boolean limited = null;
    private boolean logTiming = DeviceInfo.logTiming();

    public static SettingsRecord fromPositionConfig(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsRecord record = new SettingsRecord();
        record.setCpAdPosId(bean.getCpAdPosId());
        record.setVAdPosId(bean.getVAdPosId());
        record.setVadPosName(bean.getVadPosName());
        record.setAdPosName(bean.getAdPosName());
        record.setAdPositionType(bean.getAdPositionType());
        record.setAdPositionTypeName(bean.getAdPositionTypeName());
        record.setStgId(bean.getStgId());
        record.setStgName(bean.getStgName());
        record.setCrowdId(bean.getCrowdId());
        record.setModuleId(bean.getModuleId());
        record.setModuleName(bean.getModuleName());
        record.setEcpmLimit(bean.getEcpmLimit());
        record.setShowLimit(bean.getShowLimit());
        record.setConfigFromCache(bean.isConfigFromCache());
        record.setUsePresetCache(bean.isUsePresetCache());
        record.setUseLocalStgReason(bean.getUseLocalStgReason());
        record.setAlgStrategy(bean.isAlgStrategy());
        record.setPredictEcpmMap(bean.getPredictEcpmMap());
        record.setPredictId(bean.getPredictId());
        record.setAutoStrategyType(bean.getAutoStrategyType());
        record.setStrategyType(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public int getAdStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        int adStatus = this.adStatus;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatus;
    }

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = this.sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setBidType(int bidType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidType = bidType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getBidEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = bidEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getSceneName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = sceneName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setWinner(Boolean winner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.winner = winner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOrderId(String orderId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.orderId = orderId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShowCount(int showCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.showCount = showCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    public int getSourceCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int sourceCount = this.sourceCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceCount;
    }

    public int getLoadIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int loadIndex = this.loadIndex;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadIndex;
    }

    public void setSourceRequestId(String sourceRequestId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceRequestId = sourceRequestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getFromCache() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean fromCache = this.fromCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fromCache;
    }

    public JSONObject getExtraJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extraJson;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public long getElapsedSinceStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setFillTime(long fillTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fillTime = fillTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    public void setPredictId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        predictId = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorDetail(String errorDetail) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorDetail = errorDetail;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setAdSource(String adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getWinner() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean winner = this.winner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return winner;
    }

    public void setExtraInfo(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        extraInfo = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLoadMode() {
        long currentTimeMillis = System.currentTimeMillis();
        String loadMode = this.loadMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadMode;
    }

    public void setTraceId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        traceId = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpectedEcpm(Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        expectedEcpm = d;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRenderType() {
        long currentTimeMillis = System.currentTimeMillis();
        String renderType = this.renderType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderType;
    }
}
