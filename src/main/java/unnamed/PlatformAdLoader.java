/*
 * An `AdLoader` for aggregated platform ads that keeps its originating controller and platform
 * name. It reports its source type as `ERROR`. `loadAd` records an error message naming the
 * position, source and platform, then moves straight on to `loadNext`. `doShow` displays nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告，活动聚合广告加载器
 */
public class PlatformAdLoader extends AdLoader {
    //<editor-fold defaultstate="collapsed" desc="Misc">
    public AdBaseController adSourceInfo;

    /**
     * Copied from the position config item in the constructor.
     */
    public String adPlatform;
    /**
     * The origin controller's source name, or empty when no origin was given.
     */
    public String sourceId;
    //</editor-fold>

    public PlatformAdLoader(Context context, AdBaseController originInfo, PositionConfigBean.PositionConfigItem configItem, AdListener4 listener, AdSlotState state, String adPosition) {
        // `configItem` must be non-null, because `getAdPlatform` is called on it below;
        // `originInfo` may be null.
        super(context, originInfo, configItem, listener, state, adPosition);
        this.sourceId = originInfo != null ? originInfo.getSourceName() : "";
        this.adPlatform = configItem.getAdPlatform();
        // A null origin is replaced by a `DefaultAdPolicy`, so `getSourceInfo` never returns null.
        adSourceInfo = originInfo == null ? new DefaultAdPolicy() : originInfo;
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports `AdSourceType.ERROR`, whatever its config.
        AdSourceType result = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616221L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // 记录原始广告信息
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No ad request is made; control passes at once to the next loader.
        loadNext();
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616221L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Showing is a no-op for this loader type.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616221L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdBaseController getSourceInfo() {
        long startTime = System.currentTimeMillis();
        // Returns the origin passed to the constructor, or the default policy substituted for
        // null.
        AdBaseController result = adSourceInfo;
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616221L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
