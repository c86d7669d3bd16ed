/*
 * Account operations, which ComponentManager serves with AccountManager's singleton. The config
 * and user-info requests take a boolean cache flag, and their results arrive through callbacks.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import unnamed.AuthCallback;
import unnamed.AuthResult;
import unnamed.ConfigCallback;

/** Account of the signed-in user: app config, authorization and binding, user info, provided through ARouter. */
public interface IAccountService extends IProvider {
    void requestConfig(ConfigCallback callback, boolean fromCache);

    void requestUserInfo(ConfigCallback callback, boolean useCache);

    void authorize(Context context, AuthCallback callback);

    void login(Context context, AuthCallback callback);

    /**
     * Two binding calls for an AuthResult. One takes Kotlin function types that receive the JSON
     * response or a Volley error; the other takes plain Runnables with no result.
     */
    void bindAccount(AuthResult authResult, Function1<JSONObject, Unit> onSuccess, Function1<VolleyError, Unit> onError);

    void bindAuthResult(AuthResult authResult, Runnable onSuccess, Runnable onError);

    void clearCache();
}
