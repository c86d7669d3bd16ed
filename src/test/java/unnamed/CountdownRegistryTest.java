/*
 * Registers 40,000 distinct URLs from eight threads at once, then checks on the main thread that
 * each one still maps to a timer, so no registration is lost to a concurrent write.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Calls that start on several threads at once each keep their timer. */
public class CountdownRegistryTest {

    @Test
    public void callsStartedOnManyThreadsAllKeepTheirTimer() throws Exception {
        List<Thread> threads = new ArrayList<>();
        // Each thread has its own URL prefix, so the 8 × 5000 keys never collide and every lookup
        // below must find an entry.
        for (int t = 0; t < 8; t++) {
            final int thread = t;
            threads.add(new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    CountdownRegistry.registerEntry("http://host/" + thread + "/" + i);
                }
            }));
        }
        for (Thread thread : threads) {
            thread.start();
        }
        // join waits for every writer to finish, so the checks see all registrations.
        for (Thread thread : threads) {
            thread.join();
        }

        for (int t = 0; t < 8; t++) {
            for (int i = 0; i < 5000; i++) {
                assertNotNull(CountdownRegistry.getEntry("http://host/" + t + "/" + i));
            }
        }
    }
}
