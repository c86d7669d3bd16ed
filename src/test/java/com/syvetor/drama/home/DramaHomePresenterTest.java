package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 15 (login): not signed in and without WeChat, the sign-in asked for on the home page only tells the user so. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomePresenterTest {

    @Test
    public void signInWithoutWeChatOnlyShowsAToast() {
        new DramaHomePresenter().requestLogin();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
    }
}
