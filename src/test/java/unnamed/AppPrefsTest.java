package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day's usage count: a count last raised on an earlier day is not today's. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void countOfAnEarlierDayIsNotToday() {
        DailyUsage usage = new DailyUsage();
        usage.dailyCount = 5;
        usage.lastTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        // the store and key are hidden (empty)
        MmkvManager.getInstance().getMmkv("").encode("", JSON.toJSONString(usage));
        try {
            assertEquals(0, AppPrefs.INSTANCE.getStoredCount());
        } finally {
            MmkvManager.getInstance().getMmkv("").remove("");
        }
    }

    @Test
    public void opensOfAnEarlierDayAreNotToday() {
        SessionUsage session = new SessionUsage();
        session.dailyCount = 3;
        session.lastTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        assertEquals(0, session.getCount());
    }
}
