package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** Module of the novel content platform: opens the novel page the content config names. */
public interface NovelProvider extends SdkInitializer2 {
    void loadNovel(Activity activity, Options options, ContentConfig config);
}
