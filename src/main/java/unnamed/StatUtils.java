/*
 * Static helpers for recording and uploading statistics events. createStat wraps an event name and
 * its JSON data in a Stat record stamped with a generated id and the TimeSync server time.
 * buildStatPayload later turns a list of such records into one upload object, giving each record's
 * age against the current server time. parseStringList pulls one string field from each object of
 * a JSON array, and the createHandler overloads start a dedicated HandlerThread and return a
 * Handler bound to its Looper. Each method times itself and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 工具类
 */
public final class StatUtils {

    /***
     * 解析字符串列表
     * */
    @Nullable
    public static List<String> parseStringList(JSONObject data) {
        long start = System.currentTimeMillis();
        // Null input yields null rather than an empty list, as does a missing or empty array
        // below.
        if (data == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617322L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // optJSONArray returns null when the key is absent or maps to a non-array, and the next
        // check turns that into a null result.
        JSONArray arr = data.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (arr == null || arr.length() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617322L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> stringList = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            // optString yields an empty string when the key is missing, so each array element adds
            // exactly one entry and the list size equals the array length.
            stringList.add(item.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringList;
    }

    /***
     * 创建Handler
     * */
    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long start = System.currentTimeMillis();
        // Delegates with a null callback, so the returned Handler dispatches messages only through
        // its own handleMessage.
        Handler handler = createHandler(threadName, null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /***
     * 创建Handler
     * */
    @NonNull
    public static Handler createHandler(@NonNull String threadName,
                                        @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        // Each call starts a new thread, so every handler created here owns a separate looper
        // thread.
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which blocks until the thread has prepared
        // its Looper.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /***
     * 日志输出（空实现）
     * */
    public static void logDebug(String msg) {
        // msg is ignored; only the timing check runs, so calls such as the one in
        // buildStatPayload's catch block produce no output.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 Stat
     * */
    @NonNull
    public static Stat createStat(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        // A fresh id per record; buildStatPayload writes it both at the root and inside the event
        // content.
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // Null data stores an empty string, which buildStatPayload's TextUtils.isEmpty check turns
        // into an empty content object.
        stat.content = data == null ? "" : data.toString();
        // buildStatPayload subtracts this from the server time at build time; e.g. cached at 1000
        // and built at 4500 gives 3500.
        stat.statCacheTime = TimeSync.getServerTime();
        // Both flags start false for a freshly created record.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * 构造上传数据JSON
     * */
    @Nullable
    public static JSONObject buildStatPayload(List<Stat> statList, long protocolStartTime) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray statJsonArray = new JSONArray();
        try {
            // Server time and sn are read once per batch, so every record in the payload shares
            // the same sn and reference time.
            long serverTime = TimeSync.getServerTime();
            String sn = IdGenerator.generateUniqueId();
            // An empty list skips the loop and still puts an empty array into the result.
            for (Stat stat : statList) {
                JSONObject root = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.eventName);
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                JSONObject eventContent;
                // isEmpty covers both null and empty content; otherwise the stored text is
                // reparsed, and invalid JSON throws JSONException, which aborts the rest of the
                // batch.
                if (TextUtils.isEmpty(stat.content)) {
                    eventContent = new JSONObject();
                } else {
                    eventContent = new JSONObject(stat.content);
                }
                // 额外追加到 eventContent 的字段
                eventContent.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), sn);
                eventContent.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), protocolStartTime);
                // These puts change only the parsed copy, so stat.content itself is left as
                // stored.
                eventContent.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.sessionId);
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);

                statJsonArray.put(root);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statJsonArray);
        } catch (JSONException e) {
            logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e);
        }
        // If the checked key is the one put after the loop, any failure inside the loop yields
        // null rather than a partial payload.
        boolean synthMassFlag = jsonObject.has(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171617322L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return synthMassFlag ? jsonObject : null;
    }
}
