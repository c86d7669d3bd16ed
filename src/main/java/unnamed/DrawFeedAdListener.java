package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/** The ad listener of a draw video feed made by {@link DrawFeedFactory}: the feed's ads need nothing from the app. */
public class DrawFeedAdListener extends IDPAdListener {
}
