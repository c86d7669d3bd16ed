package unnamed;

/**
 * Posted (sticky) when the user answers the privacy agreement; carries whether it was agreed.
 */
public class AgreementEvent {

    private final boolean agreed;

    public AgreementEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
