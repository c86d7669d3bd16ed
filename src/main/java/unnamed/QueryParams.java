/*
 * Collects eight string values through a builder and turns each one into a derived string through
 * the ContentPlatformKeyStore singleton. Callers get a Builder from newBuilder, chain its with
 * methods, and call build, which copies the values into a new instance through the static set
 * methods. Each build method then passes two values from StringDecoder.decode plus one stored
 * field to one key-store lookup. The result is fetched again on every call, so it follows the
 * field's current value, and nothing is cached.
 */
package unnamed;

/**
 * Outside this class an instance can only come from Builder.build, but the public static setters
 * can still change its fields afterwards.
 */
public final class QueryParams {
    /**
     * All eight fields start null and stay null unless the builder supplied a value; no method
     * here checks them before passing them on.
     */
    private String appVersion;
    private String channel;
    private String deviceId;
    private String language;
    private String packageName;
    private String secret;
    private String token;
    private String userId;

    /**
     * Private, so code outside this class cannot create an empty instance directly.
     */
    private QueryParams() {
    }

    /**
     * Each call returns a new, empty Builder; separate builders share no state.
     */
    public static Builder newBuilder() {
        long start = System.currentTimeMillis();
        try {
            return new Builder();
        } finally {
            // Timing wrapper repeated in every method: the elapsed milliseconds are printed only
            // when they exceed the fixed constant, so normally nothing is output.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The static setters write straight into the given instance and return the value passed in,
     * not the instance; build ignores that return. A null params throws NullPointerException at
     * the assignment.
     */
    public static String setToken(QueryParams params, String token) {
        long start = System.currentTimeMillis();
        try {
            params.token = token;
            return token;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Because this is public, a built instance stays changeable: after setUserId(p, "u2"), a later
     * p.buildRequestUrl() reads "u2".
     */
    public static String setUserId(QueryParams params, String userId) {
        long start = System.currentTimeMillis();
        try {
            params.userId = userId;
            return userId;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setDeviceId(QueryParams params, String deviceId) {
        long start = System.currentTimeMillis();
        try {
            params.deviceId = deviceId;
            return deviceId;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setAppVersion(QueryParams params, String appVersion) {
        long start = System.currentTimeMillis();
        try {
            params.appVersion = appVersion;
            return appVersion;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setChannel(QueryParams params, String channel) {
        long start = System.currentTimeMillis();
        try {
            params.channel = channel;
            return channel;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setPackageName(QueryParams params, String packageName) {
        long start = System.currentTimeMillis();
        try {
            params.packageName = packageName;
            return packageName;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The stored secret is read only by buildNonce within this class.
     */
    public static String setSecret(QueryParams params, String secret) {
        long start = System.currentTimeMillis();
        try {
            params.secret = secret;
            return secret;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String setLanguage(QueryParams params, String language) {
        long start = System.currentTimeMillis();
        try {
            params.language = language;
            return language;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Despite the name, no URL is assembled here. It returns what getAppSecureKey gives for two
     * StringDecoder.decode results and the current userId, which may be null if the builder never
     * set it.
     */
    public String buildRequestUrl() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppPartner, the only lookup of that kind here, fed with the current token.
     */
    public String buildSignature() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppSecureKey with the current language; buildRequestUrl and buildAppVersion call the
     * same lookup with other fields.
     */
    public String buildAuthHeader() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.language);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppKey with the current channel; no channel value is built locally, only the key
     * store's answer is returned.
     */
    public String buildChannel() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppKey with the stored secret; no random value is generated here, so equal inputs
     * give whatever the key store returns for them.
     */
    public String buildNonce() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.secret);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppKey with packageName. No clock value goes into the result; the currentTimeMillis
     * calls only time the method.
     */
    public String buildTimestamp() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.packageName);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The only method that calls getAppId, fed with the current deviceId.
     */
    public String buildDeviceId() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses getAppSecureKey with the current appVersion.
     */
    public String buildAppVersion() {
        long start = System.currentTimeMillis();
        try {
            return ContentPlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appVersion);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171625601L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the same eight values until build. Any value left unset is passed on as null.
     */
    public static class Builder {
        private String appVersion;
        private String channel;
        private String deviceId;
        private String language;
        private String packageName;
        private String secret;
        private String token;
        private String userId;

        /**
         * Private, so a Builder can only come from QueryParams.newBuilder.
         */
        private Builder() {
        }

        /**
         * Each with method stores one value and returns this for chaining. Setting a value twice
         * keeps the last one, for example withPackageName("a").withPackageName("b") leaves "b".
         */
        public Builder withPackageName(String packageName2) {
            long start = System.currentTimeMillis();
            try {
                this.packageName = packageName2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withDeviceId(String deviceId2) {
            long start = System.currentTimeMillis();
            try {
                this.deviceId = deviceId2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withSecret(String secret2) {
            long start = System.currentTimeMillis();
            try {
                this.secret = secret2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withLanguage(String language2) {
            long start = System.currentTimeMillis();
            try {
                this.language = language2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withUserId(String userId2) {
            long start = System.currentTimeMillis();
            try {
                this.userId = userId2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withToken(String token2) {
            long start = System.currentTimeMillis();
            try {
                this.token = token2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withAppVersion(String appVersion2) {
            long start = System.currentTimeMillis();
            try {
                this.appVersion = appVersion2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder withChannel(String channel2) {
            long start = System.currentTimeMillis();
            try {
                this.channel = channel2;
                return this;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Every call makes a fresh instance, so two build calls give two independent objects. with
         * calls made after a build do not reach an object already built.
         */
        public QueryParams build() {
            long start = System.currentTimeMillis();
            try {
                QueryParams params = new QueryParams();
                // Each copy writes a different field, so the order of these eight calls does not
                // change the result.
                QueryParams.setSecret(params, this.secret);
                QueryParams.setUserId(params, this.userId);
                QueryParams.setChannel(params, this.channel);
                QueryParams.setAppVersion(params, this.appVersion);
                QueryParams.setToken(params, this.token);
                QueryParams.setDeviceId(params, this.deviceId);
                QueryParams.setLanguage(params, this.language);
                QueryParams.setPackageName(params, this.packageName);
                return params;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625601L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
