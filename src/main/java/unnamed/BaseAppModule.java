package unnamed;

/** Base of the app's modules: it holds the Application the module registry hands it. */
public abstract class BaseAppModule extends ApplicationHolder {
}
