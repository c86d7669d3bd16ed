/*
 * Builds small analytics events and passes them to SdkBootstrap.trackEvent. reportState logs its
 * three arguments through DebugLog and then forwards only isAdmin via reportFlag. reportDuration
 * forwards only elapsedTime via reportNamedValue. Those two helpers each put a name and a value
 * under two decoded keys in a JSONObject before tracking it under a decoded event name. Each
 * method measures its own run time and prints it only when it passes a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    /**
     * loadingState and elapsedTime reach only the log line; the tracked event carries a decoded
     * name and isAdmin.
     */
    public static void reportState(boolean isAdmin,int loadingState, long elapsedTime) {
        long currentTimeMillis = System.currentTimeMillis();

        // The message joins decoded fragments with the arguments in the order isAdmin,
        // loadingState, elapsedTime.
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isAdmin + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingState + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);

           reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), isAdmin);

        long duration = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
        // threshold; below it the method produces no output of its own.
        if (duration > 1716171616604L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDuration(boolean isAdmin,long elapsedTime, int loadingState) {
        long currentTimeMillis = System.currentTimeMillis();

        // isAdmin and loadingState are ignored here; only elapsedTime is reported, under a decoded
        // name.
        reportNamedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedTime);

        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716171616604L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNamedValue(String name,long value){
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject JSONObject = new JSONObject();
        // A JSONException from put is printed, not rethrown, so trackEvent still runs with
        // whatever fields were set before the failure.
        try {
            JSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            JSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException JSONException) {
            JSONException.printStackTrace();
        }
        SdkBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), JSONObject);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716171616604L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportFlag(String event, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            // Same two-field shape as reportNamedValue, except the value stored is a boolean.
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716171616604L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTypeLabel(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from a default decoded label; only type 1 replaces it, so 0, negatives and every
        // other value return the default.
        String typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
       if (type == 1) {
            typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});

       }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716171616604L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeStr;
    }
}
