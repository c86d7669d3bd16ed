/*
 * Thin static wrappers over the greenrobot EventBus default instance. postEvent wraps an int in an
 * IntEvent and posts it, and the other two register or unregister a subscriber on that same bus.
 * Because all three use EventBus.getDefault(), a subscriber registered here receives events posted
 * here. Each call prints its elapsed milliseconds when over a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.io.PrintStream;

public class EventBusHelper {

    public static void postEvent(int value) {
        long startTime = System.currentTimeMillis();
        IntEvent event = new IntEvent(value);
        EventBus.getDefault().post(event);
        long threshold = 1716171617371L;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

    }

    public static void unregister2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long threshold = 1716171617371L;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

    }

    public static void register2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long threshold = 1716171617371L;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

    }
}
