/*
 * Serves as the base for ad loaders that compete on price against a rival loader. initParams
 * stores the request data and ecpm reported for this ad, marks it loaded and notifies listeners,
 * while startLoad runs prepareLoad before the subclass's doLoad. When the comparison result
 * arrives, onHigherLoaded or onLowerLoaded stores the rival and sets the two bid statuses. It then
 * computes a price in cents and calls the matching subclass hook. Prices combine the own and rival
 * ecpm with a bid floor or bid ceiling read from AdConfigManager2.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * These four fields are set together by initParams; adUnitId and extraTag also decide whether
     * a win or a loss is reported.
     */
    public String requestId;
    public String adUnitId;
    public String extraTag;
    public Double ecpm;
    @Deprecated
    public boolean isBidding;
    /**
     * Set only by onHigherLoaded, from calculateBidPrice, before loadWithBidPrice runs.
     */
    public int bidPriceCents;
    /**
     * Set only by onLowerLoaded, from the rival's ecpm through convertToCents, before
     * loadWithLowerPrice runs.
     */
    public int priceCents;

    /**
     * Set by the rival callbacks; while higherLoader is null, calculateBidPrice falls back to this
     * loader's own ecpm.
     */
    public AdLoader higherLoader;
    public AdLoader lowerLoader;
    public AdLoader nextLoader;

    public BiddingAdLoader(Context context,
                           AdBaseController adRequest,
                           PositionConfigBean.PositionConfigItem placementConfig,
                           AdListener4 adListener,
                           AdSlotState adContainer,
                           String chain
                           ) {
        super(context, adRequest, placementConfig, adListener, adContainer, chain);
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        try {
        Logger.debugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSource().getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        prepareLoad();
        doLoad();
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Bids a random 1 to 5 cents below this loader's ecpm, but never more than the rival's ecpm
     * plus the bid floor, and never below 0. Because random lies in [0, 1), floor(1 + random * 5)
     * is an integer from 1 to 5. For example, an own ecpm of 2.50 with step 3 gives 2.47, and a
     * rival of 2.00 plus a floor of 0.10 gives 2.10; the smaller value, 2.10, times 100 is 210.
     * intValue truncates, so a double landing just under a whole cent loses that cent.
     */
    public int calculateBidPrice() {
        long startTime = System.currentTimeMillis();
        try {
        BigDecimal bidFloor = AdConfigManager2.getInstance().getBidFloor();
        double minDiffCents = Math.floor(1 + Math.random() * 5);
        double higherPrice;
        if (higherLoader != null) {
            higherPrice = higherLoader.getEcpm();
        } else {
            higherPrice = getEcpm();
        }
        return Math.max(0, BigDecimal.valueOf(
                        Math.min(
                                getEcpm() - minDiffCents * 0.01,
                                higherPrice + bidFloor.doubleValue()
                        )
                )
                .multiply(BigDecimal.valueOf(100))
                .intValue());
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Returns true unconditionally, and so does isReady; neither state is tracked here.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        try {
        return true;
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
        return true;
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Runs when this loader beats its rival. The base handler runs first, and the bidding branch
     * applies only in bidding mode.
     */
    @Override
    public void onHigherLoaded(AdLoader higherLoader) {
        long startTime = System.currentTimeMillis();
        try {
        super.onHigherLoaded(higherLoader);
        if (isBiddingMode()) {
            isBidding = true;
            setBidStatus(4);
            setRivalBidStatus(8);
            // Must be stored before calculateBidPrice reads the rival's ecpm from it; otherwise
            // the bid would rest on this loader's own ecpm.
            this.higherLoader = higherLoader;
            bidPriceCents = calculateBidPrice();

            Logger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bidPriceCents
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            loadWithBidPrice();

            Logger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adPositionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bidPriceCents
            );

            // A win is reported only when adUnitId is non-empty.
            if (!TextUtils.isEmpty(adUnitId)) {
                EventReporter7.uploadResult(adStat, true, bidPriceCents);
            }
        }

        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Runs when this loader loses to its rival, mirroring onHigherLoaded with the two status
     * values swapped.
     */
    @Override
    public void onLowerLoaded(AdLoader lowerLoader) {
        long startTime = System.currentTimeMillis();
        try {
        super.onLowerLoaded(lowerLoader);
        if (isBiddingMode()) {
            isBidding = false;
            setBidStatus(8);
            setRivalBidStatus(4);
            this.lowerLoader = lowerLoader;
            // The loss price is the rival's ecpm plus the bid ceiling, not this loader's own ecpm.
            priceCents = convertToCents(lowerLoader.getEcpm());

            Logger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.lowerLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + priceCents
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            Logger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + priceCents
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            loadWithLowerPrice();

            Logger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adPositionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + priceCents
            );
            // With preloading disabled, the losing ad is also reported as a failed load right
            // after loadWithLowerPrice.
            if (!AdConfigManager2.getInstance().isPreloadEnabled()) {
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The loss report depends on extraTag, while the win report in onHigherLoaded depends
            // on adUnitId.
            if (!TextUtils.isEmpty(extraTag)) {
                EventReporter7.uploadResult(adStat, false, priceCents);
            }
        }

        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public abstract void doLoad();

    public abstract void loadWithBidPrice();

    public abstract void loadWithLowerPrice();

    /**
     * Stamps the load time with the uptime clock, which does not jump when the wall clock changes.
     * notifyLoaded is called last, so anything it triggers already sees the ecpm, the loaded mark
     * and the load time.
     */
    public void initParams(String requestId, Double ecpm, String adUnitId, String extraTag) {
        long startTime = System.currentTimeMillis();
        try {
        this.requestId = requestId;
        this.ecpm = ecpm;
        this.adUnitId = adUnitId;
        this.extraTag = extraTag;

        setEcpm(ecpm);
        markLoaded();
        adStat.setLoadTime(SystemClock.uptimeMillis());

        Logger.debugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSource().getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpm
        );
        notifyLoaded();
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Adds the configured bid ceiling to price, scales to cents and rounds toward zero. For
     * example, a price of 1.234 with a ceiling of 0.05 gives 1.284, which times 100 is 128.4 and
     * rounds down to 128. BigDecimal.valueOf uses the double's shortest decimal text, so 1.234 is
     * used as written.
     */
    public int convertToCents(double price) {
        long startTime = System.currentTimeMillis();
        try {
        BigDecimal bidCeiling = AdConfigManager2.getInstance().getBidCeiling();

        return BigDecimal
                .valueOf(price)
                .add(bidCeiling)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();
        } finally {
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }
}
