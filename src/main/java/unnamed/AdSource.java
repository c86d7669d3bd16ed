package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What is known of one shown ad: where it came from (source, platform, ids), its type, its value
 * (eCPM) and the user/time of the show. Kept as JSON in the reward history.
 */
public class AdSource {

    private String placement;
    private String sourceName;
    private String sourceId;
    private String adId;
    private String adName;
    private String platform;
    private String token;
    private AInfoAdSourceType type;
    private int priority;
    private boolean loaded;
    private boolean available;
    private Double value;
    private String userId;
    private long timestamp = System.currentTimeMillis();

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /** The ad source (network) name. */
    public String getName() {
        return sourceName;
    }

    public void setSource(String source) {
        this.sourceName = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The id of the ad slot at the source. */
    public String getId() {
        return sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /** The ad unit (the slot id at the source) that the ad came from; empty while none loaded. */
    public String getAdUnitId() {
        return sourceId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AInfoAdSourceType getType() {
        return type;
    }

    public AInfoAdSourceType getSourceType() {
        return type;
    }

    public void setAdType(AInfoAdSourceType type) {
        this.type = type;
    }

    public void setSourceType(AInfoAdSourceType type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /** The value of the ad, as eCPM. */
    public Double getEcpm() {
        return value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
