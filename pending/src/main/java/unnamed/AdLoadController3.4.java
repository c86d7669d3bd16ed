package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

abstract public class AdLoadController3 extends AdWaterfall implements Observer
{
    public boolean loaded;
    public boolean hasShown;
    public AdLoader currentLoader2;
    private AdLoader currentLoader;
    private boolean hasPendingLoad;
    private double floorPrice = -1;
    public boolean isDisabled;
    public boolean fallbackEnabled;

    private static final int DEFAULT_TIMEOUT_SECONDS = 25;

    private void selectAndShowAd()
    {
        long c = System.currentTimeMillis();
        if (this.hasShown)
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            if (null != this.getAdConfig())
            {
                this.getAdConfig().record(this.adName);
            }
            long d = System.currentTimeMillis() - c;
            if (d > 1716171616098L)
            {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.isDisabled && !this.hasNoCycle()) {
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}), this.reversed);
            long d = System.currentTimeMillis() - c;
            if (d > 1716171616098L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        AdLoader topLoader = this.findTopLoader();
        AdLoader bestLoader = this.findBestLoader();
        if (null == bestLoader)
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } else
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getEcpm());
        }

        // tryShow: reuse the current loader; appendBest: take the best loader because it reached the floor price
        boolean tryShow = false;
        boolean appendBest = false;
        if (!this.loaded)
        {
            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            boolean shouldShowByFloor = false;
            if (this.floorPrice >= 0)
            {
                if (null != bestLoader)
                {
                    double currentPrice = bestLoader.getEcpm();
                    if (currentPrice >= this.floorPrice)
                    {
                        shouldShowByFloor = true;
                        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + currentPrice +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            if (shouldShowByFloor)
            {
                appendBest = true;
            } else
            {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                long d = System.currentTimeMillis() - c;
                if (d > 1716171616098L)
                {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else
        {
            if (null != topLoader)
            {
                if (!this.fallbackEnabled && this.currentLoader2.getBidEcpm() > topLoader.getEcpm())
                {
                    tryShow = true;
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}) + this.currentLoader2.getBidEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
                }
            } else
            {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        if (tryShow)
        {
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + this.currentLoader2.getBidEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
            this.filled = true;
            AdWaterfall loaderChain = this.currentLoader2.getWaterfall();
            if (loaderChain != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderChain.removeLoaderFromChain(this.currentLoader2, false);
            }
            this.appendLoader(this.currentLoader2);
        } else if (appendBest)
        {
            if (bestLoader.isCacheable() && bestLoader.isReady())
            {
                this.hasPendingLoad = true;
            }
            this.appendLoader(bestLoader);
        } else
        {
            if (!this.isChainReady2() && !this.isDisabled)
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                long d = System.currentTimeMillis() - c;
                if (d > 1716171616098L)
                {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (null != bestLoader)
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                boolean shouldAppendBid = false;
                if (this.loaded && this.fallbackEnabled)
                {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}), this.reversed);
                    shouldAppendBid = true;
                } else
                {
                    double currentPrice = bestLoader.getEcpm();
                    double cachedPrice = this.currentLoader2.getEcpm();
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}) + currentPrice +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice
                            , this.reversed);
                    if (currentPrice >= cachedPrice)
                    {
                        shouldAppendBid = true;
                        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}), this.reversed);
                    } else
                    {
                        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}), this.reversed);
                    }
                }
                if (shouldAppendBid)
                {
                    if (bestLoader.isCacheable() && bestLoader.isReady())
                    {
                        this.hasPendingLoad = true;
                    }
                    this.appendLoader(bestLoader);
                } else
                {
                    this.filled = true;
                    if (null != this.currentLoader2)
                    {
                        AdWaterfall cachedChain = this.currentLoader2.getWaterfall();
                        if (cachedChain != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedChain.removeLoaderFromChain(this.currentLoader2, false);
                        }
                    }
                    this.appendLoader(this.currentLoader2);
                }
            } else
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                if (this.fallbackEnabled)
                {
                    this.startLoading2();
                    long d = System.currentTimeMillis() - c;
                    if (d > 1716171616098L)
                    {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else
                {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) +
                            this.sourceId, this.reversed);
                    this.filled = true;
                    if (null != this.currentLoader2)
                    {
                        AdWaterfall cachedChain = this.currentLoader2.getWaterfall();
                        if (cachedChain != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedChain.removeLoaderFromChain(this.currentLoader2, false);
                        }
                    }
                    this.appendLoader(this.currentLoader2);
                }
            }
        }

        if (this.hasPendingLoad)
        {
            this.filled = null != this.findBestLoader();
            AdLoader cached = this.getCachedLoader();
            if (cached instanceof BiddingAdLoader)
            {
                if (cached.isCacheable() && cached.isReady())
                {
                    this.currentLoader = cached;
                }
            }
        }

        this.startLoading();
        long d = System.currentTimeMillis() - c;
        if (d > 1716171616098L)
        {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
