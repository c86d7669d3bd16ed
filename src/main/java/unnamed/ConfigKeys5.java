/*
 * Holds shared configuration keys as interface constants, which are implicitly public, static and
 * final. Each key string comes from StringDecoder.decode applied to a pair of byte arrays. The
 * nested interfaces group further keys of the same kind.
 */
package unnamed;

public interface ConfigKeys5 {

    // All string keys are decoded from byte arrays when the interface is initialized
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Being a compile-time constant, this value is inlined where it is used, so reading it never
     * triggers this interface's initialization.
     */
    int defaultLimit = 1090;
    /**
     * The method call makes this a runtime constant holding "2147483647", so reading it runs every
     * decode call above first.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * Each nested interface is initialized on its own, only when one of its fields is first read.
     */
    interface FirstGroup {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface SecondGroup {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ThirdGroup {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface FourthGroup {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
