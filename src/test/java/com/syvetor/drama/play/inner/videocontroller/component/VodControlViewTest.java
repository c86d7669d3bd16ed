/*
 * Robolectric tests for the seek bar of VodControlView, attached to a ControlWrapper whose player
 * and controller are dynamic proxies made by fake(). The proxies log each call's name, with its
 * argument when there is exactly one, into calls. They answer getDuration with 100 seconds and
 * getBufferedPercentage from the buffered field, so a test sets buffered before calling
 * setProgress. The tests check that progress never moves back, that state 5 hides and resets the
 * bar, that high buffering shows as full, that a zero duration disables the bar, and that dragging
 * seeks to the same share of the duration.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IVideoController;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/** Own player: the progress bar of the inner player, its buffering mark and seeking. */
@RunWith(RobolectricTestRunner.class)
public class VodControlViewTest {

    private static final long DURATION = 100_000L;
    private final List<String> calls = new ArrayList<>();
    private int buffered;
    private VodControlView view;
    private SeekBar seekBar;

    @Before
    public void setUp() {
        view = new VodControlView(RuntimeEnvironment.getApplication());
        view.attach(new ControlWrapper(fake(MediaPlayerControl.class), fake(IVideoController.class)));
        seekBar = view.findViewById(R.id.seekBar);
    }

    @Test
    public void progressFollowsPositionButNeverGoesBack() {
        view.setProgress((int) DURATION, 50_000);
        // 50,000 of 100,000 ms is half the duration, so the bar sits at max/2.
        assertEquals(seekBar.getMax() / 2, seekBar.getProgress());
        // 40,000 ms is earlier than the 50,000 already shown, so the progress stays at max/2.
        view.setProgress((int) DURATION, 40_000);
        assertEquals(seekBar.getMax() / 2, seekBar.getProgress());

        view.onPlayStateChanged(5); // playback completed: bar cleared, may start again from 0
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, seekBar.getProgress());
        view.setProgress((int) DURATION, 10_000);
        assertEquals(seekBar.getMax() / 10, seekBar.getProgress());
    }

    @Test
    public void bufferingFromNinetyFivePercentShowsFull() {
        buffered = 5;
        view.setProgress((int) DURATION, 0);
        // 5% buffered is expected to give a secondary progress of 50; 95% or more must fill the
        // bar to its max.
        assertEquals(50, seekBar.getSecondaryProgress());
        buffered = 95;
        view.setProgress((int) DURATION, 0);
        assertEquals(seekBar.getMax(), seekBar.getSecondaryProgress());
    }

    @Test
    public void unknownDurationDisablesTheBar() {
        view.setProgress(0, 0);
        assertFalse(seekBar.isEnabled());
    }

    @Test
    public void draggingSeeksToTheSameShareOfTheDuration() {
        view.onStartTrackingTouch(seekBar);
        // A quarter of max stands for 25,000 ms of the 100,000 ms duration.
        seekBar.setProgress(seekBar.getMax() / 4);
        view.onStopTrackingTouch(seekBar);
        assertTrue(calls.toString(), calls.contains("seekTo:" + DURATION / 4));
        // startProgress must be the last call, made after the seek.
        assertEquals("startProgress", calls.get(calls.size() - 1));
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls with exactly one argument are logged as name:argument, for example
            // "seekTo:25000"; all other calls are logged by name only.
            calls.add(method.getName() + (args != null && args.length == 1 ? ":" + args[0] : ""));
            Class<?> r = method.getReturnType();
            if (method.getName().equals("getDuration")) return DURATION;
            if (method.getName().equals("getBufferedPercentage")) return buffered;
            // Methods that return a primitive need a non-null default, because a null return is
            // unboxed and throws NullPointerException.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            return null;
        });
    }
}
