/*
 * Holds one load request's settings as a Lombok data object with generated accessors, equality and
 * string form. copy() builds a new instance that shares the same object references, including one
 * Lease, whose counter is raised under a lock.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class CacheSettings {

    private AdLoadManager2 pageStore;

    private int priority;
    private String key;
    private String url;
    @Nullable
    private AdErrorListener callback;
    private Context context;
    private AdSlotState  source;
    private String tag;
    private int size;

    private String label;
    private boolean pinned;
    private String host;
    private int timeout;

    private boolean enabled;
    private int capacity;
    private Lease lease;

    public boolean canEqual(Object other) {
        return other instanceof CacheSettings;
    }

    /**
     * Shallow copy of all settings except the timeout.
     */
    public CacheSettings copy() {
        // The copy leaves timeout at its default of 0, and pageStore, callback, context and lease
        // point at the same objects as the original.
        CacheSettings copy = new CacheSettings();

        copy.pageStore = this.pageStore;
        copy.priority = this.priority;
        copy.key = this.key;
        copy.callback = this.callback;
        copy.context = this.context;
        copy.source = this.source;
        copy.label = this.label;
        copy.tag = this.tag;
        copy.size = this.size;
        copy.url = this.url;
        copy.host = this.host;
        copy.enabled = this.enabled;
        copy.capacity = this.capacity;
        // Both instances share one Lease, so an acquire through either is seen by both.
        copy.lease = this.lease;
        copy.pinned = this.pinned;

        return copy;
    }

    @Data
    public static class Lease {
        /**
         * Being volatile lets the generated getter, which takes no lock, see increments made
         * inside acquire.
         */
        private volatile int state = 0;
        private int count;
        private LabelHolder ref;
        private long timestamp;


        /**
         * Declaring this setter private stops Lombok from generating a public one, so outside code
         * can change state only through acquire.
         */
        private void setState(int state) {
            this.state = state;
        }

        public boolean canEqual(Object other) {
            return other instanceof Lease;
        }

        /**
         * Acquire the lease by incrementing its state.
         */
        public synchronized void acquire() {
            this.state++;
        }

        /**
         * Clear the load count (the level that took the lease).
         */
        public synchronized void reset() {
            // State is left as it is; only count returns to zero.
            this.count = 0;
        }
    }
}
