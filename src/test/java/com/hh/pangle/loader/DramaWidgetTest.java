/*
 * Builds a DramaWidget from the only drama in a one-entry catalogue and attaches its fragment to
 * an AppCompatActivity. An anonymous VisibilityController stands in for the play page and records
 * into events what the widget asks of it. The tests check the episode the player opens at, that
 * host pause and resume reach the page, and that locked episodes go through onEpisodeRequested and
 * a reward activity. Another test builds DataCenter's lock state from a parsed user answer, and
 * the last builds the news widget after setting login flags by reflection.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.djx.DJXSdk;
import com.hh.pangle.center.PangleContentADHelper;
import com.hh.pangle.center.UserCallback;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;
import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.DramaDetailParams;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.DramaWidget;
import unnamed.UserInfoResponse;
import unnamed.VisibilityController;

/**
 * Play a drama, unlock episodes: the Pangle player that DramaLoader makes for the play page, and
 * the lock state DataCenter gives a drama of the Pangle catalogue, and the content SDK's start after a drama call
 * has logged the drama SDK in.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWidgetTest {

    private File catalogue;
    /**
     * Asserted as exact ordered lists, so any extra or reordered callback from the widget fails a
     * test.
     */
    private final List<String> events = new ArrayList<>();

    // The play page's side: episodes after the 20th are locked; asked to unlock one, the page lets the ad run.
    private final VisibilityController page = new VisibilityController() {
        @Override
        public boolean isEpisodeBlocked(DramaInfo drama, int index) {
            // The comparison is strict: episode 20 still plays, and 21 is the first one sent
            // through onEpisodeRequested.
            return index > 20;
        }

        @Override
        public void onEpisodeRequested(DramaInfo drama, int index, VisibilityListener listener) {
            events.add("unlock " + index);
            // Grants the unlock straight away, with no ad of the page's own.
            listener.onShow();
        }

        @Override
        public void onPlayPause(Map<String, ?> map) {
            events.add("pause");
        }

        @Override
        public void onPlayResume(Map<String, ?> map) {
            events.add("resume");
        }
    };

    @Before
    public void setUp() throws Exception {
        catalogue = File.createTempFile("djx", ".json");
        // The index of 3 here is what the widget is expected to open at.
        Files.write(catalogue.toPath(), "[{\"id\":7,\"title\":\"Rich Heir\",\"total\":80,\"index\":3}]"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("pangle.djx.catalogue", catalogue.getPath());
        DJXSdk.start((ok, msg) -> { });
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("pangle.djx.catalogue");
        catalogue.delete();
    }

    @Test
    public void opensAtTheEpisodeReachedAndPausesWithThePage() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DramaWidget widget = show(host.get());
        // Index 3 from the catalogue entry becomes the widget's current episode.
        assertEquals(3, widget.getCurrentDramaIndex());

        host.pause();
        host.resume();
        // Events holds exactly these two entries. So building and showing the widget on episode 3,
        // which is not blocked, records neither an unlock nor a pause.
        assertEquals(Arrays.asList("pause", "resume"), events);
    }

    @Test
    public void lockedEpisodeIsUnlockedByTheRewardVideo() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaWidget widget = show(host);

        // 21 is greater than 20, so isEpisodeBlocked is true and the page is asked to unlock it.
        widget.setCurrentDramaIndex(21);
        idle();
        assertEquals(Arrays.asList("unlock 21"), events);
        // The widget starts the reward video from the host activity, so its intent is read from
        // the host's shadow.
        Intent reward = shadowOf(host).getNextStartedActivity();
        assertEquals(TTRewardActivity.class.getName(), reward.getComponent().getClassName());
        // The reward activity finishes itself once it has been set up.
        assertTrue(Robolectric.buildActivity(TTRewardActivity.class, reward).setup().get().isFinishing());
        idle();

        // 25 is above 20 yet records no unlock, so the reward for 21 covered it. 31 does record
        // one, so that cover ends before 31.
        widget.setCurrentDramaIndex(25); // unlocked by the reward with 21
        idle();
        widget.setCurrentDramaIndex(31);
        idle();
        assertEquals(Arrays.asList("unlock 21", "unlock 31"), events);
    }

    @Test
    public void catalogueDramaOpensItsFreeAndUnlockedEpisodes() throws Exception {
        // Drama 7 has globalUnlockEpisode 2, and episode 5 is listed in unLockEpisodes.
        UserInfoResponse user = JSON.parseObject("{\"configInfo\":{\"unlockEpisodeConfigInfo\":{\"globalUnlockEpisode\":2}},"
                + "\"viewDramaDetails\":[{\"id\":\"7\",\"unLockEpisodes\":[\"5\"]}]}", UserInfoResponse.class);
        DataCenter center = new DataCenter();
        List<DramaItem> detail = new ArrayList<>();
        ServerAnswers.load(center, user);
        UserCallback djxLogin = new UserCallback(PangleContentADHelper.Companion.helperInstance(), null, null);
        djxLogin.onSuccess(null, null); // the drama SDK's login, which waits for the content config from the server
        try {
            center.requestDramaDetail("7", drama -> { detail.add(drama); return Unit.INSTANCE; });
            ServerAnswers.idleUntil(() -> !detail.isEmpty()); // DataCenter answers from worker threads
        } finally {
            // Runs in finally, so the queued server answers are dropped and the login callback's
            // error path is run even when the wait fails.
            ServerAnswers.clear();
            djxLogin.onError(0, null);
        }

        DramaItem drama = detail.get(0);
        // Episodes 1 and 2 fall within globalUnlockEpisode 2 and are open, and 5 is unlocked by
        // the user's list. Episodes 3, 4 and 6 are neither, so they are locked.
        assertEquals(Arrays.asList(false, false, true, true, false, true),
                Arrays.asList(drama.isEpisodeLocked(1), drama.isEpisodeLocked(2), drama.isEpisodeLocked(3),
                        drama.isEpisodeLocked(4), drama.isEpisodeLocked(5), drama.isEpisodeLocked(6)));
    }

    @Test
    public void newsWidgetIsBuiltAfterADramaCallLoggedTheDramaSdkIn() {
        PangleContentADHelper helper = PangleContentADHelper.Companion.helperInstance();
        Object contentKeys = ComponentManager.Companion.component().configCenter();
        List<Fragment> widgets = new ArrayList<>();
        // the state the drama SDK's login leaves (the login itself stops at its nonce, drawn from a hidden, empty
        // pool of characters), with the content keys loaded
        ReflectionHelpers.setField(helper, "dpSdkInited", true);
        ReflectionHelpers.setField(helper, "dramaInited", true);
        ReflectionHelpers.setField(contentKeys, "loaded", true);
        try {
            helper.buildNewsTabsWidget(RuntimeEnvironment.getApplication(), new ContentConfig(),
                    widget -> { widgets.add(widget); return Unit.INSTANCE; });
            idle();
        } finally {
            // Puts back every flag set above, so later tests see neither loaded keys nor a ready
            // or initializing content SDK.
            ReflectionHelpers.setField(contentKeys, "loaded", false);
            new UserCallback(helper, null, null).onError(0, null);
            ReflectionHelpers.setField(helper, "pangleContentReady", false);
            ReflectionHelpers.setField(helper, "pangleInitializing", false);
        }
        // Exactly one fragment reaches the callback.
        assertEquals(1, widgets.size());
    }

    private DramaWidget show(AppCompatActivity host) {
        List<DramaInfo> dramas = new ArrayList<>();
        // The catalogue must be loaded and the looper drained first, because dramas.get(0) needs
        // loadAllDrama's answer.
        new DramaLoader().loadAllDrama(list -> { dramas.addAll(list); return Unit.INSTANCE; });
        idle();
        DramaWidget widget = new DramaLoader().createDramaWidget(dramas.get(0), new DramaDetailParams(page));
        // commitNow attaches the fragment at once, so its lifecycle follows the host's pause and
        // resume in the first test.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();
        idle();
        return widget;
    }

    private static void idle() {
        // Runs all work queued on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
