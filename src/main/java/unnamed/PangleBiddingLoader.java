/*
 * A bidding loader built on CsjBiddingAdSource. Its only real work is getting a bid token from the
 * TTAdSdk ad manager for the slot from buildAdSlot. doLoad reports failure at once with an error
 * message, and doShow does nothing beyond the timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleBiddingLoader extends CsjBiddingAdSource {

    public PangleBiddingLoader(Context context, AdBaseController adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener4 listener, AdSlotState container, String random) {
        super(context, adRequest, positionConfigItem, listener, container, random);
    }

    @Override
    public void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        long processTime = System.currentTimeMillis() - currentTime;
        if(processTime > 1716171616732L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTime = System.currentTimeMillis();
        // The slot comes from the inherited buildAdSlot. The true and 2 arguments are passed to
        // getBiddingToken as they stand.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long processTime = System.currentTimeMillis() - currentTime;
        if(processTime > 1716171616732L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void doLoad() {
        long currentTime = System.currentTimeMillis();
        // The error message is set first, so it is already in place when onLoadFailed runs.
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        onLoadFailed();
        long processTime = System.currentTimeMillis() - currentTime;
        if (processTime > 1716171616732L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
