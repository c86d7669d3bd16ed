/*
 * Groups string constants in nested interfaces. Each value is decoded when its own interface is
 * initialized, on the first access to its field, and then stays fixed.
 */
package unnamed;

public interface StringKeys2 {

    interface Primary {
        String PRIMARY_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface PrimaryNested {
            String PRIMARY_NESTED_VALUE = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    interface Secondary {
        String SECONDARY_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface SecondaryNested {
            String SECONDARY_NESTED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
