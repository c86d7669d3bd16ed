/*
 * Implements AdListener2 with bodies that do nothing, so a subclass can override only the
 * callbacks it cares about and get silent handling for the rest. No method reads its arguments or
 * keeps any state, and getSourceName reports an empty name.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 广告监听器的空实现，各回调不做任何处理
 */
public class TimingAdListener implements AdListener2 {
    @Override
    public void onAdError(ContentAdType contentAdType, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;

        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShow() {

        long currentTimeMillis = System.currentTimeMillis();
        long j;

        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequest(ContentAdType contentAdType) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;

        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoad(ContentAdType contentAdType) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;

        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpose(ContentAdType contentAdType) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns an empty string rather than null, so a caller reading the name gets a usable
        // value.
        return "";
    }

    @Override
    public void onLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis ;
        if ( j > 1716171625628L) {
            System.out.println(j+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
