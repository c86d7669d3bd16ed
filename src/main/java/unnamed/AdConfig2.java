/*
 * Holds the request values a loader cache reads when a chain takes a loader. The values are built
 * once through a nested builder and then read through getters or the AdRequest overrides. A caller
 * starts with Builder.create(tag), sets any of the seven values in any order, and calls build.
 * Build makes a new instance and copies each builder field into it through the public static
 * setters, so unset strings and the loader stay null and unset flags stay false. After building,
 * the static setters and appendTag can still change an instance, and every AdRequest override just
 * forwards to one getter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What a chain asks a loader cache for (the request {@link BaseLoaderCache#acquireLoader} reads): the pool key
 * (tag), the unit and placement ids, the loader offered in exchange and the flags of the take.
 */
public class AdConfig2 extends AdRequest {

    /**
     * Writes the flag straight into the given config and returns the same value, so the call can
     * sit inside an expression; each static setter below has this shape. It reaches a private
     * field, so only code already holding an instance can change it.
     */
    public static boolean setAutoLoad(AdConfig2 config, boolean value) {
        long start = System.currentTimeMillis();

        config.autoLoad = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the placement id unchanged; null is accepted and later handed out by
     * getThirdPositionId.
     */
    public static String setPlacementId(AdConfig2 config, String value) {
        long start = System.currentTimeMillis();

        config.placementId = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the flag that isAllowFinished reports to AdRequest callers.
     */
    public static boolean setTestMode(AdConfig2 config, boolean value) {
        long start = System.currentTimeMillis();

        config.testMode = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference itself, so the loader stays shared between the caller and the config.
     */
    public static AdLoader setLoader(AdConfig2 config, AdLoader value) {
        long start = System.currentTimeMillis();

        config.loader = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the unit id that getThirdPartyId hands out.
     */
    public static String setUnitId(AdConfig2 config, String value) {
        long start = System.currentTimeMillis();

        config.unitId = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the whole tag, while appendTag extends the tag already held.
     */
    public static String setTag(AdConfig2 config, String value) {
        long start = System.currentTimeMillis();

        config.tag = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the flag that isEnforceCooldown reports.
     */
    public static boolean setEnabled(AdConfig2 config, boolean value) {
        long start = System.currentTimeMillis();

        config.enabled = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Collects values before any config exists, so one builder can make several configs. Each
     * build call creates a fresh instance holding the builder's current values, and later setter
     * calls on the builder do not change what configs already built hold.
     */
    public static final class Builder {

        /**
         * Like the other builder fields, this keeps its Java default (false or null) until a
         * setter runs, and build copies that default as is.
         */
        private boolean testMode;
        private String unitId;

        private boolean autoLoad;

        private AdLoader loader;

        private String tag;
        private boolean enabled;
        private String placementId;

        /**
         * Private, so create is the only entry point. The tag is the one value given up front,
         * though null is not rejected.
         */
        private Builder(String tag) {
            this.tag = tag;
        }

        public static Builder create(String tag) {
            long start = System.currentTimeMillis();

            Builder builder = new Builder(tag);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Returns this so calls can be chained, and each builder setter overwrites the value from
         * any earlier call.
         */
        public Builder setAutoLoad(boolean value) {
            long start = System.currentTimeMillis();

            this.autoLoad = value;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the tag given to create.
         */
        public Builder setTag(String value) {
            long start = System.currentTimeMillis();

            this.tag = value;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean value) {
            long start = System.currentTimeMillis();

            this.enabled = value;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String value) {
            long start = System.currentTimeMillis();

            this.placementId = value;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestMode(boolean value) {
            long start = System.currentTimeMillis();

            this.testMode = value;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the loader reference, and build passes that same reference on to every config it
         * makes.
         */
        public Builder setLoader(AdLoader value) {
            long start = System.currentTimeMillis();

            this.loader = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all seven builder fields into the new config. Each setter writes a separate
         * field, so the order of these calls does not change the result.
         */
        public AdConfig2 build() {
            long start = System.currentTimeMillis();

            AdConfig2 config = new AdConfig2();
            AdConfig2.setTag(config, this.tag);
            AdConfig2.setPlacementId(config, this.placementId);
            AdConfig2.setUnitId(config, this.unitId);
            AdConfig2.setLoader(config, this.loader);
            AdConfig2.setAutoLoad(config, this.autoLoad);
            AdConfig2.setTestMode(config, this.testMode);
            AdConfig2.setEnabled(config, this.enabled);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public Builder setUnitId(String value) {
            long start = System.currentTimeMillis();

            this.unitId = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * These fields are written only by the static setters and appendTag, and the getters read them
     * with no checks or defaults.
     */
    private String placementId;
    private String unitId;

    private String tag;

    private AdLoader loader;
    private boolean autoLoad;
    private boolean testMode;
    private boolean enabled;

    /**
     * Private, so instances come only from Builder.build.
     */
    private AdConfig2() {
    }

    /**
     * Backs isEnforceCooldown.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();

        boolean result = this.enabled;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUnitId() {
        long start = System.currentTimeMillis();

        String result = this.unitId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getLoader() {
        long start = System.currentTimeMillis();

        AdLoader result = this.loader;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Backs isHorizontalScreen, which reads this flag rather than any screen value.
     */
    public boolean isAutoLoad() {
        long start = System.currentTimeMillis();

        boolean result = this.autoLoad;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTestMode() {
        long start = System.currentTimeMillis();

        boolean result = this.testMode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();

        String result = this.placementId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag after any appendTag calls, and getAdId hands out the same value.
     */
    public String getTag() {
        long start = System.currentTimeMillis();

        String result = this.tag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Puts the given text in front of the current tag.
    public void appendTag(String prefix) {
        long start = System.currentTimeMillis();

        // With prefix "ad_" and tag "home", the tag becomes "ad_home". A null tag gives "ad_null"
        // through string concatenation, and calling this twice prepends the prefix twice.
        this.tag = prefix + tag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each override from here on returns one stored field through its getter. Ad id maps to tag,
     * third-party id to unit id, third position id to placement id, and preferred loader to
     * loader.
     */
    @Override
    public String getAdId() {
        return getTag();
    }

    /**
     * Horizontal screen maps to the autoLoad flag.
     */
    @Override
    public boolean isHorizontalScreen() {
        return isAutoLoad();
    }

    @Override
    public String getThirdPartyId() {
        return getUnitId();
    }

    @Override
    public String getThirdPositionId() {
        return getPlacementId();
    }

    @Override
    public AdLoader getPreferredLoader() {
        return getLoader();
    }

    /**
     * Enforce cooldown maps to the enabled flag.
     */
    @Override
    public boolean isEnforceCooldown() {
        return isEnabled();
    }

    /**
     * Allow finished maps to the testMode flag.
     */
    @Override
    public boolean isAllowFinished() {
        return isTestMode();
    }
}
