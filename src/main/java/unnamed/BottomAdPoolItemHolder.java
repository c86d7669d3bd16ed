/*
 * Wraps one bottom ad pool config item that is fixed at construction and hands back that same
 * reference from _extractDataToInitOnly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 持有一个底部广告池配置项
 */
public class BottomAdPoolItemHolder {
    /**
     * This is final, so the holder always returns the item it was built with; a null item passed
     * in stays null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;
    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }
    /**
     * Returns the stored reference itself, not a copy.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem _extractDataToInitOnly() {
        long signature = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = item;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616423L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
