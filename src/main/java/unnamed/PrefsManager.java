/*
 * Keeps one shared instance that hands out AlarmScheduler objects, one per name, creating each on
 * first request and caching it in a map. Every scheduler gets the application context and a name
 * built from the package name, a fixed prefix and the requested name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class PrefsManager {

    private static PrefsManager instance;

    /**
     * Placed between the package name and the requested name in every scheduler name.
     */
    private static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps each requested name to its scheduler; access in getStore is locked on this map.
     */
    private HashMap<String, AlarmScheduler> stores = new HashMap<>();

    private Context appContext;

    private PrefsManager(Context ctx) {
        // The application context is kept so the shared instance does not hold a shorter-lived
        // context; the given context is the fallback when it is null.
        Context context = ctx.getApplicationContext();
        appContext = (context != null) ? context : ctx;
    }

    /**
     * Only the context from the first call is used; later calls return the same instance whatever
     * context they pass.
     */
    public static PrefsManager getInstance(Context ctx) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new PrefsManager(ctx);
        }
        PrefsManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AlarmScheduler getStore(String name) {
        long start = System.currentTimeMillis();
        // A null or empty name yields null, and no scheduler is created or cached.
        if (TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616487L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler store;
        try {
            // The lock makes the lookup and insert one step, so two threads asking for the same
            // name get the same scheduler.
            synchronized (this.stores) {
                store = this.stores.get(name);
                if (store == null) {
                    // For package com.example.app and name ads, the scheduler name is
                    // com.example.app, then the prefix, then ads.
                    store = new AlarmScheduler(appContext, appContext.getPackageName() + PREFIX + name);
                    this.stores.put(name, store);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616487L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The error is rethrown unchanged and nothing is cached for the name.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }



}
