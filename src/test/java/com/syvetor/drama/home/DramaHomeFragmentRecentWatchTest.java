package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaInfo;
import unnamed.DramaItem;

/**
 * Job 9 (recently watched): a card of the home page's history row shows the watched drama's name, the episode
 * reached and the episode count.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentRecentWatchTest {

    @Test
    public void cardShowsNameEpisodeReachedAndEpisodeCount() {
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.gz_drama_holder_recent_watch, null);
        DramaItem watched = new DramaItem();
        watched.dpDrama = new DramaInfo();
        watched.dpDrama.title = "Rich Heir";
        watched.dpDrama.total = 80;
        watched.lastViewNo = 12;

        new DramaHomeFragment.RecentWatchHolderDrama(card).onBind(watched, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rich Heir", ((TextView) card.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("12", ((TextView) card.findViewById(R.id.watched_no_tv)).getText().toString());
        assertEquals("80", ((TextView) card.findViewById(R.id.total_no_tv)).getText().toString());
    }
}
