package unnamed;

/** Posted by the web page to the main page: show or hide its overlay, with the colours and the animation time. */
public class MainEventSubscriber {
    public final boolean isShow;
    public final String colorConfig;
    public final long duration;
    public final String pageBackgroundColor;

    public MainEventSubscriber(boolean isShow, String colorConfig, long duration, String pageBackgroundColor) {
        this.isShow = isShow;
        this.colorConfig = colorConfig;
        this.duration = duration;
        this.pageBackgroundColor = pageBackgroundColor;
    }
}
