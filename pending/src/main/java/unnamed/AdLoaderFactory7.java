/*
 * Builds the AdLoader for one ad request by picking a concrete loader class from the ad type in
 * the position config. The source name comes from the controller and the ad type from the config
 * item. A loader is created only when the source name equals the one decoded name and the type is
 * 2 through 15; otherwise the result is null. Each loader gets the same six arguments unchanged.
 * The time taken by the selection is measured and printed only when it goes over a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    /**
     * Callers must handle a null result, which comes back for an unmatched source, a null config
     * item, or an ad type outside 2–15. A null adRequest or positionConfigItem does not throw
     * here.
     */
    public static AdLoader createLoader(Context context, AdBaseController adRequest,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener4 listener, AdSlotState container, String random) {
        long currentTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // -1 is kept when positionConfigItem is null, so the switch falls to default and the
        // result is null.
        int adType = -1;
        // The empty-string fallback keeps the equals call below from throwing when adRequest is
        // null.
        String sourceName = adRequest != null ? adRequest.getSourceName() : "";

        if(positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        // Only one ad source is supported; the loader is chosen by ad type
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each case maps one ad type number to its loader class. For example, a config item
            // with ad type 7 yields an AdType7Loader. A new type needs its own case here, or it
            // returns null.
            switch (adType) {
                case 2:
                    adLoader = new AdType2Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 3:
                    adLoader = new AdType3Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 9:
                    adLoader = new AdType9Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 10:
                    adLoader = new AdType10Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 11:
                    adLoader = new AdType11Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 13:
                    adLoader = new AdType13Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 14:
                    adLoader = new AdType14Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adRequest, positionConfigItem, listener, container, random);
                    break;
                // Types 0, 1, negatives and anything above 15 end here.
                default:
                    adLoader = null;
                    break;
            }
        }
        // The elapsed time is printed only above the threshold. The loader, or null, is returned
        // either way.
        long processTime = System.currentTimeMillis() - currentTime;
        if(processTime > 1716171616959L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
