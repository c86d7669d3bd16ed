/*
 * Loads ad strategy catalogs from the server and tracks, as one shared instance, whether the main
 * strategy request has finished. requestStrategies is the only path that changes loadState: its
 * success and error handlers set the state and then drain pendingCallbacks, which whenReady fills
 * while the state is still pending. loadStrategies and loadStrategyFile fetch JSON or file
 * responses, merge directly parsed entries with entries the strategy store resolves
 * asynchronously, and hand the merged Catalog to the caller. File download and report calls pass
 * through to a FileDownloader built on the same store.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.IStrategyComponent;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyManager implements IStrategyComponent {
    /**
     * These are the three values loadState takes, but the class writes them as the literals 0, 1
     * and 2, so renumbering these constants alone would not change behavior.
     */
    public static final int STATE_PENDING = 0;
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADED = 1;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_MODE = false;
    /**
     * Built as a field initializer, so SdkBootstrap.getApplication() is read when the instance is
     * created, which happens on first access to Holder.
     */
    private final StrategyRequest requestClient = new StrategyRequest(SdkBootstrap.getApplication());
    /**
     * Waiters queued by whenReady while loadState is pending; the list itself is the lock shared
     * by whenReady, removeCallback and flushCallbacks.
     */
    private final List<ResultCallback2<Boolean>> pendingCallbacks = new ArrayList();
    /**
     * Starts pending; onStrategySuccess sets 1 from any state, while onStrategyError sets 2 only
     * from pending, so a later success can turn a failure into loaded but a later error never
     * undoes a load.
     */
    private int loadState = 0;
    private final AdStrategyStore strategyStore;
    private final FileDownloader fileLoader;


    /**
     * Turns a file response into a Catalog whose final entries are its items followed by whatever
     * the store resolves from its entries. Each item is saved in the store before resolution
     * starts, and the callback, if not null, gets the catalog only once resolution reports back.
     * For example, 2 items and 3 resolved entries leave the catalog with 5 entries, items first.
     */
    private void handleFileResponse(final Callbacks.SuccessListener callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long j = System.currentTimeMillis();
        final Catalog strategyBoxV2 = AutoStrategyConverter.parseStrategyFile(resp);
        final ArrayList arrayList = new ArrayList();
        ArrayList<Catalog.Entry> items = strategyBoxV2.getItems();
        // The list starts as a copy of the items so the resolved entries can be appended after
        // them.
        arrayList.addAll(items);
        Iterator<Catalog.Entry> it = items.iterator();
        while (it.hasNext()) {
            this.strategyStore.saveStrategy(it.next());
        }
        this.strategyStore.resolveStrategies(strategyBoxV2.getEntries(), new StrategyCallback() {
            @Override
            public void onStrategyComplete(List<Catalog.Entry> list) {
                long j2 = System.currentTimeMillis();
                arrayList.addAll(list);
                // Replaces the entries that were passed to resolveStrategies with the items plus
                // the resolved entries.
                strategyBoxV2.setEntries(arrayList);
                Callbacks.SuccessListener successListener = callback;
                if (successListener != null) {
                    successListener.onSuccess(strategyBoxV2);
                }
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1716171615583L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Answers every queued waiter with the same outcome and empties the queue, all under the lock,
     * so a concurrent whenReady cannot queue a waiter in between and be missed. Each callback is
     * handed to HandlerUtils.runOnMainThread instead of being called here.
     */
    private void flushCallbacks(boolean ok) {
        long j = System.currentTimeMillis();
        // Copied to a final local so the posted Runnables can capture it.
        final boolean finalOk = ok;
        try {
            synchronized (pendingCallbacks) {

                if (this.pendingCallbacks.size() > 0) {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


                for (final ResultCallback2<Boolean> callback : this.pendingCallbacks) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            long j2 = System.currentTimeMillis();
                            callback.onResult(Boolean.valueOf(finalOk));
                            long elapsed = System.currentTimeMillis() - j2;
                            if (elapsed > 1716171615583L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                // Cleared after posting so each waiter is answered once; since the state was set
                // before this flush, a whenReady call arriving later sees it and answers directly
                // instead of queueing.
                this.pendingCallbacks.clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716171615582L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Builds a Catalog from a JSON response in two stages: entries parsed straight from one array
     * with fastjson, then entries the store produces asynchronously from a second array, appended
     * to the same list. The callback, if not null, receives the catalog only after the store
     * reports completion.
     */
    private void handleJsonResponse(final Callbacks.SuccessListener callback, JSONObject resp) {
        long j = System.currentTimeMillis();
        final Catalog strategyBox = new Catalog();
        final ArrayList arrayList = new ArrayList();
        // The list is attached before it is filled and no later setEntries follows, so the catalog
        // given to the callback relies on setEntries keeping this list rather than a copy.
        strategyBox.setEntries(arrayList);
        String entriesJson = resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        arrayList.addAll(JSON.parseArray(entriesJson, Catalog.Entry.class));
        final JSONArray jSONArray = resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strategyStore.parseStrategies(jSONArray, new StrategyCallback() {
            @Override
            public void onStrategyComplete(List<Catalog.Entry> list) {
                long j2 = System.currentTimeMillis();
                arrayList.addAll(list);
                Callbacks.SuccessListener<Catalog> successListener = callback;
                if (successListener != null) {
                    successListener.onSuccess(strategyBox);
                }
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1716171615583L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers this manager as the fallback of the shared AdStrategyStore and builds the
     * FileDownloader on that same store, so downloads and strategy lookups work on one store.
     */
    public StrategyManager() {
        this.strategyStore = AdStrategyStore.getInstance();
        this.strategyStore.setFallback(this);
        this.fileLoader = new FileDownloader(this.strategyStore);
    }

    /**
     * Marks the load as done before calling back, so a whenReady call made from inside the
     * callback or after it answers true at once; queued waiters are then released with true.
     */
    private void onStrategySuccess(final ResultCallback3 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long j = System.currentTimeMillis();
        this.loadState = 1;
        callback.onSuccess(AutoStrategyConverter2.convertResponse(response));
        flushCallbacks(true);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Holds the shared instance.
    public static final class Holder {
        /**
         * Created when Holder is first initialized, which the JVM does once and thread-safely, so
         * the manager and its network client are built on the first getInstance call rather than
         * when StrategyManager itself loads.
         */
        private static final StrategyManager INSTANCE = new StrategyManager();
        private Holder() {
        }


        public static StrategyManager getInstance() {
            long j = System.currentTimeMillis();
            StrategyManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716171615581L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    /**
     * Entry point for the shared instance; it delegates to Holder so creation stays lazy.
     */
    public static StrategyManager getInstance() {
        long j = System.currentTimeMillis();
        StrategyManager instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessor for a manager's store, used by the anonymous callback in reportAndSave; it
     * reads the field of whichever manager is passed in.
     */
    public static AdStrategyStore getStrategyStore(StrategyManager manager) {
        long j = System.currentTimeMillis();
        AdStrategyStore store = manager.strategyStore;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Reports the error message to the caller, moves a pending load to failed, and releases queued
     * waiters with false. A load that had already succeeded stays loaded.
     */
    private void onStrategyError(ResultCallback3 callback, VolleyError error) {
        long j = System.currentTimeMillis();
        callback.onError(error.getMessage());
        if (this.loadState == 0) {
            this.loadState = 2;
        }
        flushCallbacks(false);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fetches strategies as JSON and hands them to handleJsonResponse, while errors go straight to
     * errorListener. Unlike requestStrategies it never changes loadState or wakes whenReady
     * waiters.
     */
    public void loadStrategies(final Callbacks.SuccessListener<Catalog> callback, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        this.requestClient.sendJsonRequest(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                StrategyManager.this.handleJsonResponse(callback, jSONObject);
            }
        }, errorListener);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdraws a waiter queued by whenReady so flushCallbacks will not answer it. List.remove
     * drops only the first match, so a callback queued twice must be removed twice; after a flush
     * the list is empty and this changes nothing.
     */
    public void removeCallback(final ResultCallback2<Boolean> callback) {
        long j = System.currentTimeMillis();
        try {
            synchronized (this.pendingCallbacks) {

                this.pendingCallbacks.remove(callback);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716171615582L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Answers the callback with true if the load succeeded and false if it failed, or queues it
     * until requestStrategies finishes. State 1 gives true at once, state 2 gives false, and state
     * 0 takes the locked path.
     */
    public void whenReady(final ResultCallback2<Boolean> callback) {
        long j = System.currentTimeMillis();
        final int i = this.loadState;
        if (i == 0) {
            try {
                synchronized (this.pendingCallbacks) {

                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Rechecked under the lock because the response may have been handled between
                    // the first read and taking the lock; without it the callback could be queued
                    // after the flush and never answered.
                    if (this.loadState == 0) {
                        this.pendingCallbacks.add(callback);
                    } else {
                        // Answered here on the calling thread, not posted to the main thread as
                        // queued waiters are.
                        callback.onResult(Boolean.valueOf(this.loadState == 1));
                    }
                }
            } catch (Throwable t) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716171615582L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown unchanged so the caller sees any exception from the locked block.
                throw t;
            }
        } else {
            // Not pending here: only state 1 counts as success, so a failed load gives false.
            ResultCallback2<Boolean> target = callback;
            boolean z = true;
            if (i != 1) {
                z = false;
            }
            target.onResult(Boolean.valueOf(z));
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fetches the strategy file response and passes it to handleFileResponse; like loadStrategies
     * it leaves loadState alone.
     */
    public void loadStrategyFile(final Callbacks.SuccessListener<Catalog> callback, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        this.requestClient.fetchStrategyFile(new Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>() {
            @Override
            public void onSuccess(AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
                StrategyManager.this.handleFileResponse(callback, adAutoStrategyFileResponse);
            }
        }, errorListener);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615583L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes both strings and the caller's callback straight to FileDownloader.loadFile; unlike
     * reportAndSave, nothing is recorded in the store afterwards.
     */
    public void submitReport(String str, String str2, ResultCallback3<String> callback) {
        long j = System.currentTimeMillis();
        this.fileLoader.loadFile(str, str2, callback);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes both strings to FileDownloader.requestDownload, with no callback.
     */
    public void report(String str, String str2) {
        long j = System.currentTimeMillis();
        this.fileLoader.requestDownload(str, str2);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once requestStrategies has finished either way, since it tests only for the pending
     * state: a failed load (state 2) also returns true. whenReady is what tells success from
     * failure.
     */
    public boolean isLoaded() {
        long j = System.currentTimeMillis();
        final boolean z = this.loadState != 0;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Loads the file like submitReport, then on success records the same two strings in the store
     * through updateStrategy; errors are dropped and nothing is reported to the caller.
     */
    public void reportAndSave(final String str, final String str2) {
        long j = System.currentTimeMillis();
        this.fileLoader.loadFile(str, str2, new ResultCallback3<String>() {
            @Override
            public void onError(String error) {
                long j2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1716171615581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String result) {
                long j2 = System.currentTimeMillis();
                StrategyManager.getStrategyStore(StrategyManager.this).updateStrategy(str, str2);
                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1716171615581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request that drives loadState: success converts the response with
     * AutoStrategyConverter2 and goes to onStrategySuccess, failure goes to onStrategyError, and
     * each then releases whenReady waiters. Calling it again after a failure can move the state to
     * loaded.
     */
    public void requestStrategies(final ResultCallback3<Catalog> callback) {
        long j = System.currentTimeMillis();
        this.requestClient.fetchStrategy(new Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse>() {
            @Override
            public void onSuccess(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
                StrategyManager.this.onStrategySuccess(callback, adAutoStrategyResponse);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                StrategyManager.this.onStrategyError(callback, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171615582L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing to set up here: the client, store and downloader are all created by the constructor.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Asks the server for the strategies again (they follow the device, whose number the debug page may just have
     * changed) and keeps them as the ones in force; then runs onSuccess, or onFailure when they could not be had.
     * The server picks the strategies: the number saved on the debug page only tells that one was chosen.
     */
    @Override
    public void applyStrategy(int strategy, final Runnable onSuccess, final Runnable onFailure) {
        requestStrategies(new ResultCallback3<Catalog>() {
            @Override
            public void onSuccess(Catalog catalog) {
                // Saved before onSuccess runs; on error nothing is saved here and onFailure runs
                // instead.
                AdConfigCache.saveStrategy(catalog);
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onError(String error) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        });
    }
}
