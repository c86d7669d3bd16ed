/*
 * Keeps a bounded set of ad loaders for one channel, guarded by a read-write lock. tryAddLoader
 * checks the current count against limit, posts the loader's onAddedToPool to the main thread, and
 * then inserts the loader under the write lock. removeLoader deletes under the write lock and
 * falls back to matching by source id and position id when equality fails. limit starts at 0, so
 * setLimit must be called before any add can succeed. Each method measures the elapsed time around
 * its own work.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannel {

    /**
     * Membership uses AdLoader equality. The inserts and removals in this class run under lock's
     * write lock, while getSize reads the set without any lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set lazily by logEvent from the first loader it sees while the tag is empty, then reused for
     * all later messages, even those about other loaders.
     */
    public String logTag;
    /**
     * Maximum pool size checked by tryAddLoader; it defaults to 0, which rejects every add.
     */
    public int limit;

    /**
     * 移除匹配的
     *
     * @param AdLoader 广告加载器
     */
    private void removeMatching(final AdLoader AdLoader) {
        // Fallback for removeLoader when the passed object equals no member. It removes the first
        // member whose source id and position id both match the argument's and then stops, so at
        // most one entry goes per call. It iterates and removes on a plain HashSet, so the caller
        // must hold the write lock, as removeLoader does.
        long currentTimeMillis = System.currentTimeMillis();

        final Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            final AdLoader candidate = iterator.next();
            if (candidate.getSourceId().equals(AdLoader.getSourceId()) && candidate.getPositionId().equals(AdLoader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if(costTime > 1716171616299L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取大小
     *
     * @return 大小
     */
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();

        // Reads the size without taking the lock; getSafeSize is the locked variant.
        int size = loaders.size();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if(costTime > 1716171616299L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * 移出加载器
     *
     * @param AdLoader 广告加载器
     */
    @Override
    public void removeLoader(AdLoader AdLoader, boolean isRefresh) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Set.remove returns false when no equal element exists, for example a different
            // instance for the same slot. Only then does the id-based scan run, inside the same
            // write lock.
            if (!loaders.remove(AdLoader)) {
                // 如果直接删除失败，则手动查找和删除
                removeMatching(AdLoader);
            }
        } finally {
            // Unlocking in finally releases the lock even if the fallback scan throws.
            lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if(costTime > 1716171616299L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 事件日志
     */
    public void logEvent(AdLoader adLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as unset, so the tag is built once from the
        // first loader's source name.
        if (TextUtils.isEmpty(logTag)) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName();
        }
        DebugLog.debugChunked(logTag, message);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if(costTime > 1716171616299L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置上限
     */
    @Override
    public void setLimit(int limit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.limit = limit;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if(costTime > 1716171616299L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加读锁获取大小
     */
    @Override
    public int getSafeSize() {
        long currentTimeMillis = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if(costTime > 1716171616299L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 尝试加入加载器，已达上限时返回 false
     */
    @Override
    public boolean tryAddLoader(AdLoader AdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        final int currentSize = getSize();
        // Example: with limit 3 and three loaders present, currentSize 3 >= 3, so the loader is
        // logged and rejected, and it is neither added nor notified.
        if (currentSize >= limit) {
            logEvent(AdLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if(costTime > 1716171616299L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onAddedToPool is posted before the insert, so it may run on the main thread before or
        // after the loader is in the set.
        HandlerUtils.runOnMainThread(AdLoader::onAddedToPool);
        lock.writeLock().lock();
        try {
            // HashSet.add leaves the set unchanged when an equal loader is already present, yet
            // the method still returns true and has already posted onAddedToPool.
            loaders.add(AdLoader);
        } finally {
            lock.writeLock().unlock();
        }
        // currentSize in this message is the count from before this insert.
        logEvent(AdLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if(costTime > 1716171616299L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
