/*
 * A presenter for one ad source that decides which ad loaders may join the loader chain and how a
 * loader that reports ready is stored. The constructor builds a log prefix from the source id, the
 * settings tag and the level. canShow always answers true and isBidding always answers false. A
 * loader that is not ready is logged and kept out of the chain, while a ready one goes to the
 * parent's appendLoaderToChain. When a loader reports ready it is saved under adName, re-threaded
 * through the chain when observers exist, and only then passed to the parent's onLoaderReady.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器
 */
public class KuaishouAdSourceLoader extends AbstractAdPresenter {

    public KuaishouAdSourceLoader(CacheSettings presentSettings, PositionConfigBean positionConfigBean) {
        super(presentSettings, positionConfigBean);
        // sourceId and level are read after super(...) returns, so whatever values the parent
        // constructor assigns are already in place when the prefix is built.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + presentSettings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long t1 = System.currentTimeMillis();
        try {
            // No state is checked, so any caller that gates display on this method never skips
            // this source.
            return true;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isBidding() {
        long t1 = System.currentTimeMillis();
        try {
            // A constant false marks the source as non-bidding for every loader.
            return false;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity, int delayed) {
        long t1 = System.currentTimeMillis();
        try {
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean tryLoadNext(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        try {
            // Always false, so this presenter never takes over loading the next loader.
            return false;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void appendLoaderToChain(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        try {
            // A loader that is not ready is logged with its string form and dropped; the early
            // return skips the parent append entirely.
            if (!adLoader.isReady()) {
                DebugLog.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            super.appendLoaderToChain(adLoader);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        try {

            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            // With no observers the loader is only saved. With observers it is first taken out of
            // the chain, then saved, then handed to appendLoader, in that order.
            if (observers == null) {
                saveLoader(adName, adLoader);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                removeLoaderFromChain(adLoader, false);
                saveLoader(adName, adLoader);
                appendLoader(adLoader);
            }
            // The parent is notified last, after the loader has been saved under adName.
            super.onLoaderReady(adLoader);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616162L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
