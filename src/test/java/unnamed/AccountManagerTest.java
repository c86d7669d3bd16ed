package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.testing.ServerAnswers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The user info: every request gets its answer, also one made while an answer is handed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void aRequestMadeWhileAnAnswerIsHandedOutIsAnsweredToo() {
        AccountManager.reset(); // the manager outlives a test
        AccountManager manager = AccountManager.getInstance();
        List<?> waiting = ReflectionHelpers.getField(manager, "pendingCallbacks");
        List<String> answered = new CopyOnWriteArrayList<>();
        // the server's address is hidden, so each request fails
        manager.requestUserInfo(new UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo2 userInfo) {
            }

            @Override
            public void onError(String message) {
                answered.add("first");
                // another page asks on the main thread; its request waits on a worker
                manager.requestUserInfo(new UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo2 userInfo) {
                    }

                    @Override
                    public void onError(String message) {
                        answered.add("second");
                    }
                });
                for (int i = 0; i < 40 && waiting.size() < 2; i++) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        });
        ServerAnswers.idleUntil(() -> answered.size() == 2);

        assertEquals(Arrays.asList("first", "second"), answered);
    }
}
