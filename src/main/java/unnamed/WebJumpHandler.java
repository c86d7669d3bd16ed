/*
 * Turns a JSON event into an explicit launch of YGSdkWebActivity. canHandle first checks the event
 * name and then the nested data object, returning false early if either does not match. If both
 * match, it copies many data fields into Intent extras and also passes the data object and link
 * URL to AdDispatcher. It then starts the activity in a new task. It returns true only when
 * startActivity was reached without throwing, and every path runs the timing check in finally.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 跳转网页处理器
 */
public class WebJumpHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String eventJson) {
        // The start time is read before parsing so that the finally block times the whole method,
        // including the early-return and exception paths.
        long startTime = System.currentTimeMillis();

        try {
            // Malformed or null JSON throws here. The catch below handles it, and the method
            // returns false.
            JSONObject eventObj = new JSONObject(eventJson);
            // optString returns an empty string when the key is missing, so a missing name is
            // caught by the isEmpty test.
            String eventName = eventObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 只处理指定事件
            if (TextUtils.isEmpty(eventName) || !eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return false;

            // A missing or non-object data field gives null, so events without a payload are
            // declined rather than launched with empty extras.
            JSONObject data = eventObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data == null)
                return false;

            // optInt defaults to 0 and optString to an empty string. For example, a payload with
            // no URL key still launches, with an empty linkUrl.
            int linkResType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String linkUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), linkResType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), linkUrl);
            // Each optBoolean here passes its own default, so a missing flag becomes the stated
            // true or false rather than failing.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

            // Title and hint are read into locals and then stored the same way as the fields
            // above. Missing values become empty strings.
            String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String hintTitle = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), hintTitle);

            // linkUrl is put into the Intent a second time here, under the key decoded on this
            // line.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), linkUrl);
            // The context may not be an Activity. Launching an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK. setFlags replaces any earlier flags, but
            // none were set before this line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This optBoolean has no explicit default, so a missing key gives false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // These two calls run after all extras above are set, just before the target class is
            // chosen.
            AdDispatcher.putJsonExtra(intent, data);
            AdDispatcher.addExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), linkUrl);

            // 启动YGSdkWebActivity
            intent.setClass(context, YGSdkWebActivity.class);
            // startActivity can throw, for example if the activity is not declared. The catch then
            // turns that into a false result.
            context.startActivity(intent);

            // The finally block still runs after this return, so successful launches are timed
            // too.
            return true;
        } catch (Exception e) {
            // Every exception is printed and swallowed, so callers see only the false return
            // value.
            e.printStackTrace();
        } finally {
            // Same timing check as the listener callbacks, but with its own threshold constant.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616433L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached only after an exception, since every other path returns inside the try.
        return false;
    }
}
