package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The reward-video loader that AdLoaderFactory6 makes (ad type 1) for the source it names. That source's
 * SDK is not part of this app, so a load finds no ad and reports it; the waterfall then goes on to the next
 * loader.
 */
public class ClickableAdLoader extends AdLoader {

    public ClickableAdLoader(Context context, AdBaseController adSource, PositionConfigBean.PositionConfigItem configItem,
                             AdListener4 listener, AdSlotState params, String adPositionId) {
        super(context, adSource, configItem, listener, params, adPositionId);
    }

    @Override
    public void loadAd() {
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
