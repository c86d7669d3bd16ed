/*
 * Forwards result and response callbacks to a replaceable delegate, so the listener registered
 * elsewhere can stay fixed while the receiver changes. Calls are dropped while no delegate is set
 * or after it is set back to null. User info callbacks are never forwarded, whatever the delegate.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class WxCallbackProxy implements CallbackListener {

    /**
     * Null means there is no receiver; each forwarding method checks for null before calling.
     */
    private CallbackListener delegate;

    @Override
    public void onResult(ConnectionConfig config) {
         long a = System.currentTimeMillis();
        if(delegate != null){
            delegate.onResult(config);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616996L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passing null detaches the current receiver.
     */
    public void setDelegate(CallbackListener delegate) {
         long a = System.currentTimeMillis();
        this.delegate = delegate;
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616996L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not forward to the delegate, unlike onResult and onResp.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
         long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616996L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
         long a = System.currentTimeMillis();
        if(delegate != null){
            delegate.onResp(baseResp);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616996L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
