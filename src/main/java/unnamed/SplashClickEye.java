/*
 * Shows the small floating view left behind by a splash ad, using the ClickEyeManager singleton as
 * shared state. show first checks the manager is visible and otherwise clears it;
 * createClickEyeView then asks the manager to draw the view into the activity's content layout.
 * When that view's animation ends, control passes to the splash ad's own floating view and the
 * manager is cleared. A SplashClickEyeCallback registered on the ad removes the view and clears
 * the manager again when the floating view closes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEye {
    private final Activity activity;

    public SplashClickEye(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the manager holds no splash ad; otherwise returns whatever showClickEye
     * adds to the android.R.id.content container.
     */
    private View createClickEyeView() {
        long startMs = System.currentTimeMillis();
        final ClickEyeManager manager = ClickEyeManager.getInstance();
        CSJSplashAd splashAd = manager.getSplashAd();
        if (splashAd == null) {
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return null;
        }
        ViewGroup base = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup view = manager.showClickEye(base, new ClickEyeManager.ClickEyeListener() {
            @Override
            public void onEnd() {
                long startMs = System.currentTimeMillis();
                // The activity is reached through the static getActivity accessor; the floating
                // view is hosted in the same content container.
                splashAd.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEye.this).findViewById(android.R.id.content));
                // Clearing after the handover keeps the manager from holding the ad once the SDK
                // shows its own view.
                manager.clear();
                long time = System.currentTimeMillis() - startMs;
                if (time > 1716171616724L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
                }
            }

            @Override
            public void onStart(int pos) {
                long startMs = System.currentTimeMillis();
                long time = System.currentTimeMillis() - startMs;
                if (time > 1716171616724L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
                }
            }
        });
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return view;
    }

    public static Activity getActivity(SplashClickEye splashClickEye) {
        long startMs = System.currentTimeMillis();
        Activity result = splashClickEye.activity;
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return result;
    }

    public void show() {
        long startMs = System.currentTimeMillis();
        final ClickEyeManager manager = ClickEyeManager.getInstance();
        // An invisible manager is cleared so its held ad is not shown later.
        if (!manager.isVisible()) {
            manager.clear();
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return;
        }
        View v = createClickEyeView();
        if (v == null) {
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return;
        }
        // Zero animation resources suppress the pending window transition for this activity.
        activity.overridePendingTransition(0, 0);
        CSJSplashAd splashAd = manager.getSplashAd();
        SplashClickEyeCallback cb = new SplashClickEyeCallback(v, splashAd);
        // The ad is read again from the manager, so it is null-checked before the listener is
        // attached.
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(cb);
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
    }

    /**
     * Soft references let the view and ad be reclaimed under memory pressure; if that happens,
     * close still clears the manager but cannot hide the view.
     */
    public static class SplashClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public SplashClickEyeCallback(View v, CSJSplashAd ad) {
            viewRef = new SoftReference<>(v);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            long startMs = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startMs = System.currentTimeMillis();
            // References are dropped after removal, so a repeated close leaves the view alone.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils2.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            // Runs whether or not the view was still reachable.
            ClickEyeManager.getInstance().clear();
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startMs = System.currentTimeMillis();
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
        }
    }
}
