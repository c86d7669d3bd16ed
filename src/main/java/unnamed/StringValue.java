/*
 * Wraps one String as a ContentInfo. getValue returns exactly what the constructor received,
 * including null.
 */
package unnamed;

public class StringValue implements ContentInfo {
    /**
     * Final, so an instance always reports the value it was built with.
     */
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        long startStubTime = System.currentTimeMillis();
        String result = value;
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616974L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
