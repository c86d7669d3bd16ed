/*
 * Static helpers that take JSON arguments, act on the device or the app, and answer either with a
 * JSON string or through a dsbridge CompletionHandler. They cover network-type reporting, toasts,
 * vibration, ARouter navigation, downloads, cache calls and a loading dialog. JSON keys, labels
 * and system-service names all come from StringDecoder.decode rather than literals. Both download
 * paths configure the dispatcher from ActivityDispatcher.getInstance() and must finish that before
 * enqueueing it on DownloadManager2. checkDownloadedFiles later looks for files through the same
 * DiskCacheFileResolver that downloadFile uses as its file provider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebBridgeUtils {

  /**
   * Passes the cutout height from DisplayCutoutHelper straight to LayoutSpaceProvider.calculate
   * and returns that value unchanged.
   */
  public static double getActivityMetric(Activity activity) {
    int cutoutHeight = DisplayCutoutHelper.getCutoutHeight(activity);
    return LayoutSpaceProvider.calculate(cutoutHeight);
  }

  /**
   * Returns a one-key JSON string whose value is a network label. The label starts as a decoded
   * default and keeps it when the active network is null or unavailable.
   */
  public static String getNetworkType() {
    String type = StringDecoder.decode(new byte[]{},
        new byte[]{});
    // Being disconnected overrides the default with an empty label. Ethernet is checked before the
    // active network, so a device with Ethernet up reports the Ethernet label even if Wi-Fi or
    // mobile data is also active.
    if (!NetworkUtils.isConnected()) {
      type = "";
    } else if (isEthernetConnected()) {
      type = StringDecoder.decode(new byte[]{},
          new byte[]{});
    } else {
      NetworkInfo networkInfo = getActiveNetwork();
      if (networkInfo != null && networkInfo.isAvailable()) {
        // 1 = TYPE_WIFI, 0 = TYPE_MOBILE
        if (networkInfo.getType() == 1) {
          type = StringDecoder.decode(new byte[]{},
              new byte[]{});
        } else if (networkInfo.getType() == 0) {
          // Mobile subtypes grouped by network generation
          switch (networkInfo.getSubtype()) {
            // Each case group maps a set of mobile subtypes to one decoded label. Subtype 20 has a
            // label of its own, and unlisted subtypes fall through to a comparison by subtype
            // name.
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
              type = StringDecoder.decode(new byte[]{},
                  new byte[]{});
              break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
              type = StringDecoder.decode(new byte[]{},
                  new byte[]{});
              break;
            case 13:
            case 18:
              type = StringDecoder.decode(new byte[]{},
                  new byte[]{});
              break;
            case 20:
              type = StringDecoder.decode(new byte[]{},
                  new byte[]{});
              break;
            default: {
              String subtypeName = networkInfo.getSubtypeName();
              // Compares the subtype name case-insensitively with three decoded names. If any of
              // them matches, the label at the else branch is used; otherwise the label just below
              // is used.
              if (!subtypeName.equalsIgnoreCase(
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}))
                  && !subtypeName.equalsIgnoreCase(
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}))
                  && !subtypeName.equalsIgnoreCase(
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}))) {
                type = StringDecoder.decode(new byte[]{},
                    new byte[]{});
              } else {
                type = StringDecoder.decode(new byte[]{},
                    new byte[]{});
              }
              break;
            }
          }
        } else {
          // Any network type other than 1 and 0 gets this separate label.
          type = StringDecoder.decode(new byte[]{},
              new byte[]{});
        }
      }
    }
    JSONObject jSONObject = new JSONObject();
    // If put throws, the trace is printed and an empty JSON object is returned instead.
    try {
      jSONObject.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), type);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jSONObject.toString();
  }

  /**
   * Does nothing for a null object or an empty text value. The toast is posted through
   * MainThreadPoster, so callers on other threads can use this; ToastHelper receives the
   * application context and a duration argument of 0.
   */
  public static void showToast(JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    String optString = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (!TextUtils.isEmpty(optString)) {
      MainThreadPoster.post(() ->
          ToastHelper.makeText(AppUtils2.getApplication(), optString, 0).show());
    }
  }

  /**
   * Modifies the caller's object by adding the current time in milliseconds under a decoded key.
   * It then transforms the JSON bytes with ByteDecoder.transform using argument 3, and
   * Base64-encodes them with flag 2 (NO_WRAP, so the output has no line breaks). On any exception
   * it returns the plain JSON text, which may already contain the timestamp.
   */
  public static String encodeWithTimestamp(JSONObject jSONObject) {
    try {
      jSONObject.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), System.currentTimeMillis());
      byte[] bytes = jSONObject.toString().getBytes();
      byte[] transform = ByteDecoder.transform(bytes, 3);
      return new String(Base64.encode(transform, 2), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return jSONObject.toString();
    }
  }

  public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {
    if (loadingV2Dialog != null) {
      loadingV2Dialog.dismiss();
    }
  }

  /**
   * Uses the duration from the JSON object, or 500 ms when the key is absent. A null object throws
   * a NullPointerException, and devices without vibration hardware are skipped silently.
   */
  public static void vibrate(JSONObject jSONObject) {
    int optInt =
        jSONObject.optInt(StringDecoder.decode(new byte[]{},
            new byte[]{}), 500);
    Vibrator vibrator = (Vibrator) AppUtils2.getApplication()
        .getSystemService(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (vibrator.hasVibrator()) {
      vibrator.vibrate((long) optInt);
    }
  }

  /**
   * Reports the boolean returned by IntentUtils2.openUri under a decoded key. The handler is
   * completed in every case; if put fails, it receives an empty object.
   */
  public static void isUriOpenable(Context context, JSONObject jSONObject,
      CompletionHandler completionHandler) {
    String optString = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    JSONObject jSONObject2 = new JSONObject();
    try {
      if (IntentUtils2.openUri(context, optString)) {
        jSONObject2.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), true);
      } else {
        jSONObject2.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), false);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    completionHandler.complete(jSONObject2.toString());
  }

  /**
   * Looks up network type 9 and treats both CONNECTED and CONNECTING as connected. A missing
   * manager, network info or state each yields false.
   */
  public static boolean isEthernetConnected() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) Utils.getApp()
            .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    if (connectivityManager == null) {
      return false;
    }
    // 9 = ConnectivityManager.TYPE_ETHERNET
    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(9);
    if (networkInfo == null) {
      return false;
    }
    NetworkInfo.State state = networkInfo.getState();
    if (state == null) {
      return false;
    }
    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
  }

  /**
   * Reads the overwrite flag (default false), the URL (default empty) and the file name. The name
   * defaults to the current millisecond count as text, so unnamed calls made at different
   * milliseconds get different names.
   */
  public static void startDownload(JSONObject jSONObject) {
    boolean optBoolean =
        jSONObject.optBoolean(StringDecoder.decode(new byte[]{},
            new byte[]{}), false);
    String optString =
        jSONObject.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}), "");
    String optString2 =
        jSONObject.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}), String.valueOf(System.currentTimeMillis()));
    DownloadTask downloadTask = new DownloadTask();
    downloadTask.setOverwrite(optBoolean);
    downloadTask.setUrl(optString);
    downloadTask.setFileName(optString2);
    ActivityDispatcher activityDispatcher = ActivityDispatcher.getInstance();
    activityDispatcher.setFileProvider(new CacheFileProvider());
    // The download notification listener is attached only when overwrite is false. The install
    // creator and FileExistCheck are set in both cases.
    if (!optBoolean) {
      activityDispatcher.addListener(new DownloadNotificationHelper());
    }
    activityDispatcher.setInstallCreator(new NotificationInstallCreator());
    activityDispatcher.setChecker(new FileExistCheck());
    DownloadManager2.getInstance().enqueue(downloadTask, activityDispatcher);
  }

  /**
   * Returns without navigating, and without calling the callback, when the object is null or the
   * route string is empty. When the decoded flag is true, navigation goes through the callback
   * with a null context; otherwise it runs plain navigation. Exceptions from parsing or routing
   * are printed and swallowed.
   */
  public static void navigateTo(JSONObject jSONObject, NavCallback navCallback) {
    if (jSONObject == null) {
      return;
    }
    String optString = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    boolean optBoolean =
        jSONObject.optBoolean(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (TextUtils.isEmpty(optString)) {
      return;
    }
    try {
      Postcard build = ARouter.getInstance().build(Uri.parse(optString));
      if (optBoolean) {
        build.navigation(null, navCallback);
      } else {
        build.navigation();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Serialises the user provider's info object with fastjson and returns it as-is.
   */
  public static String getUserInfoJson() {
    return JSON.toJSONString(
        ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
  }

  /**
   * Returns false for a null object or an empty value; otherwise it returns
   * AppUtils2.checkFeatureState for that value.
   */
  public static boolean isAppExists(JSONObject jSONObject) {
    if (jSONObject == null) {
      return false;
    }
    String optString = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (TextUtils.isEmpty(optString)) {
      return false;
    }
    return AppUtils2.checkFeatureState(AppUtils2.getApplication(), optString);
  }

  /**
   * The handler is completed with an empty JSON object only when the cache provider invokes its
   * callback, so the response timing is up to that provider.
   */
  public static void clearAllCache(Context context,
      CompletionHandler completionHandler) {
    ComponentManager.Companion.getInstance().getCacheProvider().clearAllCache(context, () -> {
      completionHandler.complete(new JSONObject().toString());
    });
  }

  /**
   * Returns whatever JsonMmkvCache.loadJsonValue produces for the object.
   */
  public static String getCacheSize(JSONObject jSONObject) {
    return JsonMmkvCache.loadJsonValue(jSONObject);
  }

  public static void clearCache(JSONObject jSONObject) {
    JsonMmkvCache.removeJsonValue(jSONObject);
  }

  /**
   * If the decoded array key is missing, no task runs and the handler is never completed.
   * Otherwise each entry is checked on a TaskRunner thread, and only entries whose cached file
   * passes AppUtils3.isApkArchiveValid are copied to the result. For example, with entries A and B
   * where only A's file exists and validates, the handler receives an object whose array holds
   * just A.
   */
  public static void checkDownloadedFiles(JSONObject jSONObject,
      CompletionHandler completionHandler) {
    JSONArray optJSONArray = jSONObject.optJSONArray(
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (optJSONArray != null) {
      int length = optJSONArray.length();
      TaskRunner.getInstance().execute(() -> {
        try {
          JSONArray jSONArray = new JSONArray();
          for (int i = 0; i < length; i++) {
            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
            String optString = jSONObject2.optString(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            // The file name defaults to the entry's URL, matching the fallback that downloadFile
            // uses when it stores the file.
            String optString2 = jSONObject2.optString(
                StringDecoder.decode(new byte[]{},
                    new byte[]{}), optString);
            File cacheDirectory =
                DiskCacheFileResolver.getCacheDirectory(
                    jSONObject2.optString(
                        StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            // listFiles returns null when the directory is missing or unreadable; that entry is
            // then left out of the result.
            File[] listFiles = cacheDirectory.listFiles();
            if (listFiles != null) {
              for (File file : listFiles) {
                // Only the file named by toTempKey(name) counts, and directories are ignored. The
                // loop breaks at the first name match whether or not the archive is valid.
                if (file.getName()
                    .equals(DiskCacheFileResolver.toTempKey(optString2))
                    && !file.isDirectory()) {
                  if (AppUtils3.isApkArchiveValid(AppUtils2.getApplication(),
                      file.getAbsolutePath())) {
                    jSONArray.put(jSONObject2);
                  }
                  break;
                }
              }
            }
          }
          JSONObject jSONObject3 = new JSONObject();
          jSONObject3.put(
              StringDecoder.decode(new byte[]{},
                  new byte[]{}), jSONArray);
          completionHandler.complete(jSONObject3.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
    }
  }

  /**
   * Returns null when no ConnectivityManager is available, which getNetworkType treats like an
   * unavailable network.
   */
  public static NetworkInfo getActiveNetwork() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) Utils.getApp()
            .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    if (connectivityManager == null) {
      return null;
    }
    return connectivityManager.getActiveNetworkInfo();
  }

  /**
   * Returns the boolean from JsonMmkvCache.saveJsonValue for the object.
   */
  public static boolean isCacheValid(JSONObject jSONObject) {
    return JsonMmkvCache.saveJsonValue(jSONObject);
  }

  /**
   * Starts a download into the cache directory named by the decoded key and reports its status to
   * the page under a decoded key. Status 0 is sent on start and 1 with each progress update, both
   * through setProgressData, which leaves the call open. Status 2 on success and -1 on failure go
   * through complete. An empty URL does nothing and leaves the handler uncompleted.
   */
  public static void downloadFile(JSONObject jSONObject,
      CompletionHandler completionHandler) {
    String optString = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}), "");
    String optString2 =
        jSONObject.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}), optString);
    String optString3 = jSONObject.optString(
        StringDecoder.decode(new byte[]{},
            new byte[]{}),
        StringDecoder.decode(new byte[]{},
            new byte[]{}));
    if (!TextUtils.isEmpty(optString)) {
      DownloadTask downloadTask = new DownloadTask();
      downloadTask.setOverwrite(false);
      downloadTask.setUrl(optString);
      downloadTask.setFileName(optString2);
      ActivityDispatcher activityDispatcher = ActivityDispatcher.getInstance();
      activityDispatcher.setFileProvider(new DiskCacheFileResolver(optString3));
      activityDispatcher.setChecker(new FileExistCheck());
      activityDispatcher.addListener(
          new DownloadCallbackWrapper(new DownloadProgressListener() {
            @Override
            public void onDownloadProgress(long downloaded, long total) {
              JSONObject jSONObject = new JSONObject();
              // For example, 512 of 2048 bytes gives 0.25, which is formatted as 25.0 with the
              // decoded pattern and suffix. A ratio above 1, including infinity when total is 0
              // and downloaded is positive, uses a fixed label instead; 0/0 gives NaN, which fails
              // the comparison and is formatted.
              double d = ((double) downloaded) / ((double) total);
              String str;
              if (d > 1.0d) {
                str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
              } else {
                str = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Double.valueOf(d * 100.0d))
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
              }
              try {
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), downloaded);
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), total);
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), str);
                jSONObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              completionHandler.setProgressData(jSONObject.toString());
            }

            @Override
            public void onFailure(Throwable error) {
              JSONObject jSONObject = new JSONObject();
              try {
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              completionHandler.complete(jSONObject.toString());
            }

            @Override
            public void onStart() {
              JSONObject jSONObject = new JSONObject();
              try {
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              completionHandler.setProgressData(jSONObject.toString());
            }

            @Override
            public void onSuccess(File file) {
              JSONObject jSONObject = new JSONObject();
              try {
                jSONObject.put(
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}), 2);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              completionHandler.complete(jSONObject.toString());
            }
          }));
      DownloadManager2.getInstance().enqueue(downloadTask, activityDispatcher);
    }
  }

  /**
   * Reuses the given dialog, or else builds one on the activity behind the context, falling back
   * to the top of ActivityStack. If no activity is found, it returns null without showing
   * anything. The image URL and cancelable flag are applied only when options are given,
   * defaulting to empty and false. The returned dialog should be kept and passed back here or to
   * dismissLoading.
   */
  public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog,
      JSONObject jSONObject) {
    if (loadingV2Dialog == null) {
      Activity activityByContext = ActivityUtils.getActivityByContext(context);
      if (activityByContext == null) {
        activityByContext = ActivityStack.getInstance().getTopActivity();
      }
      if (activityByContext != null) {
        loadingV2Dialog = new LoadingV2Dialog(activityByContext);
      }
    }
    if (loadingV2Dialog != null) {
      if (jSONObject != null) {
        String optString =
            jSONObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        boolean optBoolean =
            jSONObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        loadingV2Dialog.setImageUrl(optString);
        loadingV2Dialog.setCancelable(optBoolean);
      }
      loadingV2Dialog.show();
    }
    return loadingV2Dialog;
  }
}
