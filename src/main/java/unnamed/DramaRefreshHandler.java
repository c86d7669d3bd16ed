/*
 * Adapts the notification close action to a Kotlin one-argument function whose invoke passes the
 * source type to DramaNotificationManagement.onCloseResult.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The notification's button: removes the drama notification. */
public final class DramaRefreshHandler implements Function1<Integer, Unit> {

    /**
     * The only instance; it has no fields, so it can be shared wherever an (Int) -> Unit callback
     * is wanted.
     */
    public static final DramaRefreshHandler INSTANCE = new DramaRefreshHandler();

    private DramaRefreshHandler() {
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return DramaNotificationManagement.onCloseResult(sourceType);
    }
}
