/*
 * Base class for content API clients that ties each client to the lifecycle of the Activity behind
 * its Context. The constructor registers the client as an observer of that Activity. An ON_DESTROY
 * event then calls destroy(), which unregisters it before the parent cleanup runs. Subclasses get
 * request builders from newContentRequest() and attach response parsers to loaders with parse().
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.BaseApiClient2;
import unnamed.JsonDataLoader;
import unnamed.JsonResponseHandler;
import unnamed.RequestBuilder2;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseApiClient2 implements LifecycleEventObserver {
    /**
     * Stays null when the context does not resolve to a ComponentActivity; such clients are never
     * destroyed automatically and must call destroy() themselves.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityHelper.getActivity(context);
        // instanceof is false for a null result, so a context without an Activity skips
        // registration instead of failing.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // A second destroy() call skips the removal because the field was cleared the first time,
        // but it still reaches super.destroy().
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            // Clearing the reference keeps the controller from holding the Lifecycle after
            // destroy.
            mLifecycle = null;
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder2 newContentRequest() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new builder bound to mContext, so request settings are never shared
        // between requests.
        RequestBuilder2 requestBuilder = RequestBuilder2.create(mContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Only ON_DESTROY matters; the other lifecycle events pass through with no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T> void parse(JsonDataLoader<T> dataLoader, JsonResponseHandler<T, JSONObject> baseModelJsonResponseListener) {
        long startTime = System.currentTimeMillis();
        // Binds the handler to the loader so that responses are turned into T by that handler.
        dataLoader.setParser(baseModelJsonResponseListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
