package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {

    private static final int DEFAULT_TIMEOUT_SECONDS = 25;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double floorPrice = -1;

    public boolean loaded, isDisabled, hasShown;

    public AdLoader getCachedLoader() {
        long time = System.currentTimeMillis();
        AdLoader s = null;
        if (useCache && firstLoader != null) {
            s = firstLoader.I11Iilil1l();
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616096L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void doLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.llII1il1ll()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.liilli1iI())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.Il1I())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (enabled) {
            dispatchLoad(loader);
        } else {
            onLoaderReady2(loader);
        }
        if (!isDisabled || loaded) {
            onNoFill();
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long time = System.currentTimeMillis();
        AdLoader loader = this.takeFirstLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lI1IlIi1I().lIii1i());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.I1l1Ii1());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1I());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getState());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI());
        }
        String name = loader != null ? loader.liilli1iI() : "";
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) listener.onAdLoaded();

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616098L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed() {
        long time = System.currentTimeMillis();
        if (adConfig != null) adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616098L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLog(AbstractAdChain s0) {
        long time = System.currentTimeMillis();
        StringBuffer logBuf = s0 != null ? s0.getLogBuffer() : null;
        if (logBuf != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.log.append(logBuf);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setFloorPrice(double floor) {
        long time = System.currentTimeMillis();
        floorPrice = floor;
        // If ad already shown, only update the floor price and do not trigger any loading logic.
        if (hasShown) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        if (isDisabled) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // If load chain is not ready yet, only update the floor price.
        if (!this.isChainReady2()) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        AdLoader loader = findBestLoader();
        if (loader != null) {
            // Start loading only when the loader's price reaches a non-negative floor price
            if (loader.illiii1IIl() >= floor && floor >= 0.0) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectLoader(loader);
                startLoading();
            } else {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
