/*
 * Plugs a content source into the content framework: it identifies itself by a decoded code name
 * and code 3001, builds BaiduContentHost loaders and initializes the SDK through a task.
 * nativeInit registers an activity tracker once per instance, loads the task and returns whether
 * it reports loaded. loadInfo checks the inherited checkInit, then hands a new host and a list of
 * channel ids to the renderer taken from params.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader4;
import unnamed.AppActivityTracker;
import unnamed.BaiduContentHost;
import unnamed.ConfigHolder;
import unnamed.ContentCallback2;
import unnamed.ContentFragmentProvider;
import unnamed.ContentInitializer;
import unnamed.ContentLoaderFactory;
import unnamed.StringDecoder;
import unnamed.TaskFactory;
import unnamed.ViewConfig;

public final class BaiduModule extends ContentInitializer implements ContentLoaderFactory {
    /**
     * Decoded once when the class is loaded.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set to false by the first nativeInit, so the activity tracker is registered once per module
     * instance.
     */
    private boolean firstInit = true;

    /**
     * Decodes the name again on each call.
     */
    @Override
    public String codeName() {
        long s = System.currentTimeMillis();
        String ss = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625655L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ss;
    }

    /**
     * Builds a new host per call from the given context, params and config; no state of this
     * module is used.
     */
    @Override
    public ContentFragmentProvider createLoader(Context context, ViewConfig params, ContentConfig conf) {
        long s = System.currentTimeMillis();
        BaiduContentHost host = new BaiduContentHost(context, params, conf);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625655L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public int getCode() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625655L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    /**
     * Returns early until the inherited checkInit passes and params carries a renderer. conf must
     * not be null, because its channelIds field is read.
     */
    @Override
    public void loadInfo(Context context, ViewConfig params, ContentConfig conf) {
        long s = System.currentTimeMillis();
        if (!checkInit()) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716171625655L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ContentCallback2 renderer = params.getRenderer();
        if (renderer == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716171625655L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<String> channelIds = conf.channelIds;
        // A missing list falls back to the single channel "1090"; an empty list is passed on as it
        // is.
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        // Each call gives the renderer a fresh host.
        renderer.onLoaded(new BaiduContentHost(context, params, conf), channelIds);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625655L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Each call builds and loads a new task from TaskFactory with minimum version 30000 and a
     * decoded ad unit id; the result is whatever isLoaded reports right after load returns.
     */
    @Override
    public boolean nativeInit(Application app, ConfigHolder config) {
        long s = System.currentTimeMillis();
        // Lifecycle callbacks are added only on the first call, so calling init again does not
        // register a second tracker.
        if (firstInit) {
            firstInit = false;
            app.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }

        AdLoader4 adLoader = TaskFactory.createTask(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setMinVersion(30000)
                .setAdUnitId(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        adLoader.load(app);
        boolean bb = adLoader.isLoaded();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625655L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bb;
    }
}
