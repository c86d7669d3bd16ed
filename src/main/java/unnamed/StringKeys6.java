/*
 * Holds fifty-eight string constants, each decoded from a pair of byte arrays by
 * StringDecoder.decode when the interface is first initialized. As interface fields they are
 * implicitly public, static and final, so every reader sees the same decoded value.
 */
package unnamed;

/***
 * 编码后的字符串常量
 */
public interface StringKeys6 {

    /**
     * The decodes run in declaration order during initialization, once per constant, not on each
     * access.
     */
    String keyString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyString57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Adding a constant adds one more decode call to the interface's initialization.
     */
    String keyString58 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
