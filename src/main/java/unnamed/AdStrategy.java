package unnamed;

/**
 * How the ads of one kind are requested for a placement: gives the channel that will hold them.
 */
public interface AdStrategy {

    AdChannel requestAd(String placementId);

    /** How many ads of this kind the channel of the placement may hold. */
    int getPriority(String placementId);
}
