/*
 * Routes connection results and SDK responses to registered listeners through two wrapper
 * listeners, chosen by an integer type. Each wrapper checks the incoming ConnectionConfig. A null
 * result becomes a failure config with count -1, and a non-zero count or an enabled config is
 * forwarded at once. A zero-count config that is not enabled first triggers a user-info fetch
 * through the UserService module. When that fetch succeeds, the original config is forwarded; when
 * it fails, a config built from the error is forwarded. Forwarding a result empties the wrapper's
 * list, so each listener in it hears one result and is then dropped.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 回调分发路由器，负责把请求结果分发到已注册的回调监听器。
 * <p>
 * 类型 1（及未知类型）使用只分发给列表的回调，类型 2 使用额外带主回调的回调；
 * 结果成功时会先拉取用户信息，再进行分发。
 */

public class CallbackRouter {

    /**
     * Returned for type 2. It notifies primaryCallback before the entries of the
     * loginAwareCallbacks list.
     */
    private final CallbackListener loginAwareCallback;

    /**
     * Returned for type 1 and for every type other than 2. It notifies only the entries of the
     * broadcastCallbacks list.
     */
    private final CallbackListener broadcastCallback;

    /**
     * The lists are kept by reference, not copied. Entries the caller adds later are still
     * dispatched, and the caller's own list objects are emptied after each result dispatch.
     */
    public CallbackRouter(List<CallbackListener> loginAwareCallbacks,
                          List<CallbackListener> broadcastCallbacks,
                          CallbackListener primaryCallback) {
        this.broadcastCallback = new BroadcastCallback(broadcastCallbacks);
        this.loginAwareCallback = new LoginAwareCallback(primaryCallback, loginAwareCallbacks);
    }

    /**
     * Returns one of the two shared instances built in the constructor, never a new one. For
     * example, type 2 yields loginAwareCallback, while 0, 1 or 3 yield broadcastCallback.
     */
    public CallbackListener getCallback(int type) {
        long methodstartTime = System.currentTimeMillis();
        if (type == 1) {
            CallbackListener callbackListener = broadcastCallback;
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackListener;
        } else if (type == 2) {
            CallbackListener callbackListener = loginAwareCallback;
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackListener;
        } else {
            CallbackListener callbackListener = broadcastCallback;
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackListener;
        }
    }

    /**
     * Pairs a primary callback with a list. The primary survives every dispatch, while list
     * entries are discarded after each result.
     */
    public static final class LoginAwareCallback implements CallbackListener {

        private final List<CallbackListener> callbacks;

        private CallbackListener primaryCallback;

        public LoginAwareCallback(CallbackListener primaryCallback, List<CallbackListener> callbacks) {
            this.callbacks = callbacks;
            this.primaryCallback = primaryCallback;
        }

