package unnamed;

import com.talratra.guang.content.base.ContentType;

/** A source of a content SDK's content: which kind it gives, and the end of its use. */
public interface ContentProvider {
    ContentType getType();

    void onDestroy();
}
