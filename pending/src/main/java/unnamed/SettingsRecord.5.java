package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class SettingsRecord extends AdInfoBase {
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_NONE = 0;
    public static final int KIND_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int KIND_ONE2 = 1;
    public static final String KEY_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double amount;
    private String author;
    private String authorName;
    private String categoryName;
    private String adPosName;
    private Long timestamp;
    private int adPosIndex;
    private long anchorTime;
    private String summary;
    private String body;
    private String category;
    private String heading;
    private boolean configFromCache;
    private String alias;
    private String sourceUrl;
    private String moduleName;
    private Boolean active;
    private Double discount;
    private String caption;
    private String detail;
    private boolean active2;
    private Double price;
    private String region;
    private String display;
    private String author2;
    private String extraInfo;
    private String note;
    private boolean active3;
    private double ecpmThreshold;
    private long endTime;
    private String channel;
    private String configVersion;
    private JSONObject config;
    private int adsPosCount;
    private String checksum;
    private String cacheKey;
    private String host;
    private long cacheTime;
    private int copyCount;
    private String cacheVersion;
    private String adPosIdExt;
    private String suffix;
    private String imageLabel;
    private int count;
    private String category2;
    private int autoType;
    private Boolean cached;
    private String hint;
    private String alias2;
    private int adPosStatus;
    private int priority2;
    private String alias3;
    private String depthText;
    private String ecpmUnit;
    private String body2;
    private String group;
    private String code;
    private long baseUptime;
    private String cacheFileName;
    private String author3;
    private long createdAt;
    private String catalogNumber;
    private List<String> items;
    private int adSdkVersion;
    private String content;
    private int batchSize;
    private String excerpt;
    private String bookTitle;
    private int batch;
    private String cacheDir;
    private boolean deleted;
    private int flags;
    private String checksum2;
    private List<String> tags;
    private String cpAdPosName;
    private boolean cached2;
    private String adPosIdLocal;
    private double ecpmMax;
    private String category3;
    private Boolean archived;
    private long anchor;
    private String altLabel;
    private long budget;
    private long cursor = -1L;
    private double discountRate = -1.0;
    private double delay = -1.0;
    private double ctr = -1.0;
    private double cvr = -1.0;
    private int attempts = 0;
    private int maxRetries = Integer.MAX_VALUE;
    private int maxEcpmLimit = -1;
    private Boolean enabled = null;
    private boolean ready = AdConfigManager2.isFeatureEnabled();

    // Each method measures its own run time and prints it when it exceeds a fixed threshold.
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = super.hashCode() * 59;
        
        // Calculate hash code for all fields
        result = result + getShowLimitValue();
        final long l1 = (long) getStartTime();
        result = (((result * 59 + (int) (l1 ^ (l1 >>> 32))) * 59 + getAdPosStatus())
                * 59 + getPriority2());
        result = ((((result * 59) + getRank()) * 59) + getPageCount()) * 59
                + getSlot();
        final long l2 = Double.doubleToLongBits(getScale());
        result = result * 59 + (int) (l2 ^ (l2 >>> 32));
        final long l3 = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (l3 ^ (l3 >>> 32));
        final long l4 = (long) getTimeoutMillis();
        result = result * 59 + (int) (l4 ^ (l4 >>> 32));
        final long l5 = (long) getCreatedAt();
        result = result * 59 + (int) (l5 ^ (l5 >>> 32));
        final long l6 = (long) getTimestamp();
        result = result * 59 + (int) (l6 ^ (l6 >>> 32));
        final long l7 = (long) getAnchorTime();
        result = result * 59 + (int) (l7 ^ (l7 >>> 32));
        final long l8 = (long) getLastUpdate();
        result = result * 59 + (int) (l8 ^ (l8 >>> 32));
        final long l9 = (long) getTimestamp2();
        result = result * 59 + (int) (l9 ^ (l9 >>> 32));
        final long l10 = Double.doubleToLongBits(getEcpmCeiling());
        result = result * 59 + (int) (l10 ^ (l10 >>> 32));
        final long l11 = Double.doubleToLongBits(getFallbackRate());
        result = result * 59 + (int) (l11 ^ (l11 >>> 32));
        result = ((result * 59) + getIndex()) * 59 + getIndex2();
        result = result * 59 + getDepth();
        final long l12 = (long) getFinishTime();
        result = result * 59 + (int) (l12 ^ (l12 >>> 32));
        final long l13 = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (l13 ^ (l13 >>> 32));
        final long l14 = Double.doubleToLongBits(getRate());
        result = result * 59 + (int) (l14 ^ (l14 >>> 32));
        result = result * 59 + getStatus();
        result = result * 59 + getMaxSize();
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
        final long l15 = Double.doubleToLongBits(getScore());
        result = result * 59 + (int) (l15 ^ (l15 >>> 32));
        final long l16 = Double.doubleToLongBits(getRatio2());
        result = ((result * 59) + (int) (l16 ^ (l16 >>> 32))) * 59 + getRowCount();
        result = ((result * 59) + getLevel()) * 59 + getEcpmFloor();
        result = ((result * 59) + getPosition2()) * 59 + getAttempts();
        final Long duration = getDurationMillis();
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
        return result;

    }


    public void setEnabled(Boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category3 = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.active2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.endTime <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            long result = Math.max(0, SystemClock.uptimeMillis() - this.endTime);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public String getUrl2() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.cacheFileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken3() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.categoryName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTitle3(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.content = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.priority2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCount2(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Double result = this.discount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMaxSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.maxRetries;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double result = this.ecpmThreshold;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.adPosIndex;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDescription2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheKey = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
