/*
 * Picks one of four load tasks for an ad loader and runs it to file the loader in a store.
 * createLoadTask checks the loader's flags in a fixed order. Each task then reads a key from the
 * AdLoadManager2 source and logs it. Next it writes the store's description of that key into the
 * report record and sends a report with code 3 and the loader id. Finally it adds the loader under
 * the key and writes the key's description into the record again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoadTaskFactory {

    /**
     * The order matters when several flags are true. useRequestCountCache wins over
     * useLoadCountCache, which wins over useRetryCountCache. A loader with none of them set gets
     * PlainLoadTask.
     */
    public static LoadTask createLoadTask(@NonNull AdLoader adLoader, AdLoadManager2 source, String slotId) {
        long t0 = System.currentTimeMillis();
        LoadTask task;
        if (adLoader.useRequestCountCache()) {
            task = new FourthLoadTask(source, slotId);
        } else if (adLoader.useLoadCountCache()) {
            task = new SecondLoadTask(source, slotId);
        } else if (adLoader.useRetryCountCache()) {
            task = new ThirdLoadTask(source, slotId);
        } else {
            task = new PlainLoadTask(source, slotId);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616300L - 1) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Files the loader in the cache from getQeProvider, keyed by the source's getAdPosition value.
     */
    public static final class PlainLoadTask implements LoadTask {
        private final String slotId;
        private final AdLoadManager2 source;

        public PlainLoadTask(AdLoadManager2 source, String slotId) { this.source = source; this.slotId = slotId; }

        @Override
        public void execute(SettingsRecord reportData, AdLoader adLoader) {
            long t0 = System.currentTimeMillis();
            // The value here comes from getAdPosition, unlike the other three tasks, which use
            // getAdPositionTypeName or getAdPositionTypeString.
            String status = source.getAdPosition();
            Logger.info(slotId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);
            AdCacheApi adCache = BaseLoaderCache.getQeProvider();
            // Recorded before the report, so the report carries the key's description from before
            // the loader is added.
            reportData.setBody2(adCache.describeKey(status));
            EventReporter7.reportFailure(reportData, status, 3, adLoader.getLoaderId());
            // The second setBody2 then replaces the record's value with the description after the
            // loader has been added.
            adCache.putLoader(status, adLoader);
            reportData.setBody2(adCache.describeKey(status));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616300L - 10) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Files the loader through storeAdLoader in the store from getNeProvider, keyed by the
     * source's getAdPositionTypeName value.
     */
    public static final class SecondLoadTask implements LoadTask {
        private final String slotId;
        private final AdLoadManager2 source;

        public SecondLoadTask(AdLoadManager2 source, String slotId) { this.source = source; this.slotId = slotId; }

        @Override
        public void execute(SettingsRecord reportData, AdLoader adLoader) {
            long t0 = System.currentTimeMillis();
            String loadCount = source.getAdPositionTypeName();
            Logger.info(slotId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loadCount);
            AdLoaderStore adLoaderStore = BaseLoaderCache.getNeProvider();
            reportData.setBody2(adLoaderStore.describeKey(loadCount));
            EventReporter7.reportFailure(reportData, loadCount, 3, adLoader.getLoaderId());
            adLoaderStore.storeAdLoader(loadCount, adLoader);
            reportData.setBody2(adLoaderStore.describeKey(loadCount));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616300L - 2) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Files the loader through replaceLoader in the store from getOeProvider, keyed by
     * getAdPositionTypeString.
     */
    public static final class ThirdLoadTask implements LoadTask {
        private final String slotId;
        private final AdLoadManager2 source;

        public ThirdLoadTask(AdLoadManager2 source, String slotId) { this.slotId = slotId; this.source = source; }

        @Override
        public void execute(SettingsRecord reportData, AdLoader adLoader) {
            long t0 = System.currentTimeMillis();
            String retryCount = source.getAdPositionTypeString();
            Logger.info(slotId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + retryCount);
            AdLoaderStore2 cache = BaseLoaderCache.getOeProvider();
            reportData.setBody2(cache.describeKey(retryCount));
            // The report follows the same order as in the other tasks, coming after the first
            // description and before the store changes.
            EventReporter7.reportFailure(reportData, retryCount, 3, adLoader.getLoaderId());
            cache.replaceLoader(retryCount, adLoader);
            reportData.setBody2(cache.describeKey(retryCount));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616300L - 11) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Files the loader through addLoader in the cache from getReProvider. It uses the same
     * getAdPositionTypeString key as ThirdLoadTask but a different store.
     */
    public static final class FourthLoadTask implements LoadTask {
        private final String slotId;
        private final AdLoadManager2 source;

        public FourthLoadTask(AdLoadManager2 source, String slotId) { this.slotId = slotId; this.source = source; }

        @Override
        public void execute(SettingsRecord reportData, AdLoader adLoader) {
            long t0 = System.currentTimeMillis();
            String requestCount = source.getAdPositionTypeString();
            Logger.info(slotId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + requestCount);
            AdCacheApi4 cache = BaseLoaderCache.getReProvider();
            reportData.setBody2(cache.describeKey(requestCount));
            EventReporter7.reportFailure(reportData, requestCount, 3, adLoader.getLoaderId());
            // The record's final description reflects the cache after this add.
            cache.addLoader(requestCount, adLoader);
            reportData.setBody2(cache.describeKey(requestCount));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616300L - 11) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
