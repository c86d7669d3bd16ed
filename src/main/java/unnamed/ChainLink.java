package unnamed;

import android.content.Context;

/** A link of a chain of url handlers: handles the url, or hands it to the next link. */
public interface ChainLink {
    void setNext(ChainLink next);

    ChainLink getNext();

    boolean tryHandle(Context context, String url);
}
