package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** Module of the Kuaishou content platform: opens the video (or shop) page the content config names. */
public interface KsProvider extends SdkInitializer2 {
    void loadVideo(Activity activity, RequestOptions2 options, ContentConfig config);
}
