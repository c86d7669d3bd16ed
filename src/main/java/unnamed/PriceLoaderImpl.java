/*
 * Reports a loader's eCPM to a listener as a price, for ad type 5 only. loadWithListener passes
 * the eCPM to the RevenueCache singleton together with a callback. That callback logs the platform
 * name and the resulting BigDecimal, then forwards the value as a string through onPrice.
 * getSlotId always reports slot 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceLoaderImpl implements AdRevenueListener {
    /**
     * Shared tag for both debug lines in the revenue callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void addTaskListener(final AdRevenueListener.AdTaskListener AdTaskListener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616429L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void loadWithListener(AdLoader AdLoader, final AdRevenueListener.AdTaskListener AdTaskListener) {
        long startTime = System.currentTimeMillis();

        // With a null loader the method returns and the listener is never notified.
        if (AdLoader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616429L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // Loaders of any other type return without a callback, so onPrice is not called for them.
        if (AdLoader.getAdType() == 5) {
            // The name is read when the load is made, not when the callback later runs, and is
            // held in a final local so the lambda can capture it.
            final String PlayName = AdLoader.getPlatformName();
            // Whether the callback runs at once or later depends on RevenueCache. Each call that
            // RevenueCache makes to it leads to one onPrice call.
            RevenueCache.getInstance().dispatchRevenue(AdLoader.getEcpm(), bigDecimal -> {
                long callbackStartTime = System.currentTimeMillis();
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + PlayName);
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // BigDecimal.toString may use exponent form, for example new BigDecimal("1E+3")
                // gives "1E+3", not "1000".
                AdTaskListener.onPrice(bigDecimal.toString());
                long callbackEndTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackEndTime > 1716171616429L)
                    System.out.println(callbackEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616429L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public int getSlotId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616429L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The slot id is fixed and does not depend on any loader.
        return 6;
    }
}
