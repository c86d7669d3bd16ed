/*
 * Decides whether a position still has a usable ad by checking the loader it currently holds. When
 * that loader failed, timed out or expired, it swaps in a replacement and checks again. With no
 * loader it asks parent instead. It never reports itself showable, and showing is handed to
 * AdLoadController. sourceId, level, parent, log, logTag and reversed all come from
 * AbstractPositionLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AbstractPositionLoader {
    public ChainedAdLoader(CacheSettings settings, PositionConfigBean bean) {
        super(settings, bean);
        // logPrefix is built once from sourceId, the settings tag and level, so later changes to
        // those fields do not appear in log lines.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBidding() {
        final long start = System.currentTimeMillis();
        AdLoader loader = pollLoader(true);
        if (loader != null) {
            // Replacement is tried only when the loader is unusable (failed, timed out or cache
            // expired) and is also either a cache ad or showable according to AdLoadEntry.
            if ((loader.isLoadFailed() || loader.isLoadTimeout() || loader.isCacheExpired()) && (loader.isCacheAd() || AdLoadEntry.isShowable(loader))) {
                // The expiry flag is passed to findReplacement so the search knows whether the
                // current loader expired rather than failed.
                AdLoader child = findReplacement(loader.isCacheExpired());
                if (child != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + child.getPositionId(), reversed);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is removed before the child is added, and the check then
                    // recurses on the new state; recursion ends once findReplacement returns null
                    // or a loader that passes the test.
                    removeLoader(loader);
                    addLoader(child);
                    boolean ret = isBidding();
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716171616148L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616148L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failed loader with no replacement yields false without asking parent.
                return false;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616148L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached only when pollLoader returned null; the answer then comes from parent, and with
        // no parent it is false.
        if (parent != null) {
            boolean ret = parent.isBidding();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616148L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow() {
        final long start = System.currentTimeMillis();
        // canShow returns false regardless of loader state.
        boolean ret = false;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity container, int sceneCode) {
        final long start = System.currentTimeMillis();
        // Showing is handed to AdLoadController with this loader, the activity and the scene code.
        AdLoadController.showAd(this, container, sceneCode);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
