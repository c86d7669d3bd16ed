/*
 * Keeps views under string keys through weak references, so a cached view can still be garbage
 * collected; lookups then return null. Once clear has run on a non-empty cache, findView always
 * returns null and cacheView stores nothing, because clear drops the map itself.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches views by key through weak references.
 */

public class ViewCache {
    /**
     * Set to null by clear after the map is emptied; every method checks for null first.
     */
    private Map<String, WeakReference<? extends View>> viewCache = new HashMap<>();

    /**
     * clear all the cache
     */
    public void clear() {
            long executionTime = System.currentTimeMillis();
// An empty cache returns here with its map kept, so clearing an empty cache leaves it usable,
// unlike clearing a populated one.
if (viewCache == null || viewCache.isEmpty()) {
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : viewCache.entrySet()) {
            WeakReference<? extends View> viewRef = entry.getValue();
            // Null references are skipped; each remaining reference is cleared before the map is
            // emptied.
            if (viewRef == null) {
                continue;
            }

            viewRef.clear();
        }
        viewCache.clear();
        // From here on, this instance can no longer cache or find views.
        viewCache = null;
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    /**
     * find View by the key
     *
     * @param key key
     * @return a view or null
     */
   
    public View findView(String key) {
            long executionTime = System.currentTimeMillis();
if (viewCache == null) {
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return null;
        }

        // Null comes back for an unknown key, and also when the stored view has been collected,
        // since get() then returns null.
        WeakReference<? extends View> result = viewCache.get(key);
        if (result == null) {
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return null;
        } else {
            View view = result.get();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return view;
        }
    }

    /**
     * cache the view by key
     *
     * @param key  key
     * @param view the view
     * @param <T>  must be extend with {@link View}
     */
   
    public <T extends View> void cacheView(String key, T view) {
            long executionTime = System.currentTimeMillis();
if (viewCache == null) {
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return;
        }


        WeakReference<? extends View> viewRef = viewCache.get(key);
        // A new reference is stored when the key is absent, its view was collected, or a different
        // instance is given. Example: caching view A and then view B under one key replaces A's
        // entry, while caching A twice keeps the first reference.
        if (viewRef == null || viewRef.get() == null || viewRef.get() != view) {
            // A null view is stored as a reference whose get() is null, so findView returns null
            // for that key.
            WeakReference<T> weakView = new WeakReference<>(view);
            viewCache.put(key, weakView);
        }
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171615461l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

}
