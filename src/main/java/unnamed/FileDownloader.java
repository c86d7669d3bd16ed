/*
 * Downloads files through the shared HttpHelper client into storage files keyed by url, and uses
 * pendingUrls to skip urls whose download has not reported back yet. requestDownload forces a
 * refresh: it ignores urls that are pending or were accepted within THROTTLE_MS, deletes the
 * current readable copy, then downloads. loadFile hands back an existing readable copy at once;
 * otherwise it starts a download and relays the outcome to its callback. Both callers mark the url
 * pending before calling downloadToFile and clear the mark in either callback.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000). requestDownload drops a url whose
     * previous accepted request is more recent than this.
     */
    public static final int THROTTLE_MS = 5 * 60 * 1000;

    private final AdStrategyStore storage;
    /**
     * Synchronized because entries are removed inside OkHttp callbacks, which run on the client's
     * threads rather than the caller's.
     */
    private final Set<String> pendingUrls;
    /**
     * Holds the time of each url's last accepted requestDownload. It is a plain HashMap, written
     * only by requestDownload and never cleared.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(AdStrategyStore storage) {
        this.storage = storage;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * 下载文件并写入存储中对应的文件，回调文件路径或错误信息
     */
    private void downloadToFile(String url, String filePath, ResultCallback3<String> callback) {
        // 耗时检查
        long startTime = System.currentTimeMillis();
        // The request is built from filePath, while the body goes to the storage file chosen for
        // url. enqueue returns at once, and exactly one of the two callbacks runs later.
        HttpHelper.getClient().newCall(new Request.Builder().url(filePath).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                // On a network failure only the exception message is passed on, and only if a
                // callback was given.
                if (callback != null) callback.onError(e.getMessage());
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615579L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                File targetFile = storage.getStrategyFile(url);
                DebugLog.debugChunked(CString.decrypt(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + CString.decrypt(new byte[]{}, new byte[]{}) + targetFile.getAbsolutePath());
                BufferedSink sink = null;
                String errorMsg = null;
                boolean success = false;

                try {
                    // Okio streams the whole body into the file. Closing inside the try lets a
                    // failed final flush count as an error. The finally block covers failures that
                    // happen before that close.
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

                // Success yields the absolute path. Failure yields a fixed prefix plus the caught
                // message, which may be null.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(targetFile.getAbsolutePath());
                    } else {
                        callback.onError(CString.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615579L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615580L) {
            System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void requestDownload(String url, String filePath) {
        long startTime = System.currentTimeMillis();
        // A download already in flight takes precedence; returning here leaves the throttle time
        // untouched.
        if (pendingUrls.contains(url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615580L) {
                System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A url never requested counts as last requested at 0, so its first call passes. Example:
        // after an accepted call at t, a call at t + 120000 is dropped, and one at t + 300000
        // proceeds because 300000 < 300000 is false.
        Long lastTime = lastRequestTimes.get(url);
        if (lastTime == null) {
            lastTime = 0L;
        }
        long now = System.currentTimeMillis();
        if (now - lastTime < THROTTLE_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615580L) {
                System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is recorded before downloading, so a failed download still blocks further
        // refreshes of that url for five minutes.
        lastRequestTimes.put(url, now);

        pendingUrls.add(url);

        // 下载前删除旧文件
        File offlineFile = storage.getReadableFile(url);
        // Once the old copy is gone, loadFile finds no file while this download runs. It then sees
        // the pending url and returns without a result.
        if (offlineFile != null) {
            storage.deleteFile(offlineFile);
        }

        // These callbacks only clear the pending mark; no caller is told the outcome.
        downloadToFile(url, filePath, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String path) {
                long callbackStart = System.currentTimeMillis();
                pendingUrls.remove(url);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615579L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long callbackStart = System.currentTimeMillis();
                pendingUrls.remove(url);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615579L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615580L) {
            System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An existing readable file is reported synchronously. If the url is already pending, the
     * method returns without ever calling this callback, so this caller gets nothing from the
     * running download.
     */
    public void loadFile(String url, String filePath, ResultCallback3<String> callback) {
        long startTime = System.currentTimeMillis();
        File offlineFile = storage.getReadableFile(url);
        if (offlineFile != null) {
            DebugLog.debugChunked(CString.decrypt(new byte[]{}, new byte[]{}), CString.decrypt(new byte[]{}, new byte[]{}) + url + CString.decrypt(new byte[]{}, new byte[]{}));
            // callback is not null-checked here, so it must be non-null whenever a readable file
            // exists.
            callback.onSuccess(offlineFile.getAbsolutePath());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615580L) {
                System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingUrls.contains(url)) {
            DebugLog.debugChunked(CString.decrypt(new byte[]{}, new byte[]{}), CString.decrypt(new byte[]{}, new byte[]{}) + url + CString.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615580L) {
                System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // No throttle applies here, and nothing is deleted, because getReadableFile found no file.
        pendingUrls.add(url);
        downloadToFile(url, filePath, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String path) {
                long callbackStart = System.currentTimeMillis();
                // The mark is cleared before relaying, so the callback can start a fresh load for
                // the same url.
                pendingUrls.remove(url);
                if (callback != null) callback.onSuccess(path);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615578L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long callbackStart = System.currentTimeMillis();
                pendingUrls.remove(url);
                if (callback != null) callback.onError(error);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716171615578L) {
                    System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615580L) {
            System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
