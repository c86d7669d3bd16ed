package unnamed;

/**
 * A page that shows the loading state of its content: a loading step or an error, by code.
 */
public interface AdLoadingStatus {

    void changeLoading(int state);

    void changeError(int code);
}
