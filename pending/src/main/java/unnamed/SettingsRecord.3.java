package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 设置记录
 */
public class SettingsRecord extends AdInfoBase {

    private String id;
    private String type;
    private String caption;
    private String cacheDir; // 编码值
    private JSONObject config; // 配置内容

    private String imageLabel; // 语言文案

    private double discountRate = -1; // 比例值
    private double ctr = -1; // 比率
    private double cvr = -1; // 阈值
    private int maxRetries = Integer.MAX_VALUE; // 最大重试次数
    private List<String> tags; // 标签列表

    private String cacheKey2; // 缓存Key

    private Boolean enabled = null; // 是否启用

    private long baseUptime; // 基础时间
    private long endTime; // 结束时间
    private long createdAt; // 记录创建时间

    public static final int FORMAT_VERSION = 3;

    public void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        this.cvr = threshold;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEncoding() {
        long startTime = System.currentTimeMillis();
        String value = this.cacheDir;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLocale(String locale) {
        long startTime = System.currentTimeMillis();
        this.imageLabel = locale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long startTime = System.currentTimeMillis();
        this.tags = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String value = this.cacheKey2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMaxRetries(int maxRetries) {
        long startTime = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCaption(String caption) {

        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ratio) {

        long startTime = System.currentTimeMillis();
        this.ctr = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLocale() {

        long startTime = System.currentTimeMillis();
        String value = this.imageLabel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimeoutMillis() {

        long startTime = System.currentTimeMillis();
        long value = this.baseUptime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getRemainingBytes() {
        long startTime = System.currentTimeMillis();
        if (this.createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long remaining = Math.max(0, this.endTime - this.createdAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
