/*
 * Picks the concrete ad loader for one ad slot. When the controller's source name equals a fixed
 * decoded string, the slot config's ad type selects one of eighteen loader classes, and each gets
 * the same six arguments unchanged. For any other source name or any unlisted type, nothing is
 * built and the caller gets null. A null controller becomes an empty source name and a null config
 * becomes type -1, so neither input alone stops the lookup from running.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用于创建广告实例的工厂类。
 */
public class AdLoaderFactory2 {

    /**
     * 创建广告加载器实例。
     *
     * @param context       上下文信息
     * @param controller    控制器实例
     * @param configItem    广告位配置
     * @param adListener    广告监听器
     * @param finishListener    广告加载完成监听器
     * @param logTag        日志标签
     * @return 广告加载器实例或 {@code null}
     */
    public static AdLoader createAdLoader(Context context,
                                            AdBaseController controller,
                                            PositionConfigBean.PositionConfigItem configItem,
                                            AdListener4 adListener,
                                            AdSlotState finishListener,
                                            String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null unless a case below assigns it, so every path that misses a branch ends in
        // the null return.
        AdLoader adLoader = null;

        // 空安全处理
        String sourceName = controller != null
                ? controller.getSourceName()
                : "";
        // The value -1 matches no case, so a missing config always ends in the default branch and
        // a null result, even when the source name matches.
        int adType = configItem != null ? configItem.getAdType() : -1;

        // Only loaders for this one source are built here. A controller with any other source
        // name, including the empty fallback when it differs from the decoded value, skips the
        // switch entirely.
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types are sparse. For example, 3, 9, 10, 11, 13, 14, 18, 19 and 24 have no case
            // and fall through to default.
            switch (adType) {
                case 1:
                    adLoader = new AdType1Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 2:
                    adLoader = new AdType2Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 16:
                    adLoader = new AdType16Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 17:
                    adLoader = new AdType17Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 20:
                    adLoader = new AdType20Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 21:
                    adLoader = new AdType21Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 22:
                    adLoader = new AdType22Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 23:
                    adLoader = new AdType23Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 25:
                    adLoader = new AdType25Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 26:
                    adLoader = new AdType26Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                case 27:
                    adLoader = new AdType27Loader(context, controller, configItem, adListener, finishListener, logTag);
                    break;
                // Unknown types are not an error here. They simply leave adLoader null for the
                // caller to handle.
                default:
                    break;
            }
        }

        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616788L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Callers must check for null. It signals either a non-matching source or an unsupported
        // ad type, and the two cannot be told apart from the result.
        return adLoader;
    }

}
