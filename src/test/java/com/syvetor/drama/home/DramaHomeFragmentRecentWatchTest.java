package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaHomeView2;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.JsonMmkvCache;
import unnamed.SdkBootstrap;
import unnamed.StatusBarCompat;
import unnamed.UserInfoResponse;

/**
 * Recently watched: a card of the home page's history row shows the watched drama's name, the episode
 * reached and the episode count; the drama just opened comes first in the row and is the newest one watched; a
 * home page that gets a new view (back from the back stack) shows its history in that view.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentRecentWatchTest {

    @After
    public void tearDown() {
        ServerAnswers.clear();
        ReflectionHelpers.setStaticField(StatusBarCompat.class, "statusBarHeight", 0);
        ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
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
    public void homePageShownAgainFillsItsNewHistoryRow() {
        JsonMmkvCache.removeJsonValue(new JSONObject()); // the cached config shares the hidden key with other tests' values
        SdkBootstrap.getConfig(); // the SDK's first use, which gives the home page's tracking its event filter
        // the status bar's height, which the page looks up by a hidden (empty) resource name
        ReflectionHelpers.setStaticField(StatusBarCompat.class, "statusBarHeight", 24);
        // the page reports each view it shows to the stats buffer, whose worker thread ends on its DAO's hidden SQL:
        // its queue keeps taking messages, as Android's does, where Robolectric would refuse them
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragmentB home = new DramaHomeFragmentB();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(home).commitNow(); // a new view for the page
        shadowOf(Looper.getMainLooper()).idle();

        home.dramaListHistoryCallback(Arrays.asList(ServerAnswers.drama("7", "Rich Heir")));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView row = home.requireView().findViewById(R.id.recent_watch_recycler_view);
        assertEquals(1, row.getChildCount());
        assertEquals("Rich Heir", ((TextView) row.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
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
