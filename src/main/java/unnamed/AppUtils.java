package unnamed;

import android.app.Application;

/**
 * The running Application, for the Kotlin pages that ask for it under this name.
 */
public class AppUtils {

    public static Application getApplication() {
        return AppUtils2.getApplication();
    }
}
