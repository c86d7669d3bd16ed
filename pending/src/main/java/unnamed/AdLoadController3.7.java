package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {
    private static final int DEFAULT_TIMEOUT_SECONDS = 25;
    private AdLoader pendingLoader;
    private AdLoader currentLoader;
    public boolean loaded;
    public boolean isLoading;
    public boolean hasShown;
    public AdLoader currentLoader2;
    private AdLoadTask loadTask;
    public boolean isDisabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public AdLoader findLoader(boolean canLoad) {
        long startTime = System.currentTimeMillis();

        // 检查缓存是否可用
        if (!filled) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // 获取第一个可用加载器
        AdLoader head = headLoader;
        if (head != null) {
            AdLoader loader = head.take();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        } else if (!canLoad) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }

        // 尝试获取新的加载器
        AdLoader newLoader = getNextAvailable(false);
        if (newLoader != null) {
            DebugLog.infoWithFile(logTag, logPrefix +
                    InputByteProcess2.decode(new byte[]{},
                            new byte[]{}) +
                    newLoader.getId(), adScheduler);

            appendLoader(newLoader);

            AdLoader finalLoader = takeFirstLoader();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }

            return finalLoader;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        loadTask.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void onLoaderReady2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && loader == currentLoader) {
            if (isLoading) {
                DebugLog.infoWithFile(logTag, logPrefix
                        + InputByteProcess2.decode(new byte[]{}, new byte[]{}),
                        adScheduler);

                if (loader.isLoaded() && loader.isValid() && loader.needsDisplay) {
                    loaderList.add(loader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716171616096L) {
                    System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (loader.isLoaded() && loader.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.needsDisplay) {
                    onLoaderRemoved(loader);
                    linkLoaders(loader, currentLoader2);
                    AdLoader firstLoader = takeFirstLoader();
                    String tag = firstLoader != null
                            ? InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            + firstLoader.getName() + InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            + firstLoader.getId() + InputByteProcess2.decode(new byte[]{}, new byte[]{}) + firstLoader.getTag()
                            + InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            : "";
                    DebugLog.infoWithFile(logTag, logPrefix
                            +
                            InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            + tag, adScheduler);

                    DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);

                    tryLoadNext(firstLoader);
                    AdLoader nextLoader = takeFirstLoader();
                    String nextTag = nextLoader != null
                            ? InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getName() + InputByteProcess2.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getId() + InputByteProcess2.decode(new byte[]{}, new byte[]{}) + nextLoader.getTag()
                            + InputByteProcess2.decode(new byte[]{}, new byte[]{}) : "";
                    DebugLog.infoWithFile(logTag, logPrefix +
                            InputByteProcess2.decode(new byte[]{}, new byte[]{})

                            + nextTag, adScheduler);

                    HandlerUtils.runOnMainThread(() -> notifyAdLoaded2());
                    hasShown = true;
                    if (adConfig != null) {
                        adConfig.dispatchToManager(adName);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716171616096L) {
                        System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                DebugLog.info(logTag, logPrefix +
                        InputByteProcess2.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getId());

                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getId(), adScheduler);

                handleLoaded(currentLoader);
            }
        }

        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.needsDisplay) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(adName, loader);
                pendingLoader = null;
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isDisabled) {
            if (loader.isValid() && loader.isAvailable() && !loader.skipped) {
                long uptime = SystemClock.uptimeMillis();
                loader.getLoadTimeTracker()
                        .setStartTime(uptime);
                if (loader.isValid()) {
                    loader.getLoadTimeTracker()
                            .setEndTime(uptime);
                }
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);

                EventReporter7.reportEvent(loader.getLoadTimeTracker(), 500, InputByteProcess2.decode(new byte[]{}, new byte[]{}));

            } else {
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);
            }

            if (loaded) {
                checkAndHandleError();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (canShowLoader(loader)) {
            if (loader.needsDisplay) {
                onLoaderRemoved(loader);
            }

            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);
                log.append(InputByteProcess2.decode(new byte[]{}, new byte[]{}));
                removeLoaderFromChain(topLoader, false);
                appendLoader(topLoader);
            }

            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    filled = true;
                    DebugLog.infoWithFile(logTag, logPrefix
                            + topLoader.getId() + InputByteProcess2.decode(new byte[]{}, new byte[]{}) + topLoader.getInfo().getSourceName(), adScheduler);
                }
                finishLoading();
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + InputByteProcess2.decode(new byte[]{}, new byte[]{}), adScheduler);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (hasNoCycle() && hasReadyLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            finishLoading();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isChainEmpty()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog.infoWithFile(logTag, logPrefix +
                    InputByteProcess2.decode(new byte[]{}, new byte[]{}),
                    adScheduler);
            resetLoaders(true);
            onStart();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + InputByteProcess2.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
