package unnamed;

/** The page that {@link Options} loads content for; told when the load fails. */
public interface HeaderMap extends LoadErrorListener {
}
