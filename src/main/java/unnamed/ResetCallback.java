package unnamed;

/** Run once the splash is over, to put the main page's state back and continue. */
public interface ResetCallback {

    void run();
}
