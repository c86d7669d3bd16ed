package unnamed;

/**
 * Validates the structural prerequisites for an {@link AdConfig8}.
 *
 * <p><b>RESPONSIBILITIES:</b>
 * <ul>
 *   <li>Check slot != null</li>
 *   <li>Check settings != null</li>
 *   <li>Check settings.status == 1</li>
 * </ul>
 */
public class AdSlotValidator {

    /** Slot to validate. */
    private final AdConfig8 slot;

    /**
     * Constructor accepting slot to validate.
     *
     * @param slot AdConfig8 to validate, can be null
     */
    public AdSlotValidator(AdConfig8 slot) {
        this.slot = slot;
    }

    /**
     * Checks if the slot is valid.
     * <p>
     * Valid conditions:
     * slot != null
     * settings != null
     * settings.status == 1
     * </p>
     *
     * @return true if slot is valid, false otherwise
     */
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean valid = getSlot() != null && getSlot().settings != null && getSlot().settings.status == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return valid;
    }

    /**
     * Returns the slot being validated.
     *
     * @return AdConfig8, can be null
     */
    public AdConfig8 getSlot() {
        long start = System.currentTimeMillis();
        AdConfig8 value = slot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616430L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }
}
