/*
 * Loads and tracks ads for one ad position on top of AbstractPositionLoader, and answers the
 * position queries with fixed values: it never bids, it can always show, showAd does no display
 * work, and it never advances to the next loader itself. Its own logic is in managing the loader
 * chain. Loaders that are not chainable are kept out of the chain. A loader that becomes ready is
 * saved under adName and moved within the chain. It relies on inherited state (logTag, logPrefix,
 * loaderChain, adName, log, reversed, sourceId, level).
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends AbstractPositionLoader {


    /**
     * Builds the prefix for the log calls in appendLoaderToChain and onLoaderReady from the
     * inherited sourceId and level and the settings tag, so each entry can be traced to one
     * position and level.
     */
    public AdSlotLoader(CacheSettings settings, PositionConfigBean positionConfig) {
        super(settings, positionConfig);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity parent, int weight) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoadNext(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoaderToChain(AdLoader appended) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that reports itself not chainable is only logged and never enters the chain;
        // only chainable ones go through the superclass append.
        if (!appended.isChainable()) {
            // 不放链表里。
            DebugLog.info(logTag, logPrefix + appended + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.appendLoaderToChain(appended);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        // With no chain yet, the ready loader is only saved under adName.
        if (loaderChain == null) {
            saveLoader(adName, adLoader);
        } else {
            // 先从链表移除，再重新加入
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Remove, save, then append, in that order: the loader is taken out of its old place
            // before it is stored under adName and added again, so it appears in the chain once.
            removeLoaderFromChain(adLoader, false);
            saveLoader(adName, adLoader);
            appendLoader(adLoader);
        }
        // The superclass is notified only after the chain is updated, so it sees the loader
        // already saved and placed.
        super.onLoaderReady(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
