/*
 * Stateless display helpers. formatRelativeTime turns a timestamp string into elapsed-time text
 * using the second-count constants below, isAppDownloadAd checks a Baidu NativeResponse for
 * app-download details, and formatCount shortens counts into units of 10,000.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils2 {

    private static final long secondsPerMinute = 60L; // 1分钟=60秒
    private static final long secondsPerHour = secondsPerMinute * 60; // 1小时=3600秒
    private static final long secondsPerDay = secondsPerHour * 24;    // 1天=86400秒
    /**
     * Months count as a flat 30 days, so the month and year buckets are approximate.
     */
    private static final long secondsPerMonth = secondsPerDay * 30;   // 1月=2592000秒
    private static final long secondsPerYear = secondsPerDay * 365;   // 1年=31536000秒

    /**
     * 将创建时间转为距离当前时间的相对时间
     *
     * @param createTime 创建时间
     * @return 距离当前时间的相对时间
     */
    public static String formatRelativeTime(String createTime) {
        String result = createTime;
        try {
            // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
            // shared between threads.
            final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // A null or unparsable string throws, and the Throwable catch returns createTime as it
            // is (null for null).
            Date createTimeDate = sdf.parse(createTime);
            if (createTimeDate == null) {
                return createTime;
            }
            long timeCreate = createTimeDate.getTime();
            final long timeNow = System.currentTimeMillis();
            if (timeNow < timeCreate) {
                return createTime;
            }
            // Milliseconds are truncated to whole seconds.
            final long timeDifference = (timeNow - timeCreate) / 1000;
            // Each bucket divides with truncation: 90 minutes is 5400 s, which falls in the hour
            // bucket as 5400/3600 = 1. 45 days is 3888000 s, which falls in the month bucket as 1.
            if (timeDifference < secondsPerMinute) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifference < secondsPerHour) {
                result = (int) (timeDifference / secondsPerMinute) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifference < secondsPerDay) {
                result = (int) (timeDifference / secondsPerHour) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifference < secondsPerMonth) {
                result = (int) (timeDifference / secondsPerDay) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifference < secondsPerYear) {
                result = (int) (timeDifference / secondsPerMonth) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = (int) (timeDifference / secondsPerYear) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * 是否为 APP 下载广告
     *
     * @param responseNative API响应数据
     * @return 是否为 APP 下载广告
     */
    public static boolean isAppDownloadAd(NativeResponse responseNative) {
        // True only when the action type is 2 and all four app detail strings are non-empty.
        // responseNative must not be null.
        return responseNative.getAdActionType() == 2
                && !TextUtils.isEmpty(responseNative.getAppVersion())
                && !TextUtils.isEmpty(responseNative.getPublisher())
                && !TextUtils.isEmpty(responseNative.getAppPermissionLink())
                && !TextUtils.isEmpty(responseNative.getAppPrivacyLink());
    }
    /**
     * 格式化 热度值
     *
     * @param hotValue 热度值
     * @return 格式化后的热度值
     */
    public static String formatCount(int hotValue) {
        // Examples: -5 gives the prefix plus 0, and 9999 is shown in full. 12345 gives 1, the
        // separator, 2345/1000 = 2 and the suffix. 20000 gives 2 and the suffix with no separator.
        StringBuilder hotValueStr = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hotValue < 0) {
            hotValueStr.append(0);
        } else if (hotValue < 10000) {
            hotValueStr.append(hotValue);
        } else {
            hotValueStr.append(hotValue / 10000);
            int mod = hotValue % 10000;
            // The remainder is truncated to thousands, so 10999 has remainder 999 > 0 and still
            // shows the separator followed by 0.
            if (mod > 0) {
                hotValueStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                hotValueStr.append(mod / 1000);
            }
            hotValueStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotValueStr.toString();
    }
}
