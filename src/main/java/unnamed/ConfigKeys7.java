/*
 * Groups string keys as interface constants, each produced when its interface is initialized by
 * passing two byte arrays to StringDecoder.decode. The top level holds two keys, EventKeys holds
 * twenty-seven numbered ones and LegacyKeys holds one. Fields of an interface are implicitly
 * public static final, so callers read them directly without an instance.
 */
package unnamed;

public interface ConfigKeys7 {

    /**
     * These are not compile-time constants, so the decode call runs when the interface is
     * initialized, on first access of such a field, and is not inlined into callers.
     */
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested interfaces are implicitly static and are initialized separately, so only this
     * interface's keys are decoded when one of them is first read.
     */
    interface EventKeys {
        String eventKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Kept apart from EventKeys, so reading legacyKey triggers only this single decode.
     */
    interface LegacyKeys {
        String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
