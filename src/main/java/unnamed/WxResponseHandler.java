/*
 * Takes a callback listener and a BaseResp, but handleResponse reads neither argument, so nothing
 * reaches the listener from here.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
    public static void handleResponse(CallbackListener listener, BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
