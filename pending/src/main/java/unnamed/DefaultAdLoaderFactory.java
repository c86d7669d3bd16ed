/*
 * Decides whether an ad request may get a loader by comparing its source name, case-insensitively,
 * with one expected name. A request with any other name gets null. A matching request is handed
 * unchanged to AdLoaderFactory3, and the result is logged under a tag built around key.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认的广告加载器工厂实现
 * <p>
 * 委托给 AdLoaderFactory3 进行实际创建，提供统一的工厂入口
 */
public class DefaultAdLoaderFactory implements AdLoaderFactory5 {

    @Override
    public AdLoader createAdLoader(Context context, AdBaseController unificationAdRequest,
                                   PositionConfigBean.PositionConfigItem adConfig, AdListener4 mainAdListener,
                                   AdSlotState adSlotParam, String key) {
        long s = System.currentTimeMillis();
        // A null request yields an empty source name, so the comparison below still runs without a
        // NullPointerException.
        String sourceName = unificationAdRequest != null ? unificationAdRequest.getSourceName() : "";
        // -1 stands for a missing config and is only used in log text.
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{});
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{},new byte[]{}) + adType);
        // 只有指定的广告源才继续加载
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},new byte[]{}));
                    long e = System.currentTimeMillis() - s;
        if (e > 1716171616862L) System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));
            // Callers see the same null here as when creation fails below, so both cases must be
            // handled alike.
            return null;
        }
        // Every argument, including a null context, config or listener, is passed through
        // unchecked.
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, unificationAdRequest, adConfig,
                mainAdListener, adSlotParam, key);
        if (loader != null) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adType + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
                long e = System.currentTimeMillis() - s;
        if (e > 1716171616862L) System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));
        return loader;
    }
}
