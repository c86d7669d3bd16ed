/*
 * Builds small JSON event payloads and hands each one to EventReporter7.sendJson with an event
 * name produced by StringDecoder. The constant interfaces hold the JSON keys and integer codes
 * that callers can use. Each static method builds a fresh JSONObject, fills it inside one try
 * block and then always sends it. Because a JSONException is only printed, an event can go out
 * with only the fields that were added before the failure.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 事件上报相关的工具类
 */
public class EventReporter9 {

    /**
     * 上传事件的key
     */
    public interface ReportKeys {
        /**
         * Each key is produced by StringDecoder.decode once, when the interface is first
         * initialised, and is not computed again on later reads.
         */
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 上报用的json key
     */
    public interface UserKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 上传事件value
     */
    public interface StateValues {
        /**
         * These are plain int constants; the report methods accept any int and never check it
         * against them.
         */
        int stateTwo = 2;
        int stateOne = 1;
    }

    public interface LevelValues {
        int levelTwo = 2;
        int levelFour = 4;
        int levelThree = 3;
        int levelOne = 1;
    }

    /**
     * Six priority codes numbered one to six. No method in this class reads them.
     */
    public interface PriorityValues {
        int prioritySix = 6;
        int priorityFour = 4;
        int priorityFive = 5;
        int priorityThree = 3;
        int priorityTwo = 2;
        int priorityOne = 1;
    }

    /**
     * Puts cur before pre under two separate decoded keys. For example, reportStatus(1, 2) sends
     * an object holding 2 under the first key and 1 under the second.
     */
    public static void reportStatus(int pre, int cur) {
        long startTime = System.currentTimeMillis();
        final JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cur);
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pre);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616593L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Always carries the action code. The SDK's extra info is added only when it is neither null
     * nor empty, and getExtraInfo is read twice, once for the check and once for the value.
     */
    public static void reportUserAction(int action) {
        long startTime = System.currentTimeMillis();
        final JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (!TextUtils.isEmpty(SdkBootstrap.getInstance().getExtraInfo())) {
                extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getInstance().getExtraInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616593L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Has the same shape as reportStatus, with the new level put before the previous one, but it
     * uses its own decoded keys and event name.
     */
    public static void reportLevelChange(int pre, int cur) {
        long startTime = System.currentTimeMillis();
        final JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cur);
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pre);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616593L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
