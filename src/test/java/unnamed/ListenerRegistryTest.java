package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cache provider's registry of cache listeners: a listener taken out again hears no more cache events. */
@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {

    @Test
    public void listenerRemovedHearsNoMoreEvents() {
        List<AdConfig7> heard = new ArrayList<>();
        CacheEventListener<AdConfig7> listener = heard::add;
        ListenerRegistry registry = ListenerRegistry.getInstance();
        registry.add(listener);
        registry.remove(listener);

        PositionPreloader.notifyListeners(PositionPreloader.getInstance(), new AdConfig6(), 1); // an ad was cached

        assertTrue(heard.isEmpty());
    }
}
