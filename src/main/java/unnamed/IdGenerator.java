/*
 * Produces identifiers: a hashed id that mixes the device's Android ID with a random UUID and two
 * clock readings, and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static String generateUniqueId() {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Any failure while fetching the module or the Android ID falls back to an empty
            // string, so the id then rests only on the UUID and the clocks.
            SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
            str = DeviceInfo.getAndroidId(sdkInfo.getApplication());
        } catch (Exception unused) {
            str = "";
        }
        String stringMd5 = Md5Util.stringMd5(str + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617431L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stringMd5;
    }

    public static int generateRandomNumber() {
        long currentTimeMillis = System.currentTimeMillis();
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) yields 0 to 899999998, so the result runs from 100000000 to
        // 999999998. It always has nine digits, and 999999999 is never produced.
        int nextInt = random.nextInt(899999999) + 100000000;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nextInt;
    }
}
