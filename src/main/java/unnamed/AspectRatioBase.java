/*
 * Holds an aspect ratio in a public field that setRatio overwrites with whatever value it is
 * given.
 */
package unnamed;

public abstract class AspectRatioBase implements AspectRatioAware {
    /**
     * The 9f literal makes this float division, giving about 1.778.
     */
    public static final float DEFAULT_RATIO = 16 / 9f;

    public float ratio;


    @Override
    public void setRatio(float ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
				long run = System.currentTimeMillis() - startTime;
if (run > 1716171616540l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
