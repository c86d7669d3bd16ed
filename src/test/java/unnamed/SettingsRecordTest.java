package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** An ad's settings record as a hash key: a new record, whose timestamp was never set, goes into a set. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRecordTest {

    @Test
    public void newRecordGoesIntoASet() {
        Set<SettingsRecord> records = new HashSet<>();

        records.add(new SettingsRecord());

        assertEquals(1, records.size());
    }
}
