/*
 * Holds an eCPM report that fastjson binds to JSON under the given field names: one list keyed by
 * ad type and one keyed by ad platform and code id. Each nested entry type defines its natural
 * ordering, so sorting either list groups entries by key and puts the latest execTime first within
 * a group. The ecpm value is kept as a string and plays no part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    /**
     * Implements raw Comparable, so compareTo accepts any Object and casts it; comparing against
     * any other type throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long millis = System.currentTimeMillis();
            int compareResult = compareByAdTypeAndExecTime((SeriesEcpm) o);
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716171615636L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareResult;
        }

        /**
         * Orders by adType ascending, then by execTime descending because the arguments to
         * Long.compare are swapped. For example, adType 1 sorts before adType 2. With equal
         * adType, an entry at execTime 100 compared with one at 200 gets Long.compare(200, 100),
         * which is positive, so the 200 entry sorts first.
         */
        public int compareByAdTypeAndExecTime(SeriesEcpm other) {
            long millis = System.currentTimeMillis();
            // The identity shortcut returns 0 before any field is read.
            if (this == other) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615636L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (adType != other.adType) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615636L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, other.adType);
            } else {
                int result = Long.compare(other.execTime, execTime);
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615636L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "adPlatform")
        public String adPlatform;

        @Override
        public int compareTo(Object o) {
            long millis = System.currentTimeMillis();
            int compareResult = compareByPlatformCodeAndExecTime((AdIdEcpm) o);
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716171615635L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareResult;
        }

        /**
         * Orders lexicographically by adPlatform, then by codeId, then by execTime newest first.
         * For example, platforms "a" and "b" decide the order on their own, while equal platform
         * and codeId fall through to Long.compare(other.execTime, execTime).
         */
        public int compareByPlatformCodeAndExecTime(AdIdEcpm other) {
            long millis = System.currentTimeMillis();
            if (this == other) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615635L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // A null adPlatform on this entry throws NullPointerException here. A null on the
            // other entry makes equals return false, and the following compareTo then throws. The
            // codeId check below behaves the same way.
            if (!adPlatform.equals(other.adPlatform)) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615635L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            if (!codeId.equals(other.codeId)) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716171615635L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(other.codeId);
            }
            int result = Long.compare(other.execTime, execTime);
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716171615635L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
