/*
 * Turns an ad source name into objects by looking up a LoaderEntry through
 * AdLoaderManager.findSourceConfig and instantiating the classes it names reflectively.
 * findAdConfig builds an AdBaseController from the entry's configClass. createLoader builds an
 * AdLoaderFactory5 from the entry's loaderClass and hands its arguments on to that creator. Every
 * lookup or instantiation failure ends as a null return rather than an exception, and each method
 * times itself with a print only past a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 根据广告源名称创建广告配置与广告加载器；
 */
public class AdLoaderFactory {
    /**
     * 尝试生成广告配置；实例化失败时返回 null；
     */
    private static AdBaseController instantiateAdConfig(final Class<?> controllerClass) {
        long startTime = System.currentTimeMillis();
        AdBaseController configNew = null;
        // A null class skips instantiation entirely and the method returns null.
        if (null != controllerClass) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; any exception,
                // including a ClassCastException when the class is not an AdBaseController, is
                // swallowed and leaves configNew null.
                configNew = (AdBaseController) controllerClass.newInstance();
            } catch (Exception ignored) {
            }
        }
        // Logs the source name and the new object only when instantiation succeeded.
        if (null != configNew) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configNew.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configNew);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616130L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configNew;
    }

    /**
     * 查找广告源对应的配置并生成广告配置；未找到时返回 null；
     */
    public static AdBaseController findAdConfig(final String nameSource) {
        long startTime = System.currentTimeMillis();
        // Returns null both when the name has no entry and when the entry's configClass cannot be
        // built, so a caller cannot tell these cases apart from the result.
        LoaderEntry sourceConfig = AdLoaderManager.findSourceConfig(nameSource);
        if (null != sourceConfig) {
            AdBaseController config = instantiateAdConfig(sourceConfig.configClass);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616130L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616130L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * 尝试生成广告加载器的创建者；实例化失败时返回 null；
     */
    private static AdLoaderFactory5 instantiateLoaderCreator(final Class<?> factoryClass) {
        long startTime = System.currentTimeMillis();
        // There is no null check on factoryClass here; calling newInstance on a null class throws
        // a NullPointerException, which the catch below turns into a null return.
        try {
            AdLoaderFactory5 creatorNew =
                    (AdLoaderFactory5) factoryClass.newInstance();

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616130L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return creatorNew;
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616130L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 按广告源创建广告加载器；未找到对应的 source 配置时返回 null；
     */
    public static AdLoader createLoader(Context context, AdBaseController configItem, PositionConfigBean.PositionConfigItem configData, AdListener4 listener, AdSlotState stateHolder, String tagPosition) {
        long startTime = System.currentTimeMillis();
        final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagPosition
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null configItem does not throw at this point; its name becomes the empty string before
        // the lookup.
        final String nameSource = (null != configItem ? configItem.getSourceName() : "");
        LoaderEntry sourceConfig = AdLoaderManager.findSourceConfig(nameSource);

        AdLoaderFactory5 creator = null;
        if (null != sourceConfig) {
            creator = instantiateLoaderCreator(sourceConfig.loaderClass);
        }
        if (null != creator) {
            // The creator receives the original arguments unchanged, including a possibly null
            // configItem, and its result, even null, is returned as is.
            AdLoader loader = creator.createLoader(context, configItem, configData, listener, stateHolder, tagPosition);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616129L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            // Reached both when no entry matches nameSource and when the loader class cannot be
            // instantiated; the warning names the source that was looked up.
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + nameSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616129L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }
}
