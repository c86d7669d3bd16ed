/*
 * Builds Volley request queues that send HTTP through an OkHttp-backed stack, cache responses on
 * disk under the app cache directory, and hand responses to ExecutorResponseDelivery with
 * AsyncTask's serial executor. Each of the two synchronized getters creates its queue once and
 * returns the cached one afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueFactory {

    private static RequestQueue appQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue defaultQueue;

    public static synchronized RequestQueue getAppRequestQueue() {
        int cpuCoreCount = Runtime.getRuntime().availableProcessors();
        if(appQueue == null) {
            // Uses one thread fewer than the core count, capped at 4: 8 cores give 4 and 3 cores
            // give 2.
            appQueue = createRequestQueue(AppUtils2.getApplication(), Math.min(4, cpuCoreCount - 1));
        }
        return appQueue;
    }

    public static synchronized RequestQueue getContextRequestQueue(Context context) {
        int cpuCoreCount = Runtime.getRuntime().availableProcessors();
        // Only the first call's context is used; later calls return the cached queue whatever they
        // pass. Uses at least 6 threads: 4 cores give 6, 12 give 11.
        if (contextQueue == null) {
            contextQueue = createRequestQueue(context, Math.max(6, cpuCoreCount - 1));
        }
        return contextQueue;
    }

    public static RequestQueue createRequestQueue(Context context, int threads) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpStack stack = new OkHttpStack(builder.build());
        BasicNetworkAdapter network = new BasicNetworkAdapter(stack);
        RequestQueue queue = new RequestQueue(
                new DiskCacheStore(cacheDir),
                network,
                threads, new ExecutorResponseDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Each call builds a new queue; start launches its dispatchers, and without it added
        // requests would not be processed.
        queue.start();
        return queue;
    }

    private RequestQueueFactory() {

    }

}
