/*
 * Holds a set of ad display settings (a mode state, level, labels, link, ratio, numeric value map,
 * enabled flag and a listener) in one mutable object. Instances are assembled through the nested
 * Builder, which collects values and copies them in through static setters that write a field on a
 * given instance. Getters and the two value-map predicates read those fields back, and the
 * predicates depend on the state being MODE_ONE. Every method records the start time first, does
 * its work, and then prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class ModeHolder {

    /**
     * The four accepted state values; modeName matches an int against them and isStateOne compares
     * the state field with MODE_ONE.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * Returns the name of a mode constant, or an empty string for any other value.
     */
    public static String modeName(int state) {
        // Start time for the elapsed check; the result is computed before the check runs, so the
        // print branch never changes what is returned.
        long _k = System.currentTimeMillis();
        // Constants are tested in order and the first match returns at once, so no later branch
        // runs for a matched state.
        if (state == MODE_ZERO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615609L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return result;
        }

        if (state == MODE_ONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615609L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return result;
        }

        if (state == MODE_TWO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615609L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return result;
        }

        if (state == MODE_THREE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615609L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return result;
        }

        // Reached for any value other than the four constants, for example -1 or 4, which then
        // return the empty literal below.
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return "";
    }

    /**
     * Numeric values keyed by name; may be null when never set, and setValues stores whatever
     * reference it is given.
     */
    private Map<String, Double> values;

    public boolean hasNoValues() {
        long _k = System.currentTimeMillis();
        // True only in state MODE_ONE with a null or empty map; the null test short-circuits
        // before size() is called. For state 1 with an empty map this gives true, and for state 2
        // it gives false regardless of the map.
        boolean result = isStateOne() && (getValues() == null || getValues().size() == 0);
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    private String url;
    private String label;

    public String getLabel() {
        long _k = System.currentTimeMillis();
        String result = label;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public String getTitle() {
        long _k = System.currentTimeMillis();
        String result = title;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    private String title;
    private Double ratio;

    /**
     * The only way to obtain a Builder from outside, since the Builder constructor is private.
     */
    public static Builder newBuilder() {
        long _k = System.currentTimeMillis();
        Builder result = new Builder();
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public String getUrl() {
        long _k = System.currentTimeMillis();
        String result = url;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    private boolean enabled;
    /**
     * Not checked against the mode constants: setState(7) is stored as is, after which isStateOne
     * is false and modeName(7) returns "".
     */
    private int state;

    public boolean isStateOne() {
        long _k = System.currentTimeMillis();
        boolean result = state == MODE_ONE;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public Double getRatio() {
        long _k = System.currentTimeMillis();
        Double result = ratio;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    private int level;
    private AdListener3 handler;

    /**
     * Static setters write one field on the given instance and return the same value they stored;
     * a null instance throws NullPointerException on the field write.
     */
    public static Double setRatio(ModeHolder instance, Double value) {
        long _k = System.currentTimeMillis();
        instance.ratio = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public int getState() {
        long _k = System.currentTimeMillis();
        int result = state;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public static String setUrl(ModeHolder instance, String value) {
        long _k = System.currentTimeMillis();
        instance.url = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public boolean hasValues() {
        long _k = System.currentTimeMillis();
        // The counterpart of hasNoValues within MODE_ONE: true only for a non-null map with at
        // least one entry. Outside MODE_ONE both predicates return false, for example state 0 with
        // a two-entry map.
        boolean result = isStateOne() && getValues() != null && getValues().size() != 0;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public Map<String, Double> getValues() {
        long _k = System.currentTimeMillis();
        Map<String, Double> result = values;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public static String setTitle(ModeHolder instance, String value) {
        long _k = System.currentTimeMillis();
        instance.title = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public static int setLevel(ModeHolder instance, int value) {
        long _k = System.currentTimeMillis();
        instance.level = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public static int setState(ModeHolder instance, int value) {
        long _k = System.currentTimeMillis();
        instance.state = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public boolean isEnabled() {
        long _k = System.currentTimeMillis();
        boolean result = enabled;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public static boolean setEnabled(ModeHolder instance, boolean value) {
        long _k = System.currentTimeMillis();
        instance.enabled = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    /**
     * Declared with a raw Map, so any map type is accepted; the reference itself is stored, and
     * later changes made through that map show up in getValues.
     */
    public static Map setValues(ModeHolder instance, Map value) {
        long _k = System.currentTimeMillis();
        instance.values = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public int getLevel() {
        long _k = System.currentTimeMillis();
        int result = level;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    /**
     * Stores the listener reference; nothing here calls it, and getHandler returns it unchanged.
     */
    public static AdListener3 setHandler(ModeHolder instance, AdListener3 value) {
        long _k = System.currentTimeMillis();
        instance.handler = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public static String setLabel(ModeHolder instance, String value) {
        long _k = System.currentTimeMillis();
        instance.label = value;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return value;
    }

    public AdListener3 getHandler() {
        long _k = System.currentTimeMillis();
        AdListener3 result = handler;
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171615609L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }


    /**
     * Accumulates field values through chained setters that each return this, and build copies
     * them into a new ModeHolder. Unset fields keep Java defaults: 0 for level and state, and null
     * for the references and ratio.
     */
    public static final class Builder {
        private int level;
        private String label;


        private int state;
        private Map<String, Double> values;
        /**
         * Starts false, so build yields a disabled holder unless setEnabled(true) is called.
         */
        private boolean enabled = false;
        private String url;
        private String title;
        private Double ratio;
        private AdListener3 handler;


        public Builder setEnabled(boolean value) {
            long _k = System.currentTimeMillis();
            this.enabled = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        /**
         * Any int is accepted; only the four MODE constants are recognised by modeName and
         * isStateOne.
         */
        public Builder setState(int value) {
            long _k = System.currentTimeMillis();
            this.state = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        public Builder setLabel(String value) {
            long _k = System.currentTimeMillis();
            this.label = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }


        public Builder setRatio(Double value) {
            long _k = System.currentTimeMillis();
            this.ratio = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        /**
         * Keeps the caller's map reference; build passes that same map to the holder, so builder,
         * caller and holder share one map.
         */
        public Builder setValues(Map<String, Double> value) {
            long _k = System.currentTimeMillis();
            this.values = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }


        public Builder setLevel(int value) {
            long _k = System.currentTimeMillis();
            this.level = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        public Builder setUrl(String value) {
            long _k = System.currentTimeMillis();
            this.url = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        public Builder setTitle(String value) {
            long _k = System.currentTimeMillis();
            this.title = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }

        /**
         * Private so instances come only from ModeHolder.newBuilder.
         */
        private Builder() {
        }


        /**
         * Each call creates a fresh ModeHolder and copies all nine builder fields into it, so the
         * builder can be reused or changed afterwards without affecting earlier results, except
         * for the shared values map.
         */
        public ModeHolder build() {
            long _k = System.currentTimeMillis();
            ModeHolder result = new ModeHolder();
            // The order of these copies has no effect, because each static setter writes a
            // separate field.
            ModeHolder.setHandler(result, handler);
            ModeHolder.setRatio(result, ratio);
            ModeHolder.setValues(result, values);


            ModeHolder.setLevel(result, level);
            ModeHolder.setTitle(result, title);
            ModeHolder.setUrl(result, url);
            ModeHolder.setLabel(result, label);
            ModeHolder.setState(result, state);
            ModeHolder.setEnabled(result, enabled);

            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return result;
        }


        /**
         * Chained like the other setters; null is allowed and simply leaves the holder's handler
         * null.
         */
        public Builder setHandler(AdListener3 value) {
            long _k = System.currentTimeMillis();
            this.handler = value;
            long c = System.currentTimeMillis() - _k;
            if (c > 1716171615608L) {
                String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time);
            }
            return this;
        }
    }
}
