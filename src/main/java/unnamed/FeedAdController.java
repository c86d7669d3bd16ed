/*
 * Connects JSON commands, each naming a position id, to feed ad instances and to the container
 * view that hosts them. loadAd creates one ad per position id, or reuses the cached one, and gives
 * it a listener. That listener reports each event back through the JS callback as a JSON string.
 * When the ad loads, the listener attaches its frame to the container and reports its measured
 * size. moveAd, pauseAd, resumeAd and refreshAd find the ad through the same id, so they do
 * nothing until loadAd has run for it. destroy marks the controller destroyed, empties the
 * container and drops the cache.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private FeedAdContainerView container;
    /**
     * Holds one ad per position id. Entries are added only by loadAd and removed only all at once
     * by destroy.
     */
    private HashMap<String, AdController2> holders = new HashMap<>();
    /**
     * The container's position in its window is captured once, at construction. moveAd adds it to
     * every offset, so a later move of the container is not reflected.
     */
    private final int[] windowLocation;
    private Activity activity;
    private boolean destroyed;
    /**
     * This is reset to FALSE on every loadAd call and set to TRUE in onAdLoaded. As a result,
     * moveAd moves only ads that finished loading after their latest load request.
     */
    private HashMap<String, Boolean> clickStates = new HashMap<>();
    /**
     * Stores the latest showBottomView value that moveAd received for each position id. Closing or
     * refreshing an ad reuses it, and it defaults to false if moveAd never ran for that id.
     */
    private HashMap<String, Boolean> pendingFlags = new HashMap<>();

    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        // getLocationInWindow fills this array in place, with x at index 0 and y at index 1.
        windowLocation = new int[]{ 0, 0 };
        container.getLocationInWindow(windowLocation);
    }

    public void moveAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Offsets arrive in dp and become pixels relative to the container. For example, if
        // dpToPx(10) gives 20 and the container sits at x=40 in its window, the ad moves to x=60.
        int left = LayoutSpaceProvider.dpToPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = LayoutSpaceProvider.dpToPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String posId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean showBottomView = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean animate = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is stored before the ad lookup, so it is remembered even for an id whose ad is
        // not yet created or loaded.
        pendingFlags.put(posId, showBottomView);
        AdController2 holder = holders.get(posId);
        if (holder != null) {
            // A missing entry counts as false, the same as an ad still loading.
            boolean hasClicked = Boolean.TRUE.equals(clickStates.get(posId));
            if (hasClicked) {
                if (destroyed) {
                    return;
                }

                AdRequest request = holder.getRequest();
                if (request != null) {
                    ViewGroup adContainer = request.getAdContainer();
                    if (adContainer != null) {
                        container.moveAdView(adContainer, left + windowLocation[0], top + windowLocation[1], showBottomView, animate);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a non-empty position id maps to a cached ad, which is then paused. A
     * null object, an empty id or an unknown id returns false.
     */
    public boolean pauseAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String posId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(posId)) {
            AdController2 holder = holders.get(posId);
            if (holder != null) {
                holder.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Works like pauseAd, but resumes the cached ad.
     */
    public boolean resumeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String posId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(posId)) {
            AdController2 holder = holders.get(posId);
            if (holder != null) {
                holder.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null without loading anything when the JSON or the activity is null. Otherwise it
     * returns the ad for the position id after calling load on it.
     */
    public AdController2 loadAd(JSONObject jsonObject, JsCallback jsCallback) throws JSONException {
        if (jsonObject == null || activity == null) {
            return null;
        }

        String posId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = LayoutSpaceProvider.dpToPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Every listener callback for this load writes a number into this one object and sends it
        // whole. So fields put there by earlier callbacks, such as the size, still appear in later
        // messages.
        JSONObject adjustInfo = new JSONObject();
        adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
        AdController2 feedAd = holders.get(posId);
        // This reset also applies when a cached ad is reloaded, so moveAd ignores the position
        // until onAdLoaded fires again.
        clickStates.put(posId, Boolean.FALSE);
        // A new ad and frame are created only for an unseen position id. A reused ad keeps its
        // original request and frame, and it gets this call's listener and a new load.
        if (feedAd == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            // With a positive width, the frame's horizontal bounds are set to 0..width. Otherwise
            // they are left alone, and the layout width later becomes MATCH_PARENT.
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setPositionId(posId);
            request.setAdContainer(frameLayout);
            feedAd = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(request);
            holders.put(posId, feedAd);
            String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId;
        }

        feedAd.setListener(new AdListener() {
            @Override
            public void onAdClicked() {
                try {
                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsCallback != null) {
                    jsCallback.call(adjustInfo.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsCallback != null) {
                    jsCallback.call(adjustInfo.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdLoaded() {
                // Load results that arrive after destroy are dropped, so no callback or view work
                // happens once the controller is torn down.
                if (destroyed) {
                    return;
                }

                clickStates.put(posId, Boolean.TRUE);
                try {
                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    //ignore
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (jsCallback != null) {
                    jsCallback.call(adjustInfo.toString());
                }

                // The ad is read again from the cache instead of being captured, so nothing is
                // attached if the cache no longer holds this id.
                AdController2 feedAd = holders.get(posId);
                if (feedAd != null) {
                    AdRequest request = feedAd.getRequest();
                    if (container == null) {
                        return;
                    }

                    if (request != null) {
                        ViewGroup adContainer = request.getAdContainer();
                        if (adContainer != null) {
                            // This call comes first because getLayoutParams below needs the frame
                            // to have layout params, and a new FrameLayout has none of its own.
                            container.attachAdView(width, adContainer);
                            adContainer.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                            // For example, a width of 0 (missing or not positive) gives
                            // MATCH_PARENT, while a width of 300 keeps 300 px.
                            layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                            adContainer.setLayoutParams(layoutParams);
                            feedAd.show(activity);
                            // The post runs the size read after the view changes above. A height
                            // of 0 there means layout has not yet produced a size.
                            adContainer.post(() -> {
                                try {
                                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    // The width goes back to the callback converted to dp.
                                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutSpaceProvider.pxToDp(width));
                                    int height = adContainer.getHeight();
                                    if (height <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        // Wait for the first layout pass to learn the real height
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            int height1 = adContainer.getHeight();
                                            try {
                                                adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutSpaceProvider.pxToDp(height1));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height1;
                                                if (jsCallback != null) {
                                                    jsCallback.call(adjustInfo.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // The listener finds and removes itself through the
                                            // view tag, so it reports the size only on the first
                                            // layout pass after it is registered.
                                            Object tag = adContainer.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                adContainer.setTag(null);
                                            }
                                        };

                                        // Any listener left over from an earlier load of this
                                        // frame is removed first, so a reloaded ad does not report
                                        // its size from a stale listener.
                                        Object oldTag = adContainer.getTag();
                                        if (oldTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldTag);
                                        }
                                        // The tag stores the current listener so that it or a
                                        // later load can find and remove it.
                                        adContainer.setTag(listener);
                                        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    } else {
                                        // The height is already known here, so it is reported at
                                        // once with no layout listener.
                                        adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutSpaceProvider.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (jsCallback != null) {
                                            jsCallback.call(adjustInfo.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                    //ignore
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // A failure after destroy sends nothing to the callback.
                if (destroyed) {
                    return;
                }

                try {
                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsCallback != null) {
                    jsCallback.call(adjustInfo.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onAdClosed() {
                try {
                    adjustInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                    //ignore
                }

                if (jsCallback != null) {
                    jsCallback.call(adjustInfo.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // This method has no destroyed check. After destroy, though, the cache is empty,
                // so the reset below is skipped.
                AdController2 feedAd = holders.get(posId);
                if (feedAd != null) {
                    ViewGroup adContainer = feedAd.getRequest().getAdContainer();
                    Boolean showBottomViewT = pendingFlags.get(posId);
                    // A missing flag counts as false, meaning the bottom view is not shown.
                    boolean showBottomView = showBottomViewT != null ? showBottomViewT : false;
                    container.resetAdView(adContainer, showBottomView);
                }
            }
        });
        feedAd.load();
        return feedAd;
    }

    /**
     * Resets the frame in the container using the remembered bottom-view flag, then asks the ad to
     * refresh. It does nothing after destroy or when the position id is unknown.
     */
    public void refreshAd(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }

        if (holders == null) {
            return;
        }

        String posId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdController2 feedAd = holders.get(posId);
        if (feedAd == null) {
            return;
        }

        ViewGroup adContainer = feedAd.getRequest().getAdContainer();
        Boolean showBottomViewT = pendingFlags.get(posId);
        boolean showBottomView = showBottomViewT != null ? showBottomViewT : false;
        container.resetAdView(adContainer, showBottomView);
        feedAd.refresh();
    }

    /**
     * destroyed is set first so that later load and failure callbacks return early. Setting the
     * container to null and clearing the cache makes later lookups find nothing.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }

        container = null;
        if (holders != null) {
            holders.clear();
        }
    }
}
