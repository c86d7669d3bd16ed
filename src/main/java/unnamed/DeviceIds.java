/*
 * Supplies the application context and a persistent device identifier through static calls.
 * getDeviceId uses getContext to open a preference store and read a saved value. If nothing is
 * saved, it makes a new identifier from a random UUID and writes it back, so later calls return
 * the same value while the store keeps it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备ID管理类
 */

public final class DeviceIds {

    /**
     * 工具类,不需要创建
     */
    private DeviceIds() {
        // Throwing here stops instances from being made, even through reflection.
        throw new RuntimeException(DeviceIds.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        long startTimestamp = System.currentTimeMillis();
        Context __ret = ModuleRegistry2.getModule(ContentLoaderFactory.class)
                .getApplicationContent();
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171625656L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static String getDeviceId() {
        long startTimestamp = System.currentTimeMillis();
        PreferenceStore preferenceStore = new PreferenceStore(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = preferenceStore.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // isEmpty is true for both null and "", so a missing key and an empty saved value both
        // lead to a new identifier.
        if (TextUtils.isEmpty(deviceId)) {
            String string = UUID.randomUUID().toString();
            // A UUID string has 36 characters, and substring(0, 16) keeps the first 16 characters
            // left after the replacement.
            deviceId = string.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .substring(0, 16);
            preferenceStore.setString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceId);
        }
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171625656L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

}
