package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.zip.ZipInputStream;

/**
 * Loads Lottie compositions for {@link MediaLoader}: from a zip stream, and from a url either ahead of time
 * (kept by url) or on the spot.
 */
public final class LottieLoader {

    private static final Map<String, LottieComposition> PRELOADED = new ConcurrentHashMap<>();

    private LottieLoader() {
    }

    /** Parses a zipped animation; the task tells its listeners the composition. */
    public static LottieTask<LottieComposition> fromZipStream(ZipInputStream stream, String cacheKey) {
        return LottieCompositionFactory.fromZipStream(stream, cacheKey);
    }

    /** Starts fetching the animation at a url in the background and keeps it for {@link #load}. */
    public static void preload(Context context, String url) {
        if (url == null || PRELOADED.containsKey(url)) {
            return;
        }
        LottieCompositionFactory.fromUrl(context, url).addListener(composition -> PRELOADED.put(url, composition));
    }

    /**
     * The animation at a url: the preloaded one, else fetched on the calling thread. The future is done when
     * this returns; its get() throws when the animation could not be had.
     */
    public static Future<LottieComposition> load(Context context, String url) {
        FutureTask<LottieComposition> task = new FutureTask<>(() -> {
            LottieComposition preloaded = url != null ? PRELOADED.get(url) : null;
            if (preloaded != null) {
                return preloaded;
            }
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromUrlSync(context, url);
            if (result.getException() != null) {
                throw new Exception(result.getException());
            }
            LottieComposition composition = result.getValue();
            if (composition != null && url != null) {
                PRELOADED.put(url, composition);
            }
            return composition;
        });
        task.run();
        return task;
    }
}
