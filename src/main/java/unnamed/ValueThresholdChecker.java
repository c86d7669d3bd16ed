/*
 * Parses the candidate and each recent eCPM as BigDecimal and keeps the tail of the list as the
 * window. It counts how many parsed entries the candidate strictly exceeds and compares that
 * percentage with the rule. An unparseable candidate fails, while a missing rule, list or percent,
 * or no parseable entries, passes.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

/**
 * Whether a value (an eCPM) is high enough: among the most recent results ({@link BeyondPercentInfo#recentTimes}
 * of them), the share it beats must reach {@link BeyondPercentInfo#beyondPercent} percent.
 */
public final class ValueThresholdChecker {

    private ValueThresholdChecker() {
    }

    public static boolean isValueAboveThreshold(List<VideoTimeStat> recent, BeyondPercentInfo rule, String value) {
        BigDecimal current = parse(value);
        if (current == null) {
            return false;
        }
        if (rule == null || recent == null || recent.isEmpty()) {
            return true;
        }
        BigDecimal percent = parse(rule.beyondPercent);
        if (percent == null) {
            return true;
        }
        // Example: recentTimes 5 and 8 entries take the last 5. If 3 of those parse and the
        // candidate beats 2, the share is 200/3 = 66.67, which passes a percent of 60. An equal
        // eCPM does not count as beaten.
        int count = rule.recentTimes > 0 ? Math.min(rule.recentTimes, recent.size()) : recent.size();
        List<VideoTimeStat> window = recent.subList(recent.size() - count, recent.size());
        int compared = 0;
        int beaten = 0;
        for (VideoTimeStat stat : window) {
            BigDecimal other = stat != null ? parse(stat.ecpm) : null;
            if (other == null) {
                continue;
            }
            compared++;
            if (current.compareTo(other) > 0) {
                beaten++;
            }
        }
        if (compared == 0) {
            return true;
        }
        BigDecimal share = BigDecimal.valueOf(beaten * 100L).divide(BigDecimal.valueOf(compared), 2, BigDecimal.ROUND_HALF_UP);
        return share.compareTo(percent) >= 0;
    }

    private static BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
