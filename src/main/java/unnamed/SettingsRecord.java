/*
 * Holds one ad-position record: a large set of plain fields about strategy, position, bidding and
 * timing. The record is filled field by field through setters, or in one step from a
 * PositionConfigBean by fromPositionConfig. Many accessors read or write a field whose name
 * differs from their own, so a getter pairs with whichever setter writes the same field: setScale
 * with getRatio, setTitle3 with getExcerpt, setCategory with getOwner. Several getters derive
 * durations from two stored times and clamp them at zero. equals and hashCode walk the same
 * getters in the same order, so the two must change together.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Extends AdInfoBase, and equals and hashCode fold in the base class's results before this class's
 * own fields, so a change in the base class alters both. The field groups below declare many
 * look-alike names that are separate storage, such as cacheKey and cacheKey2, priority and
 * priority2, or count and count3. Check which field an accessor touches before relying on a getter
 * and setter pair.
 */
public class SettingsRecord extends AdInfoBase {
    /**
     * Public int codes grouped by prefix. The same small numbers recur across prefixes (STATE_TWO,
     * LEVEL_TWO, KIND_TWO and ORDER_TWO are all 2), so a stored value only has meaning together
     * with the group a caller compares it against.
     */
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
    /**
     * -1, the same value as NO_VALUE and STATE_UNSET declared further down.
     */
    public static final int NONE = -1;
    public static final int STEP_TWO = 2;
    public static final int ORDER_THREE = 3;
    public static final int KIND_ZERO = 0;
    public static final int ORDER_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int ORDER_FOUR = 4;
    public static final int STEP_ONE = 1;
    /**
     * Each TEXT_ constant is computed once by StringDecoder.decode while the class is being
     * initialized. If decode threw, the first use of SettingsRecord would fail with an
     * initialization error rather than at the point of use.
     */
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
    /**
     * Fields in this block that have no initializer start at the Java defaults: 0 or 0.0 for
     * numbers, false for booleans, and null for strings, boxed values, lists and JSON.
     */
    private double baseEcpm;
    private String sourceId;
    private String sourceName;
    private String traceId;
    private String adSourceType;
    /**
     * Boxed Long, so null keeps an unset request time apart from a stored 0.
     */
    private Long requestTimestamp;

    /**
     * Explicitly 0. setRetryCount stores its argument into adPosIndex, which getIndex returns,
     * rather than into this field.
     */
    private int retryCount = 0;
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
    /**
     * Boxed Boolean with three states: null while never set, otherwise TRUE or FALSE.
     */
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
    /**
     * Written by setLoadStartTime. getElapsedSinceStart and getStartElapsed subtract it from
     * SystemClock.uptimeMillis, so it must hold an uptime reading, not wall-clock time; a
     * wall-clock value would be far ahead of uptime and the clamped result would stay at 0.
     */
    private long startUptime;
    private String packageName;
    private String channel;
    /**
     * Written by setPayload and returned by getExtraJson as the same object. Changes made through
     * any reference to it are seen here and by equals, hashCode and toString.
     */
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
    /**
     * The list given to setTags is kept by reference. getTags returns it, and equals and hashCode
     * go through List.equals and List.hashCode over its elements in order.
     */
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
    /**
     * Deprecated and distinct from legacyKey, which setLegacyName writes and getAlias reads.
     */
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
    /**
     * Starts at -1 rather than 0 and keeps that value until setFillTime runs.
     */
    private long fillTime = -1L;
    /**
     * These four eCPM-style doubles start at -1.0 instead of 0.0.
     */
    private double bidEcpm = -1.0;
    private double thresholdEcpm = -1.0;
    private double secondPrice = -1.0;
    private double lossPrice = -1.0;
    private int loadedCount = 0;
    /**
     * Integer.MAX_VALUE until setEcpmLimit stores a limit; fromPositionConfig calls it with the
     * bean's value.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * -1 until setRank runs. It takes part in equals, hashCode and toString.
     */
    private int rank = -1;
    /**
     * Starts at -1 like rank.
     */
    private int sourceIndex = -1;
    /**
     * Boxed and explicitly null, so it can hold three states.
     */
    private Boolean limited = null;
    /**
     * Evaluated once per instance, at construction, by DeviceInfo.logTiming. A later change in
     * what that call returns does not reach records that already exist.
     */
    private boolean logTiming = DeviceInfo.logTiming();

    /**
     * Builds a new record from a position configuration bean by passing each bean value through
     * this class's own setters. Nothing else is set, so every other field keeps its declared
     * default. A null bean throws NullPointerException at the first getter call. The bean is only
     * read, never changed.
     */
    public static SettingsRecord fromPositionConfig(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsRecord record = new SettingsRecord();
        // The identifiers and names are copied first. Order among these calls does not matter,
        // because each setter writes only its own field and none reads another field.
        record.setCpAdPosId(bean.getCpAdPosId());
        record.setVAdPosId(bean.getVAdPosId());
        record.setVadPosName(bean.getVadPosName());
        record.setAdPosName(bean.getAdPosName());
        // Goes through the timed int setter. getAdPositionType reads it back, and equals and
        // hashCode both use it.
        record.setAdPositionType(bean.getAdPositionType());
        record.setAdPositionTypeName(bean.getAdPositionTypeName());
        // Stored in stgId, which getStrategyId returns.
        record.setStgId(bean.getStgId());
        record.setStgName(bean.getStgName());
        // The crowd id lands in groupId, which getGroupId reads back.
        record.setCrowdId(bean.getCrowdId());
        record.setModuleId(bean.getModuleId());
        record.setModuleName(bean.getModuleName());
        // Replaces the Integer.MAX_VALUE default of ecpmLimit with the bean's limit.
        record.setEcpmLimit(bean.getEcpmLimit());
        // Stored in showLimit. getShowLimitValue returns it, and equals compares it first among
        // this class's own fields.
        record.setShowLimit(bean.getShowLimit());
        record.setConfigFromCache(bean.isConfigFromCache());
        record.setUsePresetCache(bean.isUsePresetCache());
        // Stored in localStgReason, which getUseLocalStgReason returns and equals compares.
        record.setUseLocalStgReason(bean.getUseLocalStgReason());
        record.setAlgStrategy(bean.isAlgStrategy());
        // The map itself is not kept. serializeMap flattens it into the alias2 string at once, so
        // later changes to the bean's map do not show up in this record. A null map leaves alias2
        // empty.
        record.setPredictEcpmMap(bean.getPredictEcpmMap());
        record.setPredictId(bean.getPredictId());
        // The same bean value is written twice, into autoStrategyType and into strategyType, so
        // both fields agree right after construction.
        record.setAutoStrategyType(bean.getAutoStrategyType());
        record.setStrategyType(bean.getAutoStrategyType());
        // Wall-clock milliseconds spent in the factory. The print fires only when the difference
        // exceeds the fixed threshold, and the returned record does not depend on it.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A new object that nothing else holds yet, so the caller owns it.
        return record;
    }

    /**
     * Returns adStatus, which stays 0 until written. The timing around the read does not touch the
     * value.
     */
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

    /**
     * Returns sessionId as stored by setSessionId. The same value takes part in equals, hashCode
     * and toString.
     */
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

