/*
 * Declares shared constants as nested groups of interface fields: four int style codes and three
 * groups of String labels. Each String label is built by StringDecoder.decode from two byte
 * arrays. That decoding runs when the enclosing nested interface is first initialized, not where
 * the label is used.
 */
package unnamed;

public interface AdConstants2 {

    /**
     * These ints are compile-time constants, so the compiler copies them into each class that
     * reads them. Code compiled against old values keeps those old values until it is recompiled.
     */
    interface StyleCodes {
        int styleTwo = 2;
        int styleFour = 4;
        int styleThree = 3;
        int styleOne = 1;
    }

    interface PrimaryLabels {
        /**
         * None of these String fields is a compile-time constant, so the first read of any
         * PrimaryLabels field runs every decode in this group.
         */
        String primaryFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String primarySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String primaryThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ButtonLabels {
        /**
         * This group is decoded as a whole, all fifteen fields together, when ButtonLabels is
         * first initialized.
         */
        String textOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textSix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface HintLabels {
        /**
         * Reading any hint field triggers all three decode calls.
         */
        String hintFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
