/*
 * Keeps the user's nickname and token in memory, backed by an MMKV store opened under a decoded
 * name. The getters go to storage only while the cached field is empty. The setters ignore empty
 * input and write to both memory and storage. The fetch methods wait for the user service's
 * checkLogin callback before reporting the current value. The single instance lives in the static
 * nested holder and is created the first time getInstance touches it.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

/**
 * 本地用户首选项管理类
 * 用于管理用户相关的本地存储数据，包括昵称和令牌等
 */
public class LocalUserPrefs {

    private static final String spareKey = StringDecoder.decode(      new byte[]{}, new byte[]{});
    private static final String nicknameKey = StringDecoder.decode(      new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private String nickname;

    private String token;

    public static class SingletonHolder {

        private static final LocalUserPrefs instance = new LocalUserPrefs();

        private SingletonHolder() {
        }

        public static LocalUserPrefs getInstance() {
            return instance;
        }
    }

    public static LocalUserPrefs getInstance() {
        return SingletonHolder.getInstance();
    }

    private final MMKV prefs = MmkvManager.getInstance().getMmkv(StringDecoder.decode(      new byte[]{}, new byte[]{}));

    /**
     * The login result is ignored: the nickname is passed on whatever checkLogin reports, as soon
     * as its callback fires.
     */
    public void fetchNickname(BooleanCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserService().checkLogin(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // 回调昵称
                callback.onResult(getNickname());
            }
        });
    }

    public void fetchToken(BooleanCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserService().checkLogin(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // 回调token
                callback.onResult(getToken());
            }
        });
    }

    /**
     * Empty tokens are dropped, so setToken cannot be used to clear a stored token.
     */
    public void setToken(String token1) {
        if (!TextUtils.isEmpty(token1)) {
            token = token1;
            prefs.encode(tokenKey, token1);
        }
    }

    /**
     * This is a lazy read: a null or empty field triggers a storage lookup on every call, so a
     * value that was never stored keeps being re-read.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = prefs.decodeString(nicknameKey);
        }
        return nickname;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = prefs.decodeString(tokenKey);
        }
        return token;
    }


    public void setNickname(String nickname1) {
        if (!TextUtils.isEmpty(nickname1)) {
            nickname = nickname1;
            prefs.encode(nicknameKey, nickname1);
        }
    }
}
