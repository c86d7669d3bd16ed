/*
 * Singleton that routes account actions to WeChatAuthHelper for user info and logout, and to
 * AlipayAuthHelper for login. Each entry point first turns the Context into an Activity, falling
 * back to the top of ActivityStack, and returns without calling the callback when neither is
 * found. Feature gates from AppUtils2 decide whether a request goes ahead or the callback gets
 * onError. loginWithWeChat chains onto getUserInfo and maps a cancel or error there to
 * LoginCallback.onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class WeChatLogin implements LoginService, AuthRequester, AuthLoginApi {

    private WeChatLogin() {
    }

    /**
     * INSTANCE is built on first access to Holder, with thread safety from JVM class
     * initialization.
     */
    public static class Holder {

        private static final WeChatLogin INSTANCE = new WeChatLogin();


        private Holder() {
        }

        public static WeChatLogin getInstance() {
            return INSTANCE;
        }

    }

    public static WeChatLogin getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void getUserInfo(Context context, AuthCallback callback) {
        // A null context or an unresolved activity ends the call silently, and the callback never
        // receives a reply.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // The gate is checked against the resolved activity, not the original context.
        if (!AppUtils2.isFeatureEnabledForContext(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.getUserInfo(activity, callback);
    }

    /**
     * 登录动作
     *
     * @param wxLogin callback
     */
    @Override
    public void loginWithWeChat(String code, Context context, @Nullable LoginCallback wxLogin) {
        // When the gate is off, nothing is called on wxLogin at all.
        if (AppUtils2.isFeatureEnabledForContext(context)) {
            if (wxLogin != null) {
                // onSuccess fires before user info is requested, so the same listener can later
                // receive onError if that request is cancelled or fails.
                wxLogin.onSuccess(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            getUserInfo(context, new SimpleLoginCallback() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    // Success only runs the base handling, and wxLogin hears nothing more.
                    super.onSuccess(authResult);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (wxLogin != null) {
                        wxLogin.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (wxLogin != null) {
                        wxLogin.onError();
                    }
                }
            });
        }
    }

    @Override
    public void logout(Context context, AuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Logout has no feature gate, unlike getUserInfo and login.
        WeChatAuthHelper.logout(activity, callback);
    }

    @Override
    public void login(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This gate takes no context, unlike the isFeatureEnabledForContext check on the WeChat
        // paths.
        if (!AppUtils2.isFeatureActive()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.login(activity, callback);
    }

    @Override
    public void cancelLogin(Context context, AlipayAuthCallback callback) {

    }
}
