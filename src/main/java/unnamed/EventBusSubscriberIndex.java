/*
 * Supplies greenrobot EventBus with a prebuilt map from each subscriber class to its handler
 * methods, so those classes need no reflective method scan. The static block fills the map once
 * when the class is loaded. Each entry pairs a handler method name with its event type and asks
 * for delivery on the main thread. getSubscriberInfo is then only a lookup, and EventBus falls
 * back to reflection for any class that has no entry.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * 事件接收注册表
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Written only inside the static initializer and read-only afterwards. It is keyed by the
     * exact subscriber class.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // The true flag tells EventBus to keep looking up the superclass as well. This activity
        // has three handlers, one per event type.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayEventSubscriber.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriber.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayStateEventSubscriber.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaRefreshEventSubscriber.class, ThreadMode.MAIN),
        }));

        // Takes the same event type as DramaHomeFragment, so a single post of that event reaches
        // both classes.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaRefreshEventSubscriber.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaRefreshEvent.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainTabEventSubscriber.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventSubscriber.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AnimatorEvent.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaRefreshEvent.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaRefreshEvent.class, ThreadMode.MAIN),
        }));
    }


    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        // A second put for the same class would replace the first. Each class appears only once in
        // the static block.
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Subclasses are not matched here, because the lookup uses the exact class.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        // Both branches return the result of get, so an unknown class yields null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
