package unnamed;

/**
 * Answer of a third-party sign-in: the user's profile, an error message, or the user's cancel.
 */
public interface AuthCallback {

    void onSuccess(AuthResult authResult);

    void onError(String message);

    void onCancel();
}
