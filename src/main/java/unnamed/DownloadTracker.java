/*
 * Tracks app downloads handed to the system DownloadManager and reacts to two broadcasts. When a
 * download completes, its local URI is looked up and opened; when a package broadcast names a
 * package flagged at enqueue time, that app is launched. A single instance, built through
 * getInstance, registers both receivers when it is constructed. downloadOn fills the name lists
 * and the id map, the receivers empty them, and once both lists are empty the instance unregisters
 * its receivers and clears itself so the next getInstance starts fresh.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 下载跟踪类
 */
public class DownloadTracker {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads; release sets it back to null.
     */
    private static volatile DownloadTracker instance;
    private Context context;
    private DownloadManager downloadManager;
    /**
     * Package names whose downloads are enqueued but whose completion broadcast has not yet been
     * handled.
     */
    private List<String> pendingNames;
    /**
     * Package names to launch when the package receiver reports them; each is removed after its
     * launch.
     */
    private List<String> permanentNames;
    /**
     * Maps DownloadManager ids to package names, because the completion broadcast carries only the
     * id.
     */
    private ConcurrentHashMap<Long, String> downloadNames;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    /**
     * Relative folder under the app's external files dir where every download is saved, built once
     * at class load.
     */
    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
            );

    private DownloadTracker(Context context) {
        // The application context is kept, so the singleton and its receivers are tied to a
        // long-lived context rather than the caller's.
        this.context = context.getApplicationContext();
        // Synchronized wrappers, because the lists are written from download threads and read by
        // receivers on the main thread.
        this.pendingNames = Collections.synchronizedList(new ArrayList<String>());
        this.permanentNames = Collections.synchronizedList(new ArrayList<String>());
        this.downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored until release clears the
     * instance.
     */
    public static DownloadTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                if (instance == null) {
                    instance = new DownloadTracker(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the decoded action is handled; the part of the intent data after the scheme
                // is taken as the package name.
                if (intent.getAction().equals(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Launches only packages enqueued with isPermanent true, and each one at most
                    // once, since the name is removed right after.
                    if (permanentNames.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        permanentNames.remove(packageName);
                        releaseIfEmpty();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(
            new byte[] {  },
            new byte[] {  }
        ));
        packageFilter.addDataScheme(StringDecoder.decode(
            new byte[] {  },
            new byte[] {  }
        ));
        context.registerReceiver(packageReceiver, packageFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ))) {
                    // A missing extra yields -1, for which the query below finds no row.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String uriString = null;
                    try {
                        cursor = downloadManager.query(query);
                        // An empty cursor leaves uriString null, so nothing is opened, but the
                        // bookkeeping below still runs.
                        if (cursor.moveToFirst()) {
                            uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                )));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (uriString != null) {
                        AppUtils2.openFile(uriString, DownloadTracker.this.context);
                    }
                    // Ids not enqueued by this tracker map to null, which removes nothing, since
                    // only non-empty package names are ever added.
                    String name = downloadNames.get(downloadId);
                    pendingNames.remove(name);
                    // A permanent entry for the same package still blocks release until its
                    // package broadcast arrives.
                    releaseIfEmpty();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(
            StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ))
        );
    }

    /**
     * Returns at once; each call starts its own thread, so callers on the main thread do not wait
     * on DownloadManager.
     */
    public void downloadInBackground(final String name, final String url, final String packageName,
                                     final boolean isPermanent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadOn(name, url, packageName, isPermanent);
            }
        }).start();
    }

    private void downloadOn(String name, final String url, String packageName, boolean isPermanent) {
        // The service is fetched lazily on the first download; the completion receiver queries
        // this same field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(
                    StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                    ));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // A null name falls back to the current time in milliseconds as digits, and the
            // decoded suffix is appended unless the name already ends with it.
            String fileName = name == null ? System.currentTimeMillis() + "" : name;
            if (!fileName.endsWith(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ))) {
                fileName += StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                );
            }
            File localFile = context.getExternalFilesDir(downloadDirectory + File.separator + fileName);
            // Clears anything already at the target path so the new download does not meet a
            // leftover entry.
            if (localFile.exists()) {
                localFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDirectory, fileName);
            request.setDescription((name != null ? name : "")
                    + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);

            // Bookkeeping runs only after enqueue succeeds, so every stored id is real; downloads
            // with an empty package name are never tracked.
            if (!TextUtils.isEmpty(packageName)) {
                downloadNames.put(downloadId, packageName);
                pendingNames.add(packageName);
                if (isPermanent) {
                    permanentNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // This method runs off the main thread, so the failure toast is posted to the main
            // looper.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(context, name + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
                ), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * After unregistering and clearing, setting instance to null makes the next getInstance build
     * a new tracker and register fresh receivers.
     */
    private void release() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        permanentNames.clear();
        downloadNames.clear();
        instance = null;
    }

    private void releaseIfEmpty() {
        // Release waits until no download is pending and no launch is outstanding.
        if (pendingNames.isEmpty() && permanentNames.isEmpty()) {
            release();
        }
    }

    /**
     * Releases at once, even while downloads or launches are still outstanding.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.release();
        }
    }

}
