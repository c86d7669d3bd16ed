package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SettingsRecord extends AdInfoBase {
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int KIND_ONE2 = 1;
    public static final int KIND_FOUR = 4;
    public static final int LEVEL_HIGH = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_ONE = 1;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int MODE_THREE = 3;
    public static final String KEY_A = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int MODE_NONE = 0;
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int MODE_TWO = 2;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_MEDIUM = 2;


    private double amount;
    private String moduleNameLocal;
    private String hint;
    private String group;
    private String imageLabel;
    private Long adPosType;
    private int adPosStatus;
    private long createdAt;
    private String checksum;
    private String configVersion;
    private String host;
    private String nickname;
    private boolean configFromCache;
    private String author;
    private String suffix;
    private String alias;
    private Boolean autoStgEnabled;
    private String url;
    private String detail;
    private boolean enabled;
    private Double price;
    private String moduleName;
    private String heading;
    private String bookTitle;
    private String token;
    private String content;
    private boolean visible;
    private long anchorTime;
    private String title;
    private String category;
    private JSONObject config;
    private int batchSize;
    private String label;
    private String icon;
    private long maxSize;
    private int rank;
    private String excerpt;
    private String description;
    private String messageBody;
    private int precision;
    private int attempts;
    private String predictId;
    private int adPositionType;
    private int score;
    private Boolean selected;
    private String code;
    private String cacheKey;
    private int count;
    private int flags;
    private String displayName;
    private String adPosIdExt;
    private String mimeType;
    private String type;
    private String sourceUrl;
    private String cpAdPosName;
    private long timestamp;
    private String filename;
    private long echoInterval;
    private String note;
    private List<String> items;
    private int level;
    private String position;
    private String autoType;
    private int rowCount;
    private String adSdkName;
    private String status;
    private int mode;
    private String region;
    private boolean deleted;
    private int loadState;
    private boolean ready;
    @Deprecated
    private String legacyKey;
    private String display;
    private List<String> tags;
    private String adPosIdLocal;
    private boolean flagged;
    private String summary;
    private double discountRate;
    private String language;
    private Boolean extraFlag;
    private long baseUptime;
    private String owner;
    private long lastUpdate;
    private long cursor = -1L;
    private double cvr = -1.0;
    private double rate = -1.0;
    private double expRate = -1.0;
    private double fallbackRate = -1.0;
    private int retryCount = 0;
    private int maxEcpmLimit = -1;
    private boolean switchedOn = FeatureSwitch.isOn();


    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return true;}
        if (!(o instanceof SettingsRecord)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        SettingsRecord bg1 = (SettingsRecord) o;
        if (!bg1.matchesType(this)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (!super.equals(o)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getShowLimitValue() != bg1.getShowLimitValue()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getStartTime() != bg1.getStartTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAdPosStatus() != bg1.getAdPosStatus()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPriority2() != bg1.getPriority2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getRank() != bg1.getRank()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPageCount() != bg1.getPageCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getSlot() != bg1.getSlot()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getScale(), bg1.getScale()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRatio(), bg1.getRatio()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimeoutMillis() != bg1.getTimeoutMillis()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getCreatedAt() != bg1.getCreatedAt()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimestamp() != bg1.getTimestamp()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAnchorTime() != bg1.getAnchorTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getLastUpdate() != bg1.getLastUpdate()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getTimestamp2() != bg1.getTimestamp2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getEcpmCeiling(), bg1.getEcpmCeiling()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getFallbackRate(), bg1.getFallbackRate()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getIndex() != bg1.getIndex()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getIndex2() != bg1.getIndex2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getDepth() != bg1.getDepth()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getFinishTime() != bg1.getFinishTime()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getProgress(), bg1.getProgress()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRate(), bg1.getRate()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getStatus() != bg1.getStatus()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMaxSize() != bg1.getMaxSize()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isVisible() != bg1.isVisible()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isLocked() != bg1.isLocked()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive2() != bg1.isActive2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMaxEcpmLimit() != bg1.getMaxEcpmLimit()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPosition() != bg1.getPosition()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAdPositionType() != bg1.getAdPositionType()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isVisible2() != bg1.isVisible2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isFlagged() != bg1.isFlagged()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getCount() != bg1.getCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive() != bg1.isActive()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isActive3() != bg1.isActive3()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.isEnabled() != bg1.isEnabled()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getMode() != bg1.getMode()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getScore(), bg1.getScore()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (Double.compare(this.getRatio2(), bg1.getRatio2()) != 0) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getRowCount() != bg1.getRowCount()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getLevel() != bg1.getLevel()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getEcpmFloor() != bg1.getEcpmFloor()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getPosition2() != bg1.getPosition2()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        if (this.getAttempts() != bg1.getAttempts()) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Long this$durationMillis = this.getDurationMillis();
        Long that$durationMillis = bg1.getDurationMillis();
        if (this$durationMillis == null ? that$durationMillis != null : !this$durationMillis.equals(that$durationMillis)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Double this$price = this.getPrice();
        Double that$price = bg1.getPrice();
        if (this$price == null ? that$price != null : !this$price.equals(that$price)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$autoStgEnabled = this.getAutoStgEnabled();
        Boolean that$autoStgEnabled = bg1.getAutoStgEnabled();
        if (this$autoStgEnabled == null ? that$autoStgEnabled != null : !this$autoStgEnabled.equals(that$autoStgEnabled)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$selected = this.getSelected();
        Boolean that$selected = bg1.getSelected();
        if (this$selected == null ? that$selected != null : !this$selected.equals(that$selected)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$exclusiveForWakeFinish = this.getExtraFlag();
        Boolean that$exclusiveForWakeFinish = bg1.getExtraFlag();
        if (this$exclusiveForWakeFinish == null ? that$exclusiveForWakeFinish != null : !this$exclusiveForWakeFinish.equals(that$exclusiveForWakeFinish)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Double this$weight = this.getWeight();
        Double that$weight = bg1.getWeight();
        if (this$weight == null ? that$weight != null : !this$weight.equals(that$weight)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        Boolean this$enabled = this.getEnabled();
        Boolean that$enabled = bg1.getEnabled();
        if (this$enabled == null ? that$enabled != null : !this$enabled.equals(that$enabled)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$moduleName = this.getDescription3();
        String that$moduleName = bg1.getDescription3();
        if (this$moduleName == null ? that$moduleName != null : !this$moduleName.equals(that$moduleName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$displayName = this.getDisplayName();
        String that$displayName = bg1.getDisplayName();
        if (this$displayName == null ? that$displayName != null : !this$displayName.equals(that$displayName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$predictIdAlt = this.getExtension();
        String that$predictIdAlt = bg1.getExtension();
        if (this$predictIdAlt == null ? that$predictIdAlt != null : !this$predictIdAlt.equals(that$predictIdAlt)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cacheDir = this.getPath();
        String that$cacheDir = bg1.getPath();
        if (this$cacheDir == null ? that$cacheDir != null : !this$cacheDir.equals(that$cacheDir)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$bookTitle = this.getHeading();
        String that$bookTitle = bg1.getHeading();
        if (this$bookTitle == null ? that$bookTitle != null : !this$bookTitle.equals(that$bookTitle)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$author2 = this.getCategory2();
        String that$author2 = bg1.getCategory2();
        if (this$author2 == null ? that$author2 != null : !this$author2.equals(that$author2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$nickname = this.getLabel3();
        String that$nickname = bg1.getLabel3();
        if (this$nickname == null ? that$nickname != null : !this$nickname.equals(that$nickname)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$intro = this.getFilename();
        String that$intro = bg1.getFilename();
        if (this$intro == null ? that$intro != null : !this$intro.equals(that$intro)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code2 = this.getUrl3();
        String that$code2 = bg1.getUrl3();
        if (this$code2 == null ? that$code2 != null : !this$code2.equals(that$code2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category7 = this.getGroup();
        String that$category7 = bg1.getGroup();
        if (this$category7 == null ? that$category7 != null : !this$category7.equals(that$category7)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$depthText2 = this.getHint();
        String that$depthText2 = bg1.getHint();
        if (this$depthText2 == null ? that$depthText2 != null : !this$depthText2.equals(that$depthText2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$caption = this.getLocale();
        String that$caption = bg1.getLocale();
        if (this$caption == null ? that$caption != null : !this$caption.equals(that$caption)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code3 = this.getLanguage();
        String that$code3 = bg1.getLanguage();
        if (this$code3 == null ? that$code3 != null : !this$code3.equals(that$code3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$owner = this.getOwner();
        String that$owner = bg1.getOwner();
        if (this$owner == null ? that$owner != null : !this$owner.equals(that$owner)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdExt2 = this.getSlotId();
        String that$adPosIdExt2 = bg1.getSlotId();
        if (this$adPosIdExt2 == null ? that$adPosIdExt2 != null : !this$adPosIdExt2.equals(that$adPosIdExt2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label4 = this.getExcerpt();
        String that$label4 = bg1.getExcerpt();
        if (this$label4 == null ? that$label4 != null : !this$label4.equals(that$label4)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category9 = this.getDescription2();
        String that$category9 = bg1.getDescription2();
        if (this$category9 == null ? that$category9 != null : !this$category9.equals(that$category9)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdLocal2 = this.getUseLocalStgReason();
        String that$adPosIdLocal2 = bg1.getUseLocalStgReason();
        if (this$adPosIdLocal2 == null ? that$adPosIdLocal2 != null : !this$adPosIdLocal2.equals(that$adPosIdLocal2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cacheKey = this.getPredictIdAlt();
        String that$cacheKey = bg1.getPredictIdAlt();
        if (this$cacheKey == null ? that$cacheKey != null : !this$cacheKey.equals(that$cacheKey)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$depthText3 = this.getSummary();
        String that$depthText3 = bg1.getSummary();
        if (this$depthText3 == null ? that$depthText3 != null : !this$depthText3.equals(that$depthText3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$autoType2 = this.getCode();
        String that$autoType2 = bg1.getCode();
        if (this$autoType2 == null ? that$autoType2 != null : !this$autoType2.equals(that$autoType2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$rangeText = this.getConfigTag();
        String that$rangeText = bg1.getConfigTag();
        if (this$rangeText == null ? that$rangeText != null : !this$rangeText.equals(that$rangeText)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$detail2 = this.getUnit();
        String that$detail2 = bg1.getUnit();
        if (this$detail2 == null ? that$detail2 != null : !this$detail2.equals(that$detail2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cp2 = this.getChecksum();
        String that$cp2 = bg1.getChecksum();
        if (this$cp2 == null ? that$cp2 != null : !this$cp2.equals(that$cp2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category10 = this.getIcon();
        String that$category10 = bg1.getIcon();
        if (this$category10 == null ? that$category10 != null : !this$category10.equals(that$category10)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPosIdExt3 = this.getCategory();
        String that$adPosIdExt3 = bg1.getCategory();
        if (this$adPosIdExt3 == null ? that$adPosIdExt3 != null : !this$adPosIdExt3.equals(that$adPosIdExt3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adSdkName2 = this.getSessionId();
        String that$adSdkName2 = bg1.getSessionId();
        if (this$adSdkName2 == null ? that$adSdkName2 != null : !this$adSdkName2.equals(that$adSdkName2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$cp = this.getHost();
        String that$cp = bg1.getHost();
        if (this$cp == null ? that$cp != null : !this$cp.equals(that$cp)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category3 = this.getTitle3();
        String that$category3 = bg1.getTitle3();
        if (this$category3 == null ? that$category3 != null : !this$category3.equals(that$category3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageTitle = this.getTitle4();
        String that$messageTitle = bg1.getTitle4();
        if (this$messageTitle == null ? that$messageTitle != null : !this$messageTitle.equals(that$messageTitle)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category5 = this.getToken3();
        String that$category5 = bg1.getToken3();
        if (this$category5 == null ? that$category5 != null : !this$category5.equals(that$category5)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$author = this.getMessage();
        String that$author = bg1.getMessage();
        if (this$author == null ? that$author != null : !this$author.equals(that$author)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$sourceUrl = this.getEncoding2();
        String that$sourceUrl = bg1.getEncoding2();
        if (this$sourceUrl == null ? that$sourceUrl != null : !this$sourceUrl.equals(that$sourceUrl)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category8 = this.getLabel();
        String that$category8 = bg1.getLabel();
        if (this$category8 == null ? that$category8 != null : !this$category8.equals(that$category8)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$predictIdAlt2 = this.getTitle2();
        String that$predictIdAlt2 = bg1.getTitle2();
        if (this$predictIdAlt2 == null ? that$predictIdAlt2 != null : !this$predictIdAlt2.equals(that$predictIdAlt2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category6 = this.getNote();
        String that$category6 = bg1.getNote();
        if (this$category6 == null ? that$category6 != null : !this$category6.equals(that$category6)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$tag3 = this.getRegion();
        String that$tag3 = bg1.getRegion();
        if (this$tag3 == null ? that$tag3 != null : !this$tag3.equals(that$tag3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label2 = this.getToken2();
        String that$label2 = bg1.getToken2();
        if (this$label2 == null ? that$label2 != null : !this$label2.equals(that$label2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label = this.getAlias();
        String that$label = bg1.getAlias();
        if (this$label == null ? that$label != null : !this$label.equals(that$label)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$bookTitle2 = this.getModuleNameLocal();
        String that$bookTitle2 = bg1.getModuleNameLocal();
        if (this$bookTitle2 == null ? that$bookTitle2 != null : !this$bookTitle2.equals(that$bookTitle2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        JSONObject this$checksum3 = this.getExtraJson();
        JSONObject that$checksum3 = bg1.getExtraJson();
        if (this$checksum3 == null ? that$checksum3 != null : !this$checksum3.equals(that$checksum3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageBody2 = this.getBody();
        String that$messageBody2 = bg1.getBody();
        if (this$messageBody2 == null ? that$messageBody2 != null : !this$messageBody2.equals(that$messageBody2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$messageBody = this.getEncoding();
        String that$messageBody = bg1.getEncoding();
        if (this$messageBody == null ? that$messageBody != null : !this$messageBody.equals(that$messageBody)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$configTag = this.getPrefix();
        String that$configTag = bg1.getPrefix();
        if (this$configTag == null ? that$configTag != null : !this$configTag.equals(that$configTag)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$adPositionTypeName = this.getAdPositionTypeName();
        String that$adPositionTypeName = bg1.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? that$adPositionTypeName != null : !this$adPositionTypeName.equals(that$adPositionTypeName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        List<String> this$tags = this.getItems();
        List<String> that$tags = bg1.getItems();
        if (this$tags == null ? that$tags != null : !this$tags.equals(that$tags)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        List<String> this$adSdkName = this.getTags();
        List<String> that$adSdkName = bg1.getTags();
        if (this$adSdkName == null ? that$adSdkName != null : !this$adSdkName.equals(that$adSdkName)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$encoding = this.getNickname();
        String that$encoding = bg1.getNickname();
        if (this$encoding == null ? that$encoding != null : !this$encoding.equals(that$encoding)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label5 = this.getAlias2();
        String that$label5 = bg1.getAlias2();
        if (this$label5 == null ? that$label5 != null : !this$label5.equals(that$label5)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$code4 = this.getMimeType();
        String that$code4 = bg1.getMimeType();
        if (this$code4 == null ? that$code4 != null : !this$code4.equals(that$code4)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label7 = this.getSourceUrl();
        String that$label7 = bg1.getSourceUrl();
        if (this$label7 == null ? that$label7 != null : !this$label7.equals(that$label7)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category = this.getText();
        String that$category = bg1.getText();
        if (this$category == null ? that$category != null : !this$category.equals(that$category)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$language = this.getCacheKey();
        String that$language = bg1.getCacheKey();
        if (this$language == null ? that$language != null : !this$language.equals(that$language)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$tag = this.getLabel2();
        String that$tag = bg1.getLabel2();
        if (this$tag == null ? that$tag != null : !this$tag.equals(that$tag)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label6 = this.getRangeText();
        String that$label6 = bg1.getRangeText();
        if (this$label6 == null ? that$label6 != null : !this$label6.equals(that$label6)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$category2 = this.getUrl2();
        String that$category2 = bg1.getUrl2();
        if (this$category2 == null ? that$category2 != null : !this$category2.equals(that$category2)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        String this$label3 = this.getCode2();
        String that$label3 = bg1.getCode2();
        if (this$label3 == null ? that$label3 != null : !this$label3.equals(that$label3)) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return false;}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }return true;
    }
}
