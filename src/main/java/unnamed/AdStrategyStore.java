/*
 * Keeps ad strategy entries for the SDK. It matches incoming entries against the catalog cached by
 * AdConfigCache and fetches protobuf strategy files for the entries that lack groups.
 * parseStrategies and resolveStrategies each build a list holding every input entry, attach cached
 * groups where a label matches, and hand that list to the callback at once. They then pass the
 * entries without groups to fetchMissingStrategies, which asks the fallback StrategyManager for
 * each one; on success, updateStrategy reads the file from the strategy directory, converts it,
 * and saves it to the cache, or reports it back to the fallback. The single instance is created
 * lazily from the SDK's application context, and setFallback must run before any fetch or update.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no strategy data itself: entries live in AdConfigCache and strategy files live on disk, so
 * this object holds only the context and the fallback manager.
 */
public class AdStrategyStore {

    /**
     * Name of the strategy folder created inside the files directory that getStrategyFile
     * resolves.
     */
    private static final String strategyDirName = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Passed unchanged to FileUtils3.getExternalFilesDirOrDefault as its sub-directory argument.
     */
    private static final String subDirName = null;

    private final Context context;

    /**
     * Created lazily by getInstance and then reused by every later call.
     */
    private static AdStrategyStore instance;

    /**
     * Used by fetchMissingStrategies and updateStrategy without a null check, so setFallback must
     * be called before either runs.
     */
    private StrategyManager fallback;

    private AdStrategyStore(Context context) {
        this.context = context;
    }

