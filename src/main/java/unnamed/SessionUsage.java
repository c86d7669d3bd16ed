package unnamed;

/** How often the app was opened: today, in all, and when last (stored as JSON). */
public class SessionUsage {
    public int dailyCount;
    public int totalCount;
    public long lastTime;

    /** Opens today: the count the main page's relaunch and new-user checks go by. */
    public int getCount() {
        return android.text.format.DateUtils.isToday(lastTime) ? dailyCount : 0;
    }
}
