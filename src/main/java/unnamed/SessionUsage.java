package unnamed;

/** How often the app was opened: today, in all, and when last (stored as JSON). */
public class SessionUsage {
    public int dailyCount;
    public int totalCount;
    public long lastTime;
}
