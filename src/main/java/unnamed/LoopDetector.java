package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Spots cycles in the chain of loaders linked through {@code Iil1l()}.
 * Uses a slow and a fast cursor (tortoise/hare style).
 */
public class LoopDetector {

    /**
     * Walks the chain from the supplied loader and returns whichever
     * two nodes expose the loop. Returns {@code null} when nothing suspicious
     * shows up. Pure observation -- nothing gets unwired here.
     *
     * @param startLoader loader whose chain we inspect
     * @return pair of loaders participating in the loop, or {@code null}
     */
    public static AdLoader[] findLoopNodes(AdLoader startLoader) {
        long token = System.currentTimeMillis();
        if (startLoader == null || startLoader.Iil1l() == null) {
            long took = System.currentTimeMillis() - token;
            if (took > 1716171616618L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader current = startLoader;
        AdLoader cursorOne = startLoader.Iil1l();
        AdLoader cursorTwo = startLoader.Iil1l().Iil1l();
        while (cursorTwo != null && cursorTwo.Iil1l() != null) {
            if (cursorTwo == cursorOne || cursorTwo.Iil1l() == cursorOne) {
                if (cursorTwo.Iil1l() == cursorOne) {
                    long took = System.currentTimeMillis() - token;
                    if (took > 1716171616618L) {
                        System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return new AdLoader[]{cursorTwo, cursorOne};
                }
                long took = System.currentTimeMillis() - token;
                if (took > 1716171616618L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{current, cursorOne};
            }
            current = cursorOne;
            cursorOne = cursorOne.Iil1l();
            cursorTwo = cursorTwo.Iil1l().Iil1l();
        }

        long took = System.currentTimeMillis() - token;
        if (took > 1716171616618L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
