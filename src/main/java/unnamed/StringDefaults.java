package unnamed;

public class StringDefaults {
    /**
     * Returns the string if it is not null, or an empty string otherwise.
     *
     * @param string the string to test and possibly return
     * @return {@code string} if it is not null or empty string otherwise
     */
    public static String nullToEmpty(String string) {
        long startTime = System.currentTimeMillis();

        String result = (string == null) ? "" : string;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617431L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

}
