/*
 * A ChainHandler step that parses the packet as JSON and claims it only when one field equals an
 * expected value. When a main activity is configured, it then opens that activity. Any failure
 * yields false, leaving the packet to other handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String packet) {
        long startTime = System.currentTimeMillis();
        try {
            // A packet that is not valid JSON throws here, and the catch below turns that into
            // false.
            JSONObject json = new JSONObject(packet);
            String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            // The packet is claimed with true even when no config or main activity is set, in
            // which case nothing is opened.
            if (SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().getMainActivity() != null) {
                Intent intent = new Intent(context, SdkBootstrap.getConfig().getMainActivity());
                // NEW_TASK is required because the given context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception ignored) {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616434L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