        /**
         * Turns a failed user-info fetch into a result. A YGServerError supplies its error code as
         * the count, any other VolleyError gives -1, and the error message becomes the path.
         */
        private void dispatchError(VolleyError error) {
            long methodstartTime = System.currentTimeMillis();
            ConnectionConfig config = new ConnectionConfig();
            if (error instanceof YGServerError) {
                YGServerError ygError = (YGServerError) error;
                config.setCount(ygError.getErrorCode());
            } else {
                config.setCount(-1);
            }
            config.setPath(error.getMessage());
            dispatchToAll(config);
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Success path of the user-info fetch. It logs the fetched info and forwards the config
         * that started the fetch, unchanged, rather than one derived from info.
         */
        private void dispatchAfterLogin(ConnectionConfig config, UserInfo info) {
            long methodstartTime = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToAll(config);
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The primary is notified first, then each list entry in order; null entries are skipped
         * instead of causing a failure.
         */
        private void dispatchToAll(ConnectionConfig config) {
            long methodstartTime = System.currentTimeMillis();
            if (primaryCallback != null) {
                primaryCallback.onResult(config);
            }
            for (CallbackListener callback : callbacks) {
                if (callback != null) {
                    callback.onResult(config);
                }
            }
            // After clearing, a list listener hears only the first result after it registers, and
            // later results reach only primaryCallback. If a listener throws, this line is not
            // reached and the list keeps its entries.
            callbacks.clear();
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(ConnectionConfig config) {
            long methodstartTime = System.currentTimeMillis();
            // A null result or a non-zero count is treated as final and forwarded without any
            // user-info fetch.
            if (config == null || !config.isCountZero()) {
                if (config == null) {
                    // A null result is replaced by a failure config with count -1, so listeners
                    // never receive null.
                    config = new ConnectionConfig();
                    config.setCount(-1);
                    config.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(config);
            } else if (!config.isEnabled()) {
                // This copy is needed because config may have been reassigned above, and a lambda
                // may capture only effectively final locals.
                ConnectionConfig finalConfig = config;
                ModuleRegistry.getModule(UserService.class).fetchUserInfo(config, info -> dispatchAfterLogin(finalConfig, info), error -> dispatchError(error));
            } else {
                // Zero count and enabled: the config is forwarded directly, with no fetch.
                dispatchToAll(config);
                long methodEndTime = System.currentTimeMillis() - methodstartTime;
                if (methodEndTime > 1716171616995L) {
                    System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * User-info notifications are ignored, and no listener is informed.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long methodstartTime = System.currentTimeMillis();
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the SDK response to the primary and to every non-null list entry. Unlike
         * dispatchToAll, it leaves the list intact, so listeners keep receiving responses until a
         * result clears them.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long methodstartTime = System.currentTimeMillis();
            if (primaryCallback != null) {
                primaryCallback.onResp(baseResp);
            }
            for (CallbackListener callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616995L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Follows the same flow as LoginAwareCallback but has no primary callback. Once a result
     * clears the list, later results and responses reach no one until new listeners are added.
     */
    public static final class BroadcastCallback implements CallbackListener {
        private final List<CallbackListener> callbacks;

        public BroadcastCallback(List<CallbackListener> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Builds the failure config the same way as LoginAwareCallback: the YGServerError code or
         * -1 becomes the count, and the error message becomes the path.
         */
        private void dispatchError(VolleyError error) {
            long methodstartTime = System.currentTimeMillis();
            ConnectionConfig config = new ConnectionConfig();
            if (error instanceof YGServerError) {
                YGServerError ygError = (YGServerError) error;
                config.setCount(ygError.getErrorCode());
            } else {
                config.setCount(-1);
            }
            config.setPath(error.getMessage());
            dispatchToAll(config);
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the config that triggered the fetch once user info arrives; the info itself is
         * only logged.
         */
        private void dispatchAfterLogin(ConnectionConfig config, UserInfo info) {
            long methodstartTime = System.currentTimeMillis();
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToAll(config);
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only list entries are notified here. Null entries are skipped, and the list is emptied
         * afterwards, so each listener receives a single result.
         */
        private void dispatchToAll(ConnectionConfig config) {
            long methodstartTime = System.currentTimeMillis();
            for (CallbackListener callback : callbacks) {
                if (callback != null) {
                    callback.onResult(config);
                }
            }
            callbacks.clear();
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(ConnectionConfig config) {
            long methodstartTime = System.currentTimeMillis();
            if (config == null || !config.isCountZero()) {
                if (config == null) {
                    config = new ConnectionConfig();
                    config.setCount(-1);
                    config.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(config);
            } else if (!config.isEnabled()) {
                // An effectively final copy is needed for the lambda, because config may have been
                // reassigned in the null branch.
                ConnectionConfig finalConfig = config;
                ModuleRegistry.getModule(UserService.class).fetchUserInfo(config, info -> dispatchAfterLogin(finalConfig, info), error -> dispatchError(error));
            } else {
                dispatchToAll(config);
                long methodEndTime = System.currentTimeMillis() - methodstartTime;
                if (methodEndTime > 1716171616994L) {
                    System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long methodstartTime = System.currentTimeMillis();
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Responses go to every current non-null entry without clearing the list, so one listener
         * may receive many responses but only one result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long methodstartTime = System.currentTimeMillis();
            for (CallbackListener callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long methodEndTime = System.currentTimeMillis() - methodstartTime;
            if (methodEndTime > 1716171616994L) {
                System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
