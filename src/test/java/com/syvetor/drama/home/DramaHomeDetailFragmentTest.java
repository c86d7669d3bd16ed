package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaHeatGroup;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/**
 * Home drama list: a heat-type page of the home tab shows, as cards, the dramas of its own heat type
 * from the groups the home page hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    @Test
    public void pageShowsTheDramasOfItsHeatType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        page.setDramaList(Arrays.asList(group("New", "Love in Spring"), group("Hot", "Rich Heir", "Heir Returns")));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Rich Heir", "Heir Returns"), titles);
    }

    private static DramaHeatGroup group(String name, String... titles) {
        DramaHeatGroup group = new DramaHeatGroup();
        group.name = name;
        for (String title : titles) {
            DramaItem item = new DramaItem();
            item.dpDrama = new DramaInfo();
            item.dpDrama.title = title;
            item.dpDrama.type = "Urban";
            item.gzType = 1; // a typed drama: its card hides the tip (the type-0 tip colours are hidden strings)
            group.dramaItems.add(item);
        }
        return group;
    }
}
