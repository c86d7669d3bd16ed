/*
 * Settings built through Options.builder(url): the Builder collects a base URL, optional headers
 * and an optional token, and build() copies them into a new Options through the static setters.
 * The enabled flag starts true and is cleared as a side effect of token(). An Options built after
 * token() therefore reports isEnabled false. No method in this class writes policy, so getPolicy
 * returns null for instances made by build().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Options {
    private boolean enabled;
    private AdListener2 policy;
    private String token;
    private String url;
    private HeaderMap headers;

    public static class Builder {
        /**
         * Starts true; only token() changes it, and nothing sets it back.
         */
        private boolean enabledFlag = true;
        private HeaderMap headerValues;
        /**
         * Fixed at construction and copied by build() even when null.
         */
        private final String baseUrl;
        private String token;

        private Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * The marker argument is unused; Options.builder passes null.
         */
        public Builder(String str, DefaultConstructorMarker builderMarker) {
            this(str);
        }

        public Builder headers(HeaderMap headerMap) {
            long currentTimeMillis = System.currentTimeMillis();
            this.headerValues = headerMap;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new Options from the current builder values, so one builder can
         * yield several instances. The HeaderMap reference is assigned directly, so those
         * instances share it.
         */
        public Options build() {
            long currentTimeMillis = System.currentTimeMillis();
            Options options = new Options(null);
            setHeaders(options, this.headerValues);
            setUrl(options, this.baseUrl);
            setToken(options, this.token);
            // Example: builder("u").token("t").build() gives url "u", token "t" and enabled false,
            // while builder("u").build() gives token null and enabled true.
            setEnabled(options, this.enabledFlag);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }

        public Builder token(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.token = str;
            // Cleared even for a null token; a later headers() call does not restore it.
            this.enabledFlag = false;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    private Options() {
    }

    public Options(DefaultConstructorMarker builderMarker) {
        this();
    }

    public static Builder builder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(str, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * These static setters write straight into the private fields and return the value written.
     * build() uses them, and any caller can also use them to change an existing Options.
     */
    public static boolean setEnabled(Options options, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        options.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static HeaderMap setHeaders(Options options, HeaderMap headerMap) {
        long currentTimeMillis = System.currentTimeMillis();
        options.headers = headerMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headerMap;
    }

    public static String setToken(Options options, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        options.token = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setUrl(Options options, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        options.url = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * No method in this class assigns policy, so for an Options made by build() this returns null.
     */
    public AdListener2 getPolicy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.policy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * False if token() was called on the builder that made this instance, true otherwise, unless
     * setEnabled changed it afterwards.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.token;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public HeaderMap getHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        HeaderMap hashMap = this.headers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }
}
