/*
 * Holds the settings for one keyed view: a fixed key, two texts, two integer bounds, two flags, a
 * text size, an event listener and a renderer callback. Instances come only from the nested
 * Builder, either started fresh from a key through newBuilder or seeded from an existing instance
 * through toBuilder or the public Builder constructor. build then creates a new ViewConfig and
 * writes each builder field into it through the static setters. The static getX(ViewConfig) and
 * setX(ViewConfig, value) methods read and write the private fields of the instance they are
 * given, and each setter returns the value it stored. Every accessor also times its own field
 * access and prints a line only when the elapsed milliseconds exceed a fixed threshold, which
 * never changes what it returns.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Declared final, so it cannot be subclassed. The key is the only field fixed at construction;
 * every other field can still be changed after build through the instance setListener or the
 * public static setters.
 */
public final class ViewConfig {
    /**
     * Set once by the private constructor from the builder's key and never reassigned. Nothing
     * here checks it for null or for uniqueness.
     */
    private final String key;
    private String description;
    private String label;
    /**
     * Stored as given; no relation between capacity and limit is enforced, and negative values are
     * kept.
     */
    private int capacity;
    private int limit;
    private boolean enabled;
    private boolean visible;
    /**
     * Held by reference: build, the copying Builder constructor and the setters store the object
     * they receive, so one listener passed to a builder ends up in every config built from it.
     */
    private AdEventListener listener;
    private InfoTextSize textSize;
    /**
     * Held by reference like listener; it is null unless a builder or the static setRenderer
     * supplied a callback.
     */
    private ContentCallback2 renderer;

    public ContentCallback2 getRenderer() {
        // The start and end readings bracket only the single field read, and the print below
        // depends only on their difference, so the returned value never depends on the timing; the
        // same pattern wraps every accessor in this class.
        long startTime = System.currentTimeMillis();
        ContentCallback2 contentCallback2 = this.renderer;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contentCallback2;
    }

    /**
     * Returns 10 when the builder never called setCapacity, because Builder(String) sets that
     * default.
     */
    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int n = this.capacity;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Private, so within the shown code Builder.build is the only caller; every field except key
     * starts at its Java default (null, 0 or false) until build writes it.
     */
    private ViewConfig(String s) {
        this.key = s;
    }

