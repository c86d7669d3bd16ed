package unnamed;

/** Supplies the host's tab fragments; the main business service offers none (answers null). */
public interface FragmentProvider {
}
