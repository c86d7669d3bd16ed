/*
 * Returns the text after a start marker, up to an end marker when one lies far enough past it, or
 * null when the start marker is absent.
 */
package unnamed;

/**
 * 截取输入字符串中起止标记之间的内容
 */
public class ContentExtractor {

    public static String extractBetweenMarkers(String inputString) {
        String startMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endMarker2 = StringDecoder.decode(new byte[]{}, new byte[]{});



        int startIndex = inputString.indexOf(startMarker);


        if (startIndex != -1) {
            // The end marker is searched from the start of the string, not after the start marker,
            // so its first hit may come before the content.
            int endIndex = inputString.indexOf(endMarker);

            if (endIndex != -1) {

                // Content always starts six characters past the start marker's index, whatever the
                // marker's length: a start at 10 and an end at 30 give substring(16, 30).
                if (startIndex + 6 < endIndex) {
                    return inputString.substring(startIndex + 6, endIndex);
                } else {

                    // The first end marker is too early, so the last occurrence of the second end
                    // marker is tried instead.
                    endIndex = inputString.lastIndexOf(endMarker2);
                    if (endIndex != -1 && startIndex + 6 < endIndex) {
                        return inputString.substring(startIndex + 6, endIndex);
                    }
                }
            }

            // Reached when no end position lies past startIndex + 6, so everything from there to
            // the end of the string is returned.
            return inputString.substring(startIndex + 6);
        }

        return null;
    }

}
