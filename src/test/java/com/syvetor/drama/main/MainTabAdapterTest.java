package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FragmentState;

/** Job 1 (main tabs): the bottom tab bar draws each tab's title, colour and icon by its selected state. */
@RunWith(RobolectricTestRunner.class)
public class MainTabAdapterTest {

    @Test
    public void selectedTabUsesSelectedColourAndIconOthersTheNormalOnes() {
        Context context = RuntimeEnvironment.getApplication();
        MainTabAdapter adapter = new MainTabAdapter();
        FragmentState tab = new FragmentState(new Fragment());
        tab.setTitle("Home");
        tab.setItemCount(0xFFFF0000);      // selected colour
        tab.setTabIndex(0xFF888888);       // normal colour
        tab.setHeight(android.R.drawable.star_on);        // selected icon
        tab.setScrollOffset(android.R.drawable.star_off); // normal icon

        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(context).inflate(R.layout.gz_drama_main_tab_item, null));
        TextView text = holder.itemView.findViewById(R.id.drama_tab_text);
        ImageView icon = holder.itemView.findViewById(R.id.drama_tab_icon);

        tab.setEnabled(true);
        adapter.convert(holder, tab);
        assertEquals("Home", text.getText().toString());
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tab.setEnabled(false);
        adapter.convert(holder, tab);
        assertEquals(0xFF888888, text.getCurrentTextColor());
        assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
