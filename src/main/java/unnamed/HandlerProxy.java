/*
 * Forwards each message to the wrapped Handler's handleMessage and times the call. Any Exception
 * the delegate throws is printed and swallowed, so it never propagates out to the Looper
 * dispatching this proxy.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerProxy extends Handler {

    private Handler delegate;

    public HandlerProxy(Handler handler) {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        long startStubTime = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171617443L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
