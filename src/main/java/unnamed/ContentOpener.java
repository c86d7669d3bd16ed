package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content platform that opens the novel page a content config names. */
public interface ContentOpener {
    void launch(Activity activity, Options options, ContentConfig config);
}
