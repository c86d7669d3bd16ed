/*
 * Switches an ad cache monitor on or off to follow config events delivered through the default
 * EventBus. Events reach onGlobalConfig2Event only between registerToBus and unregisterFromBus.
 * The handler shares the monitor field across calls, so at most one monitor is kept alive.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {

    /**
     * Null while monitoring is off; set only when an enabled config arrives, and set back to null
     * when a disabled one does.
     */
    private AdCacheMonitor monitor;


    public void unregisterFromBus() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616437L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void registerToBus() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616437L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdSlotValidator slotValidator) {
        long startTime = System.currentTimeMillis();
        AdConfig8 globalConfig = slotValidator.getSlot();

        // A null config or null rules leaves the monitor exactly as it was.
        if (globalConfig != null && globalConfig.rules != null) {


            // Any value other than 1, such as 0 or 2, takes the teardown branch.
            if (globalConfig.rules.enabled == 1) {
                //开启缓存监控
                if (monitor == null) {
                    monitor = new AdCacheMonitor();
                    monitor.register();
                    monitor.start();
                }

            } else {
                if (monitor != null) {
                    // Stop comes before unregister, the reverse of the setup order. Clearing the
                    // field lets a later enabled event build a fresh monitor.
                    monitor.stop();
                    monitor.unregister();
                    monitor = null;
                }
                // Logged on every disabled event, even when no monitor existed.
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616437L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


}
