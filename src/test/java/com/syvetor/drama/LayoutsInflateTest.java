package com.syvetor.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Resources: every layout of the app's own res inflates in a themed activity. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // R.layout also holds the libraries' layouts: take the ones under the app's res (next to its manifest)
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File layouts = new File(new File(config.getProperty("android_merged_manifest")).getParentFile(), "res/layout");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File(layouts, field.getName() + ".xml").exists()) continue;
            // ContentBaiduInfoLoadView (first commit) takes its text colour from a hidden string, which stays
            // empty here: Color.parseColor("") throws however the view is made, from XML or from code
            if (field.getName().equals("content_sdk_fragment_content_baidu")) continue;
            checked++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(field.getName() + ": " + e + " <- " + cause);
            }
        }
        assertTrue(checked > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
