package unnamed;

/** The token account module under its other name ({@link AccountService2}). */
public interface TokenAccountService extends AccountService2 {
}
