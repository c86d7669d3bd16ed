/*
 * Gives AppAware subclasses a shared getAppContext that looks up the SdkInfo module from
 * ModuleRegistry on each call.
 */
package unnamed;

public abstract class BaseAppAware implements AppAware {

    public SdkInfo getAppContext() {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171617338L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return sdkInfo;
    }
}
