/*
 * Fetches an anonymous device ID through the Main SDK and reports it once through an
 * AnmsIdCallback, or reports an error code. start arms a main-looper timeout, initialises and
 * configures Main, then after DELAY_MS on a background task requests the open ID, plus the HMS ID
 * when DeviceInfo.isTargetManufacturerAlt() is true. Each SDK listener stores its value and calls
 * deliver, which waits until every requested value has arrived, prefers a valid HMS value over the
 * open one, cancels the timeout and reports success or ERROR_CODE. If the timeout fires first,
 * onTimeout reports TIMEOUT_CODE and drops the callback so later results reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 匿名设备标识管理器，通过数盟SDK获取匿名设备标识，并通过回调返回结果。
 * 结果返回优先级为：通过{@link Main#getHMSOpenAnmsID(Context, Listener)}获取的值 &gt; 通过{@link Main#getOpenAnmsID(Context, Listener)}获取的值 &gt; 默认值({@link #ERROR_CODE})。
 * 如果调用{@link #start(Context, String)}后, 到达{@link #TIMEOUT_MS}皆未返回值，则返回{@link #TIMEOUT_CODE}。
 */
public class AnmsIdManager {

    /**
     * Passed to onError when the chosen id fails isInvalidId, meaning no source gave a usable
     * value.
     */
    public static final int ERROR_CODE = -1;

    /**
     * Passed to onError by onTimeout when no result was delivered within TIMEOUT_MS.
     */
    public static final int TIMEOUT_CODE = 500;

    /**
     * Delay before start's background task overwrites the ids and issues the SDK requests.
     */
    public static final int DELAY_MS = 200;

    /**
     * Delay of the main-looper timeout posted by start; deliverResult removes it once a result is
     * chosen.
     */
    private static final long TIMEOUT_MS = 3000L;

    /**
     * Marker compared with openId and pendingId in deliverResult to tell whether a listener has
     * stored a value yet.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[] {}, 
                                                new byte[] {});

    /**
     * Receiver of the outcome; onTimeout sets it to null so a late deliverResult logs but calls
     * nothing.
     */
    private AnmsIdCallback callback;
    /**
     * Main-looper handler holding the timeout; non-null only from start until deliverResult clears
     * it.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    /**
     * Value from the getOpenAnmsID listener; deliverResult falls back to it when pendingId is
     * unusable.
     */
    private String openId = StringDecoder.decode(new byte[] {}, 
                                                new byte[] {});

    /**
     * Value from the getHMSOpenAnmsID listener; preferred over openId when valid.
     */
    private String pendingId = StringDecoder.decode(new byte[] {}, 
                                                new byte[] {});

    /**
     * True when the HMS request was issued, which makes deliverResult also wait for pendingId.
     */
    private boolean hmsEnabled = false;

    /**
     * 获取匿名设备标识结果的回调接口。
     */
    public interface AnmsIdCallback {
        /**
         * Called with the chosen id after it has passed isInvalidId.
         */
        void onSuccess(@NonNull String anmsId);

        /**
         * Called with ERROR_CODE or TIMEOUT_CODE.
         */
        void onError(int errorCode);
    }

