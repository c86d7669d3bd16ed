package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class SettingsRecord extends AdInfoBase {
    public static final int STATE_DONE = 2;
    public static final int STATE_ERROR = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_UNSET = -1;
    public static final int DEFAULT_LEVEL = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double amount;
    private String note;
    private Long timestamp;
    private long anchorTime;
    private String slotId;
    private String subtype;
    private String campaignId;
    private String sessionId;
    private boolean viewed;
    private int mode;
    private long endTime;
    private JSONObject config;
    private long cacheTime;
    private String title;
    private boolean deleted;
    private String label;
    private String category;
    private String token;
    private int flags;
    private int adType;
    private String sourceUrl;
    private int loadState;
    private int count;
    private Boolean cached;
    private String hint;
    private String alias;
    private String message;
    private long baseUptime;
    private String format;
    private long expiry;
    private List<String> items;
    private String imageLabel;
    private String bidType;
    private boolean active;
    private int priority;
    private String adPositionId;
    private int resCode;
    private long anchor;
    private long finishTime;
    private long cursor = -1L;
    private double discountRate = -1.0;
    private double delay = -1.0;
    private double cvr = -1.0;
    private int attempts = 0;
    private int maxRetries = Integer.MAX_VALUE;

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = timestamp;
        if (l != null && l > 0L) {
            long l1 = endTime;
            if (l1 > 0L) {
                long remaining = Math.max(0L, l1 - timestamp.longValue());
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
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716171616344L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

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

    public void setSourceUrl(String sourceUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setResCode(int resCode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.resCode = resCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getWindowLength() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = anchorTime;
        if (l <= 0L) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1716171616344L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, anchor - l);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716171616344L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setRange(int min, int max) {
        long currentTimeMillis = System.currentTimeMillis();
        bidType = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        config = object;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSpanMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long baseUptime = this.baseUptime;
        if (baseUptime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616344L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, cacheTime - baseUptime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setSubtype(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        subtype = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long cursor = this.cursor;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cursor;
    }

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

    public void setView(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        viewed = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getRangeText() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidType = this.bidType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidType;
    }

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

    public int getMode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = mode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setSize(int w, int h) {
        long currentTimeMillis = System.currentTimeMillis();
        format = w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetries(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        attempts = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setExpiry(long expiry) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiry = expiry;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        discountRate = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLoadState(int loadState) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadState = loadState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
