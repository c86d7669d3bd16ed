package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content platform that opens the information (news feed) page a content config names. */
public interface ContentLoader {
    void loadInfo(Context context, ViewConfig viewConfig, ContentConfig config);
}
