/*
 * Coordinates ad loads per position key so that one AdLoadManager2 per position runs the real load
 * while later callers queue behind it. load registers the first caller as the loader, attaches a
 * LoadCallback to it and starts loading, and appends later callers to the same
 * CopyOnWriteArrayList in pendingRequests. When the loader finishes, the callback removes the
 * loader's own entry and either hands its AdLoader to each queued manager or reports the failure
 * to their listeners, then drops the position from the map. canLoad lets a caller check whether a
 * manager already holds a usable loader, and failRequests cancels a position's queue. All this
 * state lives in one process-wide instance reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lets several requests for the same ad position share one load: the first request loads,
 * the others wait and get the loaded result or the failure.
 */
public class AdLoadCoordinator {
    /**
     * Maps each position key to the entries registered for it, including the loader's own entry;
     * the key is normally removed when a load ends or failRequests runs, so a later load for that
     * key starts afresh.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely, so getInstance needs no locking.
     */
    public static class InstanceHolder {
        private static final AdLoadCoordinator instance = new AdLoadCoordinator();

        private InstanceHolder() {
        }

        public static AdLoadCoordinator getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadCoordinator coordinator = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616375L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return coordinator;
        }
    }

    /**
     * Wraps a manager so it can sit in a position's list, with loading marking the entry that
     * started the load; because equality and hashing delegate to the wrapped manager, a fresh
     * PendingRequest built around the same manager finds the stored entry through contains,
     * indexOf and remove.
     */
    public static class PendingRequest {
        private AdLoadManager2 ad;
        private boolean loading;

        private PendingRequest() {
        }

        /**
         * Static setter that returns the value it stored; used to fill a freshly built probe
         * before it is compared against a list.
         */
        public static AdLoadManager2 setAd(PendingRequest request, AdLoadManager2 ad) {
            long startTime = System.currentTimeMillis();
            request.ad = ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return ad;
        }

        public static boolean setLoading(PendingRequest request, boolean loading) {
            long startTime = System.currentTimeMillis();
            request.loading = loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return loading;
        }

        public static boolean isLoading(PendingRequest request) {
            long startTime = System.currentTimeMillis();
            boolean loading = request.loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return loading;
        }

        public static AdLoadManager2 getAd(PendingRequest request) {
            long startTime = System.currentTimeMillis();
            AdLoadManager2 ad = request.ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return ad;
        }

        @Override
        public boolean equals(Object other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616375L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return true;
            } else if (!(other instanceof PendingRequest)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return false;
            } else {
                PendingRequest request = (PendingRequest) other;
                // Only the wrapped managers are compared; the loading flag plays no part, so a
                // loader entry and a waiter entry around equal managers count as equal.
                boolean equals = ad.equals(request.ad);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return equals;
            }
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = ad.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return hashCode;
        }
    }

    /**
     * Gives the anonymous LoadCallback access to the map so it can remove the position key after
     * dispatching results.
     */
    public static Map getPendingRequests(AdLoadCoordinator coordinator) {
        long startTime = System.currentTimeMillis();
        Map requests = coordinator.pendingRequests;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616376L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

        return requests;
    }

    // Removes the given request from its position's list and returns the requests still waiting there.
    private List<PendingRequest> removeWaiters(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String key = manager.getPositionKey();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return null;
        } else if (pendingRequests.containsKey(key)) {
            CopyOnWriteArrayList<PendingRequest> requests = pendingRequests.get(key);
            // An empty list is handled like a missing one and yields null, so callers must read
            // null as no waiters to notify.
            if (requests != null && !requests.isEmpty()) {
                PendingRequest request = new PendingRequest();
                PendingRequest.setAd(request, manager);
                // The probe built from manager removes the stored entry through PendingRequest
                // equality; the returned list is the live list from the map, now without that
                // entry, and may be empty.
                requests.remove(request);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return requests;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return null;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return null;
        }
    }

    /**
     * Static bridge to removeWaiters used by the callback; like removeWaiters it changes the list
     * while reading it.
     */
    public static List getWaiters(AdLoadCoordinator coordinator, AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        List<PendingRequest> waiters = coordinator.removeWaiters(manager);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616376L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

        return waiters;
    }

    public static AdLoadCoordinator getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadCoordinator coordinator = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616376L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

        return coordinator;
    }

    /**
     * Cancels a position: removes manager's own entry, sends onAdFailed to each remaining waiter's
     * listener, then drops the key; a null manager or key does nothing.
     */
    public void failRequests(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String key = manager != null ? manager.getPositionKey() : null;
        if (key != null) {
            List<PendingRequest> waiters = removeWaiters(manager);
            if (waiters != null) {
                for (PendingRequest waiter : waiters) {
                    PendingRequest.getAd(waiter).getListener().onAdFailed(StringCipher.decrypt(new byte[0], new byte[0]));
                }
            }

            // Done even when no waiters were found, so after cancellation the next load for this
            // key starts a new load instead of queuing.
            pendingRequests.remove(key);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616376L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

    }

    /**
     * Returns false only when the manager's current loader exists, has not been shown, and is
     * loading or already loaded; a null manager or key, a missing loader or a shown loader all
     * give true, so a loader that loaded and was then shown allows a fresh load.
     */
    public boolean canLoad(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String key = manager != null ? manager.getPositionKey() : null;
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return true;
        } else {
            AdLoader loader = manager.getCurrentLoader();
            if (loader != null && !loader.isShown()) {
                if (loader.isLoading()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616376L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return false;
                }

                if (loader.isLoaded()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616376L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return false;
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return true;
        }
    }

    /**
     * Returns true when the request was queued behind a load already running for the position;
     * otherwise false (the request itself started the load, or it could not be queued).
     */
    public boolean load(String positionKey, AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        // A blank key cannot be grouped, so nothing is queued and no load is started here.
        if (TextUtils.isEmpty(positionKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616376L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

            return false;
        } else {
            CopyOnWriteArrayList<PendingRequest> requests;
            // An empty mapped list, which the callbacks can leave behind, falls through below to
            // the first-request path just like a missing one.
            if (pendingRequests.containsKey(positionKey)) {
                requests = pendingRequests.get(positionKey);
                if (requests == null) {
                    requests = new CopyOnWriteArrayList<>();
                }
            } else {
                requests = new CopyOnWriteArrayList<>();
                pendingRequests.put(positionKey, requests);
            }

            // Serves both as the lookup key for this manager in the list and, if kept, as its
            // entry.
            PendingRequest request = new PendingRequest();
            PendingRequest.setAd(request, manager);
            if (!requests.isEmpty()) {
                if (requests.contains(request)) {
                    PendingRequest existing = requests.get(requests.indexOf(request));
                    // The stored entry holds this very instance, so it is already loading or
                    // waiting and nothing is added.
                    if (PendingRequest.getAd(existing) == manager) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616376L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                        }

                        return false;
                    }

                    // An equal but distinct manager whose entry is the loader is not queued
                    // either; the call only logs and returns false.
                    if (PendingRequest.isLoading(existing)) {
                        DebugLog.debugChunked(StringCipher.decrypt(new byte[0], new byte[0]), StringCipher.decrypt(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616376L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                        }

                        return false;
                    }
                }

                // Any other case joins the queue and, when the load ends, receives the loader's
                // AdLoader or a failure call on its listener; for example, with managers A then B
                // on one key, A gets false and loads while B gets true and waits.
                requests.add(request);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return true;
            } else {
                // First request for this position: it loads and hands the result to the waiters.
                PendingRequest.setLoading(request, true);
                // The callback holds manager as request so it can find its own entry later; it is
                // attached before restartLoading so it is in place before any result of the load
                // is reported.
                manager.addListener(new LoadCallback(manager) {

                    @Override
                    public void onAdFailed(String message) {
                        long startTime = System.currentTimeMillis();
                        // Removes the loader's own entry first, so only waiters remain in the
                        // returned list.
                        List waiters = AdLoadCoordinator.getWaiters(AdLoadCoordinator.this, this.request);
                        if (waiters == null) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616375L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                        } else {
                            for (PendingRequest waiter : (List<PendingRequest>) waiters) {
                                // Each waiter's failure goes to its own listener with the loader's
                                // message.
                                PendingRequest.getAd(waiter).getListener().onAdFailed(message);
                            }

                            // Dropping the key lets the next load for this position start a new
                            // load instead of queuing behind a finished one.
                            AdLoadCoordinator.getPendingRequests(AdLoadCoordinator.this).remove(this.request.getPositionKey());
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616375L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        List waiters = AdLoadCoordinator.getWaiters(AdLoadCoordinator.this, this.request);
                        if (waiters == null) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616375L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                        } else {
                            AdLoader loader = this.request.getCurrentLoader();
                            if (loader != null) {
                                // Marks the single AdLoader as shared and raises its share count
                                // once per waiter before each waiter is given that same loader;
                                // two waiters mean two increases.
                                loader.markShared();

                                for (PendingRequest waiter : (List<PendingRequest>) waiters) {
                                    loader.increaseShareCount();
                                    PendingRequest.getAd(waiter).setCurrentLoader(loader);
                                }

                                AdLoadCoordinator.getPendingRequests(AdLoadCoordinator.this).remove(this.request.getPositionKey());
                            } else {
                                // With no loader to share, the load is handled as a failure; the
                                // nested call notifies any remaining waiters and removes the key,
                                // but if none remain it finds an empty list, gets null and leaves
                                // the empty list mapped.
                                this.onAdFailed(StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616375L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                        }
                    }
                });
                // The loader's entry enters the list with loading set, which later load calls
                // check through isLoading.
                requests.add(request);
                manager.restartLoading();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616376L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                // false tells the caller that this request did not queue because it is itself the
                // loader.
                return false;
            }
        }
    }

    /**
     * Base for the anonymous callback in load: a NoOpAdListener carrying the manager it was
     * attached to, so overrides only handle the results they need.
     */
    public static class LoadCallback extends NoOpAdListener {
        public final AdLoadManager2 request;

        public LoadCallback(AdLoadManager2 request) {
            this.request = request;
        }
    }
}
