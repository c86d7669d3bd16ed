/*
 * Fetches the resource for key over HTTP on an executor thread, reading the body in 8 KiB chunks
 * and discarding it. Reading stops at end of stream, on cancellation or once about 3 MiB has been
 * counted. Callers set urlResolver, key and taskId, then call schedule. The scheduled and
 * stopRequested flags let cancel interrupt a run, and run resets both flags afterwards. Any
 * exception inside the request block adds the key to a static list that all instances share, and
 * later attempts for that key return at once.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourcePrefetcher implements Runnable {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + ResourcePrefetcher.class.getSimpleName();
    /**
     * Shared by every instance and never cleared, so a key that failed once is skipped for the
     * life of the process.
     */
    private static final List<String> failedKeys = new ArrayList<>();
    public UrlResolver urlResolver;
    public String key;
    public int taskId;
    private boolean scheduled;
    private boolean stopRequested;
    private OkHttpClient httpClient;

    private void download() {
        // The status messages below are built but never used.
        if (failedKeys.contains(key)) {
            String skipMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        String url = urlResolver.resolve(key);
        Request request = new Request.Builder().url(url).build();
        Call call = getHttpClient().newCall(request);
        // The try-with-resources closes the response even when the loop breaks early.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream is = body.byteStream();
                // Starts at -1, so after one full 8192-byte read it holds 8191.
                int bodyBytes = -1;
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) != -1) {
                    bodyBytes += n;
                    if (stopRequested) {
                        String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyBytes
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    // 3 << 20 is 3,145,728. Because the counter starts at -1, the loop stops once
                    // 3,145,729 bytes have been read.
                    if (bodyBytes >= 3 << 20) {
                        String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyBytes
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String failedKeyMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            // Request building happens before the try, so only failures from execute or reading
            // reach this handler.
            failedKeys.add(key);
        } finally {
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }

    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Created lazily once per instance, with a 10-second connect timeout and retry on
            // connection failure.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public void schedule(ExecutorService executor) {
        // Ignores repeat calls until run finishes and clears the flag, so each instance is queued
        // at most once at a time.
        if (scheduled) return;
        scheduled = true;
        executor.submit(this);
    }

    public void cancel() {
        // Has no effect unless the task is scheduled. The flag is checked before the download
        // starts and after each chunk is read.
        if (scheduled) stopRequested = true;
    }

    @Override
    public void run() {
        if (!stopRequested) download();
        // Clearing both flags lets the same instance be scheduled again after it finishes or is
        // cancelled.
        scheduled = false;
        stopRequested = false;
    }
}
