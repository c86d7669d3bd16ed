package unnamed;

/** Gives the url to fetch for a cache key. */
public interface UrlResolver {

    String resolve(String key);
}
