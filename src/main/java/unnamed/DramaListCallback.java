package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the recommended dramas to the notification, which shows the first (or reports that there is none). */
public class DramaListCallback implements Function1<List<? extends DramaItem>, Unit> {
    private final DramaNotificationRemoteViews views;
    private final BooleanCallback<Boolean> callback;

    public DramaListCallback(DramaNotificationRemoteViews views, BooleanCallback<Boolean> callback) {
        this.views = views;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<? extends DramaItem> list) {
        views.handleDramaList(callback, list);
        return Unit.INSTANCE;
    }
}
