package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content platform that opens the video page a content config names. */
public interface ContentCallback {
    void loadVideo(Activity activity, RequestOptions2 options, ContentConfig config);
}
