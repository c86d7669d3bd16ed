/*
 * Turns each ad load call into a fresh ContentLoaderActivityHelper, configured through a fluent
 * chain that always ends with loadConfig. Feed and interaction requests bind the activity and use
 * the request URL as the config key. Banner requests use the ViewConfig key and never bind an
 * activity. loadDeprecated simply forwards to loadBanner, and no request state is kept between
 * calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告请求调度器，负责封装广告接口，发起广告请求
 */
public final class AdRequestDispatcher implements AdLoader2 {

    private AdCallback2 adConfig;

    /**
     * A null request still reaches setNovelLoader but yields a null config key; loadConfig runs
     * only after every setter, so it sees the complete configuration.
     */
    @Override
    public void loadFeed(Activity activity, Options adRequest) {
        long startTime = System.currentTimeMillis();

        // A separate helper is constructed for each call rather than reused.
        ContentLoaderActivityHelper feedLoader = new ContentLoaderActivityHelper(activity);
        feedLoader
                .setActivity(activity)
                .setConfigKey(adRequest == null ? null : adRequest.getUrl())
                .setNovelLoader(adRequest)
                .loadConfig();

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616976L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity is passed on as a plain Context, so this path goes through the banner chain and
     * setActivity is never called.
     */
    @Override
    public void loadDeprecated(Activity activity, ViewConfig adRequest) {
        long startTime = System.currentTimeMillis();

        loadBanner(activity, adRequest);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616976L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chain as loadFeed except that the options go to setVideoLoader; a null options object
     * gives a null config key.
     */
    @Override
    public void loadInteraction(Activity activity, RequestOptions2 requestOptions) {
        long startTime = System.currentTimeMillis();

        ContentLoaderActivityHelper fxLoader = new ContentLoaderActivityHelper(activity);
        fxLoader
                .setActivity(activity)
                .setConfigKey(requestOptions == null ? null : requestOptions.getUrl())
                .setVideoLoader(requestOptions)
                .loadConfig();

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616976L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key comes from getKey rather than getUrl, and only a Context is available, so no
     * activity is set before loadConfig.
     */
    @Override
    public void loadBanner(Context context, ViewConfig ivConfig) {
        long startTime = System.currentTimeMillis();

        ContentLoaderActivityHelper bannerLoader = new ContentLoaderActivityHelper(context);
        bannerLoader
                .setConfigKey(ivConfig == null ? null : ivConfig.getKey())
                .setInfoLoader(ivConfig)
                .loadConfig();

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616976L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
