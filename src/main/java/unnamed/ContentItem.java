package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.Collections;
import java.util.List;

/**
 * A piece of content of a content SDK (news, video or ad): what a list shows of it, and the
 * impression and the click it reports. What a source does not give has a default: none.
 */
public interface ContentItem {
    ContentType getType();

    InfoType getInfoType();

    String getTitle();

    String getLabel();

    String getAuthor();

    String getUpdateTime();

    int getCommentCount();

    int getVideoDuration();

    List<String> getImageUrls();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    void onImpression(View view);

    void onClick(View view);

    default boolean isVideo() {
        return isNeedDownloadApp();
    }

    default boolean isNeedDownloadApp() {
        return getVideoDuration() > 0;
    }

    default List<String> getTags() {
        return getSmallImageUrls();
    }

    default List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    default String getSource() {
        return getBrandName();
    }

    default String getBrandName() {
        return null;
    }

    default String getDescription() {
        return getImageUrl();
    }

    default String getImageUrl() {
        return null;
    }

    default String getContent() {
        return null;
    }

    default String getCoverUrl() {
        List<String> urls = getImageUrls();
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    default int getLikeCount() {
        return 0;
    }

    default long getPublishTime() {
        return 0L;
    }

    // the same values under the names the wrappers read them by
    default int getShareCount() {
        return getPlayCount();
    }

    default int getPlayCount() {
        return 0;
    }

    default long getTimestamp() {
        return getScore();
    }

    default long getScore() {
        return 0L;
    }

    default String getSummary() {
        return getThumbUrl();
    }

    default String getThumbUrl() {
        return null;
    }

    default String getContentUrl() {
        return getHotWord();
    }

    default String getHotWord() {
        return null;
    }
}
