package unnamed;

import java.util.List;

// Each accessor times its own work and prints the elapsed time once it passes a fixed threshold.
public class SettingsRecord extends AdInfoBase {

    public final static int LEVEL_MEDIUM = 2;
    public final static int MODE_NONE = 0;

    public final static int KIND_TWO = 2;

    public final static String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double weight;
    private String name;
    private String body;
    private String note;
    private String hint;
    private double ecpmThreshold;
    private boolean locked;
    private String region;
    private String ecpmUnit;
    private String channel;
    private Boolean enabled;
    private Double discount;
    private String alias;
    private String checksum;
    private boolean configFromCache;
    private Double price;
    private int level;
    private String subtitle;
    private String category;
    private String title;
    private String extraInfo;
    private String configVersion;
    private boolean visible;
    private int adStgLevel;
    private double delay;
    private long duration;
    private String icon;
    private String label;
    private String author;
    private long timestamp;
    private String host;
    private int count;
    private String summary;
    private Boolean favorite;
    private String image;
    private String message;
    private String description;
    private long endTime;
    private String code;
    private long startTime;
    private int adPositionType;
    private String heading;
    private boolean active;
    private String url;
    private List<String> tags;
    private int rank;
    private boolean selected;
    private String text;
    private String apiKey;
    private double ctr = -1.0;
    private double cvr = -1.0;
    private int attempts = 0;
    private Boolean cached = null;
    private boolean featureEnabled = AdConfigManager2.isFeatureEnabled();

    public String getSummary() {

        long start = System.currentTimeMillis();
        String retVal = this.summary;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setUrl(String a) {

        long start = System.currentTimeMillis();
        this.url = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSelected(boolean a) {

        long start = System.currentTimeMillis();
        this.selected = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String cat) {

        long start = System.currentTimeMillis();
        this.host = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String a) {

        long start = System.currentTimeMillis();
        this.code = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {

        long start = System.currentTimeMillis();
        long retVal = this.timestamp;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setAdStgLevel(int cat) {

        long start = System.currentTimeMillis();
        this.adStgLevel = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPositionType(int a) {

        long start = System.currentTimeMillis();
        this.adPositionType = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {

        long start = System.currentTimeMillis();
        boolean retVal = this.active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setCount(int cat) {

        long start = System.currentTimeMillis();
        this.count = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLocked() {

        long start = System.currentTimeMillis();
        boolean retVal = this.locked;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public String getApiKey() {

        long start = System.currentTimeMillis();
        String retVal = this.apiKey;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setPrice(Double active) {

        long start = System.currentTimeMillis();
        this.price = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getCvr() {

        long start = System.currentTimeMillis();
        double retVal = this.cvr;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setFeatureEnabled(boolean active) {

        long start = System.currentTimeMillis();
        this.featureEnabled = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String cat) {

        long start = System.currentTimeMillis();
        this.note = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime(long cat) {

        long start = System.currentTimeMillis();
        this.endTime = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDuration(long cat) {

        long start = System.currentTimeMillis();
        this.duration = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String cat) {

        long start = System.currentTimeMillis();
        this.author = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String a) {

        long start = System.currentTimeMillis();
        this.name = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {

        long start = System.currentTimeMillis();
        String retVal = this.description;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public String getMessage() {

        long start = System.currentTimeMillis();
        String retVal = this.message;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setSubtitle(String cat) {

        long start = System.currentTimeMillis();
        this.subtitle = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getText() {

        long start = System.currentTimeMillis();
        String retVal = this.text;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setFavorite(Boolean a) {

        long start = System.currentTimeMillis();
        this.favorite = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocked(boolean active) {

        long start = System.currentTimeMillis();
        this.locked = active;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIcon() {

        long start = System.currentTimeMillis();
        String retVal = this.icon;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public String getLabel() {

        long start = System.currentTimeMillis();
        String retVal = this.label;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public List<String> getTags() {

        long start = System.currentTimeMillis();
        List<String> retVal = this.tags;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setDescription(String a) {

        long start = System.currentTimeMillis();
        this.description = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImage(String cat) {

        long start = System.currentTimeMillis();
        this.image = cat;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {

        long start = System.currentTimeMillis();
        String retVal = this.title;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setBody(String a) {

        long start = System.currentTimeMillis();
        this.body = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSelected() {

        long start = System.currentTimeMillis();
        boolean retVal = this.selected;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public long getStartTime() {

        long start = System.currentTimeMillis();
        long retVal = this.startTime;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public Boolean getEnabled() {

        long start = System.currentTimeMillis();
        Boolean retVal = this.enabled;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public String getHeading() {

        long start = System.currentTimeMillis();
        String retVal = this.heading;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public Double getPrice() {

        long start = System.currentTimeMillis();
        Double retVal = this.price;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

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

        return false;
    }

    public void setLevel(int a) {

        long start = System.currentTimeMillis();
        this.level = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHint() {

        long start = System.currentTimeMillis();
        String retVal = this.hint;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public double getCtr() {

        long start = System.currentTimeMillis();
        double retVal = this.ctr;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616345L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    public void setWeight(double a) {

        long start = System.currentTimeMillis();
        this.weight = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616344L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String a) {

        long start = System.currentTimeMillis();
        this.label = a;

        long elpased = System.currentTimeMillis() - start;
        if (elpased > 1716171616346L) {
            System.out.println(elpased + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
