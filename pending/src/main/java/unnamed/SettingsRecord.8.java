package unnamed;

import java.util.List;

public class SettingsRecord extends AdInfoBase {
    
    public static final int CODE_FOUR = 4;
    
    public static final int SIZE_FOUR = 4;
    
    public static final int KIND_ONE2 = 1;
    
    private String author;
    private Long timestamp;
    private long anchorTime;
    private String heading;
    private double ecpmThreshold;
    private String alias;
    private String hint;
    private Boolean active;
    private boolean enabled;
    private String altLabel;
    private double delay2;
    private int adsPosCount;
    private String mainTitle;
    private String typeName;
    private long createdAt;
    private int copyCount;
    private String category1;
    private String category2;
    private boolean finished;
    private String namespace;
    private int attempts;
    private int flags;
    private String slotId;
    private String slotId2;
    private String cpAppId;
    private String cpAdPosId;
    private long startTime;
    private long endTime;
    private int priority;
    private String cpAdPosName;
    private String bookTitle;
    private int batch;
    private String category3;
    private boolean hasRate;
    private int adSite;
    private boolean deleted;
    @Deprecated
    private String legacyKey;
    private String slotId3;
    private int count;
    private List<String> tags;
    private String level;
    private int mode;
    private boolean disabled;
    private String showTitle;
    private double ecpmMax;
    private String imgTag;
    private Boolean archived;
    private long budget;
    private String bgTag;
    private long anchor;
    private double delay = -1.0;
    private int maxEcpmLimit = -1;
    
    public void setText2(String text2) {
        
        long before = System.currentTimeMillis();
        this.alias = text2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setScale(double scale) {
        
        long before = System.currentTimeMillis();
        this.ecpmMax = scale;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setPriority2(int priority2) {
        
        long before = System.currentTimeMillis();
        this.copyCount = priority2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setNamespace(String namespace) {
        
        long before = System.currentTimeMillis();
        this.namespace = namespace;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setLevel2(int level2) {
        
        long before = System.currentTimeMillis();
        this.batch = level2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setFlag(Boolean flag) {
        
        long before = System.currentTimeMillis();
        this.active = flag;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setFinished(boolean finished) {
        
        long before = System.currentTimeMillis();
        this.finished = finished;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public int getMode() {
        
        long before = System.currentTimeMillis();
        int result = this.mode;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }
    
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
    
    public void setAnchorTime(long anchorTime) {
        
        long before = System.currentTimeMillis();
        this.anchorTime = anchorTime;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setTimestamp(long timestamp) {
        
        long before = System.currentTimeMillis();
        this.timestamp = timestamp;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setSlotId(String slotId) {
        
        long before = System.currentTimeMillis();
        this.slotId = slotId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setHint(String hint) {
        
        long before = System.currentTimeMillis();
        this.hint = hint;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setAltLabel(String altLabel) {
        
        long before = System.currentTimeMillis();
        this.altLabel = altLabel;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setDelay2(double delay2) {
        
        long before = System.currentTimeMillis();
        this.delay2 = delay2;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setAnchor(long anchor) {
        
        long before = System.currentTimeMillis();
        this.anchor = anchor;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setHeading(String heading) {
        
        long before = System.currentTimeMillis();
        this.heading = heading;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setCreatedAt(long createdAt) {
        
        long before = System.currentTimeMillis();
        this.createdAt = createdAt;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setDelay(double delay) {
        
        long before = System.currentTimeMillis();
        this.delay = delay;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
        
        long result = Math.max(0L, this.endTime - start);
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }
    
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
    
    public void setHasRate(boolean hasRate) {
        
        long before = System.currentTimeMillis();
        this.hasRate = hasRate;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setMainTitle(String mainTitle) {
        
        long before = System.currentTimeMillis();
        this.mainTitle = mainTitle;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setCpAdPosId(String cpAdPosId) {
        
        long before = System.currentTimeMillis();
        this.cpAdPosId = cpAdPosId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public void setEnabled(boolean enabled) {
        
        long before = System.currentTimeMillis();
        this.enabled = enabled;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setCpAdPosName(String cpAdPosName) {
        
        long before = System.currentTimeMillis();
        this.cpAdPosName = cpAdPosName;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
    
    public String getLevel() {
        
        long before = System.currentTimeMillis();
        String result = this.level;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return result;
    }
    
    public void setCpAppId(String cpAppId) {
        
        long before = System.currentTimeMillis();
        this.cpAppId = cpAppId;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setMaxEcpmLimit(int maxEcpmLimit) {
        
        long before = System.currentTimeMillis();
        this.maxEcpmLimit = maxEcpmLimit;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public void setFlags(int flags) {
        
        long before = System.currentTimeMillis();
        this.flags = flags;
        
        long afterTurn = System.currentTimeMillis();
        long elapsed = afterTurn - before;
        
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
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
}
