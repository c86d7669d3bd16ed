package unnamed;

import com.bytedance.sdk.dp.IDPDrawListener;

/** Listens to a draw video feed made by {@link DrawFeedFactory}: after a refresh the feed is back on its first page. */
public class DrawFeedListener extends IDPDrawListener {
    private final DrawFeedFactory.DrawFeedHolder holder;

    public DrawFeedListener(QuizDrawWidgetHandler callback, DrawFeedFactory.DrawFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDPRefreshFinish() {
        holder.setPageIndex(0);
    }
}
