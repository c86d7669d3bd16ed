/*
 * Handles incoming message strings and Intent extras. dispatch parses a JSON message and applies
 * an optional session token, a pending extra and a launch flag from a nested object. It then
 * passes the raw message to two handler methods found by reflection, trying the second only if the
 * first does not report success, and last to CheckChain.passesChain. addExtras, wrapPayload and
 * putJsonExtra are small helpers that copy string values into an Intent or a JSON string. The only
 * state shared across calls is the two cached Method references set at class load.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDispatcher {
    /**
     * Stays null when the class or method lookup fails, and dispatch treats that as not handled.
     * Each resolved method must be static, since it is invoked with a null receiver, and take
     * (Context, String) and return a boolean.
     */
    private static Method primaryDispatchMethod;
    private static Method fallbackDispatchMethod;

    static {
        // Each lookup has its own catch, so the fallback can still be resolved when the primary is
        // missing.
        try {
            primaryDispatchMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {}
        try {
            fallbackDispatchMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {}
    }

    /**
     * Does nothing when intent is null or value is null or empty. extraValue is added only when
     * non-empty, so without it any existing extra under that key is left as is.
     */
    public static void addExtras(Intent intent, String value, String extraValue) {
        long currentTime = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(value)) {
            long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        if (!TextUtils.isEmpty(extraValue)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
        }
        long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * If json is not valid JSON, the exception is printed and the result holds only the first
     * field, because that put has already run.
     */
    public static String wrapPayload(String value, String json) {
        long currentTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = payload.toString();
        long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void dispatch(Context context, String message) {
        long currentTime = System.currentTimeMillis();
        try {
            // If the message is not valid JSON, the catch below skips this whole block. dispatch
            // still goes on to the handlers after it.
            JSONObject data = new JSONObject(message).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                String token = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(token)) {
                    // Only a non-empty token replaces the session token, so a message without one
                    // keeps the previous token.
                    SdkBootstrap.setSessionToken(token);
                }

                String pendingExtra = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike the token, this is set on every message that has the nested object. When
                // the field is absent, optString gives an empty string.
                EventReporter8.setPendingExtra(pendingExtra);

                boolean launch = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // launch defaults to false. The activity starts only if the config and its main
                // activity class are both present.
                if (launch && SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().getMainActivity() != null) {
                    Intent intent = new Intent(context, SdkBootstrap.getConfig().getMainActivity());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). Android requires it
                    // when an activity is started from a context that is not an activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ignored) {}

        // success stays false when a method is null, throws, or returns false. A null return fails
        // the unboxing and is caught the same way.
        boolean success = false;
        try {
            if (primaryDispatchMethod != null) {
                success = (Boolean) primaryDispatchMethod.invoke(null, context, message);
            }
        } catch (Exception ignored) {}
        if (!success) {
            try {
                if (fallbackDispatchMethod != null) {
                    success = (Boolean) fallbackDispatchMethod.invoke(null, context, message);
                }
            } catch (Exception ignored) {}
        }
        if (!success) {
            // Reached only when neither reflected handler reported success. Its return value is
            // not used.
            CheckChain.passesChain(context, message);
        }
        long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies one string field of object into the intent. optString gives an empty string when the
     * field is absent, so the extra is still set.
     */
    public static void putJsonExtra(Intent intent, JSONObject object) {
        long currentTime = System.currentTimeMillis();
        if (intent == null || object == null) {
            long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long now = System.currentTimeMillis(); if (now - currentTime > 1716171616432L) System.out.println((now - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
