/*
 * Holds the platform, ad name and third-party ad id of a position config item, read once when
 * built and then only returned.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 加载器所用广告的平台信息：平台、广告名与三方广告 id */
public class AdPlatformInfo {

    private final String platform;
    private final String adName;
    private final String adId;

    /**
     * The item must not be null.
     */
    public AdPlatformInfo(PositionConfigBean.PositionConfigItem item) {
        this.platform = item.getAdPlatform();
        this.adName = item.getAdName();
        this.adId = item.getAdId();
    }

    public String getPlatform() {
        return platform;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdId() {
        return adId;
    }
}
