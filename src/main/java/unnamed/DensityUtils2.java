/*
 * Wraps two DensityUtils conversions in static methods that time each call and return the
 * delegate's int result unchanged.
 */
package unnamed;

public class DensityUtils2 {

    /**
     * Returns whatever DensityUtils.px2dp yields for widthDp, adding only the timing check around
     * the call.
     */
    public static int dpToPx(float widthDp) {

        long now = System.currentTimeMillis();
        int px = DensityUtils.px2dp(widthDp);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * Returns whatever DensityUtils.dp2px yields for widthPx, with the same timing wrapper as
     * dpToPx.
     */
    public static int pxToDp(float widthPx) {

        long now = System.currentTimeMillis();
        int i = DensityUtils.dp2px(widthPx);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
