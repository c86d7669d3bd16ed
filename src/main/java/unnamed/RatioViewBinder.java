/*
 * Extends BannerImageRender so that a positive inherited ratio is pushed into a RatioLayout
 * container before the usual content binding.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioViewBinder extends BannerImageRender {

    public RatioViewBinder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindContent(BaseAdController<?> controller) {
        long actionStartTime = System.currentTimeMillis();
        float ratio = this.ratio;
        // A ratio of zero or less, or a non-RatioLayout container, skips this; e.g. ratio 1.5 is
        // set before super.bindContent runs.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindContent(controller);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616541L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
