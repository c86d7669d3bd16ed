package unnamed;

import android.content.Context;

/**
 * The app context, for the file provider of the cache.
 */
public class AppContextHolder2 {

    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppUtils2.getApplication();
    }
}
