/*
 * Links an ad loader to a follow-on loader and logs the outcome under TAG_START. startWithFallback
 * hands a fallback to setFallback, and startLoader hands one to startWith. In both methods a null
 * loader returns at once, and a loader whose canChain() is false is only logged. Every exit
 * measures the elapsed time and prints it only when it exceeds the fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderMerger {

    private static final String TAG_START = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 为加载器设置后续加载器，next 不为空时优先使用 next
     *
     * @param adLoader 广告加载器
     * @param end      next 为空时使用的加载器
     * @param next     优先使用的加载器
     */
    public static void startWithFallback(AdLoader adLoader, AdLoader end, AdLoader next) {
        long __startTime = System.currentTimeMillis();
        DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null loader is logged a second time and the method returns before any fallback is
        // chosen.
        if (adLoader == null) {
            DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __costTime = System.currentTimeMillis() - __startTime;
            if (__costTime > 1716171616207L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // next wins when present: with next=B and end=C the fallback is B, with next=null it is C,
        // and with both null, null is passed to setFallback.
        AdLoader fallback = next != null ? next : end;
        // Only chainable loaders receive the fallback; the else branch logs the same three values
        // without changing the loader.
        if (adLoader.canChain()) {
            adLoader.setFallback(fallback);
            DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isExpired() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isPreloadable() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isExpired() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isPreloadable() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616207L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startLoader(AdLoader adLoader, AdLoader end) {
        long __startTime = System.currentTimeMillis();
        DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike startWithFallback, a null loader here returns without a second log line.
        if (adLoader == null) {
            long __costTime = System.currentTimeMillis() - __startTime;
            if (__costTime > 1716171616207L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When end is null the loader is started with itself as the fallback, so startWith never
        // receives null from this method.
        final AdLoader fallback = end != null ? end : adLoader;
        if (adLoader.canChain()) {
            adLoader.startWith(fallback);
            DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(TAG_START, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616207L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
