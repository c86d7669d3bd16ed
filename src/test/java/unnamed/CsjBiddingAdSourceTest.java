/*
 * Builds a full-screen video bidding source whose win and loss notice lists are given as JSON
 * array text. It records every URL queued on the shared Volley queue and checks that reporting an
 * impression queues only the win notice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** CSJ server bidding: a shown ad that won its bid reports the win notices, not the loss notices. */
@RunWith(RobolectricTestRunner.class)
public class CsjBiddingAdSourceTest {

    @Test
    public void aShownWinningAdRequestsTheWinNotices() {
        CsjBiddingAdSource source = new TtFullScreenVideoSource(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {}, new AdSlotState(), "");
        // adUnitId carries the win notice list and extraTag the loss notice list, each as JSON
        // array text.
        source.adUnitId = "[\"http://127.0.0.1:1/win\"]";
        source.extraTag = "[\"http://127.0.0.1:1/loss\"]";
        RequestQueue queue = NetworkQueues.getSharedQueue(RuntimeEnvironment.getApplication());
        List<String> requested = Collections.synchronizedList(new ArrayList<>());
        // URLs are recorded at REQUEST_QUEUED, so a notice counts even though its request is
        // cancelled before it runs.
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                requested.add(request.getUrl());
            }
        });

        source.reportImpressionUrls();
        // Every queued notice is cancelled so that none goes on running after the assertion.
        queue.cancelAll(request -> true);

        assertEquals(Collections.singletonList("http://127.0.0.1:1/win"), requested);
    }
}
