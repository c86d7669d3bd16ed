/*
 * Holds an on/off flag and a QueryParams value that are set once through a Builder. newBuilder
 * gives a builder whose flag starts false and whose options start null, the chained setters fill
 * it, and build copies both values into a new instance through the static setters. The getters
 * then read those copied fields.
 */
package unnamed;

public final class ConfigHolder {

    /**
     * Written only through the static setEnabled; false unless the builder set it.
     */
    private boolean enabled;

    /**
     * Null unless the builder was given options; getOptions returns whatever was stored here.
     */
    private QueryParams options;

    /**
     * Private so that instances come only from Builder.build.
     */
    private ConfigHolder() {

    }

    /**
     * Collects values before an instance exists; each setter returns the same builder so calls
     * chain, for example newBuilder().setEnabled(true).setOptions(p).build().
     */
    public static class Builder {

        private boolean enabled;

        private QueryParams options;

        /**
         * Private so that builders come only from newBuilder.
         */
        private Builder() {
        }

        public Builder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171625603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setOptions(QueryParams options) {
            long start = System.currentTimeMillis();
            this.options = options;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171625603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The values are copied at build time, so changing the builder later does not change an
         * instance already built. The QueryParams reference itself is shared, not duplicated.
         */
        public ConfigHolder build() {
            long start = System.currentTimeMillis();
            ConfigHolder r = new ConfigHolder();
            // The static setters are used because the instance fields are private to the outer
            // class and have no instance setters.
            ConfigHolder.setOptions(r, this.options);
            ConfigHolder.setEnabled(r, this.enabled);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171625603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    /**
     * A fresh builder each call, so values from one build do not carry over to the next.
     */
    public static Builder newBuilder() {
        long start = System.currentTimeMillis();
        Builder result = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Sets the field on the given instance and returns the value set.
    public static boolean setEnabled(ConfigHolder thiz, boolean enabled) {
        long start = System.currentTimeMillis();
        thiz.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The argument is returned unchanged, so a caller can set and use the value in one
        // expression.
        return enabled;
    }

    // Sets the field on the given instance and returns the value set.
    public static QueryParams setOptions(ConfigHolder thiz, QueryParams options) {
        long start = System.currentTimeMillis();
        thiz.options = options;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null if the builder never received options.
     */
    public QueryParams getOptions() {
        long start = System.currentTimeMillis();
        QueryParams result = this.options;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
