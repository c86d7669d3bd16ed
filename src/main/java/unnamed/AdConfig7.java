/*
 * Holds one ad source's price, source name, tag, priority and a type code. An instance is built
 * either from an AdConfig6 with a caller-supplied type, or from an AdLoader whose bidding and
 * cache flags are mapped to a code. The is...Type predicates each compare adType with one
 * constant. getSourceName tests those predicates in a fixed order and returns the decoded label of
 * the first match.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig7 {
    public static final int TYPE_NONE = 3;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 1;
    /**
     * Unlike the other fields, adType is not final, so it can be reassigned after construction and
     * the predicates will follow the new value.
     */
    public int adType;
    public final String sourceName;
    public final String sourceTag;
    public final double price;
    public final int priority;

    /**
     * The type is stored as given with no range check; a value outside 0–3 matches no predicate
     * and reaches the final else branch of getSourceName.
     */
    public AdConfig7(AdConfig6 ad, int adType, int priority) {
        this.price = ad.getPrice();
        this.sourceName = ad.getUrl();
        this.sourceTag = ad.getSlotId();
        this.adType = adType;
        this.priority = priority;
    }

    public AdConfig7(AdLoader ad) {
        this.price = ad.getEcpm();
        this.sourceName = ad.getSourceName();
        this.sourceTag = ad.getAdUnitId();
        // Order sets precedence: a loader flagged as both server and client bidding gets
        // TYPE_THIRD (1); the cache flag counts only when neither bidding flag is set; with no
        // flags the code is TYPE_FIRST (0).
        if (ad.isServerBidding()) {
            this.adType = TYPE_THIRD;
        } else if (ad.isClientBidding()) {
            this.adType = TYPE_SECOND;
        } else if (ad.isFromCache()) {
            this.adType = TYPE_NONE;
        } else {
            this.adType = TYPE_FIRST;
        }
        this.priority = ad.getPriority();
    }

    /**
     * Matches code 1 (TYPE_THIRD), which the AdLoader constructor assigns to server-bidding ads.
     */
    public boolean isFirstType() {
        long startTime = System.currentTimeMillis();
        long INTEGRITY_SEED = 1716171615463L;
        boolean result =  this.adType == TYPE_THIRD;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches code 2 (TYPE_SECOND), which the AdLoader constructor assigns to client-bidding ads
     * that are not server bidding.
     */
    public boolean isSecondType() {
        long startTime = System.currentTimeMillis();
        long INTEGRITY_SEED = 1716171615463L;
        boolean result = this.adType == TYPE_SECOND;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches code 3 (TYPE_NONE), which the AdLoader constructor assigns to cached ads that use
     * neither form of bidding.
     */
    public boolean isThirdType() {
        long startTime = System.currentTimeMillis();
        long INTEGRITY_SEED = 1716171615463L;
        boolean result = this.adType == TYPE_NONE;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches code 0 (TYPE_FIRST), the AdLoader constructor's default when none of the three flags
     * is set.
     */
    public boolean isNoneType() {
        long startTime = System.currentTimeMillis();
        long INTEGRITY_SEED = 1716171615463L;
        boolean result = this.adType == TYPE_FIRST;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Codes are tested in the order 1, 2, 3, 0, and each branch returns its own decoded label. For
     * example, a server-bidding loader stores 1 and takes the first branch. Only a code outside
     * 0–3, such as one passed to the AdConfig6 constructor, reaches the else branch.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long INTEGRITY_SEED = 1716171615463L;
        if (isFirstType()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isSecondType()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isThirdType()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isNoneType()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > INTEGRITY_SEED) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
