/*
 * Picks an ad loader from the source controller's name and the position config's ad type. It
 * returns a ClickableAdLoader only when the name equals a decoded constant and the type is 1, and
 * null otherwise. The time the choice takes is measured, and it is printed only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {

    public static AdLoader createLoader(Context context, AdBaseController sourceController, PositionConfigBean.PositionConfigItem adConfigItem, AdListener4 adListener, AdSlotState mAdState, String reqId) {
        AdLoader adLoader = null;
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = sourceController != null ? sourceController.getSourceName() : "";
        // A null config yields type -1, which never passes the type check below, so the result
        // stays null.
        int configItemAdType = adConfigItem != null ? adConfigItem.getAdType() : -1;
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (configItemAdType == 1) {
                adLoader = new ClickableAdLoader(context, sourceController, adConfigItem, adListener, mAdState, reqId);
            }
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616421L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
