package unnamed;

/** Told whether data posted for storing on the server got there, with the error message when it didn't. */
public interface LoadCallback2 {

    void onResult(boolean success, String message);
}
