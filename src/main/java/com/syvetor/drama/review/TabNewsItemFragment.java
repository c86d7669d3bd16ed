/*
 * Shows one channel page inside the tab pager. It reads the channel and the refresh flag from its
 * arguments, then asks the drama provider from ComponentManager to build a content fragment for
 * that channel. When the callback delivers that fragment, showDpFragment configures it and swaps
 * it into the id_dp_content container through the child fragment manager. The arguments must be
 * set through newInstance, or the page stays empty.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.RequestParams;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys; newInstance writes them and onViewCreated reads them back, so both sides must
     * use these constants.
     */
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean hasDoneReplaceDpRefresh;
    /**
     * Kept in a field because showDpFragment runs later from the provider callback and passes it
     * on to configFragment.
     */
    private boolean needRefresh;
    private int retryCount;

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment tabNewsItemFragment = new TabNewsItemFragment();
        tabNewsItemFragment.setArguments(bundle);
        return tabNewsItemFragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel to request, so no content fragment is ever
        // created.
        if (getArguments() == null) {
            return;
        }
        final String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();
        // The built fragment arrives through this callback rather than as a return value, so the
        // page may already be detached by the time it runs.
        ComponentManager.Companion.getInstance().getDramaProvider().createNewsFragment(getContext(), channel, new RequestParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    // Saved state handed in from outside is ignored.
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    private void showDpFragment(Fragment dpFragment) {
        // The provider may deliver its fragment after this page has been detached, and touching
        // the child fragment manager then would fail.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String beforeMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion.getInstance().getDramaProvider().configFragment(dpFragment, needRefresh, 1);
                // replace drops any earlier content in the container, and
                // commitNowAllowingStateLoss applies the change at once even after state has been
                // saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String afterMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When the page is not added but still has a view, the delivered fragment is dropped.
            if (getView() != null) return;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
