/*
 * Puts one BaseViewHolder card in a RecyclerView. Each drama is a DramaItem subclass whose
 * getDramaType adds its title to a list, so every exposure report that reads a drama leaves a
 * record. The first layout exposes the first drama. Rebinding the same position to another drama
 * after notifyDataSetChanged must then report the new one, in that order.
 */
package com.syvetor.drama.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;

/**
 * Exposure: a card of a list reports its drama once when it is fully on screen, and again for each drama that the
 * list binds to it later.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    @Test
    public void cardBoundToAnotherDramaReportsThatDrama() {
        List<String> reported = new ArrayList<>();
        List<DramaItem> dramas = new ArrayList<>(Arrays.asList(drama("Rich Heir", reported)));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View card = new View(parent.getContext());
                // A fixed 100-pixel height lets the single card lie fully inside the list, as an
                // exposure needs.
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                BaseViewHolder holder = new BaseViewHolder(card);
                // The holder is given the list it sits in before it is ever bound.
                holder.setRecyclerView(list);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // The holder receives both the drama and its adapter position.
                holder.onBind(dramas.get(position), position);
            }

            @Override
            public int getItemCount() {
                return dramas.size();
            }
        });
        host.setContentView(list);
        // Lets the first layout and the exposure check run.
        shadowOf(Looper.getMainLooper()).idle();

        // Same position, new drama: notifyDataSetChanged makes the list rebind the existing card
        // to it.
        dramas.set(0, drama("Heir Returns", reported));
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // An exact list, so reading a drama twice or skipping the rebound one fails the test.
        assertEquals(Arrays.asList("Rich Heir", "Heir Returns"), reported);
    }

    /** A drama that adds its title to reported when an exposure reads it. */
    private static DramaItem drama(String title, List<String> reported) {
        // Calls super so the drama keeps its normal type value while logging each read.
        return new DramaItem() {
            @Override
            public String getDramaType() {
                reported.add(title);
                return super.getDramaType();
            }
        };
    }
}
