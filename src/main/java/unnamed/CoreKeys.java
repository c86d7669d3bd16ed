/*
 * Holds eight string constants, each produced by passing a pair of byte arrays to
 * StringDecoder.decode. As interface fields they are implicitly public, static and final, so each
 * decode runs once, when the interface is first initialized.
 */
package unnamed;

/***
 * 编码后的字符串常量
 */
public interface CoreKeys {

    /**
     * Any exception thrown by decode here would fail initialization of the whole interface, so
     * none of the eight constants would be usable.
     */
    String keyString1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString5 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString6 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString7 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyString8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
