package unnamed;

/** Receives the app configuration the account service loaded, or why it could not be loaded. */
public interface ConfigCallback {
    void onSuccess(AppConfig2 config);

    void onFailure(String error);
}
