package unnamed;

/** How often the app was used: today, in total, and when last (stored as JSON). */
public class DailyUsage {
    public int dailyCount;
    public int totalCount;
    public long lastTime;
}