    /**
     * Returns a new Builder seeded through Builder(ViewConfig), so changing that builder and
     * building again leaves this object untouched, although listener and renderer references are
     * shared with the new config.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * A builder started by newBuilder fills this from the value StringDecoder.decode returns in
     * Builder(String) unless setDescription replaces it; null is stored if null is passed.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String s = this.description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * False for a builder started by newBuilder unless setVisible is called, because
     * Builder(String) leaves visible at its Java default.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean b = this.visible;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Returns the key given to newBuilder; a config rebuilt through toBuilder keeps that same key,
     * so two configs can share one key.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String s = this.key;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * A builder started by newBuilder sets this to false explicitly unless setEnabled changes it.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean b = this.enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Defaults to 10000 (0x2710) from Builder(String). Only Builder.setLimit or the static
     * setLimit change it; Builder.setLegacyLimit leaves it as it is.
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int n = this.limit;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Null unless a builder or one of the setListener methods stored a listener.
     */
    public AdEventListener getListener() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = this.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adEventListener;
    }

    /**
     * Replaces the listener on this built object directly, without a builder, so every holder of
     * this reference sees the change at once; null is accepted and stored.
     */
    public void setListener(AdEventListener adEventListener) {
        long startTime = System.currentTimeMillis();
        this.listener = adEventListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * InfoTextSize.NORMAL unless another size, or null, was given to a builder or to the static
     * setTextSize.
     */
    public InfoTextSize getTextSize() {
        long startTime = System.currentTimeMillis();
        InfoTextSize infoTextSize = this.textSize;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return infoTextSize;
    }

    /**
     * Entry point for a fresh configuration: the key is stored as given, null included, and every
     * other field takes the defaults from the private Builder(String) constructor.
     */
    public static Builder newBuilder(String s) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(s);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Null unless a label was set, because Builder(String) gives label no default.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String s = this.label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Static twin of getLabel that reads the private field of the passed instance; like every
     * other static accessor here, it throws NullPointerException when viewConfig is null.
     */
    public static String getLabel(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        String str = viewConfig.label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Used by the copying Builder constructor to carry the description over to a new builder.
     */
    public static String getDescription(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        String str = viewConfig.description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Stores the size on the given instance and returns the same argument rather than the previous
     * value, so the result cannot be used to restore the old setting; every static setter below
     * behaves this way.
     */
    public static InfoTextSize setTextSize(ViewConfig viewConfig, InfoTextSize infoTextSize) {
        long startTime = System.currentTimeMillis();
        viewConfig.textSize = infoTextSize;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return infoTextSize;
    }

    /**
     * Public, so besides build any caller can swap the listener on an already built config in
     * place.
     */
    public static AdEventListener setListener(ViewConfig viewConfig, AdEventListener adEventListener) {
        long startTime = System.currentTimeMillis();
        viewConfig.listener = adEventListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adEventListener;
    }

    /**
     * build calls this with the builder's flag and drops the returned value.
     */
    public static boolean setEnabled(ViewConfig viewConfig, boolean b) {
        long startTime = System.currentTimeMillis();
        viewConfig.enabled = b;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Called inside this(...) in Builder(ViewConfig), so the copy keeps the original key before
     * any other field is copied.
     */
    public static String getKey(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        String str = viewConfig.key;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * No range check: zero or negative values are stored as given and returned unchanged, e.g.
     * setCapacity(c, -1) returns -1.
     */
    public static int setCapacity(ViewConfig viewConfig, int n) {
        long startTime = System.currentTimeMillis();
        viewConfig.capacity = n;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Stores n without checking it against capacity and returns it; it is the path build uses to
     * move the builder's limit into the config.
     */
    public static int setLimit(ViewConfig viewConfig, int n) {
        long startTime = System.currentTimeMillis();
        viewConfig.limit = n;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Public, so visibility of a built config can be flipped in place without a builder.
     */
    public static boolean setVisible(ViewConfig viewConfig, boolean b) {
        long startTime = System.currentTimeMillis();
        viewConfig.visible = b;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Stores s as given, including null, which a later getDescription then returns.
     */
    public static String setDescription(ViewConfig viewConfig, String s) {
        long startTime = System.currentTimeMillis();
        viewConfig.description = s;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Used by the copying Builder constructor, so a limit set after build is carried into the new
     * builder.
     */
    public static int getLimit(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        int n = viewConfig.limit;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * build calls this first; the order of the setter calls in build does not matter, because each
     * one writes a separate field.
     */
    public static ContentCallback2 setRenderer(ViewConfig viewConfig, ContentCallback2 contentCallback2) {
        long startTime = System.currentTimeMillis();
        viewConfig.renderer = contentCallback2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contentCallback2;
    }

    /**
     * Used by the copying Builder constructor to carry the flag over.
     */
    public static boolean isVisible(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        boolean b = viewConfig.visible;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Used by the copying Builder constructor; the same InfoTextSize reference is handed to the
     * new builder.
     */
    public static InfoTextSize getTextSize(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        InfoTextSize infoTextSize = viewConfig.textSize;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return infoTextSize;
    }

    /**
     * build calls this last, after every other field is written.
     */
    public static String setLabel(ViewConfig viewConfig, String s) {
        long startTime = System.currentTimeMillis();
        viewConfig.label = s;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Used by the copying Builder constructor to carry capacity over.
     */
    public static int getCapacity(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        int n = viewConfig.capacity;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Used by the copying Builder constructor, so the new builder shares the same callback object.
     */
    public static ContentCallback2 getRenderer(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        ContentCallback2 contentCallback2 = viewConfig.renderer;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contentCallback2;
    }

    /**
     * Used by the copying Builder constructor, so the new builder shares the same listener object.
     */
    public static AdEventListener getListener(ViewConfig viewConfig) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = viewConfig.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716171625608L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adEventListener;
    }

    /**
     * Collects values before an instance exists. Its key is final, so a builder stays tied to one
     * key, and build may be called repeatedly, each call giving a separate ViewConfig that holds
     * the builder's values at that moment.
     */
    public static class Builder {
        private boolean visible;
        private String description;
        private String label;
        private int capacity;
        private int limit;
        private boolean enabled;
        private AdEventListener listener;
        private InfoTextSize textSize;
        private ContentCallback2 renderer;
        /**
         * Assigned only in Builder(String), which the copying constructor also runs, so no setter
         * can change it.
         */
        private final String key;

        // The value is ignored; the method only returns the builder.
        @Deprecated
        public Builder setLegacyLimit(int n) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Each builder setter stores its argument without checks and returns this, so calls chain,
         * e.g. newBuilder(k).setLabel(a).setLimit(5).build().
         */
        public Builder setLabel(String s) {
            long startTime = System.currentTimeMillis();
            this.label = s;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Overrides the false default set by Builder(String).
         */
        public Builder setEnabled(boolean b) {
            long startTime = System.currentTimeMillis();
            this.enabled = b;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Lays down the defaults a fresh builder relies on: capacity 10, limit 0x2710 (10000),
         * enabled false, description from StringDecoder and text size NORMAL. visible, label,
         * listener and renderer keep their Java defaults of false and null.
         */
        private Builder(String s) {
            this.capacity = 10;
            this.limit = 0x2710;
            this.enabled = false;
            this.description = StringDecoder.decode(new byte[]{}, new byte[]{});
            this.textSize = InfoTextSize.NORMAL;
            this.key = s;
        }

        /**
         * Null is accepted and stored, leaving the built config without a callback.
         */
        public Builder setRenderer(ContentCallback2 contentCallback2) {
            long startTime = System.currentTimeMillis();
            this.renderer = contentCallback2;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Null is accepted and replaces the NORMAL default.
         */
        public Builder setTextSize(InfoTextSize infoTextSize) {
            long startTime = System.currentTimeMillis();
            this.textSize = infoTextSize;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * The listener is stored by reference and handed as-is to every config this builder
         * builds.
         */
        public Builder setListener(AdEventListener adEventListener) {
            long startTime = System.currentTimeMillis();
            this.listener = adEventListener;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Replaces the default of 10; no check against limit or against negative values.
         */
        public Builder setCapacity(int n) {
            long startTime = System.currentTimeMillis();
            this.capacity = n;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Replaces the default from Builder(String); null is stored as given.
         */
        public Builder setDescription(String s) {
            long startTime = System.currentTimeMillis();
            this.description = s;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Replaces the default of 10000 and returns this for chaining.
         */
        public Builder setLimit(int n) {
            long startTime = System.currentTimeMillis();
            this.limit = n;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Creates a new ViewConfig from the builder's key and copies each builder field into it
         * through the static setters, dropping their return values. The builder keeps its state,
         * so later changes affect only later builds. Example: newBuilder(k).setCapacity(3).build()
         * gives capacity 3, limit 10000, enabled false and text size NORMAL.
         */
        public ViewConfig build() {
            long startTime = System.currentTimeMillis();
            ViewConfig viewConfig = new ViewConfig(this.key);
            ViewConfig.setRenderer(viewConfig, this.renderer);
            ViewConfig.setVisible(viewConfig, this.visible);
            ViewConfig.setDescription(viewConfig, this.description);
            ViewConfig.setCapacity(viewConfig, this.capacity);
            ViewConfig.setLimit(viewConfig, this.limit);
            ViewConfig.setTextSize(viewConfig, this.textSize);
            ViewConfig.setEnabled(viewConfig, this.enabled);
            ViewConfig.setListener(viewConfig, this.listener);
            ViewConfig.setLabel(viewConfig, this.label);
            ViewConfig viewConfig2 = viewConfig;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return viewConfig2;
        }

        /**
         * Without this call the flag stays false for a builder started by newBuilder.
         */
        public Builder setVisible(boolean b) {
            long startTime = System.currentTimeMillis();
            this.visible = b;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716171625607L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Public copying constructor, also reached through toBuilder. It first runs
         * Builder(String) with the source's key to lay down the defaults, then overwrites
         * renderer, listener, visible, description, capacity, limit, text size and label with the
         * source's values; a null viewConfig fails with NullPointerException inside getKey.
         */
        public Builder(ViewConfig viewConfig) {
            // Java requires this(...) to come first, so the defaults are set before the copies
            // below replace them.
            this(ViewConfig.getKey(viewConfig));
            this.renderer = ViewConfig.getRenderer(viewConfig);
            this.listener = ViewConfig.getListener(viewConfig);
            this.visible = ViewConfig.isVisible(viewConfig);
            this.description = ViewConfig.getDescription(viewConfig);
            this.capacity = ViewConfig.getCapacity(viewConfig);
            this.limit = ViewConfig.getLimit(viewConfig);
            this.textSize = ViewConfig.getTextSize(viewConfig);
            this.label = ViewConfig.getLabel(viewConfig);
        }
    }
}
