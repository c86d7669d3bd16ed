package unnamed;

/** Posted to make the play page show its loading view; type -1 hides it again by itself. */
public class ShowLoadingEvent {

    public final int type;
    public final String hint;

    public ShowLoadingEvent(int type, String hint) {
        this.type = type;
        this.hint = hint;
    }
}
