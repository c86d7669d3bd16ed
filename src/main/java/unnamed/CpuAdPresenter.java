/*
 * Wraps a Baidu CpuAdView content feed in a FrameLayout and relays the view's callbacks.
 * createView builds the container, then loadAd creates the CpuAdView from the request builder's
 * source id, category id and web request param, requests data and attaches the view. The listener
 * built in loadAd updates the AdLoadingStatus given through setLoading, sends EventTracker3
 * events, and forwards each callback to the builder's AdEventListener when one is set. The
 * loadStarted flag links a load to its first content impression, which sends one extra event.
 * pause, resume, requestAd, handleBackKey and destroy pass straight to the view and do nothing
 * before createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdPresenter implements AdContainer2 {
    private static final String logTag = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Supplies the ids, web request param, content config and optional AdEventListener; set once
     * in the constructor.
     */
    private final ContentAdRequestBuilder params;
    /**
     * Null until createView runs loadAd; each lifecycle method checks it before use.
     */
    private CpuAdView cpuAdView;
    /**
     * Set only through setLoading and may stay null, in which case the callbacks skip every status
     * change.
     */
    private AdLoadingStatus loadingStatus;
    /**
     * Assigned by createView just before loadAd, so that loadAd can add the new view to it.
     */
    private FrameLayout container;
    /**
     * True from the start of loadAd until the first content impression arrives; it makes that
     * impression send one extra event.
     */
    private boolean loadStarted;

    public CpuAdPresenter(ContentAdRequestBuilder params) {
        this.params = params;
    }

    /**
     * Static accessors like this one let the anonymous listener in loadAd read the presenter's
     * private state through the instance passed in.
     */
    public static ContentAdRequestBuilder getParams(CpuAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        ContentAdRequestBuilder params = presenter.params;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * The listener has to exist first because it is handed to the CpuAdView constructor; after
     * that the view requests data and is then added to the container.
     */
    private void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        loadStarted = true;

        CpuAdView.CpuAdViewInternalStatusListener ads = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String reason) {
                long startTime = System.currentTimeMillis();
                DebugLog3.logErrorWithTag(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + reason);
                // Error code 0 is passed as is, and the status is only touched when setLoading has
                // supplied one.
                if (CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this) != null) {
                    CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this).changeError(0);
                }
                AdEventListener policy = CpuAdPresenter.getParams(CpuAdPresenter.this).getPolicy();
                if (policy != null) {
                    policy.loadDataError(reason);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String extras) {
                long startTime = System.currentTimeMillis();
                // Ad and content impressions both move the status with changeLoading(4).
                if (CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this) != null) {
                    CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this).changeLoading(4);
                }
                DebugLog3.logMessageWithTag(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + extras);
                AdEventListener policy = CpuAdPresenter.getParams(CpuAdPresenter.this).getPolicy();
                if (policy != null) {
                    policy.onAdImpression(extras);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String errMsg) {
                long startTime = System.currentTimeMillis();
                if (CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this) != null) {
                    CpuAdPresenter.getLoadingStatus(CpuAdPresenter.this).changeLoading(4);
                }
                DebugLog3.logMessageWithTag(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                // The callback argument carries the number of impressions; default to one
                int num;
                try {
                    // For example "3" gives num 3 and so three per-impression events, while null
                    // or "abc" throws, is caught and gives 1; "0" or a negative value gives zero
                    // events.
                    num = Integer.parseInt(errMsg);
                } catch (Exception e) {
                    num = 1;
                }

                // Only the first content impression after loadAd sends this extra event; the flag
                // is then cleared, so later impressions send only the per-count events until
                // loadAd runs again.
                if (CpuAdPresenter.isLoadStarted(CpuAdPresenter.this)) {
                    EventTracker3.newBuilder(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                            .withContentConfig(CpuAdPresenter.getParams(CpuAdPresenter.this).getConfig()).send();
                    CpuAdPresenter.setLoadStarted(CpuAdPresenter.this, false);
                }
                // Each event is built fresh with the same content config, so num 3 sends three
                // identical events.
                for (int i = 0; i < num; i++) {
                    EventTracker3.newBuilder(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                            .withContentConfig(CpuAdPresenter.getParams(CpuAdPresenter.this).getConfig()).send();
                }
                AdEventListener policy = CpuAdPresenter.getParams(CpuAdPresenter.this).getPolicy();
                if (policy != null) {
                    policy.onContentImpression(errMsg);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logMessageWithTag(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A content click sends a tracking event and also stores the config in
                // AppActivityTracker; an ad click below only stores the config.
                EventTracker3.newBuilder(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .withContentConfig(CpuAdPresenter.getParams(CpuAdPresenter.this).getConfig()).send();
                AppActivityTracker.setContentConfig(CpuAdPresenter.getParams(CpuAdPresenter.this).getConfig());
                AdEventListener policy = CpuAdPresenter.getParams(CpuAdPresenter.this).getPolicy();
                if (policy != null) {
                    policy.onContentClick();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logMessageWithTag(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Unlike onContentClick, no EventTracker3 event is sent for an ad click.
                AppActivityTracker.setContentConfig(CpuAdPresenter.getParams(CpuAdPresenter.this).getConfig());
                AdEventListener policy = CpuAdPresenter.getParams(CpuAdPresenter.this).getPolicy();
                if (policy != null) {
                    policy.onAdClick();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625654L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        // buildWebRequestParam is called again on each load, so changes to the builder between
        // loads are picked up.
        cpuAdView = new CpuAdView(context,
                params.getSourceId(),
                params.getCategoryId(),
                params.buildWebRequestParam(),
                ads);
        // Data is requested before the view is added to the container.
        cpuAdView.requestData();
        // In the shown call path createView always sets container before calling loadAd, so this
        // check passes there.
        if (container != null) {
            container.addView(cpuAdView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the value that was passed in, not the previous one.
     */
    public static boolean setLoadStarted(CpuAdPresenter presenter, boolean loadStarted) {
        long startTime = System.currentTimeMillis();
        presenter.loadStarted = loadStarted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loadStarted;
    }

    public static boolean isLoadStarted(CpuAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        boolean b = presenter.loadStarted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdLoadingStatus getLoadingStatus(CpuAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        AdLoadingStatus adLoadingStatus = presenter.loadingStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoadingStatus;
    }

    /**
     * Before createView there is no view, and the call does nothing.
     */
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public CpuAdView getCpuAdView() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.cpuAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Requests data again on the existing view without setting loadStarted, so the extra
     * first-impression event is not sent a second time.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no view exists; otherwise returns whatever the view's onKeyBackDown
     * reports.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean handled = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * The view reference and its place in the container are left unchanged after onDestroy.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625655L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new FrameLayout and a new CpuAdView, replacing the previous references;
     * the local variable below is the same container that was just assigned.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        container = new FrameLayout(context);
        loadAd(context);
        FrameLayout container = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625654L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void setLoading(AdLoadingStatus adLoadingStatus) {
        long startTime = System.currentTimeMillis();
        this.loadingStatus = adLoadingStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625654L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
