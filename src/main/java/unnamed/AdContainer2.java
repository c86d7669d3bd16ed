package unnamed;

/**
 * A content holder that reports its loading state to the page given here.
 */
public interface AdContainer2 {

    void setLoading(AdLoadingStatus loadingStatus);
}
