/*
 * A splash loader that takes all of FeedAdLoader's construction and inherited behaviour,
 * overriding only how it is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAdLoader extends FeedAdLoader {

    public SplashAdLoader(Context context, AdBaseController sdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState adSlotState,
                          String adChannel) {
        super(context, sdkInitializer, positionConfigItem, adListener, adSlotState, adChannel);
    }

    /**
     * Does not call super.doShow, so showing consists of attaching the given activity and nothing
     * else.
     */
    @Override
    public void doShow(Activity activity) {

        long now = System.currentTimeMillis();
        attachActivity(activity);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
