/*
 * Adapts the ad-cache side of the app to the ICacheProvider interface, reached through a single
 * instance from getInstance. Listener calls are forwarded to the PositionPreloader singleton, and
 * queries go to AdLoaderSelector.listLoaders. queryValidCaches reshapes the loaders returned by
 * query into ValidCache objects. clearAllCache wipes the cache folder through CacheManager before
 * calling back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.ICacheProvider;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry implements ICacheProvider {

    private final List<CacheEventListener<AdConfig7>> listeners = new ArrayList<>();

    /**
     * Holder idiom: the JVM creates the instance when SingletonHolder is first initialized, and
     * class-initialization locking makes that thread-safe without an explicit lock.
     */
    public static final class SingletonHolder {
        private static final ListenerRegistry instance = new ListenerRegistry();

        private SingletonHolder() {}

        public static ListenerRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            ListenerRegistry registry = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616431L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return registry;
        }
    }

    /**
     * Every call returns the same object, taken from the holder.
     */
    public static ListenerRegistry getInstance() {

        long startTime = System.currentTimeMillis();
        ListenerRegistry singletonHolder = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return singletonHolder;
    }

    public void add(CacheEventListener<AdConfig7> listener) {
        long startTime = System.currentTimeMillis();
        // The listener is handed to PositionPreloader's singleton; add stores nothing in this
        // registry.
        PositionPreloader.getInstance().addListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean remove(CacheEventListener<AdConfig7> listener) {
        long startTime = System.currentTimeMillis();
        // The result is whatever PositionPreloader.removeListener reports, passed through
        // unchanged.
        boolean result = PositionPreloader.getInstance().removeListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 查询出一个位置对应的数据
     * @param position 位置
     * @param maxLoadSize 最大查询数量
     */
    public List<AdConfig7> query(@NonNull String position, int maxLoadSize){
        long startTime = System.currentTimeMillis();
        // position and maxLoadSize go straight to AdLoaderSelector.listLoaders; this method adds
        // no filtering or copying.
        List<AdConfig7> result = AdLoaderSelector.listLoaders(position, maxLoadSize);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616431L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Does nothing with the context.
     */
    @Override
    public void init(Context context) {
    }

    /** The loaded ads waiting for the position (see {@link #query}), each with its eCPM as price and value. */
    @Override
    public List<ValidCache> queryValidCaches(String placement, int count) {
        // Builds one ValidCache per loader returned by query, in the same order; an empty query
        // result gives an empty list.
        List<ValidCache> caches = new ArrayList<>();
        for (AdConfig7 loader : query(placement, count)) {
            // A null sourceTag becomes an empty id. Example: a loader with sourceTag null and
            // price 35 yields ValidCache("", 35, 35, 35, sourceName).
            String id = loader.sourceTag == null ? "" : loader.sourceTag;
            caches.add(new ValidCache(id, loader.price, loader.price, loader.price, loader.sourceName));
        }
        return caches;
    }

    /** Empties the app's cache folder (see {@link CacheManager#clearAllCache}), then runs onCleared. */
    @Override
    public void clearAllCache(Context context, Runnable onCleared) {
        // The application context is cast to Application before clearing. onCleared runs after
        // clearAllCache returns, on the calling thread, and a null onCleared is skipped.
        new CacheManager().clearAllCache((Application) context.getApplicationContext());
        if (onCleared != null) {
            onCleared.run();
        }
    }
}
