package com.syvetor.drama.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.play.UnlockDramaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2 (new-user onboarding): when the new-user check answers "show", the main page opens the new-user
 * red pocket dialog over the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentNewUserTest {

    @Test
    public void newUserCheckOpensTheRedPocketDialog() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        new NewUserDialogCallback(main.presenter).invoke(true, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDramaDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.iv_open).isShown());
    }
}