    /**
     * Starts one fetch per entry in missing and returns without waiting; the all list is not read
     * here. With three inputs of which one lacked groups, missing holds one entry and the latch
     * starts at one.
     */
    private void fetchMissingStrategies(final List<Catalog.Entry> all, final List<Catalog.Entry> missing) {
        final long start = System.currentTimeMillis();
        // With nothing to fetch, this returns before any latch or background task is created.
        if (missing.size() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // One count per missing entry. Each entry must count down exactly once, either right away
        // or from one of the callbacks, for the latch to reach zero.
        final CountDownLatch latch = new CountDownLatch(missing.size());
        final long startTime = System.currentTimeMillis();
        for (final Catalog.Entry entry : missing) {
            final String description = entry.getDescription();
            final String label = entry.getLabel();

            // Entries that already carry groups need no download
            if (entry.getGroups() != null && entry.getGroups().size() > 0) {
                // Counted down here so the latch total still matches missing.size().
                latch.countDown();
            } else {
                // The label and description are captured as final locals, so the anonymous
                // callback can still use them after the loop has moved on.
                fallback.submitReport(label, description, new ResultCallback3() {

                    @Override
                    public void onSuccess(Object result) {
                        long startTime = System.currentTimeMillis();
                        // The result is cast to String, so any other type throws
                        // ClassCastException inside this callback.
                        onStrategyReady((String) result);
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716171615576L) {
                            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    public void onStrategyReady(String filename) {
                        long startTime = System.currentTimeMillis();
                        // Counts down before the file is loaded and cached, so the waiting task
                        // can reach zero while updates are still running.
                        latch.countDown();

                        // Passes the entry's label as the file name to read, and its description
                        // as the description stored on the converted entry.
                        updateStrategy(label, description);
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716171615575L) {
                            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        long startTime = System.currentTimeMillis();
                        // A failed fetch still counts down, so the waiter is not held for the full
                        // timeout.
                        latch.countDown();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716171615575L) {
                            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
            }
        }
        // The wait runs as a background task rather than on the caller's thread, so both public
        // entry points return right after starting the fetches.
        HandlerUtils.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // Gives up after 30 seconds. ret is false if some fetches have not answered by
                // then, and the logged count shows how many are still open.
                boolean ret = latch.await(30L, TimeUnit.SECONDS);
                String retStr = ret ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
                // Measured from startTime, which was taken before the fetches were submitted, so
                // the logged cost covers the whole batch and not just the wait.
                long cost = System.currentTimeMillis() - startTime;
                DebugLog.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + retStr + StringDecoder.decode(new byte[] {}, new byte[] {}) + latch.getCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } catch (InterruptedException e) {
            }
            long cost = System.currentTimeMillis() - taskStart;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the groups of the first entry whose label equals the given one, searching getEntries
     * before getItems. The result may be null or empty, and it is null when the catalog is null or
     * no label matches. label must be non-null, because equals is called on it.
     */
    private ArrayList<Catalog.Group2> findEntries(Catalog catalog, String label) {
        long start = System.currentTimeMillis();
        if (catalog == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (catalog.getEntries() != null && catalog.getEntries().size() > 0) {
            for (Catalog.Entry entry : catalog.getEntries()) {
                if (label.equals(entry.getLabel())) {
                    ArrayList<Catalog.Group2> ret = entry.getGroups();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716171615577L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return ret;
                }
            }
        }
        // Items are searched only when no entry in getEntries matched; a match there wins even if
        // its groups are empty.
        if (catalog.getItems() != null && catalog.getItems().size() > 0) {
            for (Catalog.Entry entry : catalog.getItems()) {
                if (label.equals(entry.getLabel())) {
                    ArrayList<Catalog.Group2> ret = entry.getGroups();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716171615577L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return ret;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Creates the instance on the first call, using SdkBootstrap's application context; later
     * calls return the same object.
     */
    public static AdStrategyStore getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyStore(SdkBootstrap.getApplication());
        }
        AdStrategyStore ret = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615576L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }


    /**
     * Parses each JSON object into a Catalog.Entry with fastjson, then works the same way as
     * resolveStrategies. A null or empty array reports null to the callback, whereas
     * resolveStrategies reports an empty list in that case.
     */
    @WorkerThread
    public void parseStrategies(JSONArray jsonArray, ResultCallback4<List<Catalog.Entry>> callback) {
        long start = System.currentTimeMillis();
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        List<Catalog.Entry> missing = new ArrayList<>();
        List<Catalog.Entry> all = new ArrayList<>();
        // The cached catalog is loaded once and then searched for every entry.
        Catalog catalog = AdConfigCache.loadStrategy();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject strategyObj = jsonArray.optJSONObject(i);
            Catalog.Entry entry = JSON.parseObject(strategyObj.toString(), Catalog.Entry.class);

            ArrayList<Catalog.Group2> groups = findEntries(catalog, entry.getLabel());
            // Only a non-empty group list counts as found. A label that matched but has empty
            // groups is treated like a missing one and is fetched.
            if (groups != null && groups.size() > 0) {
                entry.setGroups(groups);
                all.add(entry);
            } else {
                if (groups == null) { // 本地没有这个策略
                    DebugLog.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    DebugLog.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                missing.add(entry);
                all.add(entry); // 先用着
            }
        }
        // The callback receives every entry, including those still without groups, before any
        // fetch starts; callback must be non-null on this path.
        callback.onResult(all);
        if (missing.size() > 0) {
            fetchMissingStrategies(all, missing);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Parses the whole stream as an AdAutoStrategy protobuf. try-with-resources closes the stream
     * even when parsing throws, and parse or I/O errors propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy ret;
        try (FileInputStream input = new FileInputStream(file)) {
            ret = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Returns the file only if it exists and is readable, otherwise null. getStrategyFile may
     * create the strategy directory as a side effect.
     */
    public File getReadableFile(String filename) {
        long start = System.currentTimeMillis();
        File file = getStrategyFile(filename);
        if (!file.exists() || !file.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615576L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615576L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return file;
    }

    /**
     * A later call replaces the manager used by every subsequent fetch and update, including
     * callbacks that are already pending.
     */
    public void setFallback(StrategyManager manager) {
        long start = System.currentTimeMillis();
        fallback = manager;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615576L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Applies the same existence and read check as getReadableFile and then parses the file. It
     * returns null for a missing or unreadable file and throws if parsing fails.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {
        long start = System.currentTimeMillis();
        File strategyFile = getStrategyFile(filename);
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy ret = readStrategyFile(strategyFile);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Matches already-built entries against the cached catalog, setting groups on the same Entry
     * objects that were passed in. With entries A and B where only A's label has cached groups,
     * the callback gets [A, B] at once and only B is fetched.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Catalog.Entry> entries, ResultCallback4<List<Catalog.Entry>> callback) {
        long start = System.currentTimeMillis();
        if (entries == null || entries.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615577L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        List<Catalog.Entry> missing = new ArrayList<>();
        List<Catalog.Entry> all = new ArrayList<>();
        Catalog catalog = AdConfigCache.loadStrategy();
        for (int i = 0; i < entries.size(); i++) {
            Catalog.Entry entry = entries.get(i);
            ArrayList<Catalog.Group2> groups = findEntries(catalog, entry.getLabel());
            if (groups != null && groups.size() > 0) {
                entry.setGroups(groups);
                all.add(entry);
            } else {
                if (groups == null) { // 本地没有这个策略
                    DebugLog.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    DebugLog.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                missing.add(entry);
                all.add(entry); // 先用着
            }
        }
        callback.onResult(all);
        if (missing.size() > 0) {
            fetchMissingStrategies(all, missing);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Builds the path without checking that the file exists. The strategy directory is created on
     * first use, so later calls find it already there.
     */
    public File getStrategyFile(String filename) {
        long start = System.currentTimeMillis();
        File file = FileUtils3.getExternalFilesDirOrDefault(context, subDirName);
        File strategyDir = new File(file, strategyDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File strategyFile = new File(strategyDir, filename);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615576L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return strategyFile;
    }

    /**
     * Adds through addStrategyItem, whereas updateStrategy stores through saveStrategyItem.
     */
    public void saveStrategy(Catalog.Entry entry) {
        long start = System.currentTimeMillis();
        AdConfigCache.addStrategyItem(entry);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns false for a null or absent file, and also when delete throws, in which case the
     * absolute path is logged. Otherwise it returns the result of File.delete.
     */
    public boolean deleteFile(File file) {
        long start = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615576L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        try {
            boolean ret = file.delete();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171615576L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        } catch (Exception e) {
            DebugLog.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + file.getAbsoluteFile());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615576L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Imports a downloaded strategy. A load failure, a missing file or a proto without tables
     * sends the same two arguments to the fallback's report instead of writing to the cache.
     */
    public void updateStrategy(String filename, String label) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy autoStrategy = null;
        try {
            // Exceptions are printed and treated like a missing file, so autoStrategy stays null.
            autoStrategy = loadStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (autoStrategy != null && autoStrategy.getAdAutoStrategyTablesList() != null && autoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            // The second argument overwrites the converted entry's description before the entry is
            // saved.
            Catalog.Entry entry = AutoStrategyConverter2.convertStrategy(autoStrategy);
            entry.setDescription(label);
            AdConfigCache.saveStrategyItem(entry);
        } else {
            DebugLog.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + filename);
            fallback.report(filename, label);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171615577L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
