/*
 * Adapts one BaiduContentInfo to the ContentItem and MultiItemEntity interfaces so that a
 * multi-type list adapter can show it. Most accessors forward straight to the wrapped info.
 * getItemType instead reads the info's IBasicCPUData to choose one of the three layout constants.
 * Clicks and impressions are handed back to the info, and clicks are also reported to SensorsData
 * auto-tracking.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentItemWrapper implements MultiItemEntity, ContentItem {

    /**
     * Layout keys returned by getItemType; multi-image is also the fallback when no other layout
     * fits.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Wrapped source of every value, set once in the constructor and never replaced; passing null
     * makes every getter throw.
     */
    private final BaiduContentInfo info;

    /**
     * 构造函数
     *
     * @param info 内容信息
     */
    public ContentItemWrapper(BaiduContentInfo info) {
        this.info = info;
    }

    @Override
    public List<String> getImageUrls() {
        return info.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return info.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return info.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return info.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return info.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return info.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return info.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return info.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Expects non-null basic data and a non-null type, since equals is called on the type
        // directly.
        IBasicCPUData basicCpuData = info.getBasicCpuData();
        String type = basicCpuData.getType();
        List<String> imageUrls = basicCpuData.getImageUrls();
        List<String> smallImageUrls = basicCpuData.getSmallImageUrls();
        // Video is tested first. It wins when the type equals the first decoded value, or when it
        // equals the second and a video URL is present; only after that are the image lists
        // counted.
        if (type.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        && !TextUtils.isEmpty(basicCpuData.getVUrl()))) {
            // 视频
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            // 多图

            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            // 单图
            return TYPE_SINGLE_IMAGE;

        }
        // Reached when neither list has exactly 1 or at least 3 entries, such as 2 images or none,
        // which still shows as multi-image.
        return TYPE_MULTI_IMAGE;
    }

    @Override
    public String getLabel() {
        return info.getLabel();
    }

    @Override
    public String getTitle() {
        return info.getTitle();
    }

    @Override
    public ContentType getType() {
        return info.getType();
    }

    @Override
    public String getUpdateTime() {
        return info.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return info.getVideoDuration();
    }

    /**
     * Exposes the wrapped info for data that the ContentItem interface does not carry.
     */
    public BaiduContentInfo getInfo() {
        return info;
    }

    @Override
    public boolean isVideo() {
        return info.isNeedDownloadApp();
    }

    @Override
    public String getSource() {
        return info.getBrandName();
    }

    @Override
    public int getShareCount() {
        return info.getPlayCount();
    }

    @Override
    public long getTimestamp() {
        return info.getScore();
    }

    @Override
    public List<String> getTags() {
        return info.getSmallImageUrls();
    }

    @Override
    public String getSummary() {
        return info.getThumbUrl();
    }

    @Override
    public String getDescription() {
        return info.getImageUrl();
    }

    @Override
    public String getContentUrl() {
        return info.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return info.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Forwards to the info first, then records the click on this view with SensorsData.
        info.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions are only forwarded; unlike onClick, no tracking call is made here.
        info.onImpression(view);
    }
}
