/*
 * Configures Android WebViews (mostly the DSBridge DWebView), runs JavaScript in them, routes URLs
 * to outside apps through Intents, and tears views down. setupWebView installs a WebViewClient
 * that hands page-finish and URL-loading events to a PageListener. The script-running methods all
 * go through executeJs, which chooses evaluateJavascript or a loadUrl fallback by API level. A
 * static list of weak references, guarded by the class lock, holds views registered through
 * addWebViewRef (setupDebugWebView calls it), so setBlockNetworkImageAll can reach every live one.
 * Both of those methods prune cleared references as they go.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Returned by encodeUrl when the charset lookup throws; decoded once, when the class loads.
     */
    public static final String fallbackText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Wraps data under one decoded key, next to two other decoded keys set to 0, and posts the
     * UTF-8 JSON text to url. The same url and body are then passed to
     * SensorsDataAutoTrackHelper.postUrl2.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] body = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, body);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, body);
    }

    /**
     * Callbacks for the WebViewClient that setupWebView installs; returning true from
     * shouldOverrideUrl keeps the WebView from loading that URL itself.
     */
    public interface PageListener {

        boolean shouldOverrideUrl(WebView webView, String url);

        void onPageFinished2(WebView webView, String url);
    }

    /**
     * True for null, or for a URL that starts with any of four decoded prefixes. openExternalUrl
     * uses this to treat such URLs as handled without launching anything.
     */
    private static boolean isNonHttpUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null view returns at once. Null settings return after the chrome client is set, so no
     * WebViewClient is installed in that case.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDebug, PageListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // The debugging switch is static, so it applies to every WebView in the process, not just
        // this one.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();

        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        // -1 is WebSettings.LOAD_DEFAULT.
        webSettings.setCacheMode(-1);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        // Mixed-content modes exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // On API 17 and above this call returns without doing anything.
        removeLegacyJsInterfaces(webView);
        DeviceInfo3.setWebUserAgent(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // With a null listener, both callbacks fall back to the default WebViewClient behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener runs before the superclass handler.
                if (listener != null) {
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only a true result stops the load; false falls through to the default.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * url must be non-null, because startsWith runs before any null check. URLs with either of the
     * first two decoded prefixes launch an Intent only if they also end with a decoded suffix;
     * otherwise they return false. Every other URL returns true.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // A failed launch returns false only in this branch; the other branch ignores
                    // the failure.
                    return false;
                }
            }
        } else {
            // These URLs count as handled without starting any activity.
            if (isNonHttpUrl(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
            // Returns true whether or not an activity was found for the Intent.
            return true;
        }
        return false;
    }

    /**
     * Skips a null view, a null script, or a script that is empty after trimming. An exception
     * thrown by the view is printed, not propagated.
     */
    public static void evaluateJs(BaseWebView webView, String script) {
        try {
            if (webView == null) {
                return;
            }
            if (script == null) {
                return;
            }
            if (TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only below API 17 (JELLY_BEAN_MR1), removing three interfaces whose names are decoded.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runDefaultScript(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Callers must pass a non-null view, since nothing here checks it. On API 19 and up, a decoded
     * prefix plus the script goes to evaluateJavascript with no result callback. Below that, a
     * different decoded prefix is used with loadUrl, and the call is also reported to
     * SensorsDataAutoTrackHelper.loadUrl2.
     */
    private static void executeJs(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String scriptFull = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(scriptFull);
            SensorsDataAutoTrackHelper.loadUrl2(webView, scriptFull);
        }
    }

    /**
     * False for null; otherwise true if either decoded substring occurs anywhere in url.
     */
    public static boolean containsMarker(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Runs one of two decoded scripts, chosen by the flag.
     */
    public static void runToggleScript(DWebView webView, boolean isDarkMode) {
        executeJs(webView, isDarkMode
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The pattern is compiled on every call, and matches() needs the whole trimmed url to match,
     * not just a part of it. So " abc " is tested as "abc". A null url throws.
     */
    public static boolean matchesPattern(String url) {
        boolean result = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(url.trim()).matches();
        return result ? true : result;
    }

    /**
     * False means there was no history to go back to, so the caller must handle the back action
     * itself.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void runInitScript(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runCleanupScript(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaching the view before destroy means no parent still holds a destroyed view. The parent
     * is cast to ViewGroup without a check.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
            // Child views are removed before destroy releases the WebView.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Appends URLEncoder output to a decoded prefix, using a charset whose name is decoded. Spaces
     * become '+' and reserved characters are percent-escaped, so "a b&c" becomes "a+b%26c" under
     * any ASCII-compatible charset.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackText;
    }

    /**
     * Created lazily and read or changed only under the WebViewHelper.class lock. Weak references
     * keep registration from holding destroyed views in memory.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Null is ignored. Views are compared by identity, so registering the same instance twice adds
     * one entry.
     */
    public static void addWebViewRef(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference> removeUrlList = new ArrayList<>();
            for (WeakReference<DWebView> currWebView : webViews) {
                if (currWebView == null) {
                    removeUrlList.add(currWebView);
                } else if (currWebView.get() == null) {
                    removeUrlList.add(currWebView);
                } else if (currWebView.get() == webView) {
                    //already exist
                    return;
                }
            }
            // Removal happens after the loop, because removing during the for-each would throw
            // ConcurrentModificationException.
            webViews.removeAll(removeUrlList);
            //add to array
            webViews.add(new WeakReference(webView));
        }
    }

    /**
     * Unlike setupWebView, this enables file access, a database and geolocation, registers the
     * view for image blocking, and turns on tracking. It installs no WebViewClient and leaves
     * overscroll alone. context must be non-null for getDir.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupDebugWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSetting = webView.getSettings();

        if (webSetting == null) {
            return;
        }

        webSetting.setJavaScriptEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);

        webSetting.setAllowFileAccess(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setCacheMode(-1);
        webSetting.setSupportMultipleWindows(false);

        webSetting.setDatabaseEnabled(true);
        // Mode 0 is MODE_PRIVATE; getDir creates the directory if it is missing and returns its
        // path.
        webSetting.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSetting.setGeolocationEnabled(true);
        // Registering the view lets setBlockNetworkImageAll reach it later.
        addWebViewRef(webView); //add to array

        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeLegacyJsInterfaces(webView);

        SensorsTracker.enableWebViewTracking(webView);

        DeviceInfo3.setWebUserAgent(webSetting.getUserAgentString());

        webSetting.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Does nothing before the first registration. Otherwise it applies the flag to the settings of
     * every live view and collects null or cleared references in the same pass.
     */
    public static void setBlockNetworkImageAll(boolean blockNetworkImage) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            //remove empty item
            ArrayList<WeakReference> removeUrlList = new ArrayList<>();
            for (WeakReference<DWebView> currWebView : webViews) {
                if (currWebView == null) {
                    removeUrlList.add(currWebView);
                    continue;
                }
                DWebView webView = currWebView.get();
                if (webView != null) {
                    WebSettings webSetting = webView.getSettings();
                    if (webSetting != null) {
                        webSetting.setBlockNetworkImage(blockNetworkImage);
                    }
                } else {
                    removeUrlList.add(currWebView);
                }
            }
            //remove weak ref
            webViews.removeAll(removeUrlList);
        }
    }
}
