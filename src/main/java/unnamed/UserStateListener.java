package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told once the signed-in user is known, or why it could not be fetched. */
public interface UserStateListener {

    void onUserReady(UserInfo userInfo);

    void onUserError(String message);
}
