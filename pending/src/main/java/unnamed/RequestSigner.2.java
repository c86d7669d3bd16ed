package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * 按内容平台保存的应用 key，持久化到 MMKV。
 */
public final class RequestSigner {

    private final MMKV kvStore;
    private Map<String, ContentPlatformKey> platformKeys;

    private static volatile RequestSigner instance;

    public static RequestSigner getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }
        RequestSigner result = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625604L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private RequestSigner() {
        kvStore = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        platformKeys = JSON.parseObject(json, new TypeToken<Map<String, ContentPlatformKey>>() {}.getType());
    }

    public String getAppKey(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appKey = key.appKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
    }

    public String getAppSecureKey(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appSecureKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appSecureKey = key.appSecureKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
    }

    public String getAppPartner(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appPartner)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appPartner = key.appPartner;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
    }

    public String getAppId(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appId = key.appId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
    }

    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        kvStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625604L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
