/*
 * Supplies the values the ad SDK asks the host for through AdSdkHost, on top of the application
 * reference kept by ApplicationHolder. The city comes from the user module's profile. Priority and
 * ad type are fixed at -1. Policy loading answers its callback at once on the calling thread.
 * setApplication only forwards to the parent, so any code that reads the stored application
 * depends on it having been called first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdSdkInitializer extends ApplicationHolder implements AdSdkHost{
    @Override
    public String getCurrentCity() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode;
        // The UserService module is looked up on every call rather than cached, so a changed
        // profile is seen the next time the city is asked for; getUserInfo may return null, in
        // which case the branch below is skipped.
        UserInfo userInfo = ModuleRegistry.getModule(UserService.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616526L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With a profile present, its city is returned unchanged, and that value may itself be
            // null or empty.
            return currentCity;
        }
        // No profile means no city, so the caller receives null and must handle it.
        decode = null;
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716171616526L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }


    @Override
    public int getPriority(Context ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // -1 is returned on every call, whatever context is passed; ctx is never read.
        int ret = -1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setApplication(Application app) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegating to the parent stores the application; this override adds no other work.
        super.setApplication(app);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadPolicy(Context ctx, ResultCallback3<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is allowed and simply skipped; otherwise it is invoked synchronously,
        // before this method returns.
        if (callback != null) {
            callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getAdType(Context ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same fixed -1 as getPriority, and ctx is not read here either.
        int  ret = -1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
