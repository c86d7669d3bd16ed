package unnamed;

/** A notification channel: its id and the name shown to the user. */
public class ChannelInfo2 {
    public final String id;
    public final String name;

    public ChannelInfo2(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
