package unnamed;

/** Told by the main business service whether the start-up permission page is shown or not needed. */
public interface PermissionCallback {
    /** The permission page is about to be shown. */
    void onRequest();

    /** The host may go on: the permissions are there or the page is done. */
    void onGranted();
}
