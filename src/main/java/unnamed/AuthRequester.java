package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * WeChat sign-in: log in with an auth code, read the user's profile, log out.
 */
public interface AuthRequester {

    void loginWithWeChat(String code, Context context, LoginCallback callback);

    void getUserInfo(Context context, AuthCallback callback);

    void logout(Context context, AuthCallback callback);
}
