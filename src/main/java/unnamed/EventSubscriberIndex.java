/*
 * Lists ahead of time which classes subscribe to EventBus events and which handler methods they
 * have, so EventBus can find handlers without scanning by reflection. The static block builds a
 * map from MainActivity and SplashScreen to their method lists once, and getSubscriberInfo answers
 * lookups from that map. Every handler runs on the main thread.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Filled only by the static initializer and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // The true flag also lets EventBus look up superclass handlers. Entries with the extra 0,
        // true arguments have priority 0 and also receive sticky events, and the other entries use
        // the defaults.
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventReceiver.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedEventReceiver.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsEventReceiver.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ProfileEventReceiver.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationEventReceiver.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ShareEventReceiver.class, ThreadMode.MAIN, 0, true),
        }));
        addSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AgreementEvent.class, ThreadMode.MAIN, 0, true),
        }));
    }

    /**
     * Keyed by subscriber class, so adding a second entry for the same class would replace the
     * first.
     */
    private static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result tells EventBus that the class has no entry in this index.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
