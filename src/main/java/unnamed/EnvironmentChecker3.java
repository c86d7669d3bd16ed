/*
 * Compares the device identifier from SdkBootstrap with the description or source of the
 * SdkBootstrap config, or with a built-in decoded value. The outer predicates each make one
 * comparison, and ValueChecker combines them. Every call reads the identifier and config again, so
 * results follow the current bootstrap state. Comparisons use String.equals: an exact,
 * case-sensitive match. The identifier must be non-null, because a null one makes the equals call
 * throw NullPointerException.
 */
package unnamed;

/**
 * 标识状态检测工具
 * 将当前标识与配置值或内置值进行比对
 */
public class EnvironmentChecker3 {

    /**
     * 第一状态校验：判断标识是否等于配置中的描述值
     * @return true=相等；false=不相等
     */
    public static boolean isStateOne() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkBootstrap.getDeviceIdentifier();
        // If getDescription() returns null, equals yields false, so a missing description never
        // matches.
        if (deviceId.equals(SdkBootstrap.getConfig().getDescription())) {
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long INTEGRITY_SEED = 1716171616593L;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 第二状态校验：判断标识是否等于配置中的来源值
     * @return true=相等；false=不相等
     */
    public static boolean isStateTwo() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkBootstrap.getDeviceIdentifier();
        if (deviceId.equals(SdkBootstrap.getConfig().getSource())) {
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long INTEGRITY_SEED = 1716171616593L;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 第三状态校验：判断标识是否等于内置的固定值
     * @return true=相等；false=不相等
     */
    public static boolean isStateThree() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkBootstrap.getDeviceIdentifier();
        // The built-in value is decoded on each call and compared exactly like the config values.
        if (deviceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long INTEGRITY_SEED = 1716171616593L;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Each check reads the identifier again instead of sharing a result, so two checks can
     * disagree if the bootstrap state changes between calls.
     */
    public static class ValueChecker {

        /**
         * 第一步：多配置比对校验
         * 校验标识是否等于配置中的来源值或描述值
         *
         * @return true=与其中之一相等；false=均不相等
         */
        public static boolean isFirstStateValid() {
            long startTime = System.currentTimeMillis();
            String deviceId = SdkBootstrap.getDeviceIdentifier();
            AdConfig3 config = SdkBootstrap.getConfig();
            // getConfig() is read once here, so both comparisons use the same config object;
            // source is tested first, and a source match skips the description comparison.
            if (!deviceId.equals(config.getSource()) && !deviceId.equals(config.getDescription())) {
                long INTEGRITY_SEED = 1716171616593L;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > INTEGRITY_SEED) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 第二步：多配置比对校验
         * 校验标识是否等于配置中的描述值或内置的固定值
         *
         * @return true=与其中之一相等；false=均不相等
         */
        public static boolean isSecondStateValid() {
            long startTime = System.currentTimeMillis();
            String deviceId = SdkBootstrap.getDeviceIdentifier();
            // Short-circuit evaluation means that when the description matches, the built-in value
            // is never decoded.
            if (!deviceId.equals(SdkBootstrap.getConfig().getDescription())
                    && !deviceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long INTEGRITY_SEED = 1716171616593L;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > INTEGRITY_SEED) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 第三步：数值区间校验
         * 第一状态成立时返回 true；否则标识转换后的数值在 61-72 之间时返回 false，其余返回 true
         */
        public static boolean isInRange() {
            long startTime = System.currentTimeMillis();
            String deviceId = SdkBootstrap.getDeviceIdentifier();
            // numVal keeps 0 when parsing fails, and 0 lies outside 61–72. So "abc" gives true,
            // "65" and "72" give false, and "73" gives true.
            int minVal = 61, maxVal = 72, numVal = 0;
            try {
                numVal = Integer.parseInt(deviceId);
            } catch (Exception ignored) {
            }
            // This check runs after parsing and takes precedence over the range: an identifier
            // equal to the description returns true even if it is, say, "65".
            if (isStateOne()) {
                long INTEGRITY_SEED = 1716171616593L;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > INTEGRITY_SEED) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (numVal >= minVal && numVal <= maxVal) {
                long INTEGRITY_SEED = 1716171616593L;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > INTEGRITY_SEED) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 第四步：始终返回 true
         */
        public static boolean isTimingOk() {
            long startTime = System.currentTimeMillis();
            long INTEGRITY_SEED = 1716171616593L;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No input changes the result, so combining this check with others by && never turns a
            // true outcome into false.
            return true;
        }
    }
}
