/*
 * Wraps two UMShareAPI calls for the WeChat platform, logout and user-info lookup, and relays each
 * listener result to one AuthCallback. Both methods return at once, and the outcome arrives later
 * through the listener. A null callback simply drops the outcome, and onStart is ignored in both
 * methods.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权工具类
 */
public class WeChatAuthHelper {

    /**
     * 登出
     *
     * @param activity 上下文
     */
    public static void logout(Activity activity, final AuthCallback callback) {
        // Removes the stored WeChat authorization; completion reports success with a null result,
        // as there is no user data to pass.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
 }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
 }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error code and throwable are not passed on here; the callback gets only
                    // a fixed decoded message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
 }
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
 }
        });
    }

    /**
     * 获取用户信息
     *
     * @param activity 上下文
     */
    public static void getUserInfo(Activity activity, final AuthCallback callback) {
        // Requests the WeChat profile; the result map arrives in onComplete.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

 }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each field is looked up by its own decoded key; a key missing from the map
                    // leaves that field null rather than failing.
                    AuthResult result = new AuthResult();
                    result.userId = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.nickname = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.gender = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.region = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.city = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.country = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.avatar = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.unionId = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.privilege = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.language = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.remark = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Success is reported only after all eleven fields have been copied from the
                    // map.
                    callback.onSuccess(result);
                }
 }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a decoded prefix, the numeric code, a decoded separator,
                    // and then the throwable message, or an empty string when there is no
                    // throwable.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
 }
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancel forwards no data, the same as in logout.
                    callback.onCancel();
                }
 }
        });
    }
}
