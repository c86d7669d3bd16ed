/*
 * Chooses and builds the ad loader for one ad slot from the ad source and the position's
 * configured ad type. The source name must first pass a fixed hash-code and string check. Only
 * then is the ad type mapped to one of eleven loader classes, each given the same six constructor
 * arguments. Any other source or type yields null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createAdLoader(Context context, AdBaseController adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 loaderCallback, AdSlotState loaderParams, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseSourceAdLoader loader = null;
        // A null source becomes an empty name, whose hash code is 0, so it can never reach the
        // type dispatch below.
        String sourceName = adSource != null ? adSource.getSourceName() : "";
        // -1 marks a missing config; no branch below accepts it, so the loader stays null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // 65535 means no source matched and 0 means the name passed both checks. The cheap
        // hashCode comparison screens out most names before equals confirms the match, which
        // guards against hash collisions.
        char sourceCase = 65535;
        if (sourceName.hashCode() == 70423 && sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sourceCase = 0;
        }
        if (sourceCase == 0) {
            if (adType == 3) {
                loader = new AdType3Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
            } else if (adType == 22) {
                loader = new AdType22Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
            } else if (adType == 23) {
                loader = new AdType23Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
            } else {
                // Types 3, 22 and 23 are tested above and 6 through 13 here. For example, adType 9
                // builds an AdType9Loader, while a type such as 4 or 14 finds no case, since there
                // is no default, and the method returns null.
                switch (adType) {
                    case 6:
                        loader = new AdType6Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 7:
                        loader = new AdType7Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 8:
                        loader = new AdType8Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 9:
                        loader = new AdType9Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 10:
                        loader = new AdType10Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 11:
                        loader = new AdType11Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 12:
                        loader = new AdType12Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                    case 13:
                        loader = new AdType13Loader(context, adSource, positionConfigItem, loaderCallback, loaderParams, positionId);
                        break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616881L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null unless both the source check and a known ad type matched.
        return loader;
    }
}
