/*
 * Adapts an application holder to the bridge contract by passing each call to a StatusChecker.
 * setApplication runs the parent setup first and then creates that checker, so it must be called
 * before reset or fetchStatus.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AdApplication extends ApplicationHolder implements BridgeContract {

    /**
     * Created only in setApplication and null until then; reset and fetchStatus dereference it
     * without a check.
     */
    private StatusChecker sdkCore;

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The parent stores the application before the checker exists, so the checker is built
        // after that state is set.
        super.setApplication(application);
        sdkCore = new StatusChecker();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long start = System.currentTimeMillis();
        sdkCore.reset(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchStatus(Callback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        // The callback goes to the checker unchanged, so any result reaches it from there.
        sdkCore.fetchStatus(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
