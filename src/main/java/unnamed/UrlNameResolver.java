package unnamed;

/**
 * Gives the file name an image downloaded from a url is kept under: by default the url's hash code;
 * subclasses add to it (ImageLoaderHelper keeps the file's extension).
 */
public class UrlNameResolver {

    public String resolveName(String imageUrl) {
        return String.valueOf(imageUrl.hashCode());
    }
}
