/*
 * Stores the Application and ConfigHolder given to init, then lets checkInit call nativeInit and
 * cache a successful result in mInit. Call init first, because checkInit passes whatever the
 * fields hold, which is null before init. The base nativeInit returns false on both of its
 * branches. So here checkInit returns true only when a subclass overrides nativeInit to succeed,
 * and otherwise every call retries it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ContentInitializer implements SdkInitializer2 {

    public Application mApplication;
    public ConfigHolder mContentParams;
    public boolean mInit;

    /**
     * Example: if nativeInit returns true, mInit becomes true and the next call takes the early
     * return. If it returns false, mInit stays false and the next call tries again.
     */
    public boolean checkInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.mInit) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625612L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Both arguments come from init and are null if init was never called.
        boolean nativeInit = nativeInit(this.mApplication, this.mContentParams);
        this.mInit = nativeInit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeInit;
    }

    @Override // unnamed.SdkInitializer2
    public Context getApplicationContent() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override // unnamed.SdkInitializer2
    @CallSuper
    public void init(Application application, ConfigHolder configHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = configHolder;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores its arguments; subclasses supply the real setup by overriding it.
     */
    public boolean nativeInit(Application application, ConfigHolder configHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return false;
    }
}
