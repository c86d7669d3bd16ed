/*
 * Base link of a chain of handlers. Each handler first tests the context and URL itself and, if it
 * declines, forwards them to the next link. The chain answers false once it runs out of links.
 */
package unnamed;

import android.content.Context;

public abstract class ChainHandler implements ChainLink {
    public ChainLink next;

    @Override
    public void setNext(ChainLink handler) {
        this.next = handler;
    }

    @Override
    public ChainLink getNext() {
        return next;
    }

    @Override
    public boolean tryHandle(Context context, String url) {
        if (canHandle(context, url)) {
            return true;
        }
        
        if (next != null) {
            return next.tryHandle(context, url);
        }
        
        return false;
    }

    public abstract boolean canHandle(Context context, String url);
}
