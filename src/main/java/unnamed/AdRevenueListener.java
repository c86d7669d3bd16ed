package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * One of the revenue trackers the loader dispatcher runs for every loaded ad (eCPM sums, show counts,
 * prices...): it prepares itself, takes each loaded ad, and reports its value for its slot through an
 * {@link AdTaskListener}.
 */
public interface AdRevenueListener {

    /** Told of the value a tracker computed (a count, a price, a revenue), as text. */
    interface AdTaskListener {

        void onComplete(String value);

        default void onResult(String value) {
            onComplete(value);
        }

        default void onPrice(String value) {
            onComplete(value);
        }

        default void onPriceLoaded(String value) {
            onComplete(value);
        }

        default void onAdTask(String value) {
            onComplete(value);
        }

        default void onCount(String value) {
            onComplete(value);
        }

        default void onRevenue(String value) {
            onComplete(value);
        }
    }

    /** Told of the revenue of an ad, as the revenue cache gives it. */
    interface PriceCallback extends RevenueCache.RevenueCallback {

        void onPrice(BigDecimal price);

        @Override
        default void onRevenue(BigDecimal revenue) {
            onPrice(revenue);
        }
    }

    /** The slot the tracker reports under. */
    int getSlotId();

    /** Prepares the tracker; its current value goes to the listener. */
    void addTaskListener(AdTaskListener listener);

    /** Takes a loaded ad; the tracker's new value goes to the listener. */
    void loadWithListener(AdLoader loader, AdTaskListener listener);
}