    public AnmsIdManager(AnmsIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Treats null or empty strings, and three fixed decoded values, as unusable ids; used both to
     * pick between pendingId and openId and to decide between success and error.
     */
    private boolean isInvalidId(String id) {
        final long timeStart = System.currentTimeMillis();
        boolean isInvalid = TextUtils.isEmpty(id) || 
            StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}).equals(id) ||
            StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}).equals(id) ||
            StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}).equals(id);
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
        return isInvalid;
    }


    /**
     * Static setters like this one return the assigned value and let the anonymous listeners in
     * start write the private fields; no delivery happens here.
     */
    public static String setOpenId(AnmsIdManager manager, String v) {
        final long timeStart = System.currentTimeMillis();
        manager.openId = v;
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
        return v;
    }


    /**
     * Runs on the main looper TIMEOUT_MS after start unless deliverResult removed it first.
     */
    private void onTimeout() {
        final long timeStart = System.currentTimeMillis();
        if (callback == null) {
            final long elapsedTime = System.currentTimeMillis() - timeStart;
            if (elapsedTime > 1716171616447L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
            }
            return;
        }
        callback.onError(TIMEOUT_CODE);
        DebugLog.error(null, StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        // Dropping the callback stops a later deliverResult from also reporting success or error
        // after the timeout.
        callback = null;
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
    }

    private void deliverResult() {
        final long timeStart = System.currentTimeMillis();
        // Waits for the open-ID listener: while openId still equals the marker, nothing is
        // reported and the timeout stays armed.
        if (PLACEHOLDER_ID.equals(openId)) {
            final long elapsedTime = System.currentTimeMillis() - timeStart;
            if (elapsedTime > 1716171616447L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
            }
            return;
        }
        // With HMS requested, also waits for its listener, so the result is chosen only after both
        // listeners have answered, in either order.
        if (hmsEnabled && PLACEHOLDER_ID.equals(pendingId)) {
            final long elapsedTime = System.currentTimeMillis() - timeStart;
            if (elapsedTime > 1716171616447L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
            }
            return;
        }
        // Example: pendingId valid and openId stored gives pendingId; pendingId null, empty or one
        // of the invalid values falls back to openId, which may itself be invalid.
        String id = PLACEHOLDER_ID.equals(pendingId) || isInvalidId(pendingId) ? openId : pendingId;
        // Cancelling the timeout before reporting keeps onTimeout from adding TIMEOUT_CODE after
        // this result; the null check covers a delivery after the handler was already cleared.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }
        // A fallback that is still invalid becomes ERROR_CODE rather than a success with an
        // unusable id.
        if (isInvalidId(id)) {
            DebugLog.error(null, StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}) + id);
            if (callback != null) {
                callback.onError(ERROR_CODE);
            }
        } else {
            DebugLog.error(null, StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}) + id);
            if (callback != null) {
                callback.onSuccess(id);
            }
        }
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
    }

    /**
     * Set by start's background task before the requests so deliverResult knows whether to wait
     * for pendingId.
     */
    public static boolean setHmsEnabled(AnmsIdManager manager, boolean v) {
        final long timeStart = System.currentTimeMillis();
        manager.hmsEnabled = v;
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
        return v;
    }

    /**
     * Written by the HMS listener before it calls deliver.
     */
    public static String setPendingId(AnmsIdManager manager, String v) {
        final long timeStart = System.currentTimeMillis();
        manager.pendingId = v;
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
        return v;
    }

    /**
     * 调用{@link Main#getOpenAnmsID(Context, Listener)}获取匿名设备标识；
     * 当{@link DeviceInfo#isTargetManufacturerAlt()}为真时，另外调用
     * {@link Main#getHMSOpenAnmsID(Context, Listener)}。
     * <p>
     * 通过回调{@link AnmsIdCallback}参数接收获取结果。
     *
     * @param context
     *     应用程序上下文。
     * @param appChannelName
     *     传给{@link Main#init}的字符串。
     */
    public void start(Context context, String appChannelName) {
        final long timeStart = System.currentTimeMillis();
        // The timeout is armed before any SDK work, so it also covers init, setConfig and the
        // DELAY_MS wait.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::onTimeout;
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        // Main is initialised and configured on the calling thread; the id requests follow later
        // on the background task.
        Main.init(context, appChannelName);
        Main.setConfig(StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}), StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        Main.setConfig(StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}), StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                final long timeStart = System.currentTimeMillis();
                // Both ids are overwritten before any listener can fire, since deliverResult
                // compares them with PLACEHOLDER_ID to decide whether to wait.
                setOpenId(AnmsIdManager.this, StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
                setPendingId(AnmsIdManager.this, StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
                // The HMS request is issued first, but its listener may answer after the open one;
                // hmsEnabled makes deliverResult wait either way.
                if (DeviceInfo.isTargetManufacturerAlt()) {
                    setHmsEnabled(AnmsIdManager.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            final long timeStart = System.currentTimeMillis();
                            setPendingId(AnmsIdManager.this, s);
                            deliver(AnmsIdManager.this);
                            final long elapsedTime = System.currentTimeMillis() - timeStart;
                            if (elapsedTime > 1716171616445L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
                            }
                        }
                    });
                } else {
                    setHmsEnabled(AnmsIdManager.this, false);
                }
                // Requested on every device, so deliverResult always waits for openId.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        final long timeStart = System.currentTimeMillis();
                        setOpenId(AnmsIdManager.this, s);
                        deliver(AnmsIdManager.this);
                        final long elapsedTime = System.currentTimeMillis() - timeStart;
                        if (elapsedTime > 1716171616446L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
                        }
                    }
                });
                final long elapsedTime = System.currentTimeMillis() - timeStart;
                if (elapsedTime > 1716171616446L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
                }
            }
        }, DELAY_MS);
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
    }

    /**
     * Static entry used by the listeners in start to run deliverResult on whichever thread the SDK
     * calls them.
     */
    public static void deliver(AnmsIdManager anmsIdManager) {
        final long timeStart = System.currentTimeMillis();
        anmsIdManager.deliverResult();
        final long elapsedTime = System.currentTimeMillis() - timeStart;
        if (elapsedTime > 1716171616447L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, 
                                                new byte[] {}));
        }
    }
}
