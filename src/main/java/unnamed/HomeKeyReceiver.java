/*
 * Listens for one system broadcast action and turns its reason extra into home-press or
 * recent-apps callbacks on an OnHomeKeyListener. The constructor builds the filter, and register
 * and unregister attach and detach the single inner receiver on the given context. setListener can
 * be called before or after registering, because the listener is read again at each broadcast.
 * register must come before unregister, as Android throws when unregistering a receiver that is
 * not registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyReceiver {

    private static final String EXTRA_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_VALUE_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_VALUE_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context context;

    private OnHomeKeyListener listener;

    private IntentFilter intentFilter = null;

    /**
     * 广播接收器，将收到的按键事件转发给监听器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        // Time of the last accepted home event in elapsedRealtime milliseconds; -1 means none has
        // been accepted yet.
        private long lastReceiveTime = -1L;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports every broadcast to SensorsData before any filtering by action or reason.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty reason ends handling without any callback.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(reason)) {
                    // Debounce: events arriving less than 500 ms after the last accepted one are
                    // dropped, and dropped events do not move the timestamp. For example, after
                    // one accepted at 1000 ms, an event at 1300 is dropped and one at 1600 is
                    // accepted.
                    if (lastReceiveTime != -1 && SystemClock.elapsedRealtime() - lastReceiveTime < 500) {
                        // 500毫秒内重复收到时忽略
                        return;
                    }
                    if (listener != null) {
                        listener.onHomePressed();
                    }
                    lastReceiveTime = SystemClock.elapsedRealtime();
                } else if (reason.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    // Recent-apps events are not debounced and never touch lastReceiveTime.
                    if (listener != null) {
                        listener.onRecentAppsPressed();
                    }
                }
            }
        }
    };

    public HomeKeyReceiver(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface OnHomeKeyListener {

        void onRecentAppsPressed();

        void onHomePressed();

    }

    public void setListener(OnHomeKeyListener listener) {
        this.listener = listener;
    }

    /**
     * 取消注册广播接收器
     */
    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 注册广播接收器
     */
    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.registerReceiver(receiver, intentFilter);
        }
    }

}
