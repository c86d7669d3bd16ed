package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonMmkvCache;
import unnamed.SdkBootstrap;

/**
 * Login: a user who is not signed in taps the user level on the home page; without WeChat, the sign-in
 * it asks for only tells the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomePresenterTest {

    @Test
    public void signInWithoutWeChatOnlyShowsAToast() {
        JsonMmkvCache.removeJsonValue(new JSONObject()); // the cached config shares the hidden key with other tests' values
        SdkBootstrap.getConfig(); // the SDK's first use, which gives the home page's tracking its event filter
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        home.requireView().findViewById(R.id.user_level_cl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
    }
}
