package unnamed;

/** Posted when the play page has to show the withdraw guide once it is back in front. */
public class WithdrawGuideEvent {
}
