/*
 * Base fragment that turns Android lifecycle callbacks into calls on a LazyFragment proxy, whose
 * overrides then call the three abstract hooks lazyFetchData, onVisible and onInvisible.
 * onActivityCreated and onViewCreated each set a flag and notify the proxy's onViewCreated only
 * once the other flag is also set, so whichever runs second triggers it. onResume and
 * setUserVisibleHint also call into the proxy, while onPause and onHiddenChanged do not. Resume,
 * pause, view creation, visibility hint and hidden changes are each reported to
 * FragmentTrackHelper after the super call.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;
import unnamed.LazyFragment;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set by onViewCreated and never cleared here, so a later recreated view still finds it true.
     */
    private boolean mViewCreate = false;
    /**
     * Set by onActivityCreated; together with mViewCreate it decides which of the two callbacks
     * notifies the proxy.
     */
    private boolean mActivityCreate = false;


    /**
     * The proxy is built with this fragment; each of its three overrides calls one abstract hook
     * of the enclosing class.
     */
    private LazyFragment lazyLoadProxyFragment =
            new LazyFragment(this) {
                @Override
                public void onFragmentVisible() {

                    // Elapsed wall-clock milliseconds around the hook are compared with a fixed
                    // constant, and the line is printed only when the elapsed time is greater;
                    // every callback in this file uses the same pattern.
                    long time;
                    time = System.currentTimeMillis();
                    LazyLoadFragment.this.onVisible();
                    time = System.currentTimeMillis() - time;
                    if (time > 1716171625605L)
                        System.out.println(time + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                }

                @Override
                public void onFragmentInvisible() {

                    long time;
                    time = System.currentTimeMillis();

                    LazyLoadFragment.this.onInvisible();
                    time = System.currentTimeMillis() - time;
                    if (time > 1716171625605L)
                        System.out.println(time + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                }

                @Override
                public void onLazyLoad() {

                    long time;
                    time = System.currentTimeMillis();
                    LazyLoadFragment.this.lazyFetchData();
                    time = System.currentTimeMillis() - time;
                    if (time > 1716171625605L)
                        System.out.println(time + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                }
            };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        long time;
        time = System.currentTimeMillis();


        super.onActivityCreated(savedInstanceState);
        // If the view was created first, mViewCreate is already true here, so this call notifies
        // the proxy; otherwise onViewCreated does it later.
        mActivityCreate = true;
        if (mViewCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }



    @Override
    @SensorsDataInstrumented
    public void onResume() {

        long time;
        time = System.currentTimeMillis();


        super.onResume();
        // On each resume the proxy gets to check the visibility hint again, before the resume is
        // tracked.
        lazyLoadProxyFragment.ensureVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long time;
        time = System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        // The flag is set before it is tested, so the proxy hears onViewCreated here only if
        // onActivityCreated has already run.
        mViewCreate = true;
        if (mActivityCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        // Tracking sees the view only after the proxy has been notified.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {

        long time;
        time = System.currentTimeMillis();


        super.setUserVisibleHint(isVisibleToUser);
        // This runs after super.setUserVisibleHint, so the stored hint already holds
        // isVisibleToUser when the proxy is told.
        lazyLoadProxyFragment.onUserVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }


    @Keep
    public abstract void lazyFetchData();

    @SensorsDataInstrumented

    @Override
    public void onHiddenChanged(boolean isHidden) {

        long time;
        time = System.currentTimeMillis();


        // Hidden changes go only to tracking; this override does not notify the proxy.
        super.onHiddenChanged(isHidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, isHidden);
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * Subclass hook reached from the proxy's onFragmentInvisible.
     */
    @Keep
    public abstract void onInvisible();

    /**
     * Subclass hook reached from the proxy's onFragmentVisible.
     */
    @Keep
    public abstract void onVisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {

        long time;
        time = System.currentTimeMillis();

        // Pausing is only tracked; the proxy is not told about it here.
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        time = System.currentTimeMillis() - time;
        if (time > 1716171625605L)
            System.out.println(time + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }


}
