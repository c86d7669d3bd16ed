/*
 * Ad source controller that reports a decoded source name, rejects every ad space type in
 * isSupportedType yet accepts every type in canLoadType, and does no setup in doInit.
 */
package unnamed;

import android.content.Context;

public class AdSdkInitializer3 extends AdBaseController {

    /**
     * start() runs as part of construction, so it has already been called by the time the new
     * instance is returned.
     */
    public AdSdkInitializer3() {
        start();
    }

    @Override
    public boolean isSupportedType(int adSpaceType) {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616306l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSourceName() {
        long _start = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616306l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public boolean canLoadType(int adSpaceType) {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616306l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doInit(Context context, AdConfig3 adConfig) {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616306l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
