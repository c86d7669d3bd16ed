/*
 * Wires the close button of a native banner once an ad controller is bound, and tears the banner
 * down when that button is clicked. setNativeDate lets the parent class bind first, then shows the
 * view from getCloseButton and routes its clicks to onAdViewClicked. The click handler detaches
 * the banner root, also removing its parent when that parent's class name equals one of four
 * decoded names. It then reports the close to the controller's listener and records the click with
 * the Sensors Data tracker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends AbstractNativeBanner {
    public BaseNativeAdView(Context context, ViewGroup bannerRoot) {
        super(context, bannerRoot);
    }

    @Override
    public void setNativeDate(BaseAdController<?> adController) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adController);
        View clickView = getCloseButton();
        // With a null controller or no close view nothing is shown or wired, so the button keeps
        // whatever state the layout gave it.
        if (adController != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            // The lambda keeps this controller, so a later call replaces the listener with one
            // bound to the new controller.
            clickView.setOnClickListener(view -> onAdViewClicked(adController, view));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616543L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }

    @SensorsDataInstrumented
    private void onAdViewClicked(BaseAdController<?> adController, View view) {
        long startTime = System.currentTimeMillis();
        // The parent is read before the root is detached, because after removal the root no longer
        // has one to inspect.
        ViewGroup parent = (ViewGroup) bannerRoot.getParent();
        if (parent != null) {
            try {
                // The parent is removed too when it is one of the known wrapper containers
                String name = parent.getClass().getName();
                if (StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        ).equals(name) ||
                        StringDecoder.decode(new byte[] {}, new byte[] {}).equals(name) ||
                        StringDecoder.decode(new byte[] {}, new byte[] {}).equals(name) ||
                        StringDecoder.decode(new byte[] {}, new byte[] {}).equals(name)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception e) {
            }
        }

        // Failures here are swallowed so the close callback below still fires.
        try {
            ViewUtils.removeFromParent(bannerRoot);
        } catch (Exception e) {
        }

        // 关闭信息流
        AdListener4 adListener = adController.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616543L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }
}
