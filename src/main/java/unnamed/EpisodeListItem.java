package unnamed;

/** One episode of the inner player's list: its video and cover, its number, and whether it is preloaded. */
public class EpisodeListItem {
    public String url;
    public String coverUrl;
    public int index;
    public DramaItem.Episode episode;
    public final State state = new State();

    public static class State {
        public boolean preloaded;
    }
}
