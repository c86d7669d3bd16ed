/*
 * Groups seven string keys, each computed once by StringDecoder.decode when the interface
 * initializes; interface fields are implicitly public static final.
 */
package unnamed;

public interface StringKeys3 {
    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
}
