/*
 * Keeps one ad controller per key for an activity, drives it from JSON requests, and sends each
 * listener event back through a JsCallback as a JSON string. loadAd creates and caches a
 * controller, built from a sized FrameLayout container when the request asks for layout mode 1.
 * Its listener sets a per-key loaded flag, and showCachedAd posts a show to the main thread only
 * once that flag is true. showPendingAd stores a Runnable per key and reloads the controller; the
 * listener runs and drops it when the ad component reports its ready status code. Static
 * awaiting-retry and last-close-time values are shared by all instances: a destroyed event sets
 * the flag, and a later close clears it and records the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestManager {
    private static final String sDecodedKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Time from System.currentTimeMillis() of a close that followed a destroyed event; stays 0
     * until that happens, and is shared by every manager because it is static.
     */
    private static long sLastCloseTime = 0;
    /**
     * Set by any destroyed event and cleared by the next close or by any non-ready state change,
     * across all managers.
     */
    private static boolean sAwaitingRetry = false;

    /**
     * Controllers by ad key; entries are added only in loadAd and never removed here, so later
     * loads of a key reuse its first controller.
     */
    private HashMap<String, AdController2> mAdViews = new HashMap<>();
    /**
     * loadAd resets a key to false on every call and onLoaded sets it true; a key with no entry
     * counts as not loaded.
     */
    private HashMap<String, Boolean> mLoadedFlags = new HashMap<>();
    /**
     * Set by destroy and never cleared; it is checked inside the main-thread tasks, so a task
     * queued just before destroy still sees it.
     */
    private boolean mDestroyed;

    private Activity mActivity;
    /**
     * At most one Runnable per key, because a second put replaces the first.
     */
    private HashMap<String, Runnable> mPendingCallbacks = new HashMap<>();

    public AdRequestManager(Activity activity) {
        mActivity = activity;
    }

    public void showCachedAd(JSONObject jsonObject) throws JSONException {
        if (mAdViews == null) {
            return;
        }
        String adKey = jsonObject.optString(StringDecoder.decode(new byte[0], new byte[0]));
        int adType = jsonObject.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        AdController2 adController = mAdViews.get(adKey);
        // The separate null check keeps a key that was never loaded from unboxing a null Boolean.
        if (adController != null
                && mLoadedFlags.get(adKey) != null
                && mLoadedFlags.get(adKey)) {
            // The type and controller are captured now, so the task shows the controller found at
            // this moment.
            MainThreadExecutor.post(() -> showAdWithType(adType, jsonObject, adController),
                    false);
        }
    }


    /**
     * Returns true only when a controller exists for the request's key and hide() was called; null
     * JSON, an empty key or an unknown key return false and change nothing.
     */
    public boolean hideAd(JSONObject jsonObj) {
        if (jsonObj == null) {
            return false;
        }
        String key = jsonObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdController2 adController2 = mAdViews.get(key);
        if (adController2 != null) {
            adController2.hide();
            StringDecoder.decode(new byte[0], new byte[0]);
            return true;
        }
        return false;
    }

    /**
     * Unlike showCachedAd, this does not need the loaded flag: it queues the callback and reloads,
     * and the callback runs once the listener sees the ready status.
     */
    public void showPendingAd(JSONObject jsonObj, Runnable doThingCallback) {
        if (jsonObj == null) {
            return;
        }
        if (mAdViews == null) {
            return;
        }
        String key = jsonObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
        AdController2 adController2 = mAdViews.get(key);
        if (adController2 != null) {
            MainThreadExecutor.post(
                    () -> cachePendingAndShow(key, doThingCallback, adController2),
                    false);
        }
    }


    /**
     * Storing the callback before loadForActivity means a ready state reported as soon as the load
     * starts still finds it; after destroy the callback is neither stored nor run.
     */
    private void cachePendingAndShow(String key, Runnable doThingCallback, AdController2 adController2) {
        if (!mDestroyed) {
            mPendingCallbacks.put(key, doThingCallback);
            adController2.loadForActivity(mActivity);
        }
    }


    /**
     * Returns the cached or new controller for the key, or null for null input. Only a new
     * controller gets a listener bound to this call's key, resultObj and callback, so later loads
     * of the same key keep reporting to the first call's callback.
     */
    public AdController2 loadAd(JSONObject jsonObj, JsCallback callback) throws JSONException {
        if (jsonObj == null) {
            return null;
        }
        if (mAdViews == null) {
            return null;
        }
        String key = jsonObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
        // One resultObj serves every event of the controller: each event overwrites the same
        // status field, and a message added by a non-ready state stays in all later strings.
        JSONObject resultObj = new JSONObject();
        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), key);
        AdController2 adController2 = mAdViews.get(key);
        // Reset before loading so that showCachedAd refuses this key until onLoaded fires again.
        mLoadedFlags.put(key, false);
        if (adController2 == null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(mActivity);
            adRequest.setAdKey(key);
            AdListener adListener = new AdListener() {
                @Override
                public void onLoaded() {
                    // Marks the key showable for showCachedAd before reporting code 1.
                    mLoadedFlags.put(key, true);
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        // If building the result throws, the error is only logged and the callback
                        // is skipped for this event.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 10);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkipped() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 8);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 6);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows a destroyed event records sLastCloseTime; other
                    // closes leave both static values as they are.
                    if (isAwaitingRetry()) {
                        setAwaitingRetry(false);
                        setLastCloseTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onFailed(String reason) {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]) + reason;
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 2);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClicked() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 7);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExposed() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 9);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroyed() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    // A destroyed controller drops any pending show for its key without running
                    // it.
                    Runnable pendingShow = mPendingCallbacks.get(key);
                    if (pendingShow != null) {
                        mPendingCallbacks.remove(key);
                    }
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 4);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the callback; the next close of any controller, in any manager,
                    // clears it and records the time.
                    setAwaitingRetry(true);
                    String customAdExp = ConfigKeys4.stringConfig35;
                    // Statistics are reported only when the config string starts with the decoded
                    // prefix, using the controller still stored under this key.
                    if (customAdExp.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                        SensorsMustangAD.Companion sensorsMustangAD = SensorsMustangAD.Companion;
                        sensorsMustangAD.getInstance().reportAd(mAdViews.get(key));
                        sensorsMustangAD.getInstance().reportAdDetail(mAdViews.get(key));
                        sensorsMustangAD.getInstance().reportAdWithPosition(mAdViews.get(key), key);
                    }
                }

                @Override
                public void onShown() {
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    try {
                        resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 3);
                        callback.call(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStateChanged(StatusInfo statusInfo) {
                    super.onStateChanged(statusInfo);
                    String logKey = StringDecoder.decode(new byte[0], new byte[0]);
                    String content = StringDecoder.decode(new byte[0], new byte[0]);
                    // The ready code runs the pending Runnable, if there is one, without notifying
                    // the callback; any other code reports 5 with the status message and clears
                    // the awaiting-retry flag.
                    if (statusInfo.getCode() == ComponentManager.Companion.getInstance().getAdStatus().getReadyCode()) {
                        Runnable pendingShow = mPendingCallbacks.get(key);
                        if (pendingShow != null) {
                            pendingShow.run();
                            mPendingCallbacks.remove(key);
                        }
                    } else {
                        try {
                            resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), 5);
                            resultObj.put(StringDecoder.decode(new byte[0], new byte[0]), statusInfo.getMessage());
                            callback.call(resultObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setAwaitingRetry(false);
                    }
                }
            };
            // Layout mode 1 needs both ratios; if either is missing, its -1 default sends the
            // request down the normal createAdController path. Example: on a 1080x2340 screen,
            // ratios 0.5 and 0.25 give a container from 0 to 540 wide and 0 to 585 high, with the
            // int casts truncating.
            int layoutValue = jsonObj.optInt(StringDecoder.decode(new byte[0], new byte[0]), -1);
            if (layoutValue == 1) {
                double density = jsonObj.optDouble(StringDecoder.decode(new byte[0], new byte[0]), -1);
                double top = jsonObj.optDouble(StringDecoder.decode(new byte[0], new byte[0]), -1);
                if (density != -1 && top != -1) {
                    FrameLayout frameLayout = new FrameLayout(mActivity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * density));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * top));
                    adRequest.setContainer(frameLayout);
                    // createLayoutAdController gets the activity, the raw JSON and the listener;
                    // adRequest and its container are not passed to it.
                    adController2 = ComponentManager.Companion.getInstance().getAdComponent().createLayoutAdController(mActivity, jsonObj, adListener);
                    String logKey1 = StringDecoder.decode(new byte[0], new byte[0]) + key;
                    mAdViews.put(key, adController2);
                    // This path returns without calling load(), unlike the normal path below.
                    return adController2;
                }
            }
            adController2 = ComponentManager.Companion.getInstance().getAdComponent().createAdController(adRequest, adListener);
            String logKey2 = StringDecoder.decode(new byte[0], new byte[0]) + key;
            mAdViews.put(key, adController2);
        }
        // Runs for a new non-layout controller and for every reused one, so calling loadAd again
        // reloads an existing controller, layout ones included.
        adController2.load();
        return adController2;
    }


    /**
     * Same contract as hideAd, but calls pause() on the controller.
     */
    public boolean pauseAd(JSONObject jsonObj) {
        if (jsonObj == null) {
            return false;
        }
        String key = jsonObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdController2 adController2 = mAdViews.get(key);
        if (adController2 != null) {
            adController2.pause();
            StringDecoder.decode(new byte[0], new byte[0]);
            return true;
        }
        return false;
    }


    /**
     * Shows on the top activity from ActivityUtils, or on the manager's own activity when none is
     * on top. Type 1 goes through the ad component's showAd with the full JSON; any other type
     * sets the skip option from the request, false by default, and shows the controller directly.
     */
    private void showAdWithType(int adType, JSONObject jsonObject, AdController2 adController) {
        if (mDestroyed) {
            return;
        }
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {
            currentActivity = mActivity;
        }
        if (adType == 1) {
            ComponentManager.Companion.getInstance().getAdComponent().showAd(currentActivity,
                    jsonObject, adController);
        } else {
            boolean needSkip = jsonObject.optBoolean(StringDecoder.decode(new byte[0], new byte[0]), false);
            adController.getParams().setNeedSkip(needSkip);
            adController.show(currentActivity);
        }
    }

    public static boolean isAwaitingRetry() {
        return sAwaitingRetry;
    }

    /**
     * Returns its argument, so the call can be used inline.
     */
    public static boolean setAwaitingRetry(boolean awaitingRetry) {
        sAwaitingRetry = awaitingRetry;
        return awaitingRetry;
    }

    public static long getLastCloseTime() {
        return sLastCloseTime;
    }

    /**
     * Returns the stored time, so the call can be used inline.
     */
    public static long setLastCloseTime(long lastCloseTime) {
        sLastCloseTime = lastCloseTime;
        return lastCloseTime;
    }

    /**
     * Only sets the flag checked by queued show and pending-load tasks; the maps keep their
     * controllers, flags and callbacks.
     */
    public void destroy() {
        mDestroyed = true;
    }
}
