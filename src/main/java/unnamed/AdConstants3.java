/*
 * Groups the constants used by the ad code into four nested interfaces: integer status codes, and
 * string keys for events, platforms and extras. Interface fields are implicitly public static
 * final. Each string is computed by StringDecoder.decode once, when its nested interface is first
 * initialized. Because these strings are not compile-time constants, callers read them at run time
 * rather than inlining them, and they cannot be used as switch case labels.
 */
package unnamed;

/** Shared constants. */
public interface AdConstants3 {
    /**
     * These four are compile-time int constants 1 to 4. Callers compile the values in directly, so
     * changing one here needs those callers recompiled.
     */
    interface StatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    /**
     * All 25 keys are decoded in declaration order when EventKeys is first used. An exception from
     * any decode call would fail initialization of the whole interface, not just that key.
     */
    interface EventKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySixteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySeventeen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEighteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyNineteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwenty = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwentyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwentyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwentyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwentyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwentyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The ten platform keys follow the same rule: they are decoded together when PlatformKeys is
     * first initialized.
     */
    interface PlatformKeys {
        String platformOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformSix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformTen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The three extra keys are initialized the same way, on first use of ExtraKeys.
     */
    interface ExtraKeys {
        String extraOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
