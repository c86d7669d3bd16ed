package unnamed;

/** Gives the file name an image downloaded from a url is kept under. */
public interface UrlNameResolver {

    String resolveName(String imageUrl);
}
