package unnamed;

/** Told the signed-in user once it is known, or why it could not be fetched (onFailure ends in onError). */
public interface UserInfoCallback {

    void onSuccess(UserInfo2 userInfo);

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
    }
}
