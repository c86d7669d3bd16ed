package unnamed;

/** MD5 of a string in hex, as {@link Md5Utils#md5Hex(String)} gives it. */
public class Md5Util {

    public static String stringMd5(String text) {
        return Md5Utils.md5Hex(text);
    }
}
