package unnamed;

/** A sign-in callback that does nothing by itself; callers override what they need. */
public class SimpleLoginCallback implements AuthCallback {

    @Override
    public void onSuccess(AuthResult authResult) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
