package unnamed;

/**
 * Decides, while the loaders of a position are built, whether a config item is left out.
 */
public interface AdLoadCallback extends AdBlockFilter {
}
