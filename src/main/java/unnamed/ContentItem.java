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
        return getVideoDuration() > 0;
    }

    default List<String> getTags() {
        return Collections.emptyList();
    }

    default String getSource() {
        return null;
    }

    default String getDescription() {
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
}
