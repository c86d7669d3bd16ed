/*
 * Holds a Context strongly and a WebView and JsBridge through weak references, so the holder alone
 * does not keep the view or bridge alive. The getters return null once either object has been
 * collected or release has run. release drops all three references and marks the holder as
 * released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Bridge holder.
 */
public class JsBridgeHolder {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;
    public boolean released = false;

    /**
     * Both reference fields are set to null by release, and the getters check for that.
     */
    public WeakReference<WebView> webViewRef;
    public WeakReference<JsBridge> bridgeRef;

    public JsBridgeHolder(Context context, WebView webView, JsBridge jsBridge) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        bridgeRef = new WeakReference<>(jsBridge);
    }

    /**
     * Returns null after release or after the bridge has been garbage-collected, so callers must
     * check the result.
     */
    public JsBridge getBridge() {
        long startTime = System.currentTimeMillis();
        JsBridge bridge = null;
        if (bridgeRef != null) {
            bridge = bridgeRef.get();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617371L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bridge;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617371L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    /**
     * Clears each weak reference before dropping it. A second call finds both fields null and only
     * sets the flag and nulls the context again.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;

        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }

        if (bridgeRef != null) {
            bridgeRef.clear();
            bridgeRef = null;
        }

        context = null;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617371L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
