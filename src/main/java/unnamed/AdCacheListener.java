/*
 * Caching ad chain: the constructor builds a log prefix from the settings tag, the inherited
 * sourceId and level, and a tag picked by the first matching EnvChecker mode. The chain neither
 * bids nor shows ads, and it does not load the next loader itself. appendLoaderToChain admits only
 * loaders that report ready. onLoaderReady stores each ready loader under adName before the
 * superclass is told. When observers are present, it also moves the loader to the end of the
 * chain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存回调
 */
public class AdCacheListener extends AbstractAdChain {

    /*
    构建日志前缀，包含一些广告信息
     */
    public AdCacheListener(CacheSettings settings) {
        super(settings);
        // Both parts start with defaults, and only the first matching mode overrides them. Mode
        // four is the only branch that also replaces the leading Cache part.
        String Cache = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = "";
        if (EnvChecker.isModeOne()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (EnvChecker.isModeTwo()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (EnvChecker.isModeThree()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (EnvChecker.isModeFour()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            Cache = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // sourceId and level are inherited fields, read here after super(settings) has run. The
        // prefix is fixed at construction and reused by every later log line in this class.
        logPrefix = Cache + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int sceneFrom) {
        //不需要使用
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoadNext(AdLoader loader) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoaderToChain(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader that is not ready is logged and dropped instead of appended, so this method
        // only ever adds ready loaders.
        if (!loader.isReady()) {
            DebugLog.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoaderToChain(loader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        // Without observers the loader is only saved under adName. With observers it is taken out
        // of the chain, saved and appended again.
        if (null == observers) {
            saveLoader(adName, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoaderFromChain(loader, false);
            saveLoader(adName, loader);
            appendLoader(loader);
        }
        // The superclass runs after the save, so it already sees the loader stored under adName.
        super.onLoaderReady(loader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
