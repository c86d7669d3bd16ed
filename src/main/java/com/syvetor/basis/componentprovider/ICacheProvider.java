package com.syvetor.basis.componentprovider;

import android.content.Context;

/** Caches of the app: loaded ads of a position, and clearing every cache. */
public interface ICacheProvider extends ISyhService {
    void clearAllCache(Context context, Runnable onCleared);
}
