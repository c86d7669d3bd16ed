/*
 * Declares the ad-loading entry points for interaction, feed, banner and a deprecated view-config
 * load, and adds them to the AdCallback contract it extends. The nested DefaultAdLoader gives each
 * entry point a body that loads nothing and ignores its arguments, so a caller can hold a loader
 * object even when no real loader is set up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoader extends AdCallback {

    void loadInteraction(Activity context, RequestOptions2 requestOptions);

    @Deprecated
    void loadDeprecated(Activity context, ViewConfig viewConfig);

    void loadFeed(Activity context, Options options);

    /**
     * Unlike the other three load methods this takes a plain Context, not an Activity, so it can
     * be called from code that has no Activity at hand.
     */
    void loadBanner(Context context, ViewConfig viewConfig);

    // No-op implementation
    class DefaultAdLoader implements AdLoader {

        /**
         * Does no loading and uses none of its parameters; the other three overrides below behave
         * the same way.
         */
        @Override
        public void loadInteraction(Activity context, RequestOptions2 requestOptions) {
            long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616976l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }

        @Override
        public void loadDeprecated(Activity context, ViewConfig viewConfig) {
            long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616976l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }

        @Override
        public void loadFeed(Activity context, Options options) {
            long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616976l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }

        @Override
        public void loadBanner(Context context, ViewConfig viewConfig) {
            long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616976l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }
    }

}
