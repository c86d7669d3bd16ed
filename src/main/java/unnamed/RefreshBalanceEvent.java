package unnamed;

/** Posted when the balance shown on the home page has to be fetched again. */
public class RefreshBalanceEvent {
}
