/*
 * Wraps a NativeCPUManager to fetch content pages for one slot and hand them to a
 * ContentLoadListener. The constructor reads the slot id, app id, page size and timing from a
 * ContentAdRequestBuilder, rejects an empty app id, and wires an anonymous listener that turns
 * each IBasicCPUData into a BaiduContentInfo. loadAd asks for the next page and posts reloadAd on
 * a main-thread Handler. Either response removes that pending post before reporting success or
 * error. The anonymous listener reaches the loading flag, slot id and page counter through the
 * static accessors below.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CpuAdLoader {

    /**
     * True from the end of setup until the first non-empty result; it gates a single tracking
     * event per loader.
     */
    private boolean loading;

    private int slotId;

    private NativeCPUManager cpuManager;
    private int refreshInterval;
    /**
     * Page number passed to loadAd: incremented before each request, decremented on error so the
     * failed page is asked for again.
     */
    private int loadCount = 0;
    private Handler mainHandler;   //主线程的异步操作.

    public CpuAdLoader(Context context, ContentAdRequestBuilder builder, ContentLoadListener listener) {
        // With no builder the constructor returns before any field is set, so slotId in this log
        // is still 0 and cpuManager and mainHandler stay null; loadAd then only logs.
        if (builder == null) {
            DebugLog3.logDebugMessage(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                                + slotId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        slotId = builder.getCategoryId();
        String appId = builder.getSourceId();
        // The same item count feeds both this reload interval and the request timeout set below,
        // so the reload in loadAd waits one second longer than that value; for 3000 the reload
        // waits 4000 ms.
        refreshInterval = builder.getItemCount();
        // A null or empty app id is reported straight to the listener and leaves cpuManager null,
        // so later loadAd calls log and return without requesting.
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                );
            }
            DebugLog3.logErrorWithTag(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                    StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
            );
            return;
        }
        this.loading = true;
        BaseCpuAdListener cpuAdListener = new BaseCpuAdListener() {
            @Override
            public void onAdError(String message, int code) {
                long j = System.currentTimeMillis();
                // Clears every pending post on this loader's own handler, which cancels the reload
                // scheduled by loadAd so an answered request is not sent again.
                mainHandler.removeCallbacksAndMessages(null);
                DebugLog3.logDebugMessage(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                                + slotId
                );
                DebugLog3.logErrorWithTag(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                        StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                                + code
                                + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                                + message
                );
                if (listener != null) {
                    // A message containing the decoded marker is replaced by a fixed decoded text;
                    // any other message, null included, reaches the listener unchanged.
                    if (!TextUtils.isEmpty(message)
                                        && message.contains(StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    )
                    )) {
                        listener.onLoadedContentError(StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                )
                        );
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                // Stepping loadCount back makes the next loadAd repeat the failed page: from 0,
                // loadAd sends 1, an error returns the counter to 0, and the next loadAd sends 1
                // again.
                CpuAdLoader.decrementLoadCount(CpuAdLoader.this);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171625653L) {
                    System.out.println(j2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> datas) {
                long j = System.currentTimeMillis();
                mainHandler.removeCallbacksAndMessages(null);
                DebugLog3.logDebugMessage(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                                + slotId
                );
                // A null or empty page is reported as an error but, unlike onAdError, does not
                // decrement loadCount, so the next loadAd moves on to the following page.
                if (datas == null || datas.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                        );
                    }
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1716171625653L) {
                        System.out.println(j2 + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                        );
                    }
                    return;
                }
                List<ContentItem> tmpList = new ArrayList<>();
                // Every item gets the builder's config before it is added, and the list keeps the
                // order in which the items were received.
                for (IBasicCPUData data : datas) {
                    BaiduContentInfo contentInfo = new BaiduContentInfo(data);
                    contentInfo.setContentConfig(builder.getConfig());
                    tmpList.add(contentInfo);
                }
                // Only the first successful page seen while loading is true sends the tracking
                // event; clearing the flag right after stops later pages from sending it again.
                if (CpuAdLoader.isLoading(CpuAdLoader.this)) {
                    EventTracker3.newBuilder(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                    ).withContentConfig(builder.getConfig()).send();
                    CpuAdLoader.setLoading(CpuAdLoader.this, false);
                }
                if (listener != null) {
                    // The slot id, turned into a string, tells the listener which slot the list
                    // belongs to.
                    listener.onLoadedContent(
                            String.valueOf(CpuAdLoader.getSlotId(CpuAdLoader.this))
                            , tmpList
                    );
                }
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1716171625653L) {
                    System.out.println(j3 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap
                    , NativeCPUManager.DataPostBackListener listener) {
                // Landing-page callbacks are accepted but do nothing besides the timing check.
                long j = System.currentTimeMillis();
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171625653L) {
                    System.out.println(j2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }

            @Override
            public void onExitLp() {
                long j = System.currentTimeMillis();
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171625653L) {
                    System.out.println(j2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }
        };
        // The manager is built only after the listener exists and is configured before any loadAd
        // call: page size from the ad count, timeout from the item count, request parameters from
        // the builder.
        cpuManager = new NativeCPUManager(context, appId, cpuAdListener);
        cpuManager.setPageSize(builder.getAdCount());
        cpuManager.setRequestTimeoutMillis(builder.getItemCount());
        cpuManager.setRequestParameter(builder.buildAdRequest());
    }

    /**
     * Post-decrement: the value returned is loadCount before the step, so with 2 it returns 2 and
     * leaves the field at 1.
     */
    public static int decrementLoadCount(CpuAdLoader loader) {
        long start = System.currentTimeMillis();
        int ret = loader.loadCount--;
        long j2 = System.currentTimeMillis() - start;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
            ));
        }
        return ret;
    }

    /**
     * Plain accessor for the slot id, used by the anonymous listener.
     */
    public static int getSlotId(CpuAdLoader loader) {
        long j = System.currentTimeMillis();
        int slotIdValue = loader.slotId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                        ));
        }
        return slotIdValue;
    }

    /**
     * Runs on the main thread from the delayed post in loadAd and schedules nothing itself, so
     * each loadAd triggers at most one reload.
     */
    private void reloadAd() {
        long m = System.currentTimeMillis();
        DebugLog3.logDebugMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + slotId
        );
        // --loadCount + 1 leaves the counter unchanged: with loadCount 3 the pre-decrement gives 2
        // and adding 1 gives 3, which is stored and sent, so the reload asks for the same page as
        // the last loadAd.
        cpuManager.loadAd(loadCount = --loadCount + 1, slotId, true);
        long j2 = System.currentTimeMillis() - m;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
            ));
        }
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setLoading(CpuAdLoader loader, boolean loading) {
        long j = System.currentTimeMillis();
        loader.loading = loading;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
            ));
        }
        return loading;
    }

    public static boolean isLoading(CpuAdLoader loader) {
        long j = System.currentTimeMillis();
        boolean isLoading = loader.loading;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
            ));
        }
        return isLoading;
    }

    /**
     * Returns null for a loader built without a builder, since mainHandler is assigned only after
     * that check.
     */
    public static Handler getMainHandler(CpuAdLoader loader) {
        long start = System.currentTimeMillis();
        Handler mainHandler = loader.mainHandler;
        long j2 = System.currentTimeMillis() - start;
        if (j2 > 1716171625654L) {
            System.out.println(j2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return mainHandler;
    }

    public void loadAd() {
        long start = System.currentTimeMillis();
        // cpuManager is null only when the constructor returned early; because mainHandler is set
        // before cpuManager, passing this check also means the handler exists.
        if (cpuManager == null) {
            DebugLog3.logDebugMessage(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                        + slotId
            );
            long now = System.currentTimeMillis() - start;
            if (now > 1716171625654L) {
                System.out.println(now + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                );
            }
            return;
        }
        // Pre-increment, so the first call requests page 1 and each later call the next page,
        // unless an error stepped the counter back.
        this.cpuManager.loadAd(++this.loadCount, this.slotId, true);
        // Each call posts its own reload; two loadAd calls before a response queue two reloads,
        // but either response clears both.
        this.mainHandler.postDelayed(this::reloadAd, this.refreshInterval + 1000);
        long now = System.currentTimeMillis() - start;
        if (now > 1716171625654L) {
            System.out.println(now + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