    /**
     * Stores bidType. The timing check after the write only prints and never changes state.
     */
    public void setBidType(int bidType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidType = bidType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidEcpm, which starts at -1.0 rather than 0.0.
     */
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

    /**
     * Returns sceneName unchanged, or null when it was never assigned.
     */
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

    /**
     * Stores the boxed flag as given. null is kept and read back unchanged by getWinner.
     */
    public void setWinner(Boolean winner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.winner = winner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores orderId. Timing is measured around the single assignment.
     */
    public void setOrderId(String orderId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.orderId = orderId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId, which setPlacementId writes near the end of the class.
     */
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

    /**
     * sessionId is compared in equals and hashed in hashCode. A record held in a hash-based set or
     * used as a map key should not be changed this way while stored there.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores showCount without any range check, so negative counts are kept as given.
     */
    public void setShowCount(int showCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.showCount = showCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType. fromPositionConfig sets it from the bean, and the bean's value
     * also goes into strategyType.
     */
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

    /**
     * Returns sourceCount, which is 0 until assigned.
     */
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

    /**
     * Returns loadIndex, which is 0 until assigned.
     */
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

    /**
     * Stores sourceRequestId as given, including null.
     */
    public void setSourceRequestId(String sourceRequestId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceRequestId = sourceRequestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed Boolean, null when nothing was stored. Unboxing the result without a check can throw
     * NullPointerException.
     */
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

    /**
     * Returns the stored JSONObject itself, not a copy, so edits by the caller change this record.
     * setPayload writes the field.
     */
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

    /**
     * Milliseconds on the uptime clock since the load start that setLoadStartTime recorded.
     * startUptime is the only state it reads besides SystemClock.uptimeMillis.
     */
    public long getElapsedSinceStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // A start of 0 or below means no start was recorded. The method answers 0 instead of
        // returning the whole uptime since boot.
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Clamped at 0, so a start later than now gives 0. Example: start 5000 at uptime 8200
        // gives 3200; start 9000 at uptime 8200 gives max(0, -800) = 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Overwrites the -1 default of fillTime with the given value, negative values included.
     */
    public void setFillTime(long fillTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fillTime = fillTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rank, which is -1 until setRank runs.
     */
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

    /**
     * Stores predictId. fromPositionConfig calls this with the bean's predict id.
     */
    public void setPredictId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        predictId = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores errorDetail as given, including null.
     */
    public void setErrorDetail(String errorDetail) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorDetail = errorDetail;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same computation on the same startUptime field as getElapsedSinceStart, so both return
     * the same value when called at the same uptime.
     */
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
        // Example: startUptime 1000 at uptime 1450 gives 450.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores adSource. This is a different field from adSourceName, which getAdSourceName reads.
     */
    public void setAdSource(String adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed and may be null when setWinner was never called or was given null.
     */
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

    /**
     * Writes extraInfo, the same field setHost2 writes and getHost returns. Whichever of the two
     * setters ran last decides what getHost returns.
     */
    public void setExtraInfo(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        extraInfo = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns loadMode, or null when it was never assigned.
     */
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

    /**
     * Stores traceId as given.
     */
    public void setTraceId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        traceId = s;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed, so null is allowed and is stored as null.
     */
    public void setExpectedEcpm(Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        expectedEcpm = d;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns renderType, or null when it was never assigned.
     */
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

    /**
     * Further public codes. MODE_NONE shares the value 0 with the other zero-valued constants.
     */
    public final static int LEVEL_MEDIUM = 2;

    public final static int MODE_NONE = 0;

    /**
     * Computed once by StringDecoder.decode while the class is being initialized.
     */
    public final static String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written by setWeight. getWeight returns the separate boxed discount field.
     */
    private double weight;

    private String name;

    private String body;

    private String note;

    private String hint;

    /**
     * Read by both getScore and getEcpmThreshold, and written by setEcpmThreshold.
     */
    private double ecpmThreshold;

    private boolean locked;

    private String region;

    private String ecpmUnit;

 // 缓存Key

    private Boolean enabled = null;

    /**
     * Boxed Double returned by getWeight, so getWeight can return null.
     */
    private Double discount;

    private String alias;

    private String checksum;

    /**
     * Boxed, written by setPrice and returned by getPrice; null stays null.
     */
    private Double price;

    /**
     * Read by both getLevel and getRowCount, so those two always return the same number.
     */
    private int level;

    private String subtitle;

    private String category;

    private String title;

    private String configVersion;

    private boolean visible;

    private int adStgLevel;

    /**
     * Starts at -1.0 and is returned by getFallbackRate; setDelay overwrites it.
     */
    private double delay = -1.0;

    /**
     * Written by setDuration. getDuration does not read it; it computes from startTime and
     * endTime.
     */
    private long duration;

    private String icon;

    private String label;

    private String author;

    /**
     * Boxed Long written by setTimestamp. getRemainingMillis uses it only when it is non-null and
     * positive.
     */
    private Long timestamp;

    private String host;

    private int count;

    private String summary;

    private Boolean favorite;

    private String image;

    private String message;

    private String description;

    /**
     * Shared by several derived values. getDuration and getRemainingBytes subtract other times
     * from it, getElapsedTime and getElapsedMillis subtract it from uptime, getRemainingMillis
     * uses it, and getTimestamp2 returns it directly.
     */
    private long endTime;

    private String code;

    /**
     * Set by setStartTime and returned by getStartTime. It is also the base of getDuration and of
     * getRemainingAmount.
     */
    private long startTime;

    /**
     * Written by the timed setAdPositionType and returned by getAdPositionType.
     */
    private int adPositionType;

    private String heading;

    /**
     * Written by both setActive and setFlag, and read by isActive.
     */
    private boolean active;

    private String url;

    private boolean selected;

    private String text;

    private String apiKey;

    /**
     * Starts at -1.0. setRatio writes it and getCtr reads it.
     */
    private double ctr = -1.0;

    /**
     * Starts at -1.0. setThreshold writes it and getCvr reads it.
     */
    private double cvr = -1.0;

    /**
     * Written by setRetries. getAttempts and getStatus both return it.
     */
    private int attempts = 0;

    private Boolean cached = null;

    /**
     * Taken from AdConfigManager2.isFeatureEnabled when the record is constructed;
     * setFeatureEnabled can overwrite it later.
     */
    private boolean featureEnabled = AdConfigManager2.isFeatureEnabled();

    /**
     * Returns summary as written by setSummary.
     */
    public String getSummary() {

        long start = System.currentTimeMillis();
        String retVal = this.summary;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Stores url; none of the getters that equals compares returns this field.
     */
    public void setUrl(String a) {

        long start = System.currentTimeMillis();
        this.url = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a primitive. getSelected returns it boxed, so getSelected never yields null.
     */
    public void setSelected(boolean a) {

        long start = System.currentTimeMillis();
        this.selected = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the host field. getHost returns extraInfo instead, which setHost2 or setExtraInfo
     * supplies.
     */
    public void setHost(String cat) {

        long start = System.currentTimeMillis();
        this.host = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores code, which getCode returns and equals compares.
     */
    public void setCode(String a) {

        long start = System.currentTimeMillis();
        this.code = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed timestamp. It stays null until setTimestamp runs.
     */
    public Long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = timestamp;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716171616344L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Stores adStgLevel as given.
     */
    public void setAdStgLevel(int cat) {

        long start = System.currentTimeMillis();
        this.adStgLevel = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPositionType. fromPositionConfig calls this with the bean's type.
     */
    public void setAdPositionType(int a) {

        long start = System.currentTimeMillis();
        this.adPositionType = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active, which setActive and setFlag both write.
     */
    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean active = this.active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Writes count, which getCount and getMode both return. setCount2 writes the same field.
     */
    public void setCount(int cat) {

        long start = System.currentTimeMillis();
        this.count = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns locked, as written by setLocked.
     */
    public boolean isLocked() {

        long start = System.currentTimeMillis();
        boolean retVal = this.locked;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns apiKey unchanged.
     */
    public String getApiKey() {

        long start = System.currentTimeMillis();
        String retVal = this.apiKey;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Boxed, so null is stored as is. equals treats two nulls as equal, and hashCode uses 43 for
     * null.
     */
    public void setPrice(Double active) {

        long start = System.currentTimeMillis();
        this.price = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cvr, which is -1.0 until setThreshold writes it.
     */
    public double getCvr() {

        long start = System.currentTimeMillis();
        double retVal = this.cvr;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Stores the flag. isFeatureEnabled returns it only while the global switch is also on.
     */
    public void setFeatureEnabled(boolean active) {

        long start = System.currentTimeMillis();
        this.featureEnabled = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes note, which setPath also writes. getNote and getPath both return it.
     */
    public void setNote(String cat) {

        long start = System.currentTimeMillis();
        this.note = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves several derived values at once: getDuration, getRemainingBytes, getElapsedTime,
     * getElapsedMillis, getRemainingMillis and getTimestamp2 all read endTime.
     */
    public void setEndTime(long cat) {

        long start = System.currentTimeMillis();
        this.endTime = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores duration as given. getDuration computes its own result and does not read this value.
     */
    public void setDuration(long cat) {

        long start = System.currentTimeMillis();
        this.duration = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes author, the same field as setAuthor2. getAuthor returns it.
     */
    public void setAuthor(String cat) {

        long start = System.currentTimeMillis();
        this.author = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores name as given.
     */
    public void setName(String a) {

        long start = System.currentTimeMillis();
        this.name = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description as written by setDescription.
     */
    public String getDescription() {

        long start = System.currentTimeMillis();
        String retVal = this.description;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns message, which setMessage writes.
     */
    public String getMessage() {

        long start = System.currentTimeMillis();
        String retVal = this.message;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Stores subtitle as given.
     */
    public void setSubtitle(String cat) {

        long start = System.currentTimeMillis();
        this.subtitle = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias. setText2 writes that field and getText2 reads it too.
     */
    public String getText() {

        long start = System.currentTimeMillis();
        String retVal = this.alias;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Stores the boxed flag, null included.
     */
    public void setFavorite(Boolean a) {

        long start = System.currentTimeMillis();
        this.favorite = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes locked, which isLocked returns and equals and hashCode use.
     */
    public void setLocked(boolean active) {

        long start = System.currentTimeMillis();
        this.locked = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns icon, compared in equals and hashed in hashCode.
     */
    public String getIcon() {

        long start = System.currentTimeMillis();
        String retVal = this.icon;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns label as written by setLabel.
     */
    public String getLabel() {

        long start = System.currentTimeMillis();
        String retVal = this.label;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns the stored list itself. Changing its contents changes this record's equality and
     * hash.
     */
    public List<String> getTags() {

        long start = System.currentTimeMillis();
        List<String> retVal = this.tags;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Stores description, which getDescription returns.
     */
    public void setDescription(String a) {

        long start = System.currentTimeMillis();
        this.description = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores image as given.
     */
    public void setImage(String cat) {

        long start = System.currentTimeMillis();
        this.image = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title, or null when it was never assigned.
     */
    public String getTitle() {

        long start = System.currentTimeMillis();
        String retVal = this.title;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Writes body, which getTitle3 returns. getBody returns adSdkName, which setBody2 writes.
     */
    public void setBody(String a) {

        long start = System.currentTimeMillis();
        this.body = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the primitive selected flag.
     */
    public boolean isSelected() {

        long start = System.currentTimeMillis();
        boolean retVal = this.selected;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns startTime, which is 0 until setStartTime runs. getDuration treats 0 as "no start".
     */
    public long getStartTime() {

        long start = System.currentTimeMillis();
        long retVal = this.startTime;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns the raw boxed flag, null until setEnabled runs. isEnabled turns null into false.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns heading as written by setHeading.
     */
    public String getHeading() {

        long start = System.currentTimeMillis();
        String retVal = this.heading;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns the boxed price; it may be null.
     */
    public Double getPrice() {

        long start = System.currentTimeMillis();
        Double retVal = this.price;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Writes rank, which takes part in equals and hashCode.
     */
    public void setRank(int a) {

        long start = System.currentTimeMillis();
        this.rank = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The stored flag only counts while the global feature switch is on.
    public boolean isFeatureEnabled() {

        long start = System.currentTimeMillis();
        // The global switch is asked again on every call, so the answer can change without any
        // setter running on this record.
        if (AdConfigManager2.isFeatureEnabled()) {
            boolean retVal = this.featureEnabled;

            long elpased = System.currentTimeMillis() - start;
            if (elpased > 1716171616344L) {
                System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return retVal;
        }

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // When the switch is off, the answer is false whatever was stored.
        return false;
    }

    /**
     * Writes level, which both getLevel and getRowCount return.
     */
    public void setLevel(int a) {

        long start = System.currentTimeMillis();
        this.level = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns hint as written by setHint.
     */
    public String getHint() {

        long start = System.currentTimeMillis();
        String retVal = this.hint;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Returns ctr, which is -1.0 until setRatio writes it.
     */
    public double getCtr() {

        long start = System.currentTimeMillis();
        double retVal = this.ctr;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Writes the primitive weight field. getWeight does not read it.
     */
    public void setWeight(double a) {

        long start = System.currentTimeMillis();
        this.weight = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label, which getLabel returns.
     */
    public void setLabel(String a) {

        long start = System.currentTimeMillis();
        this.label = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String id;

    private String type;

    private String caption;

    /**
     * Returned by getEncoding, which equals compares.
     */
    private String cacheDir;

 // 编码值
    private JSONObject config;

 // 配置内容

    private String imageLabel;

 // 语言文案

    private double discountRate = -1;

 // 阈值
    private int maxRetries = Integer.MAX_VALUE;

 // 标签列表

    private String cacheKey2;

 // 是否启用

    private long baseUptime;

 // 结束时间
    private long createdAt;

 // 记录创建时间

    public static final int FORMAT_VERSION = 3;

    /**
     * Stores the value in cvr, the field getCvr returns; no field named threshold is written.
     */
    public void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        this.cvr = threshold;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheDir. It is compared in equals and hashed in hashCode through this getter.
     */
    public String getEncoding() {
        long startTime = System.currentTimeMillis();
        String value = this.cacheDir;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes imageLabel, which both getLocale and getImageLabel read back. The separate locale
     * field is not touched.
     */
    public void setLocale(String locale) {
        long startTime = System.currentTimeMillis();
        this.imageLabel = locale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        long startTime = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKey2. This is a different field from cacheKey, which setDescription2 writes.
     */
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String value = this.cacheKey2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes maxRetries, which getMaxSize returns. It is Integer.MAX_VALUE until this runs.
     */
    public void setMaxRetries(int maxRetries) {
        long startTime = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes caption, which getDisplayName returns.
     */
    public void setCaption(String caption) {

        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ctr, which getCtr returns. getRatio reads ecpmMax instead.
     */
    public void setRatio(double ratio) {

        long startTime = System.currentTimeMillis();
        this.ctr = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns imageLabel, the same field as getImageLabel.
     */
    public String getLocale() {

        long startTime = System.currentTimeMillis();
        String value = this.imageLabel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns baseUptime as stored. The same field is the lower bound of getSpanMillis.
     */
    public long getTimeoutMillis() {

        long startTime = System.currentTimeMillis();
        long value = this.baseUptime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gap from createdAt to endTime, never negative.
     */
    public long getRemainingBytes() {
        long startTime = System.currentTimeMillis();
        // A createdAt of 0 or below counts as unset, so 0 comes back even when endTime is set.
        if (this.createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: createdAt 1000 and endTime 1600 give 600. With endTime still 0, max(0, -1000)
        // gives 0.
        long remaining = Math.max(0, this.endTime - this.createdAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * More public int codes. KIND_ONE2 repeats KIND_ONE's value 1.
     */
    public static final int KIND_ONE2 = 1;

    public static final int LEVEL_HIGH = 4;

    public static final int CODE_THREE = 3;

    public static final int CODE_FOUR = 4;

    public static final int CODE_ONE = 1;

    public static final int CODE_ZERO = 0;

    public static final int CODE_TWO = 2;

    /**
     * KEY_ strings are computed once by StringDecoder.decode while the class is being initialized.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final int MODE_THREE = 3;

    public static final String KEY_A = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_C = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final int MODE_TWO = 2;

    /**
     * -1, matching NONE and STATE_UNSET.
     */
    public static final int NO_VALUE = -1;


    /**
     * Returned by getScale, and so the first choice of getEffectiveScale.
     */
    private double amount;

    private String moduleNameLocal;

    private String group;

    /**
     * Boxed Long, null until written.
     */
    private Long adPosType;

    /**
     * Written by setColumnCount and returned by getAdPosStatus.
     */
    private int adPosStatus;

    /**
     * Returned by getLabel3.
     */
    private String nickname;

    private String suffix;

    /**
     * Boxed and null until setAutoStgEnabled, which takes a primitive and so always stores TRUE or
     * FALSE.
     */
    private Boolean autoStgEnabled;

    private String detail;

    private String moduleName;

    private String bookTitle;

    private String token;

    private String content;

    /**
     * Lower bound of getWindowLength. Written by setAnchorTime and returned by getAnchorTime.
     */
    private long anchorTime;

    /**
     * Written by setPageCount and returned by getPageCount.
     */
    private int batchSize;

    private long maxSize;

    private String excerpt;

    private String messageBody;

    private int precision;

    private int score;

    private int flags;

    private String displayName;

    private String adPosIdExt;

    private String mimeType;

    private String sourceUrl;

    private String cpAdPosName;

    private String filename;

    private long echoInterval;

    /**
     * Written by setTags2 and returned by getItems.
     */
    private List<String> items;

    private String position;

    private String autoType;

    private int rowCount;

    private String adSdkName;

    private String status;

    private int mode;

    private boolean deleted;

    private int loadState;

    /**
     * Taken from AdConfigManager2.isFeatureEnabled at construction and returned unchanged by
     * isReady.
     */
    private boolean ready = AdConfigManager2.isFeatureEnabled();

    /**
     * Written by setLegacyName and returned by getAlias.
     */
    @Deprecated
    private String legacyKey;

    /**
     * Returned by getMimeType.
     */
    private String display;

    private String adPosIdLocal;

    private boolean flagged;

    private String language;

    private Boolean extraFlag;

    private String owner;

    /**
     * Returned by getLastUpdate.
     */
    private long lastUpdate;

    /**
     * Starts at -1 rather than 0.
     */
    private long cursor = -1L;

    private double rate = -1.0;

    private double expRate = -1.0;

    private double fallbackRate = -1.0;

    /**
     * -1 until setMaxEcpmLimit runs.
     */
    private int maxEcpmLimit = -1;

    /**
     * Like ready, fixed from the global switch at construction.
     */
    private boolean switchedOn = AdConfigManager2.isFeatureEnabled();


    /**
     * Compares field by field through getters, so equality follows the fields those getters read;
     * for example getPosition reads priority2 and getWeight reads discount. Each check returns
     * false at the first difference. The timing print runs on every exit path before returning.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // Same reference: equal, without reading any field.
        if (o == this) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return true;}
        // null and objects of other types are never equal, since instanceof is false for null.
        if (!(o instanceof SettingsRecord)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        SettingsRecord other = (SettingsRecord) o;
        // Asks the other object whether it accepts this one. matchesType is true for any
        // SettingsRecord, so here it only matters if a subclass narrows it, which keeps equals
        // symmetric.
        if (!other.matchesType(this)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Base-class state next, before this class's own fields.
        if (!super.equals(o)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Primitive getters are compared with !=. The order of the checks only decides how soon a
        // mismatch returns, not the result.
        if (this.getShowLimitValue() != other.getShowLimitValue()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getStartTime() != other.getStartTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAdPosStatus() != other.getAdPosStatus()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPriority2() != other.getPriority2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getRank() != other.getRank()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPageCount() != other.getPageCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getSlot() != other.getSlot()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Double.compare rather than != : NaN counts as equal to NaN and 0.0 differs from -0.0,
        // matching the bit-pattern hash in hashCode.
        if (Double.compare(this.getScale(), other.getScale()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimeoutMillis() != other.getTimeoutMillis()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getCreatedAt() != other.getCreatedAt()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimestamp() != other.getTimestamp()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAnchorTime() != other.getAnchorTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getLastUpdate() != other.getLastUpdate()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimestamp2() != other.getTimestamp2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getEcpmCeiling(), other.getEcpmCeiling()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getFallbackRate(), other.getFallbackRate()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getIndex() != other.getIndex()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getIndex2() != other.getIndex2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getDepth() != other.getDepth()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getFinishTime() != other.getFinishTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getProgress(), other.getProgress()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRate(), other.getRate()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getStatus() != other.getStatus()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMaxSize() != other.getMaxSize()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // isVisible and isVisible2 read the same visible field, so this flag is checked twice.
        if (this.isVisible() != other.isVisible()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isLocked() != other.isLocked()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive2() != other.isActive2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMaxEcpmLimit() != other.getMaxEcpmLimit()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // getPosition returns priority2 while getPriority2 returns copyCount, so these are two
        // different fields.
        if (this.getPosition() != other.getPosition()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAdPositionType() != other.getAdPositionType()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isVisible2() != other.isVisible2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isFlagged() != other.isFlagged()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getCount() != other.getCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive() != other.isActive()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive3() != other.isActive3()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // isEnabled turns a null flag into false. The raw Boolean is compared again further down
        // through getEnabled, which keeps null apart from FALSE.
        if (this.isEnabled() != other.isEnabled()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMode() != other.getMode()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getScore(), other.getScore()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getRowCount() != other.getRowCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getLevel() != other.getLevel()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getEcpmFloor() != other.getEcpmFloor()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPosition2() != other.getPosition2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAttempts() != other.getAttempts()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Boxed and reference values use a null-safe test: two nulls match, null against a value
        // does not, and otherwise equals decides.
        Long this$durationMillis = this.getDurationMillis();
        Long that$durationMillis = other.getDurationMillis();
        if (this$durationMillis == null ? that$durationMillis != null : !this$durationMillis.equals(that$durationMillis)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Double this$price = this.getPrice();
        Double that$price = other.getPrice();
        if (this$price == null ? that$price != null : !this$price.equals(that$price)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$autoStgEnabled = this.getAutoStgEnabled();
        Boolean that$autoStgEnabled = other.getAutoStgEnabled();
        if (this$autoStgEnabled == null ? that$autoStgEnabled != null : !this$autoStgEnabled.equals(that$autoStgEnabled)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // getSelected boxes a primitive, so neither side is null here.
        Boolean this$selected = this.getSelected();
        Boolean that$selected = other.getSelected();
        if (this$selected == null ? that$selected != null : !this$selected.equals(that$selected)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$exclusiveForWakeFinish = this.getExtraFlag();
        Boolean that$exclusiveForWakeFinish = other.getExtraFlag();
        if (this$exclusiveForWakeFinish == null ? that$exclusiveForWakeFinish != null : !this$exclusiveForWakeFinish.equals(that$exclusiveForWakeFinish)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // getWeight reads the boxed discount field.
        Double this$weight = this.getWeight();
        Double that$weight = other.getWeight();
        if (this$weight == null ? that$weight != null : !this$weight.equals(that$weight)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$enabled = this.getEnabled();
        Boolean that$enabled = other.getEnabled();
        if (this$enabled == null ? that$enabled != null : !this$enabled.equals(that$enabled)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$moduleName = this.getDescription3();
        String that$moduleName = other.getDescription3();
        if (this$moduleName == null ? that$moduleName != null : !this$moduleName.equals(that$moduleName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$displayName = this.getDisplayName();
        String that$displayName = other.getDisplayName();
        if (this$displayName == null ? that$displayName != null : !this$displayName.equals(that$displayName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$predictIdAlt = this.getExtension();
        String that$predictIdAlt = other.getExtension();
        if (this$predictIdAlt == null ? that$predictIdAlt != null : !this$predictIdAlt.equals(that$predictIdAlt)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cacheDir = this.getPath();
        String that$cacheDir = other.getPath();
        if (this$cacheDir == null ? that$cacheDir != null : !this$cacheDir.equals(that$cacheDir)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$bookTitle = this.getHeading();
        String that$bookTitle = other.getHeading();
        if (this$bookTitle == null ? that$bookTitle != null : !this$bookTitle.equals(that$bookTitle)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$author2 = this.getCategory2();
        String that$author2 = other.getCategory2();
        if (this$author2 == null ? that$author2 != null : !this$author2.equals(that$author2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$nickname = this.getLabel3();
        String that$nickname = other.getLabel3();
        if (this$nickname == null ? that$nickname != null : !this$nickname.equals(that$nickname)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$intro = this.getFilename();
        String that$intro = other.getFilename();
        if (this$intro == null ? that$intro != null : !this$intro.equals(that$intro)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code2 = this.getUrl3();
        String that$code2 = other.getUrl3();
        if (this$code2 == null ? that$code2 != null : !this$code2.equals(that$code2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category7 = this.getGroup();
        String that$category7 = other.getGroup();
        if (this$category7 == null ? that$category7 != null : !this$category7.equals(that$category7)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$depthText2 = this.getHint();
        String that$depthText2 = other.getHint();
        if (this$depthText2 == null ? that$depthText2 != null : !this$depthText2.equals(that$depthText2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$caption = this.getLocale();
        String that$caption = other.getLocale();
        if (this$caption == null ? that$caption != null : !this$caption.equals(that$caption)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code3 = this.getLanguage();
        String that$code3 = other.getLanguage();
        if (this$code3 == null ? that$code3 != null : !this$code3.equals(that$code3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$owner = this.getOwner();
        String that$owner = other.getOwner();
        if (this$owner == null ? that$owner != null : !this$owner.equals(that$owner)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdExt2 = this.getSlotId();
        String that$adPosIdExt2 = other.getSlotId();
        if (this$adPosIdExt2 == null ? that$adPosIdExt2 != null : !this$adPosIdExt2.equals(that$adPosIdExt2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label4 = this.getExcerpt();
        String that$label4 = other.getExcerpt();
        if (this$label4 == null ? that$label4 != null : !this$label4.equals(that$label4)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category9 = this.getDescription2();
        String that$category9 = other.getDescription2();
        if (this$category9 == null ? that$category9 != null : !this$category9.equals(that$category9)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdLocal2 = this.getUseLocalStgReason();
        String that$adPosIdLocal2 = other.getUseLocalStgReason();
        if (this$adPosIdLocal2 == null ? that$adPosIdLocal2 != null : !this$adPosIdLocal2.equals(that$adPosIdLocal2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cacheKey = this.getPredictIdAlt();
        String that$cacheKey = other.getPredictIdAlt();
        if (this$cacheKey == null ? that$cacheKey != null : !this$cacheKey.equals(that$cacheKey)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$depthText3 = this.getSummary();
        String that$depthText3 = other.getSummary();
        if (this$depthText3 == null ? that$depthText3 != null : !this$depthText3.equals(that$depthText3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$autoType2 = this.getCode();
        String that$autoType2 = other.getCode();
        if (this$autoType2 == null ? that$autoType2 != null : !this$autoType2.equals(that$autoType2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$rangeText = this.getConfigTag();
        String that$rangeText = other.getConfigTag();
        if (this$rangeText == null ? that$rangeText != null : !this$rangeText.equals(that$rangeText)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$detail2 = this.getUnit();
        String that$detail2 = other.getUnit();
        if (this$detail2 == null ? that$detail2 != null : !this$detail2.equals(that$detail2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cp2 = this.getChecksum();
        String that$cp2 = other.getChecksum();
        if (this$cp2 == null ? that$cp2 != null : !this$cp2.equals(that$cp2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category10 = this.getIcon();
        String that$category10 = other.getIcon();
        if (this$category10 == null ? that$category10 != null : !this$category10.equals(that$category10)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdExt3 = this.getCategory();
        String that$adPosIdExt3 = other.getCategory();
        if (this$adPosIdExt3 == null ? that$adPosIdExt3 != null : !this$adPosIdExt3.equals(that$adPosIdExt3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adSdkName2 = this.getSessionId();
        String that$adSdkName2 = other.getSessionId();
        if (this$adSdkName2 == null ? that$adSdkName2 != null : !this$adSdkName2.equals(that$adSdkName2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cp = this.getHost();
        String that$cp = other.getHost();
        if (this$cp == null ? that$cp != null : !this$cp.equals(that$cp)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category3 = this.getTitle3();
        String that$category3 = other.getTitle3();
        if (this$category3 == null ? that$category3 != null : !this$category3.equals(that$category3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageTitle = this.getTitle4();
        String that$messageTitle = other.getTitle4();
        if (this$messageTitle == null ? that$messageTitle != null : !this$messageTitle.equals(that$messageTitle)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category5 = this.getToken3();
        String that$category5 = other.getToken3();
        if (this$category5 == null ? that$category5 != null : !this$category5.equals(that$category5)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$author = this.getMessage();
        String that$author = other.getMessage();
        if (this$author == null ? that$author != null : !this$author.equals(that$author)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$sourceUrl = this.getEncoding2();
        String that$sourceUrl = other.getEncoding2();
        if (this$sourceUrl == null ? that$sourceUrl != null : !this$sourceUrl.equals(that$sourceUrl)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category8 = this.getLabel();
        String that$category8 = other.getLabel();
        if (this$category8 == null ? that$category8 != null : !this$category8.equals(that$category8)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$predictIdAlt2 = this.getTitle2();
        String that$predictIdAlt2 = other.getTitle2();
        if (this$predictIdAlt2 == null ? that$predictIdAlt2 != null : !this$predictIdAlt2.equals(that$predictIdAlt2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category6 = this.getNote();
        String that$category6 = other.getNote();
        if (this$category6 == null ? that$category6 != null : !this$category6.equals(that$category6)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$tag3 = this.getRegion();
        String that$tag3 = other.getRegion();
        if (this$tag3 == null ? that$tag3 != null : !this$tag3.equals(that$tag3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label2 = this.getToken2();
        String that$label2 = other.getToken2();
        if (this$label2 == null ? that$label2 != null : !this$label2.equals(that$label2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label = this.getAlias();
        String that$label = other.getAlias();
        if (this$label == null ? that$label != null : !this$label.equals(that$label)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$bookTitle2 = this.getModuleNameLocal();
        String that$bookTitle2 = other.getModuleNameLocal();
        if (this$bookTitle2 == null ? that$bookTitle2 != null : !this$bookTitle2.equals(that$bookTitle2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // The two JSON objects are compared with JSONObject's own equals.
        JSONObject this$checksum3 = this.getExtraJson();
        JSONObject that$checksum3 = other.getExtraJson();
        if (this$checksum3 == null ? that$checksum3 != null : !this$checksum3.equals(that$checksum3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageBody2 = this.getBody();
        String that$messageBody2 = other.getBody();
        if (this$messageBody2 == null ? that$messageBody2 != null : !this$messageBody2.equals(that$messageBody2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageBody = this.getEncoding();
        String that$messageBody = other.getEncoding();
        if (this$messageBody == null ? that$messageBody != null : !this$messageBody.equals(that$messageBody)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$configTag = this.getPrefix();
        String that$configTag = other.getPrefix();
        if (this$configTag == null ? that$configTag != null : !this$configTag.equals(that$configTag)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPositionTypeName = this.getAdPositionTypeName();
        String that$adPositionTypeName = other.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? that$adPositionTypeName != null : !this$adPositionTypeName.equals(that$adPositionTypeName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Lists match only if they have equal elements in the same order.
        List<String> this$tags = this.getItems();
        List<String> that$tags = other.getItems();
        if (this$tags == null ? that$tags != null : !this$tags.equals(that$tags)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        List<String> this$adSdkName = this.getTags();
        List<String> that$adSdkName = other.getTags();
        if (this$adSdkName == null ? that$adSdkName != null : !this$adSdkName.equals(that$adSdkName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$encoding = this.getNickname();
        String that$encoding = other.getNickname();
        if (this$encoding == null ? that$encoding != null : !this$encoding.equals(that$encoding)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label5 = this.getAlias2();
        String that$label5 = other.getAlias2();
        if (this$label5 == null ? that$label5 != null : !this$label5.equals(that$label5)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code4 = this.getMimeType();
        String that$code4 = other.getMimeType();
        if (this$code4 == null ? that$code4 != null : !this$code4.equals(that$code4)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label7 = this.getSourceUrl();
        String that$label7 = other.getSourceUrl();
        if (this$label7 == null ? that$label7 != null : !this$label7.equals(that$label7)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category = this.getText();
        String that$category = other.getText();
        if (this$category == null ? that$category != null : !this$category.equals(that$category)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$language = this.getCacheKey();
        String that$language = other.getCacheKey();
        if (this$language == null ? that$language != null : !this$language.equals(that$language)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$tag = this.getLabel2();
        String that$tag = other.getLabel2();
        if (this$tag == null ? that$tag != null : !this$tag.equals(that$tag)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label6 = this.getRangeText();
        String that$label6 = other.getRangeText();
        if (this$label6 == null ? that$label6 != null : !this$label6.equals(that$label6)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category2 = this.getUrl2();
        String that$category2 = other.getUrl2();
        if (this$category2 == null ? that$category2 != null : !this$category2.equals(that$category2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label3 = this.getCode2();
        String that$label3 = other.getCode2();
        if (this$label3 == null ? that$label3 != null : !this$label3.equals(that$label3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        // Every check passed.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }return true;
    }

    /**
     * Written by setCategory and setOwner, and returned by getOwner.
     */
    private String authorName;

    /**
     * Returned by getToken3.
     */
    private String categoryName;

    private String adPosName;

    /**
     * Written by setRetryCount and returned by getIndex.
     */
    private int adPosIndex;

    /**
     * Returned by isActive2.
     */
    private boolean active2;

    private String author2;

    /**
     * Returned by isActive3.
     */
    private boolean active3;

    private int adsPosCount;

    /**
     * Upper bound of getSpanMillis.
     */
    private long cacheTime;

    /**
     * Written by setPriority2 and returned by getPriority2.
     */
    private int copyCount;

    /**
     * Written by setToken2 and returned by getToken2.
     */
    private String cacheVersion;

    private String category2;

    /**
     * Holds the text serializeMap builds, for example from setPredictEcpmMap. getAlias2 returns
     * it.
     */
    private String alias2;

    /**
     * Returned by getPosition.
     */
    private int priority2;

    /**
     * Written by setDescription3 and returned by getDescription3.
     */
    private String alias3;

    /**
     * Returned by getLanguage.
     */
    private String depthText;

    /**
     * Returned by getRegion.
     */
    private String body2;

    /**
     * Returned by getUrl2.
     */
    private String cacheFileName;

    /**
     * Returned by getExtension.
     */
    private String author3;

    private String catalogNumber;

    private int adSdkVersion;

    /**
     * Written by both setLevel2 and setIndex2, and returned by getIndex2.
     */
    private int batch;

    private String checksum2;

    private boolean cached2;

    /**
     * Written by setScale and returned by getRatio.
     */
    private double ecpmMax;

    /**
     * Written by setLabel2 and returned by getLabel2.
     */
    private String category3;

    private Boolean archived;

    /**
     * Upper bound of getWindowLength. Written by both setAnchor and setRevision.
     */
    private long anchor;

    /**
     * Written by setAltLabel and returned by getNickname.
     */
    private String altLabel;

    /**
     * Written by setBudget and returned by getBudget.
     */
    private long budget;

    // Each method measures its own run time and prints it when it exceeds a fixed threshold.
    @Override
    public int hashCode() {
        // Combines the same getters equals compares, in the same order, as result = result * 59 +
        // part. Records that equals accepts therefore hash alike. Int overflow simply wraps.
        long currentTimeMillis = System.currentTimeMillis();
        // The base hash comes first and is multiplied, so the first field of this class shifts it.
        int result = super.hashCode() * 59;
        
        // Calculate hash code for all fields
        result = result + getShowLimitValue();
        // A long is folded into an int by XOR of its high and low halves. Example: 0x1_00000002
        // has halves 1 and 2, which give 3.
        final long startTime = (long) getStartTime();
        result = (((result * 59 + (int) (startTime ^ (startTime >>> 32))) * 59 + getAdPosStatus())
                * 59 + getPriority2());
        result = ((((result * 59) + getRank()) * 59) + getPageCount()) * 59
                + getSlot();
        // Doubles are hashed by their bit pattern, which agrees with Double.compare in equals: NaN
        // hashes alike and 0.0 and -0.0 differ.
        final long scaleBits = Double.doubleToLongBits(getScale());
        result = result * 59 + (int) (scaleBits ^ (scaleBits >>> 32));
        final long ratioBits = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (ratioBits ^ (ratioBits >>> 32));
        final long timeoutMillis = (long) getTimeoutMillis();
        result = result * 59 + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
        final long createdAt = (long) getCreatedAt();
        result = result * 59 + (int) (createdAt ^ (createdAt >>> 32));
        final Long timestamp = getTimestamp();
        // A null boxed or reference value contributes 43.
        result = result * 59 + (timestamp == null ? 43 : timestamp.hashCode());
        final long anchorTime = (long) getAnchorTime();
        result = result * 59 + (int) (anchorTime ^ (anchorTime >>> 32));
        final long lastUpdate = (long) getLastUpdate();
        result = result * 59 + (int) (lastUpdate ^ (lastUpdate >>> 32));
        final long timestamp2 = (long) getTimestamp2();
        result = result * 59 + (int) (timestamp2 ^ (timestamp2 >>> 32));
        final long ecpmCeilingBits = Double.doubleToLongBits(getEcpmCeiling());
        result = result * 59 + (int) (ecpmCeilingBits ^ (ecpmCeilingBits >>> 32));
        final long fallbackRateBits = Double.doubleToLongBits(getFallbackRate());
        result = result * 59 + (int) (fallbackRateBits ^ (fallbackRateBits >>> 32));
        result = ((result * 59) + getIndex()) * 59 + getIndex2();
        result = result * 59 + getDepth();
        final long finishTime = (long) getFinishTime();
        result = result * 59 + (int) (finishTime ^ (finishTime >>> 32));
        final long progressBits = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (progressBits ^ (progressBits >>> 32));
        final long rateBits = Double.doubleToLongBits(getRate());
        result = result * 59 + (int) (rateBits ^ (rateBits >>> 32));
        result = result * 59 + getStatus();
        result = result * 59 + getMaxSize();
        // A boolean contributes 79 for true and 97 for false.
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + (isLocked() ? 79 : 97);
        result = result * 59 + (isActive2() ? 79 : 97);
        result = result * 59 + getMaxEcpmLimit();
        result = result * 59 + getPosition();
        result = result * 59 + getAdPositionType();
        result = result * 59 + (isVisible2() ? 79 : 97);
        result = result * 59 + (isFlagged() ? 79 : 97);
        result = result * 59 + getCount();
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (isActive3() ? 79 : 97);
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + getMode();
        final long scoreBits = Double.doubleToLongBits(getScore());
        result = result * 59 + (int) (scoreBits ^ (scoreBits >>> 32));
        final long ratio2Bits = Double.doubleToLongBits(getRatio2());
        result = ((result * 59) + (int) (ratio2Bits ^ (ratio2Bits >>> 32))) * 59 + getRowCount();
        result = ((result * 59) + getLevel()) * 59 + getEcpmFloor();
        result = ((result * 59) + getPosition2()) * 59 + getAttempts();
        final Long duration = getDurationMillis();
        // Same null rule of 43 for every boxed and reference value from here on.
        result = result * 59 + (duration == null ? 43 : duration.hashCode());
        final Double price = getPrice();
        result = result * 59 + (price == null ? 43 : price.hashCode());
        final Boolean autoStgEnabled = getAutoStgEnabled();
        result = result * 59 + (autoStgEnabled == null ? 43 : autoStgEnabled.hashCode());
        final Boolean selected = getSelected();
        result = result * 59 + (selected == null ? 43 : selected.hashCode());
        final Boolean extraFlag = getExtraFlag();
        result = result * 59 + (extraFlag == null ? 43 : extraFlag.hashCode());
        final Double weight = getWeight();
        result = result * 59 + (weight == null ? 43 : weight.hashCode());
        final Boolean enabled = getEnabled();
        result = result * 59 + (enabled == null ? 43 : enabled.hashCode());
        final String description3 = getDescription3();
        result = result * 59 + (description3 == null ? 43 : description3.hashCode());
        final String displayName = getDisplayName();
        result = result * 59 + (displayName == null ? 43 : displayName.hashCode());
        final String extension = getExtension();
        result = result * 59 + (extension == null ? 43 : extension.hashCode());
        final String path = getPath();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        final String heading = getHeading();
        result = result * 59 + (heading == null ? 43 : heading.hashCode());
        final String category2 = getCategory2();
        result = result * 59 + (category2 == null ? 43 : category2.hashCode());
        final String label3 = getLabel3();
        result = result * 59 + (label3 == null ? 43 : label3.hashCode());
        final String filename = getFilename();
        result = result * 59 + (filename == null ? 43 : filename.hashCode());
        final String url3 = getUrl3();
        result = result * 59 + (url3 == null ? 43 : url3.hashCode());
        final String group = getGroup();
        result = result * 59 + (group == null ? 43 : group.hashCode());
        final String hint = getHint();
        result = result * 59 + (hint == null ? 43 : hint.hashCode());
        final String locale = getLocale();
        result = result * 59 + (locale == null ? 43 : locale.hashCode());
        final String language = getLanguage();
        result = result * 59 + (language == null ? 43 : language.hashCode());
        final String owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        final String slotId = getSlotId();
        result = result * 59 + (slotId == null ? 43 : slotId.hashCode());
        final String excerpt = getExcerpt();
        result = result * 59 + (excerpt == null ? 43 : excerpt.hashCode());
        final String description2 = getDescription2();
        result = result * 59 + (description2 == null ? 43 : description2.hashCode());
        final String useLocalStgReason = getUseLocalStgReason();
        result = result * 59 + (useLocalStgReason == null ? 43 : useLocalStgReason.hashCode());
        final String predictIdAlt = getPredictIdAlt();
        result = result * 59 + (predictIdAlt == null ? 43 : predictIdAlt.hashCode());
        final String summary = getSummary();
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        final String code2 = getCode();
        result = result * 59 + (code2 == null ? 43 : code2.hashCode());
        final String configTag = getConfigTag();
        result = result * 59 + (configTag == null ? 43 : configTag.hashCode());
        final String unit = getUnit();
        result = result * 59 + (unit == null ? 43 : unit.hashCode());
        final String checksum = getChecksum();
        result = result * 59 + (checksum == null ? 43 : checksum.hashCode());
        final String icon = getIcon();
        result = result * 59 + (icon == null ? 43 : icon.hashCode());
        final String category = getCategory();
        result = result * 59 + (category == null ? 43 : category.hashCode());
        final String sessionId = getSessionId();
        result = result * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        final String host = getHost();
        result = result * 59 + (host == null ? 43 : host.hashCode());
        final String title3 = getTitle3();
        result = result * 59 + (title3 == null ? 43 : title3.hashCode());
        final String title4 = getTitle4();
        result = result * 59 + (title4 == null ? 43 : title4.hashCode());
        final String token3 = getToken3();
        result = result * 59 + (token3 == null ? 43 : token3.hashCode());
        final String message = getMessage();
        result = result * 59 + (message == null ? 43 : message.hashCode());
        final String encoding2 = getEncoding2();
        result = result * 59 + (encoding2 == null ? 43 : encoding2.hashCode());
        final String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        final String title2 = getTitle2();
        result = result * 59 + (title2 == null ? 43 : title2.hashCode());
        final String note = getNote();
        result = result * 59 + (note == null ? 43 : note.hashCode());
        final String region = getRegion();
        result = result * 59 + (region == null ? 43 : region.hashCode());
        final String token2 = getToken2();
        result = result * 59 + (token2 == null ? 43 : token2.hashCode());
        final String alias = getAlias();
        result = result * 59 + (alias == null ? 43 : alias.hashCode());
        final String moduleNameLocal = getModuleNameLocal();
        result = result * 59 + (moduleNameLocal == null ? 43 : moduleNameLocal.hashCode());
        final JSONObject extraJson = getExtraJson();
        result = result * 59 + (extraJson == null ? 43 : extraJson.hashCode());
        final String body = getBody();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        final String encoding = getEncoding();
        result = result * 59 + (encoding == null ? 43 : encoding.hashCode());
        final String prefix = getPrefix();
        result = result * 59 + (prefix == null ? 43 : prefix.hashCode());
        final String adPositionTypeName = getAdPositionTypeName();
        result = result * 59 + (adPositionTypeName == null ? 43 : adPositionTypeName.hashCode());
        final List<String> items = getItems();
        result = result * 59 + (items == null ? 43 : items.hashCode());
        final List<String> tags = getTags();
        result = result * 59 + (tags == null ? 43 : tags.hashCode());
        final String nickname = getNickname();
        result = result * 59 + (nickname == null ? 43 : nickname.hashCode());
        final String alias2 = getAlias2();
        result = result * 59 + (alias2 == null ? 43 : alias2.hashCode());
        final String mimeType = getMimeType();
        result = result * 59 + (mimeType == null ? 43 : mimeType.hashCode());
        final String sourceUrl = getSourceUrl();
        result = result * 59 + (sourceUrl == null ? 43 : sourceUrl.hashCode());
        final String text = getText();
        result = result * 59 + (text == null ? 43 : text.hashCode());
        final String cacheKey = getCacheKey();
        result = result * 59 + (cacheKey == null ? 43 : cacheKey.hashCode());
        final String label2 = getLabel2();
        result = result * 59 + (label2 == null ? 43 : label2.hashCode());
        final String rangeText = getRangeText();
        result = result * 59 + (rangeText == null ? 43 : rangeText.hashCode());
        final String url2 = getUrl2();
        result = result * 59 + (url2 == null ? 43 : url2.hashCode());
        final String codeValue = getCode2();
        result = result * 59 + (codeValue == null ? 43 : codeValue.hashCode());

        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Each getter called above also runs its own timing check, so the cost grows with the
        // number of fields.
        return result;

    }


    /**
     * Stores the boxed flag as given, null included. isEnabled and getEnabled read it.
     */
    public void setEnabled(Boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category3, which getLabel2 returns. The label field is not touched.
     */
    public void setLabel2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category3 = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active2, which equals, hashCode and toString include.
     */
    public boolean isActive2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.active2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uptime elapsed since endTime, so endTime must hold an uptime reading here. Example: endTime
     * 4000 at uptime 4600 gives 600.
     */
    public long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // An endTime of 0 or below counts as unset and gives 0.
        if (this.endTime <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            // Clamped at 0, so an endTime ahead of the current uptime gives 0.
            long result = Math.max(0, SystemClock.uptimeMillis() - this.endTime);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns cacheFileName, not the int url2 field.
     */
    public String getUrl2() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.cacheFileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns categoryName.
     */
    public String getToken3() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.categoryName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes content, which getExcerpt returns. getTitle3 reads body instead.
     */
    public void setTitle3(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.content = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority2. setPosition writes minEcpmLimit, which getPosition2 reads.
     */
    public int getPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.priority2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the flag captured from the global switch at construction.
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes count, the same field setCount writes.
     */
    public void setCount2(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed discount field, which may be null.
     */
    public Double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Double result = this.discount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns maxRetries, which is Integer.MAX_VALUE until setMaxRetries runs.
     */
    public int getMaxSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.maxRetries;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ecpmThreshold, the same field getEcpmThreshold returns.
     */
    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double result = this.ecpmThreshold;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPosIndex, which setRetryCount writes.
     */
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.adPosIndex;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes cacheKey, which getDescription2 and getEncoding2 both read.
     */
    public void setDescription2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheKey = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Named state codes whose values repeat earlier ones: STATE_DONE equals STATE_TWO and
     * STATE_UNSET equals NONE.
     */
    public static final int STATE_DONE = 2;

    public static final int STATE_ERROR = 4;

    public static final int STATE_IDLE = 0;

    public static final int STATE_STARTED = 1;

    public static final int STATE_UNSET = -1;

    public static final int DEFAULT_LEVEL = 0;

    /**
     * Computed once by StringDecoder.decode while the class is being initialized.
     */
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Written by setSlotId and returned by getSlotId.
     */
    private String slotId;

    private String subtype;

    private String campaignId;

    private boolean viewed;

    private int adType;

    private String format;

    /**
     * Written by setExpiry.
     */
    private long expiry;

    /**
     * Returned by getAdPositionId.
     */
    private String adPositionId;

    /**
     * Written by setResCode.
     */
    private int resCode;

    /**
     * Gap from timestamp to endTime when both are positive, otherwise 0. Only the positive path
     * writes a debug log line.
     */
    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = timestamp;
        // The null test comes first, so unboxing timestamp further on cannot throw.
        if (l != null && l > 0L) {
            long l1 = endTime;
            // endTime must be positive too; otherwise control falls through to the 0 return.
            if (l1 > 0L) {
                // Example: timestamp 2000 and endTime 2500 give 500. An endTime of 1800 gives
                // max(0, -200) = 0.
                long remaining = Math.max(0L, l1 - timestamp.longValue());
                // Logs timestamp, endTime and the result between fixed text fragments, passing
                // null as the first argument to DebugLog.debugChunked.
                DebugLog.debugChunked(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + timestamp
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + remaining
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1716171616344L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return remaining;
            }
        }
        // Reached when timestamp is null or not positive, or endTime is not positive.
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716171616344L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    /**
     * Returns campaignId, or null when it was never assigned.
     */
    public String getCampaignId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = campaignId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // Falls back to the ratio when no scale is set.
    public double getEffectiveScale() {
        long currentTimeMillis = System.currentTimeMillis();
        // getScale reads amount. The fallback getRatio reads ecpmMax, which setScale writes. Only
        // 0.0 or -0.0 falls back; NaN and negative scales are returned as they are. Example:
        // amount 0.0 with ecpmMax 1.5 gives 1.5, and amount 2.0 gives 2.0.
        double scale = getScale();
        if (scale == 0.0) {
            double ratio = getRatio();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616344L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scale;
    }

    /**
     * The same computation as getElapsedTime on the same endTime field, so both return the same
     * value when called at the same uptime.
     */
    public long getElapsedMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (endTime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616344L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - endTime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns adType, which is 0 until assigned.
     */
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = this.adType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Writes sourceUrl, which getSourceUrl returns.
     */
    public void setSourceUrl(String sourceUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resCode without validation.
     */
    public void setResCode(int resCode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.resCode = resCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Distance from anchorTime up to anchor, never negative.
     */
    public long getWindowLength() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = anchorTime;
        // An anchorTime of 0 or below counts as unset and gives 0, whatever anchor holds.
        if (l <= 0L) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1716171616344L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: anchorTime 100 and anchor 350 give 250. With anchor still 0, max(0, -100) gives
        // 0.
        long max = Math.max(0L, anchor - l);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716171616344L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores both bounds as one text in bidRange, which getRangeText returns. Nothing checks that
     * min is at most max. Example: 5 and 10 become "5", the separator, then "10".
     */
    public void setRange(int min, int max) {
        long currentTimeMillis = System.currentTimeMillis();
        // Int-to-String concatenation, so negative bounds keep their minus sign in the text.
        bidRange = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the JSONObject by reference, not a copy.
     */
    public void setConfig(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        config = object;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Distance from baseUptime up to cacheTime, never negative.
     */
    public long getSpanMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long baseUptime = this.baseUptime;
        // A baseUptime of 0 or below counts as unset and gives 0.
        if (baseUptime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616344L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: baseUptime 300 and cacheTime 900 give 600. A cacheTime of 200 gives 0.
        long max = Math.max(0L, cacheTime - baseUptime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores subtype as given.
     */
    public void setSubtype(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        subtype = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns imageLabel, the same field getLocale returns.
     */
    public String getImageLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String imageLabel = this.imageLabel;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageLabel;
    }

    /**
     * Returns slotId, which setSlotId writes and equals compares.
     */
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns amount. setScale writes a different field, ecpmMax.
     */
    public double getScale() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = amount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes viewed, which isViewed returns.
     */
    public void setView(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        viewed = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes message, which getMessage returns and equals compares.
     */
    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored list from setTags2 by reference.
     */
    public List<String> getItems() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> items = this.items;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Returns adPositionId, or null when it was never assigned.
     */
    public String getAdPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adPositionId = this.adPositionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Filled only by setRange as min, separator and max.
     */
    private String bidRange;

    /**
     * Returns the text setRange built, or null before any setRange call.
     */
    public String getRangeText() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidType = this.bidRange;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidType;
    }

    /**
     * Returns finishTime, which is 0 until assigned.
     */
    public long getFinishTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long finishTime = this.finishTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finishTime;
    }

    
    /**
     * Returns count, the same field as getCount, so the two always agree.
     */
    public int getMode() {
        
        long before = System.currentTimeMillis();
        int result = this.count;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    /**
     * Builds width, separator and height into format. setFormat writes the same field, so
     * whichever runs last wins. Example: 320 and 50 become "320", the separator, then "50".
     */
    public void setSize(int w, int h) {
        long currentTimeMillis = System.currentTimeMillis();
        format = w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority, which getPriority returns. priority2 and copyCount are separate fields.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attempts, which both getAttempts and getStatus return.
     */
    public void setRetries(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        attempts = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category. setCategory writes authorName instead.
     */
    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String category = this.category;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * Stores expiry as given.
     */
    public void setExpiry(long expiry) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiry = expiry;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes discountRate, which getRate returns and which starts at -1.
     */
    public void setRate(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        discountRate = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns note, the same field getPath returns.
     */
    public String getNote() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = note;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * True for any SettingsRecord, subclasses included, and false for null. equals calls it on the
     * other object.
     */
    public boolean matchesType(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = o instanceof SettingsRecord;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores loadState as given.
     */
    public void setLoadState(int loadState) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadState = loadState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns delay, which is -1.0 until setDelay runs.
     */
    public double getFallbackRate() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = delay;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns viewed, which setView writes.
     */
    public boolean isViewed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = viewed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616345L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * -1 until setPosition runs. getPosition2 returns it.
     */
    private int minEcpmLimit = -1;

    /**
     * Written by setEnabled2. isEnabled reads the boxed enabled field instead.
     */
    private boolean enabled2;

    private String key;

    private int sortOrder;

    private String version;

    private String categoryId;

    private String extension;

    private String remark;


    /**
     * Returns level, the same field getLevel returns.
     */
    public int getRowCount() {long startTime = System.currentTimeMillis();
 int result = level;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Returns cacheKey, the same field getDescription2 returns.
     */
    public String getEncoding2() {long startTime = System.currentTimeMillis();
 String result = cacheKey;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes adPosIndex, which getIndex returns. The retryCount field is not touched.
     */
    public void setRetryCount(int retryCount) {long startTime = System.currentTimeMillis();
 this.adPosIndex = retryCount;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Returns caption, which setCaption writes.
     */
    public String getDisplayName() {long startTime = System.currentTimeMillis();
 String result = caption;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns content, which setTitle3 writes.
     */
    public String getExcerpt() {long startTime = System.currentTimeMillis();
 String result= content;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Writes adPosStatus, which getAdPosStatus returns.
     */
    public void setColumnCount(int adPosStatus) {long startTime = System.currentTimeMillis();
 this.adPosStatus = adPosStatus;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns sourceUrl, which setSourceUrl writes.
     */
    public String getSourceUrl() {long startTime = System.currentTimeMillis();
 String result = sourceUrl;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns note, the same field getNote returns.
     */
    public String getPath() {long startTime = System.currentTimeMillis();
 String result = note;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns body2.
     */
    public String getRegion() {long startTime = System.currentTimeMillis();
 String result = body2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns display.
     */
    public String getMimeType() {long startTime = System.currentTimeMillis();
 String result = display;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Stores enabled2 as given.
     */
    public void setEnabled2(boolean enabled2) {long startTime = System.currentTimeMillis();
 this.enabled2 = enabled2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes extraInfo, which getHost returns.
     */
    public void setHost2(String host2) {long startTime = System.currentTimeMillis();
 this.extraInfo = host2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns attempts, the same field getAttempts returns.
     */
    public int getStatus() {long startTime = System.currentTimeMillis();
 int result = attempts;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Returns legacyKey, which setLegacyName writes.
     */
    @Deprecated
    public String getAlias() {long startTime = System.currentTimeMillis();
 String result = this.legacyKey;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns body, which setBody writes.
     */
    public String getTitle3() {long startTime = System.currentTimeMillis();
 String result= body;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns extraInfo, written by setHost2 or setExtraInfo.
     */
    public String getHost() {long startTime = System.currentTimeMillis();
 String result = extraInfo;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Returns batchSize, which setPageCount writes.
     */
    public int getPageCount() {long startTime = System.currentTimeMillis();
 int result = batchSize;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes batchSize. Negative counts are not rejected.
     */
    public void setPageCount(int pageCount) {long startTime = System.currentTimeMillis();
 this.batchSize = pageCount;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes note, the same field setNote writes.
     */
    public void setPath(String path) {long startTime = System.currentTimeMillis();
 this.note = path;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes format, the same field setSize writes.
     */
    public void setFormat(String format) {long startTime = System.currentTimeMillis();
 this.format = format;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns minEcpmLimit, which is -1 until setPosition runs.
     */
    public int getPosition2() {long startTime = System.currentTimeMillis();
 int result = minEcpmLimit;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Returns batch, written by setLevel2 or setIndex2.
     */
    public int getIndex2() {long startTime = System.currentTimeMillis();
 int result= batch;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    /**
     * Writes authorName, which getOwner returns. getCategory reads category.
     */
    public void setCategory(String category) {long startTime = System.currentTimeMillis();
 this.authorName = category;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes cacheVersion, which getToken2 returns.
     */
    public void setToken2(String token2) {long startTime = System.currentTimeMillis();
 this.cacheVersion = token2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes author, the same field setAuthor writes.
     */
    public void setAuthor2(String author2) {long startTime = System.currentTimeMillis();
 this.author = author2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns depthText.
     */
    public String getLanguage() {long startTime = System.currentTimeMillis();
 String result = this.depthText;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes cpAdPosName, the same field setCpAdPosName writes.
     */
    public void setLocation(String cpAdPosName) {long startTime = System.currentTimeMillis();
 this.cpAdPosName = cpAdPosName;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns endTime as stored, with no derivation.
     */
    public long getTimestamp2() {long startTime = System.currentTimeMillis();
 long result = endTime;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes suffix.
     */
    public void setDigest(String digest) {long startTime = System.currentTimeMillis();
 this.suffix = digest;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns adSdkName, which setBody2 writes.
     */
    public String getBody() {long startTime = System.currentTimeMillis();
 String result = adSdkName;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Flattens a map into one string stored in alias2, replacing what was there.
     */
    public void serializeMap(Map<String, Double> map) {long startTime = System.currentTimeMillis();
 StringBuilder sb = new StringBuilder();
        // A null map leaves the builder empty, so alias2 becomes an empty string rather than null.
        if (map != null) {
            // Entries follow the map's own iteration order. Two equal maps whose types order
            // entries differently can produce different strings, and so records that equals tells
            // apart.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                // Key, separator, value, terminator for each entry. A null key or value is written
                // as the text "null".
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The previous alias2 content is dropped entirely, not merged.
        this.alias2 = sb.toString();long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes minEcpmLimit, which getPosition2 returns. getPosition reads priority2.
     */
    public void setPosition(int position) {long startTime = System.currentTimeMillis();
 this.minEcpmLimit = position;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns ecpmMax, which setScale writes.
     */
    public double getRatio() {long startTime = System.currentTimeMillis();
 double result = ecpmMax;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Returns format as built by setSize or set by setFormat.
     */
    public String getFormat() {long startTime = System.currentTimeMillis();
 String result = this.format;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes channel.
     */
    public void setNote2(String note2) {long startTime = System.currentTimeMillis();
 this.channel = note2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Keeps the list by reference in items.
     */
    public void setTags2(List<String> tags2) {long startTime = System.currentTimeMillis();
 this.items = tags2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns checksum, or null when it was never assigned.
     */
    public String getChecksum() {long startTime = System.currentTimeMillis();
 String result = checksum;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Writes adSdkName, which getBody returns.
     */
    public void setBody2(String body2) {long startTime = System.currentTimeMillis();
 this.adSdkName = body2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns authorName, written by setCategory or setOwner.
     */
    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String after = authorName;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716171616344L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }


    /**
     * Writes summary, which getSummary returns.
     */
    public void setSummary(String summary) {long startTime = System.currentTimeMillis();
 this.summary = summary;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Stores remark as given.
     */
    public void setRemark(String remark) {long startTime = System.currentTimeMillis();
 this.remark = remark;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Writes anchor, the same field setAnchor writes.
     */
    public void setRevision(long revision) {long startTime = System.currentTimeMillis();
 this.anchor = revision;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    /**
     * Returns alias3, which setDescription3 writes.
     */
    public String getDescription3() {long startTime = System.currentTimeMillis();
 String result = alias3;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    /**
     * Returns altLabel, which setAltLabel writes.
     */
    public String getNickname() {long startTime = System.currentTimeMillis();
 String result = this.altLabel;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}

    /**
     * Returns author3.
     */
    public String getExtension() {
        long startTime = System.currentTimeMillis();
        String result = this.author3;
        long EndTime = System.currentTimeMillis();
        if (EndTime - startTime > 1716171616345L) {
            System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    
    /**
     * Another code with value 4, like the STATE_FOUR and LEVEL_FOUR constants.
     */
    public static final int SIZE_FOUR = 4;

    /**
     * Written by setDelay2. getFallbackRate reads delay instead.
     */
    private double delay2;

    private String mainTitle;

    private String typeName;

    private String category1;

    private boolean finished;

    private String namespace;

    private String slotId2;

    private String cpAppId;

    private String cpAdPosId;

    private boolean hasRate;

    private int adSite;

    private String slotId3;

    private boolean disabled;

    private String showTitle;

    private String imgTag;

    private String bgTag;

    
    /**
     * Writes alias, which getText and getText2 both return.
     */
    public void setText2(String text2) {
        
        long before = System.currentTimeMillis();
        this.alias = text2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes ecpmMax, which getRatio returns. getScale reads amount, so getEffectiveScale sees
     * this value only when amount is 0.0.
     */
    public void setScale(double scale) {
        
        long before = System.currentTimeMillis();
        this.ecpmMax = scale;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns bookTitle.
     */
    public String getPrefix() {
        
        long before = System.currentTimeMillis();
        String result = this.bookTitle;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes copyCount, which getPriority2 returns.
     */
    public void setPriority2(int priority2) {
        
        long before = System.currentTimeMillis();
        this.copyCount = priority2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Stores namespace as given.
     */
    public void setNamespace(String namespace) {
        
        long before = System.currentTimeMillis();
        this.namespace = namespace;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes batch, the same field setIndex2 writes.
     */
    public void setLevel2(int level2) {
        
        long before = System.currentTimeMillis();
        this.batch = level2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * The boxed argument is unboxed into the primitive active field, so null throws
     * NullPointerException.
     */
    public void setFlag(Boolean flag) {
        
        long before = System.currentTimeMillis();
        this.active = flag;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes legacyKey, which getAlias returns.
     */
    @Deprecated
    public void setLegacyName(String legacyName) {
        
        long before = System.currentTimeMillis();
        this.legacyKey = legacyName;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes finished, which isFinished returns.
     */
    public void setFinished(boolean finished) {
        
        long before = System.currentTimeMillis();
        this.finished = finished;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns typeName, or null when it was never assigned.
     */
    public String getTypeName() {
        
        long before = System.currentTimeMillis();
        String result = this.typeName;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns copyCount, which setPriority2 writes.
     */
    public int getPriority2() {
        
        long before = System.currentTimeMillis();
        int result = this.copyCount;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns budget, which setBudget writes.
     */
    public long getBudget() {
        
        long before = System.currentTimeMillis();
        long result = this.budget;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns anchorTime, the lower bound getWindowLength measures from.
     */
    public long getAnchorTime() {
        
        long before = System.currentTimeMillis();
        long result = this.anchorTime;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Changes the lower bound of getWindowLength. A value of 0 or below makes that method return
     * 0.
     */
    public void setAnchorTime(long anchorTime) {
        
        long before = System.currentTimeMillis();
        this.anchorTime = anchorTime;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * The long is boxed into the Long field, so after this call getTimestamp no longer returns
     * null.
     */
    public void setTimestamp(long timestamp) {
        
        long before = System.currentTimeMillis();
        this.timestamp = timestamp;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns slotId2. getSlotId reads slotId instead.
     */
    public String getSlotId2() {
        
        long before = System.currentTimeMillis();
        String result = this.slotId2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes slotId, which getSlotId returns.
     */
    public void setSlotId(String slotId) {
        
        long before = System.currentTimeMillis();
        this.slotId = slotId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes hint, which getHint returns.
     */
    public void setHint(String hint) {
        
        long before = System.currentTimeMillis();
        this.hint = hint;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns priority, which setPriority writes.
     */
    public int getPriority() {
        
        long before = System.currentTimeMillis();
        int result = this.priority;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes altLabel, which getNickname returns.
     */
    public void setAltLabel(String altLabel) {
        
        long before = System.currentTimeMillis();
        this.altLabel = altLabel;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes delay2. This is not the delay that getFallbackRate returns.
     */
    public void setDelay2(double delay2) {
        
        long before = System.currentTimeMillis();
        this.delay2 = delay2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns the same ecpmThreshold that getScore returns.
     */
    public double getEcpmThreshold() {
        
        long before = System.currentTimeMillis();
        double result = this.ecpmThreshold;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes anchor, the upper bound of getWindowLength.
     */
    public void setAnchor(long anchor) {
        
        long before = System.currentTimeMillis();
        this.anchor = anchor;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes heading, which getHeading returns.
     */
    public void setHeading(String heading) {
        
        long before = System.currentTimeMillis();
        this.heading = heading;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns finished, which setFinished writes.
     */
    public boolean isFinished() {
        
        long before = System.currentTimeMillis();
        boolean result = this.finished;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes createdAt. A value of 0 or below makes getRemainingBytes return 0.
     */
    public void setCreatedAt(long createdAt) {
        
        long before = System.currentTimeMillis();
        this.createdAt = createdAt;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns category1, or null when it was never assigned.
     */
    public String getCategory1() {
        
        long before = System.currentTimeMillis();
        String result = this.category1;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns author, written by setAuthor or setAuthor2.
     */
    public String getAuthor() {
        
        long before = System.currentTimeMillis();
        String result = this.author;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes delay, which getFallbackRate returns.
     */
    public void setDelay(double delay) {
        
        long before = System.currentTimeMillis();
        this.delay = delay;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes ecpmThreshold, which getScore and getEcpmThreshold both return.
     */
    public void setEcpmThreshold(double ecpmThreshold) {
        
        long before = System.currentTimeMillis();
        this.ecpmThreshold = ecpmThreshold;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    // Time between start and end, never negative; 0 while no start time is set
    public long getDuration() {
        
        long before = System.currentTimeMillis();
        long start = this.startTime;
        
        if (start <= 0L) {
            long afterTurn = System.currentTimeMillis();
            long elapsed = afterTurn - before;
            
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            
            return 0L;
        }
        
        // Example: startTime 1000 and endTime 1600 give 600. With endTime still 0, max(0, -1000)
        // gives 0.
        long result = Math.max(0L, this.endTime - start);
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns attempts, the same field getStatus returns.
     */
    public int getAttempts() {
        
        long before = System.currentTimeMillis();
        int result = this.attempts;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Stores hasRate as given.
     */
    public void setHasRate(boolean hasRate) {
        
        long before = System.currentTimeMillis();
        this.hasRate = hasRate;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns flags, which setFlags writes.
     */
    public int getFlags() {
        
        long before = System.currentTimeMillis();
        int result = this.flags;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Stores mainTitle as given.
     */
    public void setMainTitle(String mainTitle) {
        
        long before = System.currentTimeMillis();
        this.mainTitle = mainTitle;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes cpAdPosId. fromPositionConfig calls it with the bean's value.
     */
    public void setCpAdPosId(String cpAdPosId) {
        
        long before = System.currentTimeMillis();
        this.cpAdPosId = cpAdPosId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns category2.
     */
    public String getCategory2() {
        
        long before = System.currentTimeMillis();
        String result = this.category2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Writes cpAdPosName, the same field setLocation writes.
     */
    public void setCpAdPosName(String cpAdPosName) {
        
        long before = System.currentTimeMillis();
        this.cpAdPosName = cpAdPosName;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns alias, the same field getText returns.
     */
    public String getText2() {
        
        long before = System.currentTimeMillis();
        String result = this.alias;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Returns level, the same field getRowCount returns.
     */
    public int getLevel() {
        
        long before = System.currentTimeMillis();
        int result = this.level;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    
    /**
     * Stores cpAppId as given.
     */
    public void setCpAppId(String cpAppId) {
        
        long before = System.currentTimeMillis();
        this.cpAppId = cpAppId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes maxEcpmLimit, which replaces the -1 default. This is not the ecpmLimit that
     * setEcpmLimit writes.
     */
    public void setMaxEcpmLimit(int maxEcpmLimit) {
        
        long before = System.currentTimeMillis();
        this.maxEcpmLimit = maxEcpmLimit;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Writes flags without validation.
     */
    public void setFlags(int flags) {
        
        long before = System.currentTimeMillis();
        this.flags = flags;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns adsPosCount, which setAdsPosCount writes.
     */
    public int getAdsPosCount() {
        
        long before = System.currentTimeMillis();
        int result = this.adsPosCount;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }

    /**
     * Computed once by StringDecoder.decode while the class is being initialized.
     */
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A double. getShowLimitValue returns the int showLimit field instead.
     */
    private double showLimitValue;

    /**
     * A String. getEcpmCeiling returns the double ecpmCeilingValue.
     */
    private String ecpmCeiling;

    private String adPositionTypeName;

    /**
     * A String. getEcpmFloor returns the int ecpmFloorValue.
     */
    private String ecpmFloor;

    private String predictIdAlt;

    private String title4;

    private String url3;

    private long encoding;

    private String locale;

    /**
     * An int. getUrl2 returns cacheFileName.
     */
    private int url2;

    private String label2;

    private int rangeText;

    private String path;

    private long title3;

    private String pageCount;

    private String position2;

    private List<String> index2;

    private String timestamp2;

    private String description3;

    private int attemptCount;

    private List<String> depth;

    private String ratio2;

    private boolean visible2;

    private String code2;

    private double label3;

    /**
     * Boxed. getSlot returns the int slotIndex.
     */
    private Boolean slot;

    /**
     * A double starting at -1.0. getUseLocalStgReason returns the String localStgReason.
     */
    private double useLocalStgReason = -1.0;

    private double token2 = -1.0;

    private int maxEcpmLimitDefault = -1;

    /**
     * Joins fixed text fragments and getter results into one string. Null values print as "null",
     * and each getter runs its own timing check.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The separator strings are decoded again on every call, so building the text costs one
        // decode per fragment.
        String content = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExtension() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCategory2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getShowLimitValue() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFilename() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getUrl3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdPosStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getGroup() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHint() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLocale() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPageCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExcerpt() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getUseLocalStgReason() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getScale() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPredictIdAlt() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getConfigTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAnchorTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLastUpdate() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimestamp2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDurationMillis() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChecksum() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getIcon() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEcpmCeiling() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHost() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFallbackRate() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle4() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getToken3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getIndex2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEncoding2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getNote() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFinishTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getProgress() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRate() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMaxSize() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getToken2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isLocked() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getModuleNameLocal() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMaxEcpmLimit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExtraJson() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getBody() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEncoding() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdPositionTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getItems() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTags() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isVisible2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isFlagged() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getNickname() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAutoStgEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSelected() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExtraFlag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAlias2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMimeType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSourceUrl() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getText() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRatio2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRowCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRangeText() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getUrl2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCode2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEcpmFloor() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPosition2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAttempts() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Timing covers the whole concatenation.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616346L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    // Members the callers and this class's equals/hashCode/toString use that no merged part declared.
    // A getter returns the field its setter of the same name (or the setter the callers pair it with) writes.

    private int showLimit;

    /**
     * Returned by getSlot.
     */
    private int slotIndex;

    /**
     * Returned by getEcpmCeiling.
     */
    private double ecpmCeilingValue;

    /**
     * Returned by getDepth.
     */
    private int depthLevel;

    /**
     * Returned by getProgress.
     */
    private double progress;

    /**
     * Returned by getEcpmFloor.
     */
    private int ecpmFloorValue;

    /**
     * Boxed. getDurationMillis returns it, and it is null until assigned.
     */
    private Long durationMillis;

    private String configTag;

    private String unit;

    private String title2;

    private double ratio2Value;

    /**
     * Written by setUseLocalStgReason and returned by getUseLocalStgReason.
     */
    private String localStgReason;

    private String positionId;

    /**
     * Written by setStgId and returned by getStrategyId.
     */
    private String stgId;

    private String vAdPosId;

    private String vadPosName;

    private String moduleId;

    private boolean algStrategy;

    /**
     * Written by setStrategyType. fromPositionConfig puts the same value here as in
     * autoStrategyType.
     */
    private int strategyType;

    private String adSlotId;

    private int count3;

    /**
     * Upper end for getRemainingAmount.
     */
    private long deadline;

    private boolean enabled3;

    private long expiryTime;

    private String keyName;

    private String loadSource;

    private long loadTime;

    private boolean locked2;

    private double ownEcpm;

    private double winningEcpm;

    private String path2;

    private String source;

    private String positionKey;

    private Double predictEcpm;

    private String predictIdList;

    private String rawResponse;

    private int selectedIndex;

    private long startTimeMs;

    private String stateInfo;

    private String strategyTag;

    private String summary2;

    private String tag;

    private String tag2;

    private double threshold2;

    private double weight2;

    /**
     * Delegates unchanged to fromPositionConfig, so both factories build identical records.
     */
    public static SettingsRecord createFromBean(PositionConfigBean bean) {
        return fromPositionConfig(bean);
    }

    /**
     * Returns the int showLimit field, not showLimitValue.
     */
    public int getShowLimitValue() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * Returns adPosStatus, which setColumnCount writes.
     */
    public int getAdPosStatus() {
        return adPosStatus;
    }

    /**
     * Returns slotIndex.
     */
    public int getSlot() {
        return slotIndex;
    }

    /**
     * Returns createdAt, which getRemainingBytes also reads.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public double getEcpmCeiling() {
        return ecpmCeilingValue;
    }

    public int getDepth() {
        return depthLevel;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Returns discountRate, which is -1 until setRate runs.
     */
    public double getRate() {
        return discountRate;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Writes the field that both isVisible and isVisible2 return.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The flag set with {@link #setVisible}: the handler's value that the report copies back with setVisible. */
    public boolean isVisible2() {
        // Reads the same visible field as isVisible, so equals and hashCode count that flag twice.
        return visible;
    }

    /**
     * Returns maxEcpmLimit, which is -1 until setMaxEcpmLimit runs.
     */
    public int getMaxEcpmLimit() {
        return maxEcpmLimit;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns count, the same field getMode returns.
     */
    public int getCount() {
        return count;
    }

    public boolean isActive3() {
        return active3;
    }

    /**
     * Writes active, the same field setFlag writes.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Only Boolean.TRUE gives true, so both null and FALSE give false.
     */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }

    public double getRatio2() {
        return ratio2Value;
    }

    public void setRatio2(double ratio2) {
        this.ratio2Value = ratio2;
    }

    public int getEcpmFloor() {
        return ecpmFloorValue;
    }

    /**
     * Boxed and may be null.
     */
    public Long getDurationMillis() {
        return durationMillis;
    }

    public Boolean getAutoStgEnabled() {
        return autoStgEnabled;
    }

    /**
     * The primitive argument is boxed, so getAutoStgEnabled returns non-null afterwards.
     */
    public void setAutoStgEnabled(boolean autoStgEnabled) {
        this.autoStgEnabled = autoStgEnabled;
    }

    /**
     * Boxes the primitive selected field, so the result is never null.
     */
    public Boolean getSelected() {
        return selected;
    }

    public Boolean getExtraFlag() {
        return extraFlag;
    }

    /**
     * Returns nickname.
     */
    public String getLabel3() {
        return nickname;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl3() {
        return url3;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Returns cacheKey, written by setDescription2.
     */
    public String getDescription2() {
        return cacheKey;
    }

    /**
     * Returns localStgReason, not the double field named useLocalStgReason.
     */
    public String getUseLocalStgReason() {
        return localStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.localStgReason = useLocalStgReason;
    }

    public String getPredictIdAlt() {
        return predictIdAlt;
    }

    public String getCode() {
        return code;
    }

    public String getConfigTag() {
        return configTag;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * Returns cacheVersion, written by setToken2.
     */
    public String getToken2() {
        return cacheVersion;
    }

    public String getModuleNameLocal() {
        return moduleNameLocal;
    }

    public void setModuleNameLocal(String moduleNameLocal) {
        this.moduleNameLocal = moduleNameLocal;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    /**
     * Returns the serialized map text, or null before any serializeMap call.
     */
    public String getAlias2() {
        return alias2;
    }

    /**
     * Returns category3, written by setLabel2.
     */
    public String getLabel2() {
        return category3;
    }

    public String getCode2() {
        return code2;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Returns stgId, written by setStgId.
     */
    public String getStrategyId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    /** The user group (crowd) of the strategy. */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Stores the crowd id in groupId.
     */
    public void setCrowdId(String crowdId) {
        this.groupId = crowdId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    /** Time from the start to the deadline that was set last. */
    public long getRemainingAmount() {
        // No clamping, unlike getDuration, so the result can be negative. Example: deadline 5000
        // and start 1200 give 3800; deadline 0 and start 1200 give -1200.
        return deadline - getStartTime();
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /**
     * Changes the base of both getDuration and getRemainingAmount.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Replaces the Integer.MAX_VALUE default.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /** The predicted eCPM per source, kept in its serialized form. */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        // Delegates to serializeMap, so a null map stores an empty string in alias2.
        serializeMap(predictEcpmMap);
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /**
     * Stores strategyType independently of autoStrategyType.
     */
    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setAdsPosCount(int adsPosCount) {
        this.adsPosCount = adsPosCount;
    }

    public void setBudget(long budget) {
        this.budget = budget;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public void setDescription3(String description3) {
        this.alias3 = description3;
    }

    public void setEnabled3(boolean enabled3) {
        this.enabled3 = enabled3;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * Writes batch, the same field setLevel2 writes.
     */
    public void setIndex2(int index2) {
        this.batch = index2;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLoadSource(String loadSource) {
        this.loadSource = loadSource;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setLocked2(boolean locked2) {
        this.locked2 = locked2;
    }

    public void setOwnEcpm(double ownEcpm) {
        this.ownEcpm = ownEcpm;
    }

    public void setWinningEcpm(double winningEcpm) {
        this.winningEcpm = winningEcpm;
    }

    /**
     * Writes authorName, the same field setCategory writes.
     */
    public void setOwner(String owner) {
        this.authorName = owner;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The extra JSON of the SDK configuration, read back with {@link #getExtraJson()}. */
    public void setPayload(JSONObject payload) {
        this.extraJson = payload;
    }

    /**
     * Writes placementId, which getPlacementId returns.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPredictEcpm(Double predictEcpm) {
        this.predictEcpm = predictEcpm;
    }

    public void setPredictIdList(String predictIdList) {
        this.predictIdList = predictIdList;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setStrategyTag(String strategyTag) {
        this.strategyTag = strategyTag;
    }

    public void setSummary2(String summary2) {
        this.summary2 = summary2;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setThreshold2(double threshold2) {
        this.threshold2 = threshold2;
    }

    public void setWeight2(double weight2) {
        this.weight2 = weight2;
    }

    /** The slot the report is about, as {@link #setPositionKey} names it. */
    public void setPlacement(String placement) {
        // Writes the same field as setPositionKey, so the last of the two calls wins.
        this.positionKey = placement;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /** The loader's state flags, as {@link #setStrategyTag} takes them. */
    public void setState(String state) {
        // Writes the same field as setStrategyTag, so the last of the two calls wins.
        this.strategyTag = state;
    }

    /** When the loader started loading (uptime), which {@link #getElapsedSinceStart()} measures from. */
    public void setLoadStartTime(long loadStartTime) {
        // A value of 0 or below makes getElapsedSinceStart and getStartElapsed return 0.
        this.startUptime = loadStartTime;
    }
}
