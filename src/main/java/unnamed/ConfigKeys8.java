package unnamed;

/**
 * Declares four key constants, each computed by StringDecoder.decode when the interface
 * initializes; implementing classes can use them unqualified.
 */
public interface ConfigKeys8 {
    String KEY_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
