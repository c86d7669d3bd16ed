package unnamed;

import android.content.Context;

/**
 * Alipay sign-in: log in, cancel a log-in.
 */
public interface AuthLoginApi {

    void login(Context context, AlipayAuthCallback callback);

    void cancelLogin(Context context, AlipayAuthCallback callback);
}
