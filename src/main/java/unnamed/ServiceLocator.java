package unnamed;

/** Finds the SDK's modules, as {@link ModuleRegistry} made them. */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T extends AppModule> T getModule(Class<T> moduleClass) {
        return ModuleRegistry.getModule(moduleClass);
    }
}
