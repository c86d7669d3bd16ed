/*
 * Checks that the skip-reward flag on a VideoInitBean is still true after the bean is written to
 * an Android Parcel and rebuilt from it, under Robolectric.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoInitBeanTest {

    @Test
    public void skipRewardSurvivesTheParcel() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR starts reading where writeToParcel began writing.
        parcel.setDataPosition(0);
        VideoInitBean rebuilt = VideoInitBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(rebuilt.getCanSkipReward());
    }
}
