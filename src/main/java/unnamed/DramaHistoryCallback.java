/*
 * A Function1 handed to a history loader. When it receives the watch history, it passes the list,
 * the length limit and the bridge's completion handler to DramaWebInterface.limitDramaHistory and
 * returns that call's result.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/** Answers the web page's request for the watch history: at most maxLength dramas, as JSON. */
public class DramaHistoryCallback implements Function1<List<? extends DramaItem>, Unit> {
    private final int maxLength;
    private final CompletionHandler<String> completionHandler;

    public DramaHistoryCallback(int maxLength, CompletionHandler<String> completionHandler) {
        this.maxLength = maxLength;
        this.completionHandler = completionHandler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(List<? extends DramaItem> dramaItems) {
        // The unchecked cast only changes the list's wildcard type; the same list object is passed
        // on.
        return DramaWebInterface.limitDramaHistory(maxLength, completionHandler, (List<DramaItem>) dramaItems);
    }
}
