/*
 * Wraps a BaseWebView in a pull-to-refresh layout and stacks a centered progress bar and a
 * full-size tap-to-retry text above it. loadWebUrl and reload both go through startLoad, which
 * clears the failure flag and shows the loading view. The WebViewClient sets that flag on a
 * main-frame error, and when the page finishes, finishLoad hides the indicators, shows the error
 * view if the load failed and calls onLoadResult. onPageOpened and onLoadResult are hooks for
 * subclasses, and onLoadResult also passes the outcome to the callback. A JavaScript interface set
 * through setJsContainer is destroyed when it is replaced or when the view is detached.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.BooleanCallback;
import unnamed.JsInjectContainer;
import unnamed.WebViewLifecycle;

/**
 * A web page view: the web view under an optional pull-to-refresh, with a loading view while the page
 * loads and an error view (tap to retry) when it fails. The callback hears whether each load succeeded.
 */
public class QuanWebView extends FrameLayout {

    private final BaseWebView webView;
    private final SwipeRefreshLayout refreshLayout;
    private final ProgressBar loadingView;
    private final TextView errorView;

    private boolean loadingViewEnabled = true;
    private boolean errorViewEnabled = true;
    /**
     * Set by a main-frame error and cleared when a load starts; finishLoad reads it to choose
     * between the error view and a success report.
     */
    private boolean loadFailed;
    /**
     * The last address given to loadWebUrl: reload loads it again, and loadWebUrl compares new
     * addresses against it.
     */
    private String url;
    private BooleanCallback<Boolean> callback;
    private WebViewLifecycle jsInterface;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pulling down calls reload, which loads the saved address again.
        refreshLayout.setOnRefreshListener(this::reload);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setText("Page failed to load. Tap to retry.");
        errorView.setTextColor(Color.GRAY);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        // Tapping the error text retries the saved address.
        errorView.setOnClickListener(v -> reload());
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // Cleared here as well because a page can also start from a link or a redirect
                // inside the view, not only from startLoad.
                loadFailed = false;
                onPageOpened();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                finishLoad();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count, so a failed image or script leaves the page
                // reported as loaded.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void enableLoadingView(boolean enable) {
        loadingViewEnabled = enable;
        if (!enable) {
            loadingView.setVisibility(GONE);
        }
    }

    public void enableErrorView(boolean enable) {
        errorViewEnabled = enable;
        if (!enable) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * Lets a JavaScript interface live with this page: it is created with the page's container now and
     * destroyed when the view leaves the window. Either may be null.
     */
    public void setJsContainer(@Nullable WebViewLifecycle jsInterface, @Nullable JsInjectContainer container) {
        // The previous interface is destroyed before the new one replaces it, so at most one is
        // created at a time.
        if (this.jsInterface != null) {
            this.jsInterface.onDestroy(webView);
        }
        this.jsInterface = jsInterface;
        if (jsInterface != null) {
            jsInterface.onCreate(webView, container);
            webView.addJavascriptObject(jsInterface, null);
        }
    }

    public void setCallback(BooleanCallback<Boolean> callback) {
        this.callback = callback;
    }

    /** Loads the page; the same page is loaded again only when forced or after it failed. */
    public void loadWebUrl(String url, boolean force) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Example: loading "a" and then "a" again with force false does nothing; after a failed
        // load of "a", or with force true, it loads again.
        if (!force && !loadFailed && url.equals(this.url)) {
            return;
        }
        this.url = url;
        startLoad();
        webView.loadUrl(url);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    private void reload() {
        if (TextUtils.isEmpty(url)) {
            // With no saved address there is nothing to load, so the refresh spinner is stopped
            // here; otherwise finishLoad stops it.
            refreshLayout.setRefreshing(false);
            return;
        }
        startLoad();
        webView.loadUrl(url);
    }

    private void startLoad() {
        loadFailed = false;
        errorView.setVisibility(GONE);
        // While the pull-to-refresh spinner shows, the centered progress bar stays hidden, so only
        // one indicator is visible.
        if (loadingViewEnabled && !refreshLayout.isRefreshing()) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    private void finishLoad() {
        loadingView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // When the error view is disabled it stays hidden even after a failure, but onLoadResult
        // still reports false.
        errorView.setVisibility(loadFailed && errorViewEnabled ? VISIBLE : GONE);
        onLoadResult(!loadFailed);
    }

    /** A page has started to load. */
    protected void onPageOpened() {
    }

    /** A page has finished loading, successfully or not. */
    protected void onLoadResult(boolean success) {
        // Subclasses that override this must call super, or the callback is no longer told the
        // result.
        if (callback != null) {
            callback.onResult(success);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Destroyed and cleared on detach, so a later setJsContainer does not destroy the same
        // interface a second time.
        if (jsInterface != null) {
            jsInterface.onDestroy(webView);
            jsInterface = null;
        }
        super.onDetachedFromWindow();
    }
}
