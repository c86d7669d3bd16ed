package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.main.view.SplashScreen;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import unnamed.DramaItem;
import unnamed.StatDatabaseHolder;

/**
 * The start, as Android runs it: the Application, the launcher (SplashScreen) with the privacy consent, then
 * MainActivity with the main page and its tab bar. Prints what the first screen shows and writes a PNG of it
 * (target/screenshots/start.png). The README's start command runs this test. Then the analytics the start set
 * going: a drama page's event in the Sensors SDK's queue, and the stats buffer's database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherLeadsToTheMainPage() throws Exception {
        System.setSecurityManager(KEEP_RUNNING);
        // the stats buffer's worker thread ends on its DAO's hidden SQL: its queue keeps taking messages, as Android's
        // does, where Robolectric would refuse them
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        startToTheMainPage();
        analyticsAfterTheStart();
    }

    /**
     * Requests to the hidden (empty) server addresses throw on worker threads, and the analytics SDK's crash
     * handler then ends the process, as it would on a device: for the rest of the test JVM, that exit is refused
     * so that the start can be followed.
     */
    @SuppressWarnings("removal")
    private static final SecurityManager KEEP_RUNNING = new SecurityManager() {
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            if (StackWalker.getInstance().walk(frames -> frames.anyMatch(
                    frame -> frame.getClassName().startsWith("com.sensorsdata.")))) {
                throw new SecurityException("exit " + status + " from the crash handler refused by the start test");
            }
        }
    };

    private void startToTheMainPage() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("privacy consent asked", consent);
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        splash.pause();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            splash.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl);
            assertTrue("main page shown: " + tab, tab instanceof DramaMainFragment);
            View root = main.get().getWindow().getDecorView();
            // the tab bar fills once the user config has answered; the server's addresses are hidden
            assertNotNull(root.findViewById(R.id.weather_tab_container));
            StringBuilder tree = new StringBuilder();
            describe(root, 0, tree);
            System.out.println("[start] first screen:\n" + tree);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
            }
            System.out.println("[start] screenshot " + out.getAbsolutePath());
        }
    }

    /**
     * The play page reports the end of an episode: the event reaches the queue that the Sensors SDK keeps in its content
     * provider. The start has made the stats buffer, whose worker opens its Room database for its DAO's first statement.
     */
    private void analyticsAfterTheStart() throws Exception {
        DramaItem drama = new DramaItem();
        drama.localSortKey = 3; // the episode playing
        long sent = System.currentTimeMillis();
        new CSJDramaPlayFragment().requestDramaDetailOnIGZDPDramaListener(drama).onPlayEnd(3, null);
        await("the play event queued", () -> trackedSince(sent));
        await("the stats database open", () -> StatDatabaseHolder.getDatabase().isOpen());
    }

    private static boolean trackedSince(long time) {
        Uri events = Uri.parse("content://com.syvetor.drama.SensorsDataContentProvider/events");
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(events, null, null, null, null)) {
            while (rows != null && rows.moveToNext()) {
                JSONObject event = new JSONObject(new JSONTokener(rows.getString(rows.getColumnIndexOrThrow("data"))));
                if ("track".equals(event.optString("type")) && event.optLong("time") >= time) return true;
            }
            return false;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(what, done.getAsBoolean());
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) out.append("  ");
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }
}
