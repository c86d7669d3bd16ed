/*
 * Drives BaseApiClient2 against a real Volley RequestQueue whose network throws a YGServerError
 * instead of reaching a server. Each test swaps the client's mRequestQueue for such a queue and
 * posts through the client. It waits on a latch that the queue's request-finished listener counts
 * down, then stops the queue before checking what the caller's consumer collected. One test checks
 * the code and success flag of the single answer; the other checks that destroying one client
 * silences only its own request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A model request: the server's error code reaches the caller as one answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    @Test
    public void aServerErrorIsAnsweredOnceWithItsCode() throws Exception {
        // the server refuses with its error code 5, as the request layer reports it (the charset and keys of an
        // answer's body are hidden, so no body can be read here)
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            // Volley hands an error thrown by the network stub to the request's error delivery, so
            // this stands for the server refusing with code 5.
            YGServerError refused = new YGServerError();
            refused.setErrorCode(5);
            throw refused;
        }, 1, new ExecutorDelivery(Runnable::run));
        // One count, for the single request this test posts.
        CountDownLatch finished = new CountDownLatch(1);
        queue.addRequestFinishedListener(request -> finished.countDown());
        // Starting launches the one network dispatcher that the pool size of 1 allows, so requests
        // are handled one at a time.
        queue.start();
        BaseApiClient2 client = new BaseApiClient2(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "";
            }
        };
        // Replacing mRequestQueue routes the client's posts to the stub queue instead of the queue
        // the client set up for itself.
        client.mRequestQueue = queue;
        List<ApiResponse<BaseModel>> answers = new ArrayList<>();

        client.post(null, "user", BaseModel.class, null, answers::add);
        // await returns false if no request finishes within ten seconds, so the test fails instead
        // of hanging.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        queue.stop();

        assertEquals(1, answers.size());
        // The code 5 thrown by the network must arrive in the answer's data, and isSuccess must be
        // false for it.
        assertEquals(5, answers.get(0).getData().getCode());
        assertFalse(answers.get(0).getData().isSuccess());
    }

    @Test
    public void destroyingOneClientLeavesAnotherClientsRequestToBeAnswered() throws Exception {
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            throw new YGServerError();
        }, 1, new ExecutorDelivery(Runnable::run));
        // Two counts, so the wait covers the destroyed client's request as well as the other one.
        CountDownLatch finished = new CountDownLatch(2);
        queue.addRequestFinishedListener(request -> finished.countDown());
        BaseApiClient2 leaving = clientOn(queue);
        BaseApiClient2 staying = clientOn(queue);
        List<ApiResponse<BaseModel>> leavingAnswers = new ArrayList<>();
        List<ApiResponse<BaseModel>> stayingAnswers = new ArrayList<>();
        leaving.post(null, "a", BaseModel.class, null, leavingAnswers::add);
        staying.post(null, "b", BaseModel.class, null, stayingAnswers::add);

        // The first client is destroyed before the queue starts, while both requests are still
        // waiting in the queue.
        leaving.destroy();
        queue.start();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        queue.stop();

        // The destroyed client's consumer must get nothing, while the other client on the same
        // queue still gets exactly one answer.
        assertEquals(0, leavingAnswers.size());
        assertEquals(1, stayingAnswers.size());
    }

    private static BaseApiClient2 clientOn(RequestQueue queue) {
        BaseApiClient2 client = new BaseApiClient2(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "";
            }
        };
        client.mRequestQueue = queue;
        return client;
    }
}
