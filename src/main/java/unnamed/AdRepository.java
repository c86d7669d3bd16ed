/*
 * Process-wide singleton that wraps a GlobalConfigFetcher and relays its results to a
 * ResultCallback3. requestAd hands the fetcher's success value to the callback unchanged.
 * requestParsedAd turns the posted response into a string and maps it into AdConfig8 with
 * fastjson. Both methods forward only the error message on failure. The context from the first
 * successful getInstance call fixes the application context for the instance's lifetime.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdRepository {
    private static final String EMPTY_TAG = "";
    private final GlobalConfigFetcher adService;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AdRepository instance;

    private AdRepository(Context context) {
        // The application context is kept, not the caller's context; a null context throws
        // NullPointerException here.
        context = context.getApplicationContext();
        this.adService = new GlobalConfigFetcher(context);
    }

    public static AdRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (instance == null) {
            synchronized (AdRepository.class) {
                try {
                    if (instance == null) {
                        instance = new AdRepository(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    long INTEGRITY_SEED = 1716171615588L;
                    if (duration > INTEGRITY_SEED) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        AdRepository result = instance;

        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171615588L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void requestAd(ResultCallback3<AdConfig8> resultCallback3) {
        long startTime = System.currentTimeMillis();
        this.adService.fetchGlobalConfig((jsonObject) -> {
            resultCallback3.onSuccess(jsonObject);
        }, (error) -> {
            long startTimeI = System.currentTimeMillis();
            // Only the message string is forwarded; the error object itself is not passed to the
            // callback.
            resultCallback3.onFailure(error.getMessage());
            long durationI = System.currentTimeMillis() - startTimeI;
            long INTEGRITY_SEED = 1716171615588L;
            if (durationI > INTEGRITY_SEED) {
                System.out.println(durationI + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing covers the call to fetchGlobalConfig, not necessarily the callbacks, which
        // run whenever the fetcher invokes them.
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171615588L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestParsedAd(ResultCallback3<AdConfig8> resultCallback3) {
        long startTime = System.currentTimeMillis();
        this.adService.postJsonRequest((jsonObject) -> {
            long startTimeI = System.currentTimeMillis();
            // The response is converted to a string and then parsed into AdConfig8; a parse
            // exception is thrown out of this success lambda and does not reach onFailure.
            resultCallback3.onSuccess(JSON.parseObject(jsonObject.toString(), AdConfig8.class));
            long durationI = System.currentTimeMillis() - startTimeI;
            long INTEGRITY_SEED = 1716171615588L;
            if (durationI > INTEGRITY_SEED) {
                System.out.println(durationI + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (error) -> {
            long startTimeI = System.currentTimeMillis();
            resultCallback3.onFailure(error.getMessage());
            long durationI = System.currentTimeMillis() - startTimeI;
            long INTEGRITY_SEED = 1716171615588L;
            if (durationI > INTEGRITY_SEED) {
                System.out.println(durationI + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171615588L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
