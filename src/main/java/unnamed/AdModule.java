package unnamed;

/**
 * A content module known by a code and a code name.
 */
public interface AdModule {

    int getCode();

    String codeName();
}
