/*
 * Checks whether a loader can be built for the given controller and, if so, hands the work to
 * AdLoaderFactory2. It reads the controller's source name and the config item's ad type and logs
 * both. Only a source name matching a decoded constant goes on to AdLoaderFactory2.createAdLoader,
 * which receives the same arguments. The method returns null for any other source. Each return
 * path is wrapped in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告源创建Loader的工厂
 */
public class ToutiaoAdLoaderFactory implements AdLoaderFactory5 {

    private static final String sTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 创建广告Loader
     *
     * @param context   上下文
     * @param adCtr     广告源
     * @param configItem  广告配置信息
     * @param listener  广告行为监听器
     * @param slotState 广告位状态
     * @param tagName   日志标签
     * @return 广告Loader，广告源不匹配时返回null
     */
    @Override
    public AdLoader createAdLoader(Context context, AdBaseController adCtr, PositionConfigBean.PositionConfigItem configItem, AdListener4 listener, AdSlotState slotState, String tagName) {
        long startTime = System.currentTimeMillis();
        // A null controller becomes an empty source name and a null config item becomes ad type
        // -1, so the logging and comparison below never dereference null; the delegate still
        // receives the original arguments.
        String sourceName = adCtr != null ? adCtr.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The match ignores case; every other name is logged as an error and answered with null
        // before any loader is built.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader loader = AdLoaderFactory2.createAdLoader(context, adCtr, configItem, listener, slotState, tagName);
        // A null from the delegate is logged as a warning that includes the ad type, and it is
        // still returned unchanged.
        if (loader != null) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
