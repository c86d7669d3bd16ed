/*
 * Creates an ad loader only when the policy's source name equals one expected name, ignoring case,
 * and returns null otherwise. Matching requests are passed to AdLoaderFactory7, and each outcome
 * is logged under a key built around the position tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @Describe：带策略控制的广告加载工厂实现
 */
public class AdLoaderFactory8 implements AdLoaderFactory5 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdBaseController adPolicy,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener4 callback,
                               AdSlotState slotState,String positionTag) {
        // A null policy gives an empty source name and a null config item gives ad type -1, so the
        // logging and the check below never dereference null.
        String sourceName = adPolicy != null ? adPolicy.getSourceName() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTag  + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.info(positionKey,StringDecoder.decode(new byte[]{}, new byte[]{})+sourceName+StringDecoder.decode(new byte[]{}, new byte[]{})+adType);

        // Any name that differs from the expected one stops here with an error log and a null
        // result, and the delegate factory is never called.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog.error(positionKey,StringDecoder.decode(new byte[]{}, new byte[]{})+sourceName+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader loader = AdLoaderFactory7.createLoader(context,adPolicy, positionConfigItem, callback, slotState,positionTag);
        // A null loader from the delegate is still returned to the caller, but it is logged as a
        // warning together with the ad type.
        if (loader != null) {
            DebugLog.info(positionKey,StringDecoder.decode(new byte[]{}, new byte[]{})+ loader.getClass().getSimpleName());
        } else {
            DebugLog.warn(positionKey,StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
