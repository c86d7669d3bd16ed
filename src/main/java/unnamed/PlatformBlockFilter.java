/*
 * Filters ad position items by platform. Items whose ad platform has been switched off in a
 * key-value store opened through MmkvProvider are skipped. shouldSkipItem reads the item's
 * platform and asks isPlatformDisabled, which looks up the upper-cased platform name. Blocked
 * items are reported in a five-line warning block that includes the platform and ad id. The flag
 * is returned unchanged to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements AdLoadCallback {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断指定的广告平台是否被屏蔽
     *
     * @param platform 广告平台名称
     * @return 如果广告平台被屏蔽返回true，否则返回false
     */
    private boolean isPlatformDisabled(String platform) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty platform is never treated as blocked, so items without a platform are
        // always loaded.
        if (TextUtils.isEmpty(platform)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is upper-cased, so "abc" and "ABC" share one entry. A missing key defaults to
        // true (enabled), so a platform is blocked only when stored as false. For example, ABC
        // stored as false gives getBoolean false, and the result is true.
        boolean result = !MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断广告位置项是否应该被跳过（即其广告平台是否被屏蔽）
     *
     * @param positionConfigItem 广告位置项配置对象
     * @return 如果广告位置项应该被跳过返回true，否则返回false
     */
    @Override
    public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String platform = positionConfigItem.getAdPlatform();
        boolean isBlocked = isPlatformDisabled(platform);
        // The warning block is written only for blocked items; allowed items pass silently.
        if (isBlocked) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBlocked;
    }
}
