/*
 * Decides whether to build an ad loader for a slot. It reads the source name from the controller
 * and the ad type from the position config, then logs both under a tag built around recommendInfo.
 * It compares the source with a decoded name, ignoring case. Only on a match does it call
 * AdLoaderFactory4.createAdLoader, passing every argument through unchanged, and it returns that
 * loader or null. A null controller gives an empty source that is compared like any other, and a
 * null config only changes the logged type to -1.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器提供类
 * 仅在广告源匹配时通过加载器工厂创建广告加载器实例
 */
public class AdLoaderProvider implements AdLoaderFactory5 {
    /**
     * Returns null when the source does not match, so callers must handle a null loader both here
     * and when the factory itself returns null.
     */
    @Override
    public AdLoader createLoader(Context context, AdBaseController adController, 
                               PositionConfigBean.PositionConfigItem config,
                               AdListener4 loadListener, 
                               AdSlotState rectifyListener,
                               String recommendInfo) {
        long startTime=System.currentTimeMillis();
        // 获取广告源名称，如果控制器为空则使用空字符串
        String source = (adController != null) ? adController.getSourceName() : "";
        // 获取广告类型，如果配置为空则使用默认值-1
        int adSourceType = (config != null) ? config.getAdType() : -1;
        // 构建日志TAG
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + recommendInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        DebugLog.info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType);

        // 广告源不匹配时不创建加载器
        if (!source.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            DebugLog.error(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + source + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1716171617172L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 通过广告加载器工厂创建广告加载器
        AdLoader loader = AdLoaderFactory4.createAdLoader(context,
            adController, config, loadListener,
            rectifyListener, recommendInfo);
        
        // 记录创建结果
        if (loader != null) {
            DebugLog.info(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null from the factory is logged as a warning together with the ad type and is then
            // returned as is.
            DebugLog.warn(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171617172L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
