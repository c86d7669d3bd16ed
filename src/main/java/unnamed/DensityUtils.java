/*
 * Converts between pixel and density-independent values using the system display density, which is
 * read once when the class loads. Both conversions round to the nearest integer by adding 0.5 and
 * then truncating.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils{
	
	/**
	 * Stays 1.0 when system resources are unavailable, so the conversions then return the input
	 * rounded.
	 */
	private static float density = 1.0f;
	
	
	static {
		Resources resources = Resources.getSystem();
		if (resources != null) {
			density = resources.getDisplayMetrics().density; 
		}
	}

	
    public static int px2dp(float pxValue) {
         long a = System.currentTimeMillis();
        // Example: at density 2.0, 45px gives 45 / 2 + 0.5 = 23.0, so 23. Negative input truncates
        // toward zero after the 0.5 is added, so -3px at density 1.0 gives -2.
        int i =  (int) (pxValue / density + 0.5f);
        long b = System.currentTimeMillis() - a;
        if (b > 1716171617359L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
 
    public static int dp2px(float dpValue) {
         long a = System.currentTimeMillis();
        // Example: at density 3.0, 1.5dp gives 4.5 + 0.5 = 5.0, so 5.
        int i = (int) (dpValue * density + 0.5f);
        long b = System.currentTimeMillis() - a;
        if (b > 1716171617359L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
    
    
}
