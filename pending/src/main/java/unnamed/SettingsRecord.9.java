package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SettingsRecord extends AdInfoBase {

    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CODE_TWO = 2;
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public final static int LEVEL_HIGH = 4;
    public final static int LEVEL_MEDIUM = 2;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;
    public final static int MODE_NONE = 0;
    public final static int KIND_TWO = 2;
    public final static int KIND_ONE = 1;
    public static final int CODE_THREE = 3;
    public final static int KIND_ONE2 = 1;
    public final static int KIND_FOUR = 4;
    public final static int NO_VALUE = -1;

    private double showLimitValue;
    private String moduleNameLocal;
    private String ecpmCeiling;
    private String adPositionTypeName;
    private String ecpmFloor;
    private Long adPosStatus;
    private int adPositionType;
    private long extraJson;
    private String maxEcpmLimit;
    private String autoStgEnabled;
    private String predictIdAlt;
    private String title4;
    private boolean timestamp;
    private String visible;
    private String locked;
    private String category;
    private Boolean rate;
    private String summary;
    private String url3;
    private boolean hint;
    private Double tags;
    private String icon;
    private String enabled;
    private String createdAt;
    private String selected;
    private String message;
    private boolean active;
    private long encoding;
    private String cacheKey;
    private String locale;
    private JSONObject config;
    private int url2;
    private String position;
    private String weight;
    private long maxSize;
    private int score;
    private String sessionId;
    private String mode;
    private String label2;
    private int startTime;
    private int flagged;
    private String items;
    private int rangeText;
    private int finishTime;
    private Boolean level;
    private String fallbackRate;
    private String active3;
    private int rowCount;
    private int displayName;
    private String excerpt;
    private String sourceUrl;
    private String path;
    private String mimeType;
    private String status;
    private String alias;
    private long title3;
    private String pageCount;
    private long host;
    private String position2;
    private List<String> index2;
    private int language;
    private String timestamp2;
    private String body;
    private int checksum;
    private String owner;
    private String description3;
    private int nickname;
    private String extension;
    private boolean priority2;
    private int attemptCount;
    private boolean lastUpdate;
    @Deprecated
    private String anchorTime;
    private String alias2;
    private List<String> depth;
    private String ratio2;
    private boolean visible2;
    private String code2;
    private double label3;
    private String rank;
    private Boolean slot;
    private long text;
    private String group;
    private long count;
    private long cursor = -1L;
    private double discountRate = -1.0;
    private double delay = -1.0;
    private double useLocalStgReason = -1.0;
    private double token2 = -1.0;
    private int attempts = 0;
    private int maxEcpmLimitDefault = -1;
    private boolean ready = AdConfigManager2.isFeatureEnabled();

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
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
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616346L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

}
