/*
 * Passes the reporter null, an empty list and a list whose only stat is not JSON, checking that
 * nothing is sent. It then passes two readable stats and checks that they go out in a single call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Analytics: buffered stats go out as one batch; nothing is sent for an empty batch or unreadable content. */
@RunWith(RobolectricTestRunner.class)
public class StatReporterTest {

    @Test
    public void sendsOneBatchOnlyWhenThereIsSomethingReadable() {
        List<JSONObject> sent = new ArrayList<>();
        // The sender is a JSONObject consumer; each call to it is one batch sent.
        StatReporter reporter = new StatReporter(sent::add);

        reporter.report(null);
        reporter.report(new ArrayList<>());
        // Content that fails to parse as JSON leaves nothing to send, so no empty batch goes out.
        reporter.report(Collections.singletonList(stat("not json")));
        assertEquals(0, sent.size());

        List<Stat> batch = new ArrayList<>();
        batch.add(stat("{\"a\":1}"));
        batch.add(stat("{\"b\":2}"));
        reporter.report(batch);
        // The two stats yield one sent object, not one per stat.
        assertEquals(1, sent.size());
    }

    /**
     * eventName and sessionId are fixed, so the stats differ only in content.
     */
    private static Stat stat(String content) {
        Stat stat = new Stat();
        stat.eventName = "play";
        stat.sessionId = "s1";
        stat.content = content;
        return stat;
    }
}
