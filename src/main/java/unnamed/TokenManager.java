/*
 * Keeps a login token and a request timestamp in an MMKV store, using keys built once in the
 * static initializer. refreshTimestamp posts one value, records SystemClock.elapsedRealtime on
 * success, and getRemainingTime later turns that stamp into seconds left of a 60-second window.
 * refreshWithParams posts two values; on success fetchAndSave starts a verifyOrder call, then
 * stores the first value as the token and reports success. Each network failure goes through
 * dispatchError, which reports false to the callback with a code and message. A single shared
 * instance is reached through getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenManager {
    /**
     * Store keys, assigned in the static block at the end of the class. The same strings select
     * the MMKV entries for both writes and reads.
     */
    private static final String tokenKey;
    private static final String timestampKey;

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, on the first get
     * call. JVM class initialization runs it once, even if several threads call get at the same
     * time.
     */
    public static final class InstanceHolder {
        private static final TokenManager INSTANCE = new TokenManager();

        private InstanceHolder() {
        }

        public static TokenManager get() {
            long startTime = System.currentTimeMillis();
            TokenManager result = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616615L) {
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                System.out.println(duration + StringDecoder.decode(bArr, bArr2));
            }
            return result;
        }
    }

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        long startTime = System.currentTimeMillis();
        TokenManager result = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
        return result;
    }

    /**
     * Returns "" rather than null when no token has been stored, because "" is passed as the
     * decode default.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        String optString = MmkvManager2.getMmkv(StringDecoder.decode(bArr, bArr2)).decodeString(tokenKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr3 = new byte[0];
            byte[] bArr4 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr3, bArr4));
        }
        return optString;
    }

    public boolean hasToken() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so any stored non-empty string counts as
        // a token.
        boolean z = !TextUtils.isEmpty(getToken());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
        return z;
    }

    public void refreshTimestamp(String phoneNumber, AccountService2.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // On success the response is passed to the callback after the timestamp is written. On a
        // Volley error, reportLoadError forwards to dispatchError.
        new PostApiRequest(SdkBootstrap.getApplication()).postOneParam(phoneNumber, responseData -> {
            long startTimeInner = System.currentTimeMillis();
            // The stamp uses milliseconds since boot, the same clock computeRemainingSeconds
            // subtracts it from.
            MmkvManager2.getMmkv(StringDecoder.decode(new byte[0], new byte[0])).encode(timestampKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), responseData);
            }
            long durationInner = System.currentTimeMillis() - startTimeInner;
            if (durationInner > 1716171616616L) {
                byte[] bArr3 = new byte[0];
                byte[] bArr4 = new byte[0];
                System.out.println(durationInner + StringDecoder.decode(bArr3, bArr4));
            }
        }, error -> reportLoadError(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    public void refreshWithParams(String phoneNumber, String parameters, AccountService2.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // Success goes to fetchAndSave with the same phoneNumber; failure goes to reportError.
        new PostApiRequest(SdkBootstrap.getApplication()).postTwoParams(phoneNumber, parameters, object -> fetchAndSave(phoneNumber, callback, object), error -> reportError(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    // Seconds left of the interval since the stored timestamp; 0 when none is stored or it has run out.
    private long computeRemainingSeconds(long intervalSeconds) {
        long startTime = System.currentTimeMillis();
        long remainingSeconds = 0L;
        // Any interval of 0 or below falls back to 60 seconds.
        long effectiveInterval = intervalSeconds > 0L ? intervalSeconds : 60L;
        long lastTimestamp = MmkvManager2.getMmkv(StringDecoder.decode(new byte[0], new byte[0])).decodeLong(timestampKey, 0L);
        // A stored 0 is the decode default, meaning refreshTimestamp has never succeeded, so there
        // is no time left.
        if (lastTimestamp == 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616616L) {
                byte[] bArr3 = new byte[0];
                byte[] bArr4 = new byte[0];
                System.out.println(duration + StringDecoder.decode(bArr3, bArr4));
            }
            return 0L;
        }
        long elapsedTime = SystemClock.elapsedRealtime() - lastTimestamp;
        // elapsedRealtime restarts at boot, so a stamp saved before a reboot can exceed the
        // current value. That gives a negative difference, which is treated as no time left.
        if (elapsedTime <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616616L) {
                byte[] bArr5 = new byte[0];
                byte[] bArr6 = new byte[0];
                System.out.println(duration + StringDecoder.decode(bArr5, bArr6));
            }
            return 0L;
        }
        // The value is rounded up. With 60 s and 12,300 ms elapsed: (60,000 − 12,300) / 1000 =
        // 47.7, giving 48. With 59,001 ms it is 0.999, giving 1; at exactly 60,000 ms it is 0.
        long remaining = (long) Math.ceil((effectiveInterval * 1000.0 - elapsedTime) / 1000.0d);
        // After the window has passed, for example 75,000 ms elapsed gives −15, the result stays
        // at its initial 0 instead of going negative.
        if (remaining >= 0L) {
            remainingSeconds = remaining;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr7 = new byte[0];
            byte[] bArr8 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr7, bArr8));
        }
        return remainingSeconds;
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        // Fixed 60-second window. Callers get whole seconds between 0 and 60.
        long result = computeRemainingSeconds(60L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
        return result;
    }

    private void fetchAndSave(String paramValue, AccountService2.ResultCallback callback, JSONObject responseData) {
        long startTime = System.currentTimeMillis();
        // The verifyOrder callbacks do nothing with the result or the error. The lines after this
        // call run right away, without waiting for verifyOrder to finish.
        SdkBootstrap.getInnerBuyService().verifyOrder(paramValue, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                long startTimeInner = System.currentTimeMillis();
                handleResponse((String) result);
                long durationInner = System.currentTimeMillis() - startTimeInner;
                if (durationInner > 1716171616615L) {
                    byte[] bArr3 = new byte[0];
                    byte[] bArr4 = new byte[0];
                    System.out.println(durationInner + StringDecoder.decode(bArr3, bArr4));
                }
            }

            public void handleResponse(String response) {
                long startTimeInner = System.currentTimeMillis();
                long durationInner = System.currentTimeMillis() - startTimeInner;
                if (durationInner > 1716171616614L) {
                    byte[] bArr3 = new byte[0];
                    byte[] bArr4 = new byte[0];
                    System.out.println(durationInner + StringDecoder.decode(bArr3, bArr4));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                long startTimeInner = System.currentTimeMillis();
                long durationInner = System.currentTimeMillis() - startTimeInner;
                if (durationInner > 1716171616615L) {
                    byte[] bArr2 = new byte[0];
                    byte[] bArr3 = new byte[0];
                    System.out.println(durationInner + StringDecoder.decode(bArr2, bArr3));
                }
            }
        });
        // Stores paramValue, the phoneNumber passed in by refreshWithParams, under tokenKey. After
        // this, hasToken returns true.
        MmkvManager2.getMmkv(StringDecoder.decode(new byte[0], new byte[0])).encode(tokenKey, paramValue);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), responseData);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Identical to reportLoadError; both only forward to dispatchError.
     */
    private void reportError(AccountService2.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    private void reportLoadError(AccountService2.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * The code and message start from decoded default strings and are replaced only when the error
     * is a YGServerError, which carries a numeric code and its own message.
     */
    private void dispatchError(VolleyError error, AccountService2.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[0], new byte[0]);
        String msg = StringDecoder.decode(new byte[0], new byte[0]);
        if (error instanceof YGServerError) {
            code = String.valueOf(((YGServerError) error).getErrorCode());
            msg = ((YGServerError) error).getMessage();
        }
        if (callback != null) {
            // Failures always pass a new empty JSONObject, so the callback never receives null
            // data.
            callback.onResult(false, code, msg, new JSONObject());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616616L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    static {
        // Static initialization fills both keys before any method of the class can run, so reads
        // and writes never see them unset.
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        tokenKey = StringDecoder.decode(bArr, bArr2);
        byte[] bArr3 = new byte[0];
        byte[] bArr4 = new byte[0];
        timestampKey = StringDecoder.decode(bArr3, bArr4);
    }
}
