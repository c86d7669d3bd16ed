package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.UserInfoResponse;

/**
 * Balance and withdraw: the wallet overlay the main page preloads is offered back, its page reaches the
 * app and takes the taps in the areas it names, and a launch from another page gets its parameters there.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCommonWebViewTest {

    @Test
    public void walletOverlayTakesBackTapsAndLaunchParameters() throws Exception {
        DramaCommonWebView wallet = DramaCommonWebView.Companion.getInstance();
        DramaOverallWebView overlay = preloadedOverlay();
        overlay.setBackPressEnabled(true); // the page allows back
        assertTrue(wallet.isShowing());

        DramaWebInterface page = (DramaWebInterface) shadowOf(overlay.getWebView()).getJavascriptInterface("");
        page.videoDisableTouchArea(new JSONObject().put("", "[{\"x\":0,\"y\":0,\"w\":100,\"h\":100}]"));
        idle();
        List<Float> reached = new ArrayList<>();
        overlay.findViewById(R.id.quan_web_view).setOnTouchListener((v, e) -> reached.add(e.getX()));
        overlay.dispatchTouchEvent(down(50, 50));
        overlay.dispatchTouchEvent(down(200, 200));
        assertEquals(Arrays.asList(50f), reached);

        // the withdraw guide flag, under the code's own (hidden, empty) key, for a page the overlay is not on yet
        Activity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JSONObject params = new JSONObject().put("", true);
        DramaCommonWebView.Companion.getLauncher().launch(other, params);
        idle();
        assertEquals(params.toString(), shadowOf(overlay.getWebView()).getLastLoadedUrl());
    }

    /** The wallet page that loads after a failed one counts as loaded: the overlay tells it the app page it is on. */
    @Test
    public void pageLoadedAfterAFailedOneHearsItsAppPage() throws Exception {
        WebView web = preloadedOverlay().getWebView();
        WebViewClient engine = shadowOf(web).getWebViewClient();

        // the web view's engine: the page fails (offline), then loads again by itself
        String url = "https://wallet.example/";
        engine.onPageStarted(web, url, null);
        engine.onReceivedError(web, mainFrame(url), offline());
        engine.onPageFinished(web, url);
        engine.onPageStarted(web, url, null);
        engine.onPageFinished(web, url);
        idle();

        // the overlay's message with the page's name (its call and key are hidden, empty)
        assertEquals("{\"\":\"Activity\"})", shadowOf(web).getLastLoadedUrl());
    }

    @After
    public void forgetConfig() {
        DramaCommonWebView.Companion.getInstance().hide();
        ServerAnswers.clear();
        AccountManager.reset();
    }

    /** The overlay the main page preloads, with the user config where the app keeps it: an operating mode with lottery withdraw (its mark is hidden). */
    private static DramaOverallWebView preloadedOverlay() throws InterruptedException {
        UserInfoResponse config = new UserInfoResponse();
        config.userMode = "lottery";
        ServerAnswers.load(DataCenter.Companion.getInstance(), config);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        DramaCommonWebView.Companion.getInstance().preload(main);
        idle();
        return (DramaOverallWebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError offline() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        };
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100); // the config is answered from a worker thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
