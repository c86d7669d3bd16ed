package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaHomeView2;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.UserInfoResponse;

/**
 * Recently watched: a card of the home page's history row shows the watched drama's name, the episode
 * reached and the episode count; the drama just opened comes first in the row and is the newest one watched.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentRecentWatchTest {

    @After
    public void tearDown() {
        ServerAnswers.clear();
    }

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

    @Test
    public void dramaJustOpenedComesFirstInTheRowAndIsTheNewest() {
        ServerAnswers.runWorkersInPlace();
        DramaItem opened = ServerAnswers.drama("8", "Heir Returns");
        ServerAnswers.load("{\"viewDramaDetails\":[{\"id\":\"7\",\"lastViewNo\":12}]}",
                ServerAnswers.drama("7", "Rich Heir"), opened);
        DataCenter.Companion.getInstance().addToHistory(opened); // as the play page does

        List<String> row = new ArrayList<>();
        DramaHomePresenter presenter = new DramaHomePresenter();
        presenter.setView(new DramaHomeView2() {
            public void showLoading() { }
            public void hideLoading() { }
            public void balanceInfoCallback(UserInfoResponse.BalanceInfo balanceInfo) { }
            public void dramaListHistoryCallback(List<DramaItem> dramaList) {
                for (DramaItem item : dramaList) row.add(item.dpDrama.title);
            }
        });
        presenter.requestDramaListHistory();
        List<String> newest = new ArrayList<>();
        DataCenter.Companion.getInstance().requestNewestDramaId(id -> { newest.add(id); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Heir Returns", "Rich Heir"), row);
        assertEquals(Arrays.asList("8"), newest);
    }
}
