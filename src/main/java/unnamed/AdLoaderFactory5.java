package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the loader of one ad platform for a position config item. A factory implements one of the two
 * names; each name goes to the other.
 */
public interface AdLoaderFactory5 {

    default AdLoader createLoader(Context context, AdBaseController controller,
                                  PositionConfigBean.PositionConfigItem configItem, AdListener4 listener,
                                  AdSlotState slotState, String tag) {
        return createAdLoader(context, controller, configItem, listener, slotState, tag);
    }

    default AdLoader createAdLoader(Context context, AdBaseController controller,
                                    PositionConfigBean.PositionConfigItem configItem, AdListener4 listener,
                                    AdSlotState slotState, String tag) {
        return createLoader(context, controller, configItem, listener, slotState, tag);
    }
}
