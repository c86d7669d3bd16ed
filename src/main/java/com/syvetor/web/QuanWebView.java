package com.syvetor.web;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import unnamed.ResultCallback;

/**
 * The web page view of {@link CommonWebViewFragment}: also tells when a page opens, so that JavaScript
 * objects can be added to it, and reports each load's result.
 */
public class QuanWebView extends com.syvetor.web.view.QuanWebView {

    /** Told when a page opens. */
    public interface ICallback {
        void onOpen(AgentWebJsInterface jsInterface);
    }

    private ICallback openCallback;
    private ResultCallback<Boolean> loadResultCallback;

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ICallback callback) {
        this.openCallback = callback;
    }

    public void setLoadResultCallback(ResultCallback<Boolean> callback) {
        this.loadResultCallback = callback;
    }

    @Override
    protected void onPageOpened() {
        super.onPageOpened();
        if (openCallback != null) {
            openCallback.onOpen(new AgentWebJsInterface(getWebView()));
        }
    }

    @Override
    protected void onLoadResult(boolean success) {
        super.onLoadResult(success);
        if (loadResultCallback != null) {
            loadResultCallback.onResult(success);
        }
    }
}
