/*
 * Integer maximum, handed straight through to Math.max.
 */
package unnamed;

public class MathUtil {

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
