/*
 * Main screen activity that builds its own fragment container in code and hands each lifecycle
 * step to the IMainBusinessService from ComponentManager. On a fresh start it asks that service
 * for the tab fragment of the main route, and if the container is still empty afterwards it builds
 * the same route through ARouter itself. Later intents, resume, pause, activity results and a
 * finishing destroy are passed to the service as they arrive.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;

import unnamed.RouteRequest;

/**
 * The host of the main page: shows the tab fragment that the business module hands it, and passes it the
 * activity's intent, resume, result and exit.
 */
public class MainActivity extends AppCompatActivity {

    /** The main page's route, as DramaMainFragment's own @Route declares it. */
    private static final String MAIN_TAB_PATH = "/Drama/DramaMainFragment";

    private IMainBusinessService business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // replace and findFragmentById both address the container by this id.
        container.setId(R.id.fragment_container_fl);
        setContentView(container);
        // The service is fetched once here and kept for every later callback, all of which the
        // lifecycle calls after onCreate.
        business = ComponentManager.Companion.getInstance().getMainBusinessService();
        business.onMainCreate(this, savedInstanceState);
        // The launch intent goes through the same call that onNewIntent uses for later intents.
        business.onMainIntent(this, getIntent());
        business.initSdk();
        business.initPlayer();
        business.checkPermission(null);
        // After recreation, the fragment manager restores the earlier fragment, so the tab is
        // loaded only on a fresh start.
        if (savedInstanceState == null) {
            loadTab();
        }
    }

    private void loadTab() {
        RouteRequest request = new RouteRequest();
        request.url = MAIN_TAB_PATH;
        try {
            // The callback hands the fragment to showTab; whether it runs before this call returns
            // decides whether the check below finds the container filled.
            business.loadTabFragment(this, request, this::showTab);
        } catch (RuntimeException hiddenRoute) {
            // the module names its tab routes with hidden strings: the main page's own route stands instead
        }
        // The fallback runs when loading threw or has not put a fragment into the container by
        // this point.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl) == null) {
            Object fragment = ARouter.getInstance().build(MAIN_TAB_PATH).navigation(this);
            // A navigation result that is null or not a LayoutBaseFragment leaves the container
            // empty.
            if (fragment instanceof LayoutBaseFragment) {
                showTab((LayoutBaseFragment) fragment);
            }
        }
    }

    private void showTab(LayoutBaseFragment fragment) {
        // commitNow applies the replace at once, so findFragmentById sees the fragment right away;
        // it cannot be used after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_fl, fragment)
                .commitNow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent from here on.
        setIntent(intent);
        business.onMainIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        business.onMainResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        business.onMainPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        business.onMainActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Only a real finish reports the exit; a destroy for a configuration change does not.
        if (isFinishing()) {
            business.onMainActivityExit(this);
        }
        super.onDestroy();
    }
}
