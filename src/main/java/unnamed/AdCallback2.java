package unnamed;

/**
 * The callback type of the field {@link AdRequestDispatcher} keeps; the code names the type only and calls
 * nothing on it.
 */
public interface AdCallback2 {
}
