package unnamed;

/**
 * A content module known by a code and a code name.
 */
public interface AdModule extends SdkInitializer2 {

    int getCode();

    String codeName();
}
