/*
 * Builds and holds the settings for one request to a URL: a Volley RetryPolicy, a timeout, on/off
 * flags, and the provider, listener and callback objects. A caller starts with newBuilder(url) and
 * chains the with-methods on OptionsBuilder, each of which stores one value. It then calls build,
 * which creates a ContentShower through its private constructor and copies every builder field in
 * through the public static setters. Callers read the result back through the getters. Every
 * method also times its own body and prints the elapsed milliseconds, followed by StringDecoder
 * output, only when that time exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.RetryPolicy;

public final class ContentShower {
    /**
     * The fields of a built instance take the builder's values, not Java's defaults, because build
     * writes all twelve of them. The public static setters can still overwrite them after build.
     */
    private boolean compressed;
    private String url;
    private PlaybackCallback handler;
    private Listener2 listener;
    /**
     * Holds 0 when the builder never received withTimeoutMillis. No range check is made anywhere,
     * so zero or a negative value is stored as given.
     */
    private int timeoutMillis;
    /**
     * Holds null unless withPolicy was called, because the builder field has no default.
     */
    private RetryPolicy policy;
    private Provider provider;
    private boolean secure;
    private boolean verbose;
    private boolean logging;
    private boolean cacheable;
    private boolean followRedirects;

    /**
     * Collects settings before an instance exists. One builder can be reused, because build reads
     * its fields without clearing them.
     */
    public static class OptionsBuilder {
        /**
         * Fixed when the builder is created in newBuilder and never changed by any with-method. A
         * null URL is accepted without a check.
         */
        private final String url;
        /**
         * Five flags (cacheable, logging, followRedirects, secure, verbose) default to true. Only
         * compressed defaults to false, so a plain newBuilder(url).build() has exactly one flag
         * off.
         */
        private boolean cacheable = true;
        private boolean logging = true;
        private boolean followRedirects = true;
        /**
         * The handler, listener, policy and provider are null until their with-methods are called,
         * and build passes them on unchanged.
         */
        private PlaybackCallback handler;
        private Listener2 listener;
        private boolean secure = true;
        private boolean verbose = true;
        private RetryPolicy policy;
        private Provider provider;
        private boolean compressed = false;
        /**
         * Starts at 0, and build copies that 0 through when withTimeoutMillis is never called.
         */
        private int timeoutMillis;

        /**
         * Private, so newBuilder is the only way to get a builder.
         */
        private OptionsBuilder(String url) {
            this.url = url;
        }

        /**
         * Every with-method returns this so calls can chain. Calling the same method twice keeps
         * only the last value.
         */
        public OptionsBuilder withPolicy(RetryPolicy policy) {
            // The start time is taken before the assignment so the difference below covers only
            // this method's body.
            long currentTimeMillis = System.currentTimeMillis();
            this.policy = policy;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed time is printed, followed by StringDecoder output, only if it is greater
            // than this fixed threshold. Otherwise the method just returns.
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public OptionsBuilder withLogging(boolean logging) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logging = logging;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The only with-method for a flag whose builder default is false, so it is needed to turn
         * compression on.
         */
        public OptionsBuilder withCompressed(boolean compressed) {
            long currentTimeMillis = System.currentTimeMillis();
            this.compressed = compressed;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public OptionsBuilder withCacheable(boolean cacheable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheable = cacheable;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public OptionsBuilder withFollowRedirects(boolean followRedirects) {
            long currentTimeMillis = System.currentTimeMillis();
            this.followRedirects = followRedirects;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The value is stored as given, so 0 or a negative number reaches the built instance
         * unchanged.
         */
        public OptionsBuilder withTimeoutMillis(int timeoutMillis) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The reference is kept as passed, and build hands that same object to every instance it
         * creates.
         */
        public OptionsBuilder withHandler(PlaybackCallback handler) {
            long currentTimeMillis = System.currentTimeMillis();
            this.handler = handler;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A listener set here is shared by reference with each instance built afterwards.
         */
        public OptionsBuilder withListener(Listener2 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public OptionsBuilder withSecure(boolean secure) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secure = secure;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public OptionsBuilder withVerbose(boolean verbose) {
            long currentTimeMillis = System.currentTimeMillis();
            this.verbose = verbose;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Storing null here after an earlier call clears the provider again, because the last
         * value wins.
         */
        public OptionsBuilder withProvider(Provider provider) {
            long currentTimeMillis = System.currentTimeMillis();
            this.provider = provider;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call returns a new instance. For example,
         * newBuilder("u").withTimeoutMillis(5000).withSecure(false).build() yields
         * getTimeoutMillis 5000, isSecure false, isCacheable true, isCompressed false and
         * getPolicy null.
         */
        public ContentShower build() {
            long currentTimeMillis = System.currentTimeMillis();
            // The private constructor leaves all fields at Java defaults. The twelve setter calls
            // below then replace each one.
            ContentShower contentShower = new ContentShower();
            // Each setter writes a different field, so the order of these calls does not change
            // the result. Their return values are ignored here.
            ContentShower.setProvider(contentShower, this.provider);
            ContentShower.setPolicy(contentShower, this.policy);
            ContentShower.setCacheable(contentShower, this.cacheable);
            ContentShower.setLogging(contentShower, this.logging);
            ContentShower.setFollowRedirects(contentShower, this.followRedirects);
            ContentShower.setVerbose(contentShower, this.verbose);
            ContentShower.setSecure(contentShower, this.secure);
            ContentShower.setTimeoutMillis(contentShower, this.timeoutMillis);
            ContentShower.setCompressed(contentShower, this.compressed);
            // The URL is copied last among the plain values, straight from the final field set by
            // newBuilder.
            ContentShower.setUrl(contentShower, this.url);
            ContentShower.setListener(contentShower, this.listener);
            ContentShower.setHandler(contentShower, this.handler);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // This uses the same fixed threshold as the with-methods, and the check runs after all
            // fields are copied.
            if (currentTimeMillis2 > 1716171625634L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentShower;
        }
    }

    // Static setters used by the builder; each returns the value it stored.
    public static boolean setCompressed(ContentShower contentShower, boolean z) {
        // The static setters use the same timing wrapper, but compare against a threshold one
        // higher than the builder's.
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.compressed = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Any string, including null, replaces the URL. This call is the only way to change the URL of
     * an existing instance.
     */
    public static String setUrl(ContentShower contentShower, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.url = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only the reference is stored, so later changes to that policy object show up through
     * getPolicy.
     */
    public static RetryPolicy setPolicy(ContentShower contentShower, RetryPolicy policy) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.policy = policy;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    public static PlaybackCallback setHandler(ContentShower contentShower, PlaybackCallback handler) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.handler = handler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * No range check is made, and the stored int comes back unchanged from getTimeoutMillis.
     */
    public static int setTimeoutMillis(ContentShower contentShower, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.timeoutMillis = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean setFollowRedirects(ContentShower contentShower, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.followRedirects = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Replacing the listener here affects only this instance, not the builder it came from.
     */
    public static Listener2 setListener(ContentShower contentShower, Listener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.listener = listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean setLogging(ContentShower contentShower, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.logging = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Public like the other setters, so the secure flag can be changed after build by any caller
     * with the instance.
     */
    public static boolean setSecure(ContentShower contentShower, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.secure = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * A null provider is stored as is, and getProvider then returns null.
     */
    public static Provider setProvider(ContentShower contentShower, Provider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.provider = provider;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    public static boolean setCacheable(ContentShower contentShower, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.cacheable = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean setVerbose(ContentShower contentShower, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentShower.verbose = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the URL passed to newBuilder, unless setUrl has replaced it since.
     */
    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.url;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true for an instance built without withSecure(false).
     */
    public boolean isSecure() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.secure;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns null when no listener was given to the builder.
     */
    public Listener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        Listener2 listener = this.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Defaults to true through the builder, and only withLogging(false) or setLogging changes it.
     */
    public boolean isLogging() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.logging;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the builder's cacheable value, which is true unless withCacheable(false) was called.
     */
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.cacheable;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns 0 for a builder that never had withTimeoutMillis called, so callers reading it must
     * handle 0.
     */
    public int getTimeoutMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.timeoutMillis;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the same RetryPolicy object given to withPolicy, or null when none was given.
     */
    public RetryPolicy getPolicy() {
        long currentTimeMillis = System.currentTimeMillis();
        RetryPolicy policy = this.policy;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * False unless compression was turned on explicitly, the reverse of the other five flags.
     */
    public boolean isCompressed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.compressed;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Defaults to true, like logging, and is stored independently of it.
     */
    public boolean isVerbose() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.verbose;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the provider reference unchanged, or null if none was set.
     */
    public Provider getProvider() {
        long currentTimeMillis = System.currentTimeMillis();
        Provider provider = this.provider;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * Returns the PlaybackCallback passed to withHandler, or null.
     */
    public PlaybackCallback getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        PlaybackCallback handler = this.handler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Defaults to true through the builder.
     */
    public boolean isFollowRedirects() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.followRedirects;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625634L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * This is the only public entry point, because both the ContentShower and OptionsBuilder
     * constructors are private. The string becomes the builder's final URL.
     */
    public static OptionsBuilder newBuilder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        OptionsBuilder optionsBuilder = new OptionsBuilder(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171625635L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optionsBuilder;
    }

    /**
     * Private, so instances come only from OptionsBuilder.build, which fills every field right
     * after construction.
     */
    private ContentShower() {
    }
}
