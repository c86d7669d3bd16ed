/*
 * Reports a price for loaders whose ad type is 4 or 6. loadWithListener hands the loader's eCPM to
 * RevenueCache, and the callback logs the ad unit id and price, then forwards the price text to
 * the listener. A null loader or any other ad type leads to no callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceAdLoader implements AdRevenueListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getSlotId() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 7;
    }

    /**
     * Listeners given here are not stored; only the listener passed to loadWithListener receives
     * prices.
     */
    @Override
    public void addTaskListener(AdTaskListener listener) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadWithListener(AdLoader loader, AdTaskListener listener) {
        long t0 = System.currentTimeMillis();
        // A null loader returns at once, without touching the listener.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int adType = loader.getAdType();
        // Only types 6 and 4 get a price; for any other type the listener is never called.
        if (adType == 6 || adType == 4) {
            // onPrice runs whenever RevenueCache invokes it; it captures loader and listener, so
            // both must be non-null for types 4 and 6, and the price passed in must be non-null
            // too.
            RevenueCache.getInstance().dispatchRevenue(loader.getEcpm(), new AdRevenueListener.PriceCallback() {
                @Override
                public void onPrice(BigDecimal price) {
                    long t1 = System.currentTimeMillis();
                    String adUnitId = loader.getAdUnitId();
                    DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                    DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                    // BigDecimal.toString can give exponent form, e.g. "1E+3" for unscaled 1 with
                    // scale -3, and the listener receives that text unchanged.
                    listener.onPriceLoaded(price.toString());
                    long elapsed1 = System.currentTimeMillis() - t1;
                    if (elapsed1 > 1716171616430L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
