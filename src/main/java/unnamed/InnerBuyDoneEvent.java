package unnamed;

/** Posted when the inner-buy page closes after a purchase flow. */
public class InnerBuyDoneEvent {
}
