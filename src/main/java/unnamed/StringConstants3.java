/*
 * Declares fifteen string constants, each produced by StringDecoder.decode from two byte arrays.
 * As interface fields they are implicitly public, static and final. Because each value comes from
 * a method call, none of them is a compile-time constant. All of them are computed together when
 * the interface is first initialized, for example on the first read of any one of them.
 */
package unnamed;

public interface StringConstants3 {

    public String encodedString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String encodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
