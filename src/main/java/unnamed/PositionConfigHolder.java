/*
 * Holds one PositionConfigBean set through setPositionConfig. Each read through getPositionConfig
 * marks a held bean as using the preset cache before returning it. With nothing held, the read
 * returns null and has no effect.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 持有PositionConfigBean对象，获取时标记使用了预置缓存
 */
public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    /**
     * A public flag that this class neither reads nor writes.
     */
    public boolean enabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long start = System.currentTimeMillis();
        // The mark is applied on each read, not when stored, so a bean that is set but never
        // fetched keeps its own flag.
        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean value = positionConfig;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171615632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171615632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
