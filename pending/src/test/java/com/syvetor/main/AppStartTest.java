package com.syvetor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as Android runs it: the Application, the launcher (SplashScreen), then MainActivity with the
 * main page and its bottom tabs. Prints what the first screen shows and writes a PNG of it
 * (target/screenshots/start.png). The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherLeadsToTheMainPageWithItsTabs() throws Exception {
        try (ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent()).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl);
            assertTrue("main page shown: " + tab, tab instanceof DramaMainFragment);
            View root = main.get().getWindow().getDecorView();
            assertNotNull(root.findViewById(R.id.drama_tab_layout));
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
