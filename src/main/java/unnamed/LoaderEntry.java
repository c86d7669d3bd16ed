package unnamed;

/** Registration of an ad source: its key, id and label, the SDK initializer, the loader factory and its config class. */
public class LoaderEntry {
    public String key;
    public int sourceId;
    public String label;
    public Class<?> sourceClass;
    public Class<?> loaderClass;
    public Class<?> configClass;
}
