package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module of the app that {@link ModuleRegistry} creates by class and hands the Application to.
 */
public interface AppModule {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    /** Called by the registry once the module is made: the module takes the Application. */
    default void initModules(Application application) {
        setApplication(application);
    }
}
