/*
 * Static helpers for Android WebViews: they configure settings, track configured views, post JSON
 * bodies, build and run JavaScript snippets, route URLs to other apps and broadcast events through
 * EventBus. setupWebView applies the settings and then calls registerWebView, which adds the view
 * to a shared list of weak references. setBlockNetworkImages later walks that list to switch
 * network image loading on every registered view that is still alive. Both methods lock on the
 * class object while touching the list, and both prune entries whose view has been
 * garbage-collected. The other methods act only on the arguments they receive. Each method
 * measures its own elapsed time with currentTimeMillis and prints only when that exceeds a fixed
 * constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {

    /**
     * Shared registry of configured views, created lazily by registerWebView and null until the
     * first registration. Weak references let a view be collected without being removed
     * explicitly; dead entries are dropped on the next walk by either method that reads the list.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        long startTime = System.currentTimeMillis();
        try {
            // Locking on the class object matches registerWebView, so the list is never read and
            // changed by two threads at once.
            synchronized (WebViewHelper2.class) {
                if (webViewRefs != null) {
                    // Dead entries are collected here and removed after the loop, because removing
                    // from an ArrayList inside a for-each loop would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> removes = new ArrayList<>();
                    for (WeakReference<WebView> ref : webViewRefs) {
                        if (ref == null) {
                            removes.add(ref);
                            continue;
                        }
                        WebView webView = ref.get();
                        if (webView == null) {
                            removes.add(ref);
                            continue;
                        }

                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            // Only live views are changed; a view that returns null settings is
                            // kept in the list but left untouched.
                            webSettings.setBlockNetworkImage(blockNetworkImage);
                        }
                    }
                    // removeAll matches by equals, which for WeakReference is identity, so only
                    // the collected entries go. Null entries are matched too, since
                    // ArrayList.contains accepts null.
                    webViewRefs.removeAll(removes);
                }
            }
        } catch (Throwable t) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps jsonObject under one key next to two integer fields set to 0, serializes the wrapper
     * and sends it as the body of a POST to url.
     */
    public static void postJson(WebView webView, String url, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] postData = params.toString().getBytes();
        webView.postUrl(url, postData);
        // The same url and body are also handed to the Sensors Data tracking helper after the real
        // post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // The three named JavaScript interfaces are removed only below API 17 (JELLY_BEAN_MR1). On
        // newer levels, and for a null view, the method does nothing but the timing.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Order matters here: the view is detached from its parent before removeAllViews and
        // destroy. The cast assumes any parent is a ViewGroup and would throw ClassCastException
        // otherwise. Detaching happens only on API 15 and above.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Inserts every non-null argument into format at the first match of a marker string. Strings
     * are wrapped in a fixed prefix and suffix, other values use their toString, and a separator
     * goes before every argument except the first. Returns format unchanged when it is null or
     * blank, when objects is null, or when the marker is absent.
     */
    public static String fillPlaceholders(final String format, Object... objects) {
        long startTime = System.currentTimeMillis();
        String scriptJs = format;
        if (format != null && !TextUtils.isEmpty(format.trim()) && objects != null) {
            String params;
            String placeholder = StringDecoder.decode(new byte[]{}, new byte[]{});
            int j = format.indexOf(placeholder);
            if (j != -1) {
                StringBuffer buffer = new StringBuffer();
                // The copy takes format up to and including the first character of the marker (j +
                // 1). For a marker found at index 5, characters 0 to 5 are copied, the arguments
                // follow, and then everything from index 6 on.
                buffer.append(format.substring(0, j + 1));
                int i = 0;
                for (Object param : objects) {
                    if (param != null) {
                        if (param instanceof String) {
                            param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // i counts only the non-null arguments appended, so a null first argument
                        // does not cause a leading separator. With an empty objects array the
                        // result equals format.
                        if (i == 0) {
                            buffer.append(param);
                        } else {
                            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            buffer.append(param);
                        }
                        i++;
                    }
                }
                buffer.append(format.substring(j + 1, format.length()));
                params = buffer.toString();
            } else {
                params = format;
            }
            scriptJs = params;
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scriptJs;
    }

    /**
     * Runs scriptJs in the given DWebView only when both are non-null and the script is not blank
     * after trimming. Any exception from the call is printed and swallowed.
     */
    public static void runJavascript(final DWebView dWebView, final String scriptJs) {
        long startTime = System.currentTimeMillis();
        if (dWebView != null && scriptJs != null) {
            try {
                if (!TextUtils.isEmpty(scriptJs.trim())) {
                    dWebView.evaluateJavascript(scriptJs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * WebView 环境配置
     *
     * @param context  用于获取应用路径
     * @param webView  WebView控件
     * @param isTest   控制是否开启WebView调试
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isTest) {
        long startTime = System.currentTimeMillis();
        // Returns early with nothing configured or registered when either argument is null; the
        // same holds below when the view has no settings.
        if (webView == null || context == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The application context is used for the database directory, so the path does not depend
        // on the short-lived context passed in.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(isTest);
        }
        // A plain WebChromeClient replaces any client set earlier on this view.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private app directory if it is missing and returns its path, which
        // becomes the WebView database location.
        webSettings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        // File access itself stays on, but pages loaded from file URLs may not reach other origins
        // or read other files through JavaScript.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Registration happens here, so setBlockNetworkImages reaches only views that got this
        // far.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports through the callback whether JavaScript built from testValue yields an expected
     * value. An empty testValue gives false at once. A synchronous exception, or an API level
     * below 19, gives true without running anything. Otherwise the answer arrives later from the
     * evaluation callback.
     */
    public static void checkJsScript(WebView webView, final String testValue, final ValueCallback<Boolean> booleanValueCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(testValue)) {
            if (booleanValueCallback != null) {
                booleanValueCallback.onReceiveValue(false);
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both patterns as regular expressions; the cleaned value is
                // inserted twice into a format template to build the script.
                String temp = testValue.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), temp, temp);
                webView.evaluateJavascript(js, value -> {
                    long evaluateStartTime = System.currentTimeMillis();
                    if (booleanValueCallback != null) {
                        // evaluateJavascript passes the result as a JSON-encoded string, and the
                        // callback gets true only when it equals a fixed string exactly.
                        booleanValueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long evaluateRunTime = System.currentTimeMillis() - evaluateStartTime;
                    if (evaluateRunTime > 1716171616460L) {
                        System.out.println(evaluateRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                if (booleanValueCallback != null) {
                    booleanValueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (booleanValueCallback != null) {
                booleanValueCallback.onReceiveValue(true);
            }
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 发送WebView事件
    public static void postWebEvent(int type, final String msg) {
        long startTime = System.currentTimeMillis();
        // A null msg is dropped; an empty string is still posted.
        if (msg == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebEvent webEvent = new WebEvent(type, msg);
        // Delivered on the default EventBus to every subscriber of WebEvent.
        EventBus.getDefault().post(webEvent);
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建WebView时，在setupWebView调用
     *
     * @param webView WebView实例
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewHelper2.class) {
                // The list is created on first use under the same lock that setBlockNetworkImages
                // takes.
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }
                ArrayList<WeakReference<WebView>> removes = new ArrayList<>();
                for (WeakReference<WebView> ref : webViewRefs) {
                    if (ref == null) {
                        removes.add(ref);
                    } else if (ref.get() == null) {
                        removes.add(ref);
                    } else if (ref.get() == webView) {
                        long runTime = System.currentTimeMillis() - startTime;
                        if (runTime > 1716171616460L) {
                            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                webViewRefs.removeAll(removes);

                // Reached only when no live entry holds this view, so each live view appears at
                // most once.
                webViewRefs.add(new WeakReference<>(webView));
            }
        } catch (Throwable t) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * url must be non-null, because startsWith is called before any null check. Returns false for
     * URLs with either of two prefixes and true for special schemes without doing anything more.
     * Any other URL is sent to startActivity as an Intent with a fixed action and the parsed URI,
     * and the method returns true.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (isSpecialScheme(url)) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ex) {
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Inserts one value right after the first character of the first marker match; a String is
     * wrapped in a fixed prefix and suffix, and anything else is concatenated with an empty
     * string. A marker at index 3 gives source[0..3], then the value, then source from index 4.
     * Returns source unchanged when it is blank or null, when object is null, or when there is no
     * match.
     */
    public static String insertArgument(String source, Object object) {
        long startTime = System.currentTimeMillis();
        if (source != null && !TextUtils.isEmpty(source.trim()) && object != null) {
            String matcher = StringDecoder.decode(new byte[]{}, new byte[]{});
            int index = source.indexOf(matcher);
            if (index != -1) {
                String params = object instanceof String ? StringDecoder.decode(new byte[]{}, new byte[]{}) + object + StringDecoder.decode(new byte[]{}, new byte[]{}) : object + "";
                source = source.substring(0, index + 1) + params + source.substring(index + 1, source.length());
            }
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns true for null and for any of three prefixes; otherwise the answer is whether url
     * starts with a fourth prefix. Checks run in order, and the first match decides.
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1716171616460L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isNative = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1716171616460L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNative;
    }
}
