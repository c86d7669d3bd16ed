/*
 * Treats a chain of ad loaders as one presenter. While deciding whether bidding is still under
 * way, it moves past a current loader that has ended without being usable to the next available
 * one. When it holds no loader at all, it defers to the next presenter. The fields and
 * loader-handling methods it uses come from the superclass, and isBidding changes which loader is
 * attached as it runs. canShow reports false in every case, and showing is handed to
 * AdLoadController.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链式广告加载器
 * <p>
 * 当前加载器不可用时，切换到链表中的下一个可用加载器再判断
 */
public class ChainAdLoader extends AbstractAdPresenter {

    /**
     * The superclass must set sourceId and placementId before the prefix is built below, since
     * both are concatenated into it.
     */
    public ChainAdLoader(CacheSettings adContext, PositionConfigBean config) {
        super(adContext, config);
        // The prefix joins sourceId, the context's tag and placementId with decoded separators and
        // is prepended to this presenter's log lines.
        logPrefix = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + sourceId + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + adContext.getTag() + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + placementId + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
    }

    /**
     * Every path returns false, whatever the state of the attached loaders.
     */
    @Override
    public boolean canShow() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171616161L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
                return false;
            }
        }
    }

    /**
     * Reports true while the current loader still needs time. When that loader is done but
     * unusable, it swaps in the next available loader and asks again, and with no loader at all it
     * defers to the next presenter.
     */
    @Override
    public boolean isBidding() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            // The true argument is passed straight to pollLoader; a null result means no current
            // loader, which sends control to the getNext branch further down.
            AdLoader visibleLoader = pollLoader(true);
            if (visibleLoader != null) {
                // Because && binds tighter than ||, this is (not loaded, failed or completed) OR
                // (not ready and not showable). For example, a loader that has loaded but is
                // neither ready nor showable still counts as bidding.
                if (!visibleLoader.isLoaded() && !visibleLoader.isFailed() && !visibleLoader.isCompleted()
                        || !visibleLoader.isReady() && !AdLoadEntry.isShowable(visibleLoader)) {
                    {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716171616161L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                        return true;
                    }
                }
                // Reached only when the loader has settled and is ready or showable; its completed
                // flag is passed so the lookup can depend on how it ended.
                AdLoader nextLoader = getNextAvailable(visibleLoader.isCompleted());
                if (nextLoader != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + nextLoader.getDescription(), reversed);
                    log.append(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                    // Detach comes before append so the recursive call below finds the new loader
                    // when it polls again.
                    detachLoader(visibleLoader);
                    appendLoader(nextLoader);
                    // Recursion: each replaced loader adds one level, and the chain stops at a
                    // loader still pending or when no next loader is available.
                    boolean result = isBidding();
                    {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716171616161L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                        return result;
                    }
                }
                {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716171616161L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    // The current loader has settled and nothing follows it, so bidding is over
                    // for this chain.
                    return false;
                }
            }
            // With no current loader, the answer comes entirely from the next presenter in the
            // waterfall, if there is one.
            AdWaterfall nextPresenter = getNext();
            if (nextPresenter != null) {
                boolean result = nextPresenter.isBidding();
                {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716171616161L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    return result;
                }
            }
            {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171616161L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
                // Neither a loader nor a following presenter exists, so there is nothing left to
                // bid.
                return false;
            }
        }
    }

    @Override
    public void showAd(Activity activity, int adStyle) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            // All showing logic lives in AdLoadController; this presenter passes itself so the
            // controller can reach its loaders and configuration.
            AdLoadController.showAd(this, activity, adStyle);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
