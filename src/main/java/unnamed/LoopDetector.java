package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Spots cycles in the chain of loaders linked through {@code getNext()}.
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
        if (startLoader == null || startLoader.getNext() == null) {
            long took = System.currentTimeMillis() - token;
            if (took > 1716171616618L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader current = startLoader;
        AdLoader cursorOne = startLoader.getNext();
        AdLoader cursorTwo = startLoader.getNext().getNext();
        while (cursorTwo != null && cursorTwo.getNext() != null) {
            if (cursorTwo == cursorOne || cursorTwo.getNext() == cursorOne) {
                if (cursorTwo.getNext() == cursorOne) {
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
            cursorOne = cursorOne.getNext();
            cursorTwo = cursorTwo.getNext().getNext();
        }

        long took = System.currentTimeMillis() - token;
        if (took > 1716171616618L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
