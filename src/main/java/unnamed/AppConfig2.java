package unnamed;

/**
 * The signed-in user's account info from the server (kept as JSON): ids and the withdraw bind info.
 */
public class AppConfig2 {
    public String userId;
    /** Withdraw account bind info; empty when no account is bound. */
    public String bindInfo;
    public String primaryBindInfo;
    public String secondaryBindInfo;
}
